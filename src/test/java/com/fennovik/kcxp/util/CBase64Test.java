/*
 * Checks CBase64 with the standard alphabet: whole 3-byte groups, padding for one and two trailing
 * bytes, high bytes, refusal of a too-small output buffer, and decoding that skips spaces and
 * newlines.
 */
package com.fennovik.kcxp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.fennovik.kcxp.KCXPPint;

public class CBase64Test
{
	private static String encode(String src)
	{
		// EncodeGetRequiredLength sizes dest, and the value Encode returns is the number of
		// characters written.
		byte[] dest = new byte[CBase64.EncodeGetRequiredLength(src.length())];
		int len = CBase64.Encode(src.getBytes(), src.length(), dest, dest.length);
		return new String(dest, 0, len);
	}

	private static String decode(String src)
	{
		byte[] dest = new byte[src.length()];
		KCXPPint len = new KCXPPint();
		assertTrue(CBase64.Decode(src.getBytes(), src.length(), dest, len));
		return new String(dest, 0, len.x);
	}

	@Test
	public void testEncodePadsTheLastGroup()
	{
		assertEquals("MTIzNDU2Nzg5YWJj", encode("123456789abc"));
		assertEquals("MQ==", encode("1"));
		assertEquals("MTI=", encode("12"));
		byte[] dest = new byte[4];
		CBase64.Encode(new byte[] { (byte) 0xFF, (byte) 0xFE }, 2, dest, 4);
		assertEquals("//4=", new String(dest));
		// 12 bytes encode to 16 characters, so a dest length of 15 is refused with -1.
		assertEquals(-1, CBase64.Encode("123456789abc".getBytes(), 12, new byte[16], 15));
	}

	@Test
	public void testDecodeSkipsCharactersOutsideTheAlphabet()
	{
		assertEquals("123456789abc", decode("MTIz NDU2\nNzg5YWJj"));
		assertEquals("1", decode("MQ=="));
		assertEquals("12", decode("MTI="));
	}
}
