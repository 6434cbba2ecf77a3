/*
 * Checks KCXPXMLParser. A message descriptor built as markup with raw data after it parses back to
 * the same fields, with the data cut to the caller's buffer. GMO markup round-trips, and input
 * whose opening element is never closed is refused with -1.
 */
package com.fennovik.kcxp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class KCXPXMLParserTest implements KCXPC
{
	@Test
	public void testMsgDescAndDataRoundTrip()
	{
		KCXPMD md = new KCXPMD();
		md.cbMsgType = 1;
		md.iLifeTime = 20000000;
		md.iPriority = 0;
		md.strMsgId = "AAABooZcE1gAAAAD";
		md.strDestQ = "TESTQ";
		md.iDataLength = 5;
		KCXPByteArray buf = new KCXPByteArray(1000);
		KCXPPint len = new KCXPPint();
		assertEquals(0, KCXPXMLParser.BuildXMLFromMD(md, buf, len));
		// len reports how many bytes the markup took, which here is all of buf because buf started
		// empty.
		assertEquals(buf.getLength(), len.x);
		// The data follows the markup directly, the layout that Put sends and Get receives.
		buf.putBytes("hello".getBytes(), 5);

		KCXPMD back = new KCXPMD();
		byte[] data = new byte[3];
		KCXPPint datalen = new KCXPPint();
		// A buflen of 3 for 5 data bytes copies only "hel" and sets datalen to 3, while
		// iDataLength and iOriginalLength still report 5.
		assertEquals(0, KCXPXMLParser.ParserDataFromXML(back, data, 3, datalen, buf));
		assertEquals(1, back.cbMsgType);
		assertEquals(20000000, back.iLifeTime);
		assertEquals(0, back.iPriority);
		assertEquals("AAABooZcE1gAAAAD", back.strMsgId);
		assertEquals("TESTQ", back.strDestQ);
		assertEquals(5, back.iDataLength);
		assertEquals(5, back.iOriginalLength);
		assertEquals(3, datalen.x);
		assertEquals("hel", new String(data));
	}

	@Test
	public void testMsgDescWithoutCloseTagIsRefused()
	{
		KCXPByteArray buf = new KCXPByteArray(100);
		buf.putString("<KCXP>\u00931", true);
		assertEquals(-1, KCXPXMLParser.ParserDataFromXML(new KCXPMD(), null, 0, null, buf));

		// buffers exactly as long as their data
		KCXPByteArray exact = new KCXPByteArray(8);
		exact.putString("<KCXP>\u00931", true);
		assertEquals(-1, KCXPXMLParser.ParserDataFromXML(new KCXPMD(), null, 0, null, exact));
		KCXPByteArray closed = new KCXPByteArray(13);
		closed.putString("<KCXP></KCXP>", true);
		// An empty but closed KCXP element parses with 0, so the closing tag is what the failing
		// cases above lack.
		assertEquals(0, KCXPXMLParser.ParserDataFromXML(new KCXPMD(), null, 0, null, closed));
	}

	@Test
	public void testGMORoundTrip()
	{
		KCXPGMO gmo = new KCXPGMO();
		gmo.Options = KCXP_GMO_GET | KCXP_GMO_WAIT;
		gmo.WaitInterval = KCXP_WI_UNLIMITED;
		gmo.MatchOptions = KCXP_MO_MATCH_MSG_ID;
		gmo.SegmentStatus = 'L';
		gmo.ReturnLength = 17;
		KCXPByteArray buf = new KCXPByteArray(1000);
		KCXPXMLParser.BuildXMLFromGMO(gmo, buf, new KCXPPint());

		KCXPGMO back = new KCXPGMO();
		KCXPPint len = new KCXPPint();
		assertEquals(0, KCXPXMLParser.ParserGMOFromXML(back, len, buf));
		// ParserGMOFromXML reports in len how many bytes it consumed, here the whole buffer.
		assertEquals(buf.getLength(), len.x);
		assertEquals(KCXP_GMO_GET | KCXP_GMO_WAIT, back.Options);
		assertEquals(KCXP_WI_UNLIMITED, back.WaitInterval);
		assertEquals(KCXP_MO_MATCH_MSG_ID, back.MatchOptions);
		assertEquals('L', back.SegmentStatus);
		assertEquals(17, back.ReturnLength);

		KCXPByteArray open = new KCXPByteArray(100);
		open.putString("<GMO>\u00921", true);
		// A GMO element without its closing tag is refused in the same way as an unclosed KCXP
		// element.
		assertEquals(-1, KCXPXMLParser.ParserGMOFromXML(new KCXPGMO(), null, open));
	}
}
