/*
 * Writes each fixed-size block that KCXPTools builds (message descriptor, object descriptor, put
 * options and get options) into a KCXPByteArray and reads it back. Each test checks that the
 * written length equals the block's constant and that every set field returns. String fields are
 * compared after trim, so only their text is checked, not their width in the block. The other
 * tests check GetValue's field splitting and that KCXPOD.copy takes every field.
 */
package com.fennovik.kcxp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class KCXPToolsTest implements KCXPC
{
	private KCXPPint CompCode = new KCXPPint();
	private KCXPPint Reason = new KCXPPint();

	/**
	 * Runs GetValue on src plus a NUL byte, into a buffer one byte longer than src, and returns
	 * its result code and the extracted field as "rc:field".
	 */
	private static String field(String src, int num)
	{
		byte[] dest = new byte[src.length() + 1];
		int rc = KCXPTools.GetValue((src + "\0").getBytes(), dest, num, (byte) '|');
		return rc + ":" + KCXPTools.bytes2string(dest);
	}

	@Test
	public void testGetValueCutsTheFieldBeforeItsSeparators()
	{
		// Fields count from 1, and a run of separators counts as one, so in A||B|C field 2 is B
		// and field 3 is C.
		assertEquals("0:A", field("A||B|C", 1));
		assertEquals("0:B", field("A||B|C", 2));
		assertEquals("0:C", field("A||B|C", 3));
		// Trailing separators add no field and are not part of it, so field 2 of A|B|| is just B.
		assertEquals("0:B", field("A|B||", 2));
		// A||B|C has only three fields, so asking for field 4 gives -1 and leaves dest empty.
		assertEquals("-1:", field("A||B|C", 4));
	}

	@Test
	public void testMsgDescBlockRoundTrip()
	{
		KCXPMD md = new KCXPMD();
		md.cbMsgType = 1;
		// A negative lifetime checks that the sign of an int field survives the block.
		md.iLifeTime = -7;
		md.strMsgId = "ID1";
		md.strDestQ = "TESTQ";
		md.iDataLength = 17;
		md.strReserved = "R";
		KCXPByteArray buf = new KCXPByteArray(1000);
		KCXPTools.SendMsgDescToBuffer(buf, md, CompCode, Reason);
		assertEquals(MSGDESC_BUFFER_LENGTH, buf.getLength());
		KCXPMD back = new KCXPMD();
		// The same buffer is read back, starting at offset 0, where the block was written.
		KCXPTools.GetMsgDescFromBuffer(buf, back, CompCode, Reason);
		assertEquals(1, back.cbMsgType);
		assertEquals(-7, back.iLifeTime);
		assertEquals("ID1", back.strMsgId.trim());
		assertEquals("TESTQ", back.strDestQ.trim());
		assertEquals(17, back.iDataLength);
		assertEquals("R", back.strReserved.trim());
	}

	@Test
	public void testObjDescBlockRoundTrip()
	{
		KCXPOD od = new KCXPOD();
		od.strObjectName = "TESTQ";
		od.iObjectType = 3;
		od.strQmgrName = "QM";
		KCXPByteArray buf = new KCXPByteArray(1000);
		KCXPTools.SendObjDescToBuffer(buf, od, CompCode, Reason);
		assertEquals(OBJDESC_BUFFER_LENGTH, buf.getLength());
		KCXPOD back = new KCXPOD();
		KCXPTools.GetObjDescFromBuffer(buf, back, CompCode, Reason);
		assertEquals("TESTQ", back.strObjectName.trim());
		assertEquals(3, back.iObjectType);
		assertEquals("QM", back.strQmgrName.trim());
	}

	@Test
	public void testPMOBlockRoundTrip()
	{
		KCXPPMO pmo = new KCXPPMO();
		pmo.Options = KCXP_PMO_NEW_MSG_ID;
		pmo.Timeout = 20;
		// A negative Hobj checks that the sign survives the put-options block.
		pmo.Hobj = -3;
		KCXPByteArray buf = new KCXPByteArray(1000);
		KCXPTools.SendPMOToBuffer(buf, pmo, CompCode, Reason);
		assertEquals(PMO_BUFFER_LENGTH, buf.getLength());
		KCXPPMO back = new KCXPPMO();
		KCXPTools.GetPMOFromBuffer(buf, back, CompCode, Reason);
		assertEquals(KCXP_PMO_NEW_MSG_ID, back.Options);
		assertEquals(20, back.Timeout);
		assertEquals(-3, back.Hobj);
	}

	@Test
	public void testGMOBlockRoundTrip()
	{
		KCXPGMO gmo = new KCXPGMO();
		gmo.Options = KCXP_GMO_GET | KCXP_GMO_WAIT;
		// Combined option bits and KCXP_WI_UNLIMITED check that flag sets and the special wait
		// value come back unchanged.
		gmo.WaitInterval = KCXP_WI_UNLIMITED;
		gmo.MatchOptions = KCXP_MO_MATCH_MSG_ID;
		gmo.Segmentation = 1;
		gmo.ReturnLength = 99;
		KCXPByteArray buf = new KCXPByteArray(1000);
		KCXPTools.SendGMOToBuffer(buf, gmo, CompCode, Reason);
		assertEquals(GMO_BUFFER_LENGTH, buf.getLength());
		KCXPGMO back = new KCXPGMO();
		KCXPTools.GetGMOFromBuffer(buf, back, CompCode, Reason);
		assertEquals(KCXP_GMO_GET | KCXP_GMO_WAIT, back.Options);
		assertEquals(KCXP_WI_UNLIMITED, back.WaitInterval);
		assertEquals(KCXP_MO_MATCH_MSG_ID, back.MatchOptions);
		assertEquals(1, back.Segmentation);
		assertEquals(99, back.ReturnLength);
	}

	@Test
	public void testObjDescCopyTakesEveryField()
	{
		KCXPOD src = new KCXPOD();
		src.strStrucId = "OD     ";
		src.strVersion = "2.0.0.0";
		src.strObjectName = "TESTQ";
		src.iObjectType = 4;
		src.strQmgrName = "QM";
		KCXPOD od = new KCXPOD();
		// copy must also take strStrucId and strVersion, which the round-trip tests leave at their
		// defaults.
		od.copy(src);
		assertEquals(src.strStrucId, od.strStrucId);
		assertEquals(src.strVersion, od.strVersion);
		assertEquals(src.strObjectName, od.strObjectName);
		assertEquals(src.iObjectType, od.iObjectType);
		assertEquals(src.strQmgrName, od.strQmgrName);
	}
}
