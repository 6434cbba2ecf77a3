/*
 * Static helpers that move records to and from a KCXPByteArray and convert between bytes, strings
 * and integers. Each Send...ToBuffer method writes a record's fields from the buffer's current
 * position. Its Get...FromBuffer partner rewinds to offset 0 and reads the same fields in the same
 * order, with each string taking the width the reader passes to getString, so each pair must
 * change together. All eight record methods set CompCode and Reason to zero. The byte helpers take
 * either zero-terminated arrays or explicit lengths or ranges, and the Trace overloads print
 * labelled dumps to standard output.
 */
package com.fennovik.kcxp;

public class KCXPTools
{
	/**
	 * Copies field num, counting from 1, of the zero-terminated src into dest with a zero
	 * terminator and returns 0; fields are split by runs of ch. If src has fewer than num fields
	 * or num is below 1, dest is left empty and -1 is returned. src must hold a zero byte, and
	 * dest needs room for the field, the separators after it and one more byte, because those
	 * separators are copied before being cut.
	 */
	public static final int GetValue( byte[] src,byte[] dest,int num,byte ch)
	{
		int index=0,index0=0,index1=0;
		int iFlag=0;
		dest[0]=0;
		while ( src[index]!=0 && num!=1 )
		{
			if ( iFlag== 0 )
			{
				if ( src[index] == ch ) iFlag=1;
			}
			else 
			{
				// 连续的分隔符只算一次
				if ( src[index] != ch )
				{
						num --;
						iFlag = 0;
						// Not advancing makes the byte that ended the separator run be checked
						// again as the start of the next field. Since scanning starts inside a
						// field, separators at the very start of src also count, so field 1 of
						// ",a" is empty and field 2 is "a".
						continue;
				}
			}

				index ++;
		}
		iFlag=0;
		while ( src[index] != 0 )
		{
			if ( iFlag == 0 )
			{
				if ( src[index] == ch ) 
				{ 
					index1=index ; 
					iFlag =1 ; 
				}
			}
			else
			{
				if ( src[index] != ch ) 
				{  
					// index - index1 is the number of separators copied, so this puts the
					// terminator where they began in dest. For "ab,,cd" with ch ',' and num 1,
					// index1 is 2, the break comes with index and index0 both 4, and dest[2] = 0
					// leaves "ab".
					dest[index0-index+index1]=0 ; 
					break ;
				}

			}
			dest[index0]=src[index];
			index0++;
			index ++;
		}
		// A field that runs into trailing separators at the end of src is cut where they begin.
		if ( iFlag == 1 ) 	dest[index0-index+index1]=0;
		dest[index0]=0;
		// num is still not 1 only when src ended before the wanted field was reached, which
		// includes any num that started below 1.
		if ( num != 1 ){
		  return -1;
		}
		return 0;
	}
	/**
	 * Reads up to the first zero byte, which buf must contain, casting each byte straight to char.
	 * Bytes 0x80 and above therefore sign-extend, e.g. 0xC8 becomes U+FFC8 rather than the U+00C8
	 * that the masked overloads below give.
	 */
	public static final String bytes2string(byte[] buf)
	{
		StringBuffer s = new StringBuffer();
		int index = 0;
		while (buf[index] != 0)
		{
			char ch = (char) buf[index++];
			s.append( ch );
		}
		return s.toString();
	}

	/**
	 * Writes from the buffer's current position in exactly the order and widths
	 * GetMsgDescFromBuffer reads. Every string field must be non-null, since its length() is
	 * called.
	 */
	public static final void SendMsgDescToBuffer(KCXPByteArray buffer,KCXPMD MsgDesc, KCXPPint CompCode, KCXPPint Reason)
	{
		buffer.putString(MsgDesc.strStrucId, true);
		// The argument is the slot width minus the string length, e.g. 4 for a four-character
		// strStrucId in its 8-wide slot; a string longer than its slot makes it negative.
		buffer.setAbsPos(8-MsgDesc.strStrucId.length());
		buffer.putString(MsgDesc.strVersion, true);
		buffer.setAbsPos(8-MsgDesc.strVersion.length());
		buffer.putByte(MsgDesc.cbReport);
		buffer.putByte(MsgDesc.cbMsgType);
		buffer.putInt(MsgDesc.iLifeTime);
		buffer.putInt(MsgDesc.iInitTime);
		buffer.putInt(MsgDesc.iFeedback);
		buffer.putInt(MsgDesc.iEncoding);
		buffer.putInt(MsgDesc.iCodedCharSetId);
		buffer.putInt(MsgDesc.iPriority);
		buffer.putByte(MsgDesc.cbPersistence);
		buffer.putByte(MsgDesc.cbFlow);
		buffer.putString(MsgDesc.strMsgId, true);
		buffer.setAbsPos(24-MsgDesc.strMsgId.length());
		buffer.putString(MsgDesc.strReplyToQ, true);
		buffer.setAbsPos(32-MsgDesc.strReplyToQ.length());
		buffer.putString(MsgDesc.strReplyToQMgr, true);
		buffer.setAbsPos(32-MsgDesc.strReplyToQMgr.length());
		buffer.putString(MsgDesc.strSrcNodeCode, true);
		buffer.setAbsPos(20-MsgDesc.strSrcNodeCode.length());
		buffer.putString(MsgDesc.strChannelName, true);
		buffer.setAbsPos(32-MsgDesc.strChannelName.length());
		buffer.putString(MsgDesc.strDestNodeCode, true);
		buffer.setAbsPos(20-MsgDesc.strDestNodeCode.length());
		buffer.putString(MsgDesc.strDestQm, true);
		buffer.setAbsPos(32-MsgDesc.strDestQm.length());
		buffer.putString(MsgDesc.strDestQ, true);
		buffer.setAbsPos(32-MsgDesc.strDestQ.length());
		buffer.putByte(MsgDesc.cbRouteType);
		buffer.putByte(MsgDesc.cbCompMode);
		buffer.putByte(MsgDesc.cbEncryptMode);
		buffer.putInt(MsgDesc.iPutAppType);
		buffer.putString(MsgDesc.strPutAppName, true);
		buffer.setAbsPos(32-MsgDesc.strPutAppName.length());
		buffer.putString(MsgDesc.strPutDate, true);
		buffer.setAbsPos(16-MsgDesc.strPutDate.length());
		buffer.putString(MsgDesc.strPutTime, true);
		buffer.setAbsPos(16-MsgDesc.strPutTime.length());
		buffer.putString(MsgDesc.strGroupId, true);
		buffer.setAbsPos(24-MsgDesc.strGroupId.length());
		buffer.putInt(MsgDesc.iMsgSeqNumber);
		buffer.putInt(MsgDesc.iOffset);
		buffer.putByte(MsgDesc.cbMsgFlags);
		buffer.putInt(MsgDesc.iOriginalLength);
		buffer.putInt(MsgDesc.iDataLength);
		buffer.putString(MsgDesc.strReserved, true);
		buffer.setAbsPos(32-MsgDesc.strReserved.length());

		CompCode.x = 0;
		Reason.x = 0;
	}

	/**
	 * beginGet(0) makes the read start at offset 0 whatever position earlier gets left, so the
	 * descriptor must sit at the front of the buffer.
	 */
	public static final void GetMsgDescFromBuffer(KCXPByteArray buffer, KCXPMD MsgDesc, KCXPPint CompCode, KCXPPint Reason)
	{
		buffer.beginGet(0);
		MsgDesc.strStrucId = buffer.getString(8);
		MsgDesc.strVersion = buffer.getString(8);
		MsgDesc.cbReport = buffer.getByte();
		MsgDesc.cbMsgType = buffer.getByte();
		MsgDesc.iLifeTime = buffer.getInt();
		MsgDesc.iInitTime = buffer.getInt();
		MsgDesc.iFeedback = buffer.getInt();
		MsgDesc.iEncoding = buffer.getInt();
		MsgDesc.iCodedCharSetId = buffer.getInt();
		MsgDesc.iPriority = buffer.getInt();
		MsgDesc.cbPersistence = buffer.getByte();
		MsgDesc.cbFlow = buffer.getByte();
		MsgDesc.strMsgId = buffer.getString(24);
		MsgDesc.strReplyToQ = buffer.getString(32);
		MsgDesc.strReplyToQMgr = buffer.getString(32);
		MsgDesc.strSrcNodeCode = buffer.getString(20);
		MsgDesc.strChannelName = buffer.getString(32);
		MsgDesc.strDestNodeCode = buffer.getString(20);
		MsgDesc.strDestQm = buffer.getString(32);
		MsgDesc.strDestQ = buffer.getString(32);
		MsgDesc.cbRouteType = buffer.getByte();
		MsgDesc.cbCompMode = buffer.getByte();
		MsgDesc.cbEncryptMode = buffer.getByte();
		MsgDesc.iPutAppType = buffer.getInt();
		MsgDesc.strPutAppName = buffer.getString(32);
		MsgDesc.strPutDate = buffer.getString(16);
		MsgDesc.strPutTime = buffer.getString(16);
		MsgDesc.strGroupId = buffer.getString(24);
		MsgDesc.iMsgSeqNumber = buffer.getInt();
		MsgDesc.iOffset = buffer.getInt();
		MsgDesc.cbMsgFlags = buffer.getByte();
		MsgDesc.iOriginalLength = buffer.getInt();
		MsgDesc.iDataLength = buffer.getInt();
		MsgDesc.strReserved = buffer.getString(32);

		CompCode.x = 0;
		Reason.x = 0;
	}

	/**
	 * Layout: two 8-wide strings, a 32-wide object name, the object type and a 32-wide queue
	 * manager name, as GetObjDescFromBuffer reads it.
	 */
	public static final void SendObjDescToBuffer(KCXPByteArray buffer, KCXPOD ObjDesc, KCXPPint CompCode, KCXPPint Reason)
	{
		buffer.putString(ObjDesc.strStrucId, true);
		buffer.setAbsPos(8-ObjDesc.strStrucId.length());
		buffer.putString(ObjDesc.strVersion, true);
		buffer.setAbsPos(8-ObjDesc.strVersion.length());
		buffer.putString(ObjDesc.strObjectName, true);
		buffer.setAbsPos(32-ObjDesc.strObjectName.length());
		buffer.putInt(ObjDesc.iObjectType);
		buffer.putString(ObjDesc.strQmgrName, true);
		buffer.setAbsPos(32-ObjDesc.strQmgrName.length());

		CompCode.x = 0;
		Reason.x = 0;
	}

	public static final void GetObjDescFromBuffer(KCXPByteArray buffer, KCXPOD pObjDesc, KCXPPint CompCode, KCXPPint Reason)
	{
		buffer.beginGet(0);
		pObjDesc.strStrucId = buffer.getString(8);
		pObjDesc.strVersion = buffer.getString(8);
		pObjDesc.strObjectName = buffer.getString(32);
		pObjDesc.iObjectType = buffer.getInt();
		pObjDesc.strQmgrName = buffer.getString(32);

		CompCode.x = 0;
		Reason.x = 0;
	}

	public static final void SendPMOToBuffer(KCXPByteArray buffer, KCXPPMO pPutMsgOpts, KCXPPint CompCode, KCXPPint Reason)
	{
		buffer.putString(pPutMsgOpts.strStrucId, true);
		buffer.setAbsPos(8-pPutMsgOpts.strStrucId.length());
		buffer.putString(pPutMsgOpts.strVersion, true);
		buffer.setAbsPos(8-pPutMsgOpts.strVersion.length());
		buffer.putInt(pPutMsgOpts.Options);
		buffer.putInt(pPutMsgOpts.Timeout);
		buffer.putInt(pPutMsgOpts.Hobj);

		CompCode.x = 0;
		Reason.x = 0;
	}

	public static final void GetPMOFromBuffer(KCXPByteArray buffer, KCXPPMO pPutMsgOpts, KCXPPint CompCode, KCXPPint Reason)
	{
		buffer.beginGet(0);
		pPutMsgOpts.strStrucId = buffer.getString(8);
		pPutMsgOpts.strVersion = buffer.getString(8);
		pPutMsgOpts.Options = buffer.getInt();
		pPutMsgOpts.Timeout = buffer.getInt();
		pPutMsgOpts.Hobj = buffer.getInt();

		CompCode.x = 0;
		Reason.x = 0;
	}

	/**
	 * After the two strings come three ints, three bytes and two ints. This is the order
	 * GetGMOFromBuffer reads and the order of the GMO field codes 0x90 to 0x99 in KCXPXMLHeader.
	 */
	public static final void SendGMOToBuffer(KCXPByteArray buffer, KCXPGMO pGetMsgOpts, KCXPPint CompCode, KCXPPint Reason)
	{
		buffer.putString(pGetMsgOpts.strStrucId, true);
		buffer.setAbsPos(8-pGetMsgOpts.strStrucId.length());
		buffer.putString(pGetMsgOpts.strVersion, true);
		buffer.setAbsPos(8-pGetMsgOpts.strVersion.length());
		buffer.putInt(pGetMsgOpts.Options);
		buffer.putInt(pGetMsgOpts.WaitInterval);
		buffer.putInt(pGetMsgOpts.MatchOptions);
		buffer.putByte(pGetMsgOpts.GroupStatus);
		buffer.putByte(pGetMsgOpts.SegmentStatus);
		buffer.putByte(pGetMsgOpts.Segmentation);
		buffer.putInt(pGetMsgOpts.MsgToken);
		buffer.putInt(pGetMsgOpts.ReturnLength);

		CompCode.x = 0;
		Reason.x = 0;
	}

	public static final void GetGMOFromBuffer(KCXPByteArray buffer, KCXPGMO pGetMsgOpts, KCXPPint CompCode, KCXPPint Reason)
	{
		buffer.beginGet(0);
		pGetMsgOpts.strStrucId = buffer.getString(8);
		pGetMsgOpts.strVersion = buffer.getString(8);
		pGetMsgOpts.Options = buffer.getInt();
		pGetMsgOpts.WaitInterval = buffer.getInt();
		pGetMsgOpts.MatchOptions = buffer.getInt();
		pGetMsgOpts.GroupStatus = buffer.getByte();
		pGetMsgOpts.SegmentStatus = buffer.getByte();
		pGetMsgOpts.Segmentation = buffer.getByte();
		pGetMsgOpts.MsgToken = buffer.getInt();
		pGetMsgOpts.ReturnLength = buffer.getInt();

		CompCode.x = 0;
		Reason.x = 0;
	}
	/**
	 * Left-pads s with ch to len characters, e.g. ("42", 5, '0') gives "00042". If s already has
	 * len or more characters, the loop runs zero times and s is returned untruncated.
	 */
	public static String CompensateL(String s,int len,char ch)
	{
		StringBuilder strbuilder = new StringBuilder(s);
		
		for (int i = 0; i < len - s.length(); i++)
			strbuilder.insert(0,ch);

		return strbuilder.toString();
		
	}
	
	/**
	 * Keeps the low 8 bits only, so 'A' gives 0x41 and U+4E2D gives 0x2D; 0x80 to 0xFF come out as
	 * negative bytes.
	 */
	public static final byte char2byte(char ch)
	{
		return (byte) (ch & 0x00FF);
	}
	
	/**
	 * dest must have room for iPos + len bytes and src for len bytes, or an
	 * ArrayIndexOutOfBoundsException is thrown.
	 */
	public static final void catByte(byte[] dest,int iPos,byte[] src,int len)
	{
		for ( int i = 0; i < len; i++)
			dest[i+iPos] = src[i];
	}

	public static final void copyByte(byte[] dest,byte[] src,int len)
	{
		for ( int i = 0; i < len; i++)
			dest[i] = src[i];
		
	}
	public static final void copyByte(byte[] dest,int begin,byte[] src,int iPos,int len)
	{
		for ( int i = 0; i < len; i++)
			dest[i+begin] = src[i+iPos];
		
	}

	/**
	 * Writes each char's high byte, only when nonzero, then its low byte, stops at len bytes and
	 * returns the count, adding no terminator. "A" plus U+4E2D gives 0x41 0x4E 0x2D and returns 3,
	 * while len 2 stops after 0x4E, midway through the second char.
	 */
	public static final int string2byte(byte[] dest, int len, String src)
	{
		int iSum = 0;

		for ( int i = 0 ; i < src.length(); i++)
		{
			if( iSum >= len) break;
			byte ch = (byte) ((src.charAt(i) >> 8) & 0xFF);
			if( ch != 0 )
				dest[iSum++] = ch;
			if( iSum >= len ) break;
			dest[iSum++] = KCXPTools.char2byte(src.charAt(i)); 
		}
		return iSum;
	}

	/**
	 * Parses the bytes from index from up to but excluding to with Integer.parseInt. A leading
	 * sign is accepted, while spaces, other bytes or an empty range throw NumberFormatException.
	 */
	public static int atoi(byte[] buffer, int from, int to)
	{
		int i;
		StringBuffer s = new StringBuffer("");
		char ch;
		for (i = from; i < to; i++)
		{
			ch = (char) (buffer[i] & 0xFF);
			s.append(ch);
		}

		return Integer.parseInt(s.toString());
	}

	public static final String bytes2string(byte[] buffer, int from, int to)
	{
		int i;
		StringBuffer s = new StringBuffer("");
		char ch;
		for (i = from; i < to; i++)
		{
			ch = (char) (buffer[i] & 0xFF);
			s.append(ch);
		}

		return s.toString();
	}
	public static final String bytes2string(byte[] buffer, int len)
	{
		int i;
		StringBuffer s = new StringBuffer("");
		char ch;
		for (i = 0; i < len; i++)
		{
			ch = (char) (buffer[i] & 0xFF);
			s.append(ch);
		}

		return s.toString();
	}
	
	/**
	 * Uses only the leading ASCII digits within len bytes, so signs are not handled and a
	 * non-digit first byte gives 0. For "12a", iSum is 2 and the loop adds 1*10 then 2*1, giving
	 * 12; results beyond Integer.MAX_VALUE wrap without error.
	 */
	public static final int atoi(byte[] buf,int len)
	{
		int value = 0;
		int c0 = char2byte('0');
		int c9 = char2byte('9');
		int iSum = 0;
		int i,j,z;

		for (i = 0; (i < len) && ((buf[i] >= c0) && (buf[i] <= c9)); i++)
		{
			iSum++;
		}
		z = j = 0;

		for (i = iSum - 1; i >= 0; i--)
		{
			int temp = 1;
			for (z = 0; z < i; z++)
				temp *= 10;

			value += (buf[j] - c0) * temp;
			j++;
		}
		
		return value;
	}


	/**
	 * Printable bytes 32 to 126 appear as characters and all others as signed decimals with no
	 * separator, e.g. a newline byte as 10 and 0xFF as -1. A line break goes before byte 80, byte
	 * 160 and so on.
	 */
	public static void Trace(String name, byte[] buffer, int len)
	{
		StringBuffer text = new StringBuffer(3*len);
		
		System.out.println("************** Begin: " + name + " *****************");
		int i=0;
		for (i = 0; i < len; i++)
		{
			if (i%80 == 0 && i != 0 )
				text.append('\n');

			if (buffer[i] >= 32 && buffer[i] <= 126)
			{
				char ch = (char) (buffer[i] & 0xFF);
				text.append(ch);
			}
			else
				text.append(buffer[i]);
		}

		System.out.println(text);
		System.out.println("************** End: " + name + " *****************");
		System.out.println();
	}

	public static void Trace(String name, String data)
	{
		System.out.println("************** Begin: " + name + " *****************");
		System.out.println(data);
		System.out.println("************** End: " + name + " *****************");
		System.out.println();
	}

	public static void Trace(String name, int value)
	{
		StringBuffer text = new StringBuffer(32);
		text.append(value);

		System.out.println("************** Begin: " + name + " *****************");
		System.out.println(text);
		System.out.println("************** End: " + name + " *****************");
		System.out.println();
	}

	public static void Trace(String name, char value)
	{
		StringBuffer text = new StringBuffer(4);
		text.append(value);

		System.out.println("************** Begin: " + name + " *****************");
		System.out.println(text);
		System.out.println("************** End: " + name + " *****************");
		System.out.println();
	}

	public static void Trace(String name, byte value)
	{
		StringBuffer text = new StringBuffer(4);
		text.append(value);

		System.out.println("************** Begin: " + name + " *****************");
		System.out.println(text);
		System.out.println("************** End: " + name + " *****************");
		System.out.println();
	}
}
