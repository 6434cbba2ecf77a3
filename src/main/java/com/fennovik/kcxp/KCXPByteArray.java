/*
 * Fixed-capacity byte buffer that is filled forward from iCurPos and read forward from iGetPos.
 * iLength is the capacity, and iCurPos is also the count of written bytes, which getLength returns
 * and which bounds every read. Put methods check the free space first and return -1 without
 * writing when it is short, or 0 otherwise; integers go in and come out big-endian.
 */
package com.fennovik.kcxp;

public class KCXPByteArray 
{
	public byte buffer[];
	/**
	 * Next write offset, and also the number of valid bytes.
	 */
	public int iCurPos;
	/**
	 * Set by beginGet and init, and advanced by the get methods.
	 */
	public int iGetPos;
	public int iLength;
	
	/**
	 * With no buffer and zero capacity, any put of one or more bytes returns -1.
	 */
	public KCXPByteArray()
	{
		buffer = null;
		iCurPos = 0;
		iGetPos = 0;
		iLength = 0;
	}
	
	public KCXPByteArray(int nBytes)
	{
		buffer = new byte[nBytes];
		iCurPos = 0;
		iGetPos = 0;
		iLength = nBytes;
	}
	
	public int getLength()
	{
		return iCurPos;
	}
	
	public void setPos(int len)
	{
		iCurPos = len;
	}
	
	/**
	 * Moves the write position by len relative to where it is, unlike setPos.
	 */
	public void setAbsPos(int len)
	{
		iCurPos += len;
	}
	
	/**
	 * Rewinds only the write position; iGetPos and the stored bytes stay as they are.
	 */
	public void reset()
	{
		iCurPos = 0;
	}
	
	public void init()
	{
		for (int i = 0; i < iLength; i++)
			buffer[i] = 0;
		
		iCurPos = 0;
		iGetPos = 0;
	}
	
	// with bc2b set, chars whose high byte is zero are written as a single byte
	public int putString(String s,boolean bc2b)
	{
		// The byte count is checked before anything is written, so a string that does not fit
		// leaves the buffer untouched. With bc2b, "A中" takes 3 bytes (41 4E 2D); without it, it
		// takes 4 bytes (00 41 4E 2D).
		if (s == null || s.length() == 0)
			return -1;
		else if (byteLength(s, bc2b) > iLength - iCurPos)
			return -1;
		
		for (int i = 0, temp; i < s.length(); i++)
		{
			temp = (byte)(s.charAt(i)>>8);
			if(bc2b&&temp==0)
			{
				buffer[iCurPos++] = (byte)(s.charAt(i) & 0xFF);
			}
			else
			{
				buffer[iCurPos++] = (byte)temp;
				buffer[iCurPos++] = (byte)(s.charAt(i) & 0xFF);
			}
		}
		
		return 0;
	}
	
	public int putString(StringBuffer s,boolean bc2b)
	{
		if (s == null || s.length() == 0)
			return -1;
		else if (byteLength(s, bc2b) > iLength - iCurPos)
			return -1;
		
		for (int i = 0,temp; i < s.length(); i++)
		{
			temp = (byte)(s.charAt(i)>>8);
			if(bc2b&&temp==0)
			{
				buffer[iCurPos++] = (byte)(s.charAt(i) & 0xFF);
			}
			else
			{
				buffer[iCurPos++] = (byte)temp;
				buffer[iCurPos++] = (byte)(s.charAt(i) & 0xFF);
			}
		}
		
		return 0;
	}
	
	// the number of bytes putString writes for s
	private static int byteLength(CharSequence s, boolean bc2b)
	{
		int n = 0;
		for (int i = 0; i < s.length(); i++)
			n += (bc2b && s.charAt(i) >> 8 == 0) ? 1 : 2;
		return n;
	}
	
	/**
	 * A two-byte char needs two free bytes, hence iCurPos < iLength-1.
	 */
	public int putChar(char ch,boolean bc2b)
	{
		
		byte temp = (byte)(ch>>8);
		if(bc2b&&temp==0)
		{
			if (iCurPos < iLength)
			{

				buffer[iCurPos++] = (byte)(ch & 0xFF);
				return 0;
			}
			else
				return -1;
		}
		else
		{
			if (iCurPos < iLength-1)
			{
	
				buffer[iCurPos++] = temp;
				buffer[iCurPos++] = (byte)(ch & 0xFF);
				return 0;
			}
			else
			{
				return -1;
			}
		}
	}
	
	public int putByte(byte ch)
	{
		if (iCurPos < iLength)
		{
			buffer[iCurPos++] = ch;
			return 0;
		}
		else
		{
			return -1;
		}
	}
	
	public int putBytes(byte[] buf, int nbytes)
	{
		if (nbytes > iLength - iCurPos)
			return -1;
		
		for (int i=0; i<nbytes; i++)
			buffer[iCurPos++] = buf[i];
		
		return 0;
	}
	
	public int putInt(int n)
	{
		if (4 > iLength - iCurPos)
		{
			return -1;
		}
		// 0x01020304 is written as 01 02 03 04.
		buffer[iCurPos++] = (byte)(n >> 24 & 0xFF);
		buffer[iCurPos++] = (byte)((n&0xFF0000) >> 16& 0xFF);
		buffer[iCurPos++] = (byte)((n&0xFF00) >> 8& 0xFF);
		buffer[iCurPos++] = (byte)(n & 0xFF);
		return 0;
	}
	
	/**
	 * Copies the source's written bytes, from 0 up to its iCurPos, ignoring its read position.
	 */
	public int putBytes(KCXPByteArray buf)
	{
		if (buf.getLength() > iLength - iCurPos)
		{
			return -1;
		}
		for (int i = 0; i < buf.getLength(); i++)
			buffer[iCurPos++] = buf.buffer[i];
		return 0;
	}
	
	public int putBytes(byte[] buf, int from, int to)
	{
		if (to - from > iLength - iCurPos)
		{
			return -1;
		}
		for (int i = from; i < to; i++)
			buffer[iCurPos++] = buf[i];
		return 0;
	}
	
	public void beginGet(int i)
	{
		iGetPos = i;
	}
	
	public int getInt()
	{
		// Returns -1 when fewer than four written bytes are left after iGetPos.
		if (iGetPos < 0 || iGetPos + 4 > iCurPos)
			return -1;
		
		int x1, x2, x3, x4;
		// Masking each shifted byte drops sign extension, so bytes 00 00 01 02 give 258.
		x1 = (buffer[iGetPos++] << 24)    & 0xFF000000;
		x2 = (buffer[iGetPos++] << 16) & 0x00FF0000;
		x3 = (buffer[iGetPos++] << 8)    & 0x0000FF00;
		x4 = buffer[iGetPos++]                & 0x000000FF;
		return x1 + x2 + x3 + x4;
	}
	
	public String getString(int len)
	{
		StringBuffer s = new StringBuffer(64);
		// len is clamped to the unread written bytes. Each byte becomes one char from 0 to 255, so
		// a char put as two bytes reads back as two chars.
		if (len > iCurPos - iGetPos)
			len = iCurPos - iGetPos;

		
		for (int i = 0; i < len; i++)
		{
			char ch = (char)(buffer[iGetPos++] & 0xFF);
			s.append(ch);
		}
		
		return s.toString();
	}
	
	public byte getByte()
	{
		if (iGetPos < 0 || iGetPos >= iCurPos)
			return -1;
		
		return buffer[iGetPos++];
	}
	
	public int insertInt(int value, int pos)
	{
		// Requires four free bytes beyond iCurPos. The int is written big-endian at offsets pos to
		// pos+3, the bytes from pos move up by 4, and iCurPos grows by 4.
		if (iCurPos + 4 > iLength)
			return -1;
		
		// For example, bytes AA BB CC with iCurPos 3 and insertInt(0x01020304, 1) give AA 01 02 03
		// 04 BB CC with iCurPos 7.
		byte av[] = new byte[iCurPos - pos];
		KCXPTools.copyByte(av, 0, buffer, pos, iCurPos - pos);
		buffer[pos] = (byte)( value>>24);
		buffer[pos+1] = (byte)((value&0xFF0000)>>16);
		buffer[pos+2] = (byte)((value&0xFF00)>>8);
		buffer[pos+3] = (byte)((value & 0xFF));
		KCXPTools.copyByte(buffer, 4 + pos, av, 0, iCurPos - pos);
		iCurPos += 4;
		return 0;
	}
}
