/*
 * Message descriptor passed with each put and get. It holds report and type flags, lifetime,
 * encoding, priority, message and correlation ids, and the reply-to queue and manager. It also
 * holds source and destination routing, compression and encryption modes, the putting application
 * with its date and time, group and sequence fields, and the original and data lengths. KCXPTest
 * passes one instance to both Put and Get, so whatever the first call leaves in it is what the
 * second call receives.
 */
package com.fennovik.kcxp;

public class KCXPMD
{
	public String strStrucId ;
	public String strVersion ;
	public byte   cbReport;
	public byte   cbMsgType;
	public int  iLifeTime;
	public int    iInitTime;
	public int    iFeedback;
	public int  iEncoding;
	public int  iCodedCharSetId;
	public int  iPriority;
	public byte   cbPersistence;
	public byte   cbFlow;
	public String strMsgId;
	public String strCorrelId;
	public String strReplyToQ;
	public String strReplyToQMgr;
	public String strSrcNodeCode;
	public String strChannelName;
	public String strDestNodeCode;
	public String strDestQm;
	public String strDestQ;
	public byte   cbRouteType;
	public byte   cbCompMode;
	public byte   cbEncryptMode;
	public int   iPutAppType;
	public String strPutAppName;
	public String strPutDate;
	public String strPutTime;
	public String strGroupId;
	public int  iMsgSeqNumber;
	public int  iOffset;
	public byte   cbMsgFlags;
	public int  iOriginalLength;
	public int  iDataLength;
	public String strReserved;
	
	/**
	 * Every String field starts as an empty string rather than null; numeric and byte fields start
	 * at zero, except the message type, priority and lifetime.
	 */
	public KCXPMD()
	{
		// Both tags are seven characters; the structure id is padded with three spaces.
		strStrucId = new String("KCXP   ");
		strVersion = new String("1.0.0.0");
		cbReport   = 0;
		cbMsgType  = KCXPC.KCXP_MT_REQUEST;
		// KCXPTest raises this to 20000000 before putting.
		iLifeTime  = 20000;
		iInitTime  = 0;
		iFeedback  = 0;
		iEncoding  = 0;
		iCodedCharSetId = 0;
		iPriority  = KCXPC.KCXP_PRIORITY_5;
		cbPersistence = 0;
		cbFlow         = 0;
		strMsgId       = new String("");
		strCorrelId    = new String("");
		strReplyToQ    = new String("");
		strReplyToQMgr = new String("");
		strSrcNodeCode = new String("");
		strChannelName = new String("");
		strDestNodeCode = new String("");
		strDestQm       = new String("");
		strDestQ        = new String("");
		cbRouteType     = 0;
		cbCompMode      = 0;
		cbEncryptMode   = 0;
		iPutAppType     = 0;
		strPutAppName   = new String("");
		strPutDate      = new String("");
		strPutTime      = new String("");
		strGroupId      = new String("");
		iMsgSeqNumber   = 0;
		iOffset         = 0;
		cbMsgFlags      = 0;
		iOriginalLength = 0;
		iDataLength     = 0;
		strReserved     = new String("");
	}
	
	/**
	 * Assigns every field from MsgDesc and shares its String references, which is harmless because
	 * Strings are immutable. Always returns 0; a null argument throws NullPointerException.
	 */
	public  int copy(KCXPMD MsgDesc)
	{
		strStrucId      = MsgDesc.strStrucId      ;
		strVersion      = MsgDesc.strVersion      ;
		cbReport        = MsgDesc.cbReport        ;
		cbMsgType       = MsgDesc.cbMsgType       ;
		iLifeTime       = MsgDesc.iLifeTime       ;
		iInitTime       = MsgDesc.iInitTime       ;
		iFeedback       = MsgDesc.iFeedback       ;
		iEncoding       = MsgDesc.iEncoding       ;
		iCodedCharSetId = MsgDesc.iCodedCharSetId ;
		iPriority       = MsgDesc.iPriority       ;
		cbPersistence   = MsgDesc.cbPersistence   ;
		cbFlow          = MsgDesc.cbFlow          ;
		strMsgId        = MsgDesc.strMsgId        ;
		strCorrelId     = MsgDesc.strCorrelId     ;
		strReplyToQ     = MsgDesc.strReplyToQ     ;
		strReplyToQMgr  = MsgDesc.strReplyToQMgr  ;
		strSrcNodeCode  = MsgDesc.strSrcNodeCode  ;
		strChannelName  = MsgDesc.strChannelName  ;
		strDestNodeCode = MsgDesc.strDestNodeCode ;
		strDestQm       = MsgDesc.strDestQm       ;
		strDestQ        = MsgDesc.strDestQ        ;
		cbRouteType     = MsgDesc.cbRouteType     ;
		cbCompMode      = MsgDesc.cbCompMode      ;
		cbEncryptMode   = MsgDesc.cbEncryptMode   ;
		iPutAppType     = MsgDesc.iPutAppType     ;
		strPutAppName   = MsgDesc.strPutAppName   ;
		strPutDate      = MsgDesc.strPutDate      ;
		strPutTime      = MsgDesc.strPutTime      ;
		strGroupId      = MsgDesc.strGroupId      ;
		iMsgSeqNumber   = MsgDesc.iMsgSeqNumber   ;
		iOffset         = MsgDesc.iOffset         ;
		cbMsgFlags      = MsgDesc.cbMsgFlags      ;
		iOriginalLength = MsgDesc.iOriginalLength ;
		iDataLength     = MsgDesc.iDataLength     ;
		strReserved     = MsgDesc.strReserved     ;
		return 0;
	}
}
