/*
 * Converts message descriptors (KCXPMD) and get-message options (KCXPGMO) to and from a compact
 * tagged byte form. Each Build method appends a head marker to buf. For each field that passes its
 * own test (mostly non-zero, non-empty or not a fixed default), it then appends a one-byte key
 * code followed by the value's text. It closes with a tail marker. Each Parser method finds the
 * head and tail with strstrex and walks the bytes between them. Any byte at or above the lowest
 * key code starts a new field, and the bytes before it are the previous field's value. Omitted
 * fields are left untouched on the target object, so the target's starting values must match the
 * builder's defaults for a round trip.
 */
package com.fennovik.kcxp;

class KCXPXMLParser
{
	/**
	 * Appends to whatever buf already holds, so datalen.x is the buffer's whole length, not just
	 * the descriptor's, and the method returns 0 on every path. Numbers go out as decimal text via
	 * Integer.toString and strings as given, so a string value whose bytes reach the lowest key
	 * code would be split there by the parser.
	 */
	public static int BuildXMLFromMD(KCXPMD pMsgHead,
			KCXPByteArray buf, KCXPPint datalen)
	{
		buf.putString(KCXPXMLHeader.KCXP_MD_HEAD, true);
		if (pMsgHead.cbReport != 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_MD_REPORT_CODE, true);
			buf.putString(Integer.toString(pMsgHead.cbReport), true);
		}
		// Request is the default message type and is left out, so the reading side's object must
		// already hold it.
		if (pMsgHead.cbMsgType != KCXPC.KCXP_MT_REQUEST)
		{
			buf.putChar(KCXPXMLHeader.KCXP_MD_MSGTYPE_CODE, true);
			buf.putString(Integer.toString(pMsgHead.cbMsgType), true);
		}
		// A life time of 20000 counts as the default and is omitted; any other value, including 0,
		// is written.
		if (pMsgHead.iLifeTime != 20000)
		{
			buf.putChar(KCXPXMLHeader.KCXP_MD_LIFETIME_CODE, true);
			buf.putString(Integer.toString(pMsgHead.iLifeTime), true);
		}
		if (pMsgHead.iInitTime != 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_MD_INITTIME_CODE, true);
			buf.putString(Integer.toString(pMsgHead.iInitTime), true);
		}
		if (pMsgHead.iFeedback != 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_MD_FEEDBACK_CODE, true);
			buf.putString(Integer.toString(pMsgHead.iFeedback), true);
		}
		if (pMsgHead.iEncoding != 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_MD_ENCODE_CODE, true);
			buf.putString(Integer.toString(pMsgHead.iEncoding), true);
		}
		if (pMsgHead.iCodedCharSetId != 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_MD_CODECHARSETID_CODE, true);
			buf.putString(Integer.toString(pMsgHead.iCodedCharSetId), true);
		}
		if (pMsgHead.iPriority != KCXPC.KCXP_PRIORITY_5)
		{
			buf.putChar(KCXPXMLHeader.KCXP_MD_PRIORITY_CODE, true);
			buf.putString(Integer.toString(pMsgHead.iPriority), true);
		}
		if (pMsgHead.cbPersistence != 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_MD_PERSISTENCE_CODE, true);
			buf.putString(Integer.toString(pMsgHead.cbPersistence), true);
		}
		if (pMsgHead.cbFlow != 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_MD_FLOW_CODE, true);
			buf.putString(Integer.toString(pMsgHead.cbFlow), true);
		}
		if (pMsgHead.strMsgId.length() > 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_MD_MSGID_CODE, true);
			buf.putString(pMsgHead.strMsgId, true);
		}
		if (pMsgHead.strCorrelId.length() > 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_MD_CORRELID_CODE, true);
			buf.putString(pMsgHead.strCorrelId, true);
		}
		if (pMsgHead.strReplyToQ.length() > 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_MD_REPLYTOQ_CODE, true);
			buf.putString(pMsgHead.strReplyToQ, true);
		}
		if (pMsgHead.strReplyToQMgr.length() > 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_MD_REPLYTOQMGR_CODE, true);
			buf.putString(pMsgHead.strReplyToQMgr, true);
		}
		if (pMsgHead.strSrcNodeCode.length() > 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_MD_SRCNODECODE_CODE, true);
			buf.putString(pMsgHead.strSrcNodeCode, true);
		}
		if (pMsgHead.strChannelName.length() > 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_MD_CHANNELNAME_CODE, true);
			buf.putString(pMsgHead.strChannelName, true);
		}

		if (pMsgHead.strDestNodeCode.length() > 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_MD_DESTNODECODE_CODE, true);
			buf.putString(pMsgHead.strDestNodeCode, true);
		}

		if (pMsgHead.strDestQm.length() > 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_MD_DESTQM_CODE, true);
			buf.putString(pMsgHead.strDestQm, true);
		}

		if (pMsgHead.strDestQ.length() > 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_MD_DESTQ_CODE, true);
			buf.putString(pMsgHead.strDestQ, true);
		}

		// This and the following byte and count fields up to cbMsgFlags are written only when
		// positive, so a negative value is dropped just like zero.
		if (pMsgHead.cbRouteType > 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_MD_ROUTETYPE_CODE, true);
			buf.putString(Integer.toString(pMsgHead.cbRouteType), true);
		}

		if (pMsgHead.cbCompMode > 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_MD_COMPMODE_CODE, true);
			buf.putString(Integer.toString(pMsgHead.cbCompMode), true);
		}

		if (pMsgHead.cbEncryptMode > 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_MD_ENCRYPT_CODE, true);
			buf.putString(Integer.toString(pMsgHead.cbEncryptMode), true);
		}

		if (pMsgHead.iPutAppType > 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_MD_PUTAPPTYPE_CODE, true);
			buf.putString(Integer.toString(pMsgHead.iPutAppType), true);
		}

		if (pMsgHead.strPutAppName.length() > 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_MD_PUTAPPNAME_CODE, true);
			buf.putString(pMsgHead.strPutAppName, true);
		}

		if (pMsgHead.strGroupId.length() > 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_MD_GROUPID_CODE, true);
			buf.putString(pMsgHead.strGroupId, true);
		}

		if (pMsgHead.iMsgSeqNumber > 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_MD_MSGSEQNUMBER_CODE, true);
			buf.putString(Integer.toString(pMsgHead.iMsgSeqNumber), true);
		}

		if (pMsgHead.iOffset > 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_MD_OFFSET_CODE, true);
			buf.putString(Integer.toString(pMsgHead.iOffset), true);
		}

		if (pMsgHead.cbMsgFlags > 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_MD_MSGFLAG_CODE, true);
			buf.putString(Integer.toString(pMsgHead.cbMsgFlags), true);
		}

		// Original length is sent only when it is non-zero and differs from the data length. For
		// example, 100 and 100 sends nothing, and ParserDataFromXML then copies iDataLength (100)
		// back into iOriginalLength.
		if (pMsgHead.iOriginalLength != 0
				&& pMsgHead.iOriginalLength != pMsgHead.iDataLength)
		{
			buf.putChar(KCXPXMLHeader.KCXP_MD_ORIGINLENGTH_CODE, true);
			buf.putString(Integer.toString(pMsgHead.iOriginalLength), true);
		}

		if (pMsgHead.iDataLength > 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_MD_DATALENGTH_CODE, true);
			buf.putString(Integer.toString(pMsgHead.iDataLength), true);
		}

		if (pMsgHead.strReserved.length() > 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_MD_RESERVED_CODE, true);
			buf.putString(pMsgHead.strReserved, true);
		}

		buf.putString(KCXPXMLHeader.KCXP_MD_TAIL, true);

		datalen.x = buf.getLength();
		return 0;
	}

	/**
	 * Reads the descriptor, plus the payload that follows the tail, out of buf. It returns -1 if
	 * either marker is missing, before pMsgHead, pDataLen or data are touched; otherwise it
	 * returns 0. The tail search starts at offset 0, not after the head.
	 */
	public static int ParserDataFromXML(KCXPMD pMsgHead,
			byte[] data, int len, KCXPPint pDataLen, KCXPByteArray buf)
	{
		int pos;
		pos = 0;
		int	end = 0;
		
		char keyv = '0';
		int cur = -1;

		pos = strstrex(buf.buffer, pos, buf.getLength(), KCXPXMLHeader.KCXP_MD_HEAD);
		if (pos < 0)
		{
			return -1;
		}
		
		end = strstrex(buf.buffer, 0, buf.getLength(), KCXPXMLHeader.KCXP_MD_TAIL);
		if (end < 0)
		{
			return -1;
		}
		if (pDataLen != null)
		{
			// Payload length is everything after the tail, which the code takes as 7 bytes, capped
			// at len, the caller's room in data. For example, a buffer length of 120 with the tail
			// at 80 gives 120 - 87 = 33 bytes, or 20 if len is 20.
			pDataLen.x = buf.getLength() - (end + 7);
			if (len < pDataLen.x)
			{
				pDataLen.x = len;
			}
			// A zero or negative length, or a null data array, copies nothing, though pDataLen
			// still reports the computed size.
			if (pDataLen.x > 0 && data != null)
			{
				KCXPTools.copyByte(data, 0, buf.buffer, end + 7, pDataLen.x);
			}
		}
		
		// Steps past the head marker, taken as 6 bytes, so scanning starts at the first key code.
		pos = pos + 6;
		while (pos <= end)
		{
			// Bytes below the lowest key code are value text and are skipped. The pos != end test
			// forces the tail position to be handled even when its first byte is low, so the last
			// value gets closed there.
			if (((0xff & buf.buffer[pos]) < KCXPXMLHeader.KCXP_MD_STRUCID_CODE)
					&& (pos != end))
			{
				pos++;
				continue;
			}
			// cur >= 0 means a key has been read and [cur, pos) holds its value; the key or tail
			// byte at pos ends that value. For example, with key1, '3', key2, '5', tail, key2
			// closes '3' for key1 and the tail closes '5' for key2. After that pos passes end and
			// the loop exits.
			if (cur >= 0)
			{
				switch (keyv)
				{
				case KCXPXMLHeader.KCXP_MD_STRUCID_CODE:
					pMsgHead.strStrucId = KCXPTools.bytes2string(
							buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_VERSION_CODE:
					pMsgHead.strVersion = KCXPTools.bytes2string(
							buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_REPORT_CODE:
					// The byte casts keep only the low 8 bits, so a value such as 200 comes back
					// as -56.
					pMsgHead.cbReport = (byte) KCXPTools
							.atoi(buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_MSGTYPE_CODE:
					pMsgHead.cbMsgType = (byte) KCXPTools
							.atoi(buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_LIFETIME_CODE:
					pMsgHead.iLifeTime = KCXPTools.atoi(
							buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_INITTIME_CODE:
					pMsgHead.iInitTime = KCXPTools.atoi(
							buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_FEEDBACK_CODE:
					pMsgHead.iFeedback = KCXPTools.atoi(
							buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_ENCODE_CODE:
					pMsgHead.iEncoding = KCXPTools.atoi(
							buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_CODECHARSETID_CODE:
					pMsgHead.iCodedCharSetId = KCXPTools.atoi(buf.buffer,
							cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_PRIORITY_CODE:
					pMsgHead.iPriority = KCXPTools.atoi(
							buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_PERSISTENCE_CODE:
					pMsgHead.cbPersistence = (byte) KCXPTools
							.atoi(buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_FLOW_CODE:
					pMsgHead.cbFlow = (byte) KCXPTools.atoi(
							buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_MSGID_CODE:
					pMsgHead.strMsgId = KCXPTools.bytes2string(
							buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_CORRELID_CODE:
					pMsgHead.strCorrelId = KCXPTools.bytes2string(
							buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_REPLYTOQ_CODE:
					pMsgHead.strReplyToQ = KCXPTools.bytes2string(
							buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_REPLYTOQMGR_CODE:
					pMsgHead.strReplyToQMgr = KCXPTools.bytes2string(
							buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_SRCNODECODE_CODE:
					pMsgHead.strSrcNodeCode = KCXPTools.bytes2string(
							buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_CHANNELNAME_CODE:
					pMsgHead.strChannelName = KCXPTools.bytes2string(
							buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_DESTNODECODE_CODE:
					pMsgHead.strDestNodeCode = KCXPTools.bytes2string(buf.buffer,
							cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_DESTQM_CODE:
					pMsgHead.strDestQm = KCXPTools.bytes2string(
							buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_DESTQ_CODE:
					pMsgHead.strDestQ = KCXPTools.bytes2string(
							buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_ROUTETYPE_CODE:
					pMsgHead.cbRouteType = (byte) KCXPTools
							.atoi(buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_COMPMODE_CODE:
					pMsgHead.cbCompMode = (byte) KCXPTools
							.atoi(buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_ENCRYPT_CODE:
					pMsgHead.cbEncryptMode = (byte) KCXPTools
							.atoi(buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_PUTAPPTYPE_CODE:
					pMsgHead.iPutAppType = KCXPTools.atoi(
							buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_PUTAPPNAME_CODE:
					pMsgHead.strPutAppName = KCXPTools.bytes2string(
							buf.buffer, cur, pos);
					break;
				// Put date, put time, structure id and version are read here, but BuildXMLFromMD
				// never writes them.
				case KCXPXMLHeader.KCXP_MD_PUTDATE_CODE:
					pMsgHead.strPutDate = KCXPTools.bytes2string(
							buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_PUTTIME_CODE:
					pMsgHead.strPutTime = KCXPTools.bytes2string(
							buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_GROUPID_CODE:
					pMsgHead.strGroupId = KCXPTools.bytes2string(
							buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_MSGSEQNUMBER_CODE:
					pMsgHead.iMsgSeqNumber = KCXPTools.atoi(
							buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_OFFSET_CODE:
					pMsgHead.iOffset = KCXPTools.atoi(
							buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_MSGFLAG_CODE:
					pMsgHead.cbMsgFlags = (byte) KCXPTools
							.atoi(buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_ORIGINLENGTH_CODE:
					pMsgHead.iOriginalLength = KCXPTools
							.atoi(buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_DATALENGTH_CODE:
					pMsgHead.iDataLength = KCXPTools.atoi(buf.buffer,
							cur, pos);
					break;
				case KCXPXMLHeader.KCXP_MD_RESERVED_CODE:
					pMsgHead.strReserved = KCXPTools.bytes2string(
							buf.buffer, cur, pos);
					break;
				// Unknown keys are ignored and their value text is skipped.
				default:
					break;
				}
				// At end this records the tail's first byte as the key, which is never used
				// because pos then exceeds end and the loop stops.
				keyv = (char) (0xff & buf.buffer[pos]);
				pos++;
				cur = pos;
				continue;
			}
			else
			{
				// No key seen yet and the tail reached: the descriptor carries no fields.
				if (pos >= end)
				{
					break;
				}
			}
			// First key: its value starts just after it. A key directly followed by the tail
			// breaks out with its empty value unassigned.
			keyv = (char) (0xff & buf.buffer[pos]);

			pos++;
			cur = pos;
			if (pos == end)
			{
				break;
			}
		}
		// When no original length was read and the target still holds 0, it is taken from
		// iDataLength, undoing the builder's omission of an equal original length.
		if (pMsgHead.iOriginalLength == 0)
		{
			pMsgHead.iOriginalLength = pMsgHead.iDataLength;
		}
		return 0;
	}

	/**
	 * Same layout as BuildXMLFromMD, applied to get-message options. A wait interval of 2 and
	 * match options of 20000 count as defaults and are omitted, and the other fields are written
	 * when non-zero. datalen.x again receives the whole buffer length.
	 */
	public static int BuildXMLFromGMO(KCXPGMO pGMO,
			KCXPByteArray buf, KCXPPint datalen)
	{
		buf.putString(KCXPXMLHeader.KCXP_GMO_HEAD, true);
		if (pGMO.Options != 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_GMO_OPTION_CODE, true);
			buf.putString(Integer.toString(pGMO.Options), true);
		}
		if (pGMO.WaitInterval != 2)
		{
			buf.putChar(KCXPXMLHeader.KCXP_GMO_WAITINTERVAL_CODE, true);
			buf.putString(Integer.toString(pGMO.WaitInterval), true);
		}
		if (pGMO.MatchOptions != 20000)
		{
			buf.putChar(KCXPXMLHeader.KCXP_GMO_MATCHOPTION_CODE, true);
			buf.putString(Integer.toString(pGMO.MatchOptions), true);
		}
		if (pGMO.GroupStatus != 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_GMO_GROUPSTATUS_CODE, true);
			buf.putString(Integer.toString(pGMO.GroupStatus), true);
		}
		if (pGMO.SegmentStatus != 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_GMO_SEGMENTSTATUS_CODE, true);
			buf.putString(Integer.toString(pGMO.SegmentStatus), true);
		}
		if (pGMO.Segmentation != 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_GMO_SEGMENTATION_CODE, true);
			buf.putString(Integer.toString(pGMO.Segmentation), true);
		}
		if (pGMO.MsgToken != 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_GMO_MSGTOKEN_CODE, true);
			buf.putString(Integer.toString(pGMO.MsgToken), true);
		}
		if (pGMO.ReturnLength != 0)
		{
			buf.putChar(KCXPXMLHeader.KCXP_GMO_RETURNLENGTH_CODE, true);
			buf.putString(Integer.toString(pGMO.ReturnLength), true);
		}
		buf.putString(KCXPXMLHeader.KCXP_GMO_TAIL, true);
		datalen.x = buf.getLength();
		return 0;
	}

	/**
	 * Same scan as ParserDataFromXML using the GMO markers and key codes, but no payload is
	 * copied. pDataLen.x receives the span from the head's start through the tail's end, with the
	 * tail taken as 6 bytes: a head at 10 and a tail at 40 give 40 + 6 - 10 = 36.
	 */
	public static int ParserGMOFromXML(KCXPGMO pGMO, KCXPPint pDataLen,
			KCXPByteArray buf)
	{
		int pos;
		pos = 0;
		int end = 0;
		
		char keyv = '0';
		int cur = -1;

		pos = strstrex(buf.buffer, pos, buf.getLength(), KCXPXMLHeader.KCXP_GMO_HEAD);
		if (pos < 0)
			return -1;
		
		end = strstrex(buf.buffer, 0, buf.getLength(), KCXPXMLHeader.KCXP_GMO_TAIL);
		if (end < 0)
		{
			return -1;
		}
		if (pDataLen != null)
		{
			pDataLen.x = end + 6 - pos;
		}
		// Steps past the head marker, taken as 5 bytes.
		pos = pos + 5;

		while (pos <= end)
		{
			// key bytes are above 0x7F, so compare the unsigned value
			if (((0xff & buf.buffer[pos]) < KCXPXMLHeader.KCXP_GMO_OPTION_CODE) && (pos != end))
			{
				pos++;
				continue;
			}
			if (cur >= 0)
			{
				switch (keyv)
				{
				case KCXPXMLHeader.KCXP_GMO_OPTION_CODE:
					pGMO.Options = KCXPTools.atoi(buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_GMO_WAITINTERVAL_CODE:
					pGMO.WaitInterval = KCXPTools.atoi(buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_GMO_MATCHOPTION_CODE:
					pGMO.MatchOptions = KCXPTools.atoi(buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_GMO_GROUPSTATUS_CODE:
					// Group status, segment status and segmentation are cast to byte and keep only
					// their low 8 bits.
					pGMO.GroupStatus = (byte) KCXPTools.atoi(buf.buffer, cur,
							pos);
					break;
				case KCXPXMLHeader.KCXP_GMO_SEGMENTSTATUS_CODE:
					pGMO.SegmentStatus = (byte) KCXPTools.atoi(buf.buffer, cur,
							pos);
					break;
				case KCXPXMLHeader.KCXP_GMO_SEGMENTATION_CODE:
					pGMO.Segmentation = (byte) KCXPTools.atoi(buf.buffer, cur,
							pos);
					break;
				case KCXPXMLHeader.KCXP_GMO_MSGTOKEN_CODE:
					pGMO.MsgToken = KCXPTools.atoi(buf.buffer, cur, pos);
					break;
				case KCXPXMLHeader.KCXP_GMO_RETURNLENGTH_CODE:
					pGMO.ReturnLength = KCXPTools.atoi(buf.buffer, cur, pos);
					break;
				default:
					break;
				}
				keyv = (char) (0xff & buf.buffer[pos]);
				pos++;
				cur = pos;
				continue;
			}
			else if (pos >= end)
			{
				break;
			}
			keyv = (char) (0xff & buf.buffer[pos]);

			pos++;
			cur = pos;
			if (pos == end)
			{
				break;
			}
		}
		return 0;
	}

	/**
	 * Returns the start index in src of the first match of dest it detects within src[pos,
	 * pos+len), or -1 if there is none. Each char of dest is compared by its low 8 bits only, so
	 * dest must be single-byte text, and the range must lie inside src. For example, dest "AB" in
	 * "xAB" completes at index 2, the loop ends, and the final check returns 1.
	 */
	public static int strstrex(byte[] src, int pos, int len, String dest)
	{
		int iSrcIndex = pos;
		int iDestIndex = 0;
		int head = 0;
		// A full match is only reported on the step after its last byte, or after the loop when
		// it ends the data.
		for (; iSrcIndex - pos < len; iSrcIndex++)
		{
			// Waiting for dest's first byte; head remembers where the current candidate match
			// began.
			if (iDestIndex == 0)
			{
				byte ch = (byte) (0xff & dest.charAt(iDestIndex));
				if (iSrcIndex == src.length)
					System.out.println(src.length + "    " + iSrcIndex);
				if (src[iSrcIndex] == ch)
				{
					head = iSrcIndex;
					iDestIndex++;
				}
				continue;
			}
			// All of dest matched on earlier steps, so return where the match began.
			if (iDestIndex >= dest.length())
				return head;
			byte ch = (byte) (0xff & dest.charAt(iDestIndex));
			if (src[iSrcIndex] == ch)
			{
				iDestIndex++;
				continue;
			}
			// Mismatch partway through: restart and test whether this same byte begins a new
			// candidate.
			iDestIndex = 0;
			ch = (byte) (0xff & dest.charAt(iDestIndex));
			if (src[iSrcIndex] != ch)
				continue;
			head = iSrcIndex;
			iDestIndex++;
		}
		return iDestIndex >= dest.length() ? head : -1;
	}
}
