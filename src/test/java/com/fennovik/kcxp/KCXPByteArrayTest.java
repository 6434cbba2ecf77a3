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
	}

	@Test
	public void testPutsPastTheCapacityAreRefused()
	{
		KCXPByteArray buf = new KCXPByteArray(3);
		assertEquals(-1, buf.putInt(1));
		assertEquals(-1, buf.putString("abcd", true));
		assertEquals(-1, buf.putBytes(new byte[4], 4));
		assertEquals(0, buf.putBytes(new byte[3], 3));
		assertEquals(-1, buf.putByte((byte) 1));
		assertEquals(3, buf.getLength());
	}
}
