package com.fennovik.kcxp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class KCXPByteArrayTest
{
	@Test
	public void testNegativeIntRoundTrip()
	{
		KCXPByteArray buf = new KCXPByteArray(8);
		buf.putInt(-2);
		buf.putInt(0x01020304);
		assertEquals((byte) 0xFF, buf.buffer[0]);
		assertEquals((byte) 0xFE, buf.buffer[3]);
		assertEquals(-2, buf.getInt());
		assertEquals(0x01020304, buf.getInt());
		assertEquals(-1, buf.getInt());
	}

	@Test
	public void testInsertIntAtTheFront()
	{
		KCXPByteArray buf = new KCXPByteArray(7);
		buf.putString("abc", true);
		assertEquals(0, buf.insertInt(buf.getLength(), 0));
		assertEquals(7, buf.getLength());
		assertEquals(3, buf.getInt());
		assertEquals("abc", buf.getString(10));
		assertEquals(-1, buf.insertInt(7, 0));

		KCXPByteArray inside = new KCXPByteArray(7);
		inside.putString("abc", true);
		assertEquals(0, inside.insertInt(0x01020304, 1));
		assertEquals("a\u0001\u0002\u0003\u0004bc", inside.getString(7));
	}

	@Test
	public void testHighBytesReadBackAsTheirChars()
	{
		KCXPByteArray buf = new KCXPByteArray(2);
		buf.putString("\u00e9\u00ff", true);
		assertEquals("\u00e9\u00ff", buf.getString(2));
	}

	@Test
	public void testPutsPastTheCapacityAreRefused()
	{
		KCXPByteArray buf = new KCXPByteArray(3);
		assertEquals(-1, buf.putInt(1));
		assertEquals(-1, buf.putString("abcd", true));
		// two bytes a char without bc2b, and for a char above 0xFF
		assertEquals(-1, buf.putString("ab", false));
		assertEquals(-1, buf.putString(new StringBuffer("ab\u4e2d"), true));
		assertEquals(-1, buf.putBytes(new byte[4], 4));
		assertEquals(0, buf.putBytes(new byte[3], 3));
		assertEquals(-1, buf.putByte((byte) 1));
		assertEquals(3, buf.getLength());
	}
}
