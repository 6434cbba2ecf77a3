/*
 * Constants for a tagged message encoding: head and tail strings that enclose a message descriptor
 * or a set of get-message options, and one-character codes that each mark one field. The two code
 * sets reuse the same values from 0x90 to 0x99, so a code alone does not identify its set. The
 * codes are declared as char, and char2byte in KCXPTools turns any of them into one byte by
 * keeping the low 8 bits, e.g. 0x90 becomes byte -112.
 */
package com.fennovik.kcxp;

///////////////KCXP消息头XML定义
interface KCXPXMLHeader
{
	public static final int 	KCXP_US_MSG_HEAD			= 4;		//用户数据标志字节数
	////////////////消息描述符
	public static final String 	KCXP_MD_HEAD				= "<KCXP>";
	public static final String 	KCXP_MD_TAIL				= "</KCXP>";
	/**
	 * Codes run consecutively from 0x90 to 0xb2 in the same order as the fields of the fixed
	 * binary layout written by SendMsgDescToBuffer in KCXPTools. The exception is 0x9d for the
	 * correlation id, which has no slot in that layout.
	 */
	public static final char 	KCXP_MD_STRUCID_CODE		= 0x90;		//消息标志
	public static final char 	KCXP_MD_VERSION_CODE		= 0x91;		//消息描述符版本号
	public static final char 	KCXP_MD_REPORT_CODE			= 0x92;		//报文类型
	public static final char 	KCXP_MD_MSGTYPE_CODE		= 0x93;		//消息类型
	public static final char 	KCXP_MD_LIFETIME_CODE		= 0x94;		//消息有效时间
	public static final char 	KCXP_MD_INITTIME_CODE		= 0x95;		//消息初始化时间
	public static final char 	KCXP_MD_FEEDBACK_CODE		= 0x96;		//反馈消息
	public static final char 	KCXP_MD_ENCODE_CODE			= 0x97;		//消息编码格式
	public static final char 	KCXP_MD_CODECHARSETID_CODE	= 0x98;		//数字型字符集描述符
	public static final char 	KCXP_MD_PRIORITY_CODE		= 0x99;		//消息优先级
	public static final char 	KCXP_MD_PERSISTENCE_CODE	= 0x9a;		//持久性标志
	public static final char 	KCXP_MD_FLOW_CODE			= 0x9b;		//消息流量控制
	public static final char 	KCXP_MD_MSGID_CODE			= 0x9c;		//消息标识ID
	public static final char 	KCXP_MD_CORRELID_CODE		= 0x9d;		//关联消息标识ID
	public static final char 	KCXP_MD_REPLYTOQ_CODE		= 0x9e;		//接收应答信息的队列名
	public static final char 	KCXP_MD_REPLYTOQMGR_CODE	= 0x9f;		//接收应答信息的队列管理器名
	public static final char 	KCXP_MD_SRCNODECODE_CODE	= 0xa0;		//源节点代码
	public static final char 	KCXP_MD_CHANNELNAME_CODE	= 0xa1;		//源传输/通道名
	public static final char 	KCXP_MD_DESTNODECODE_CODE	= 0xa2;		//消息要到达的节点代码
	public static final char 	KCXP_MD_DESTQM_CODE			= 0xa3;		//消息要到达的队列管理器名
	public static final char 	KCXP_MD_DESTQ_CODE			= 0xa4;		//消息要到达的队列名
	public static final char 	KCXP_MD_ROUTETYPE_CODE		= 0xa5;		//路由选择方式
	public static final char 	KCXP_MD_COMPMODE_CODE		= 0xa6;		//压缩方式
	public static final char 	KCXP_MD_ENCRYPT_CODE		= 0xa7;		//加密方式
	public static final char 	KCXP_MD_PUTAPPTYPE_CODE		= 0xa8;		//放消息的程序类型
	public static final char 	KCXP_MD_PUTAPPNAME_CODE		= 0xa9;		//放消息的应用程序名
	public static final char 	KCXP_MD_PUTDATE_CODE		= 0xaa;		//消息放入到队列中的日期
	public static final char 	KCXP_MD_PUTTIME_CODE		= 0xab;		//消息放入到队列中的时间
	public static final char 	KCXP_MD_GROUPID_CODE		= 0xac;		//组标识
	public static final char 	KCXP_MD_MSGSEQNUMBER_CODE	= 0xad;		//组中的消息的序列号
	public static final char 	KCXP_MD_OFFSET_CODE			= 0xae;		//该分段在原始消息中的偏移数
	public static final char 	KCXP_MD_MSGFLAG_CODE		= 0xaf;		//消息标志
	public static final char 	KCXP_MD_ORIGINLENGTH_CODE	= 0xb0;		//原始消息长度
	public static final char 	KCXP_MD_DATALENGTH_CODE		= 0xb1;		//消息长度
	public static final char 	KCXP_MD_RESERVED_CODE		= 0xb2;		//保留字段

	////////////////从消息队列中获得(get)消息选项
	public static final String 	KCXP_GMO_HEAD			= "<GMO>";
	public static final String 	KCXP_GMO_TAIL			= "</GMO>";
	/**
	 * Codes 0x90 to 0x99 follow the order in which SendGMOToBuffer writes the get-message options.
	 * Their values coincide with the first ten descriptor codes above, so 0x92 marks the options
	 * field here but the report field in the descriptor set.
	 */
	public static final char 	KCXP_GMO_STRUCID_CODE	= 0x90;		//结构标识码
	public static final char 	KCXP_GMO_VERSION_CODE	= 0x91;		//版本号
	public static final char 	KCXP_GMO_OPTION_CODE	= 0x92;		//选择项
	public static final char 	KCXP_GMO_WAITINTERVAL_CODE	= 0x93;		//等待时间间隔
	public static final char 	KCXP_GMO_MATCHOPTION_CODE	= 0x94;		//消息匹配选项
	public static final char 	KCXP_GMO_GROUPSTATUS_CODE	= 0x95;		//消息组状态
	public static final char 	KCXP_GMO_SEGMENTSTATUS_CODE	= 0x96;		//消息分段状态
	public static final char 	KCXP_GMO_SEGMENTATION_CODE	= 0x97;		//消息是否可分段
	public static final char 	KCXP_GMO_MSGTOKEN_CODE	= 0x98;		//消息状态
	public static final char 	KCXP_GMO_RETURNLENGTH_CODE	= 0x99;		//返回消息长度

}
