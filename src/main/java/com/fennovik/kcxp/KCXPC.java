package com.fennovik.kcxp;

/**
 * 定义常量
 * 
 */
public interface KCXPC {

	/**
	 * Interface fields are implicitly public static final, and these int values are compile-time
	 * constants copied into every class that reads them, so changing a value only takes effect
	 * once those classes are recompiled.
	 */
	int NODECODE=8;
	/**
	 * 32 * 1024 = 32768, about half of KCXP_SOCKET_MAX_SIZE (65000).
	 */
	int DATALENGTH=1024*32;
	int MSGDESC_BUFFER_LENGTH = 412;

	int GMO_BUFFER_LENGTH=39;
	int PMO_BUFFER_LENGTH = 28;
	int OBJDESC_BUFFER_LENGTH = 84;
	
	int MAXOPENOBJECT=10;
	int KCXP_SOCKET_MAX_SIZE=65000;
	
	// 消息报文类型定义 Message format
	int KCXP_MT_DATAGRAM = 0x1;// 数据报
	int KCXP_MT_REQUEST  = 0x2;// 请求报(期望响应)
	int KCXP_MT_RESPONSE = 0x3;// 响应报
	int KCXP_MT_REPORT   = 0x4;// 错误报
	int KCXP_MT_IDENTIFY = 0x5;// 身份验证
	int KCXP_MT_CHANNEL  = 0x6;// 通道控制
	int KCXP_MT_COMMAND  = 0x7;// 控制消息
	int KCXP_MT_DEADLETTER  = 0x8;// 无效数据
	int KCXP_MT_DETECT   = 0x9;// 健测
	
	/**
	 * 0x13 is 19 decimal.
	 */
	int KCXP_MT_TRACE = 0x13;	//记录消息完整路由路径
	int KCXP_MT_CANCEL=0x14;
	int KCXP_MT_TRIGGER=0x15; //消息触发
	int KCXP_MT_EVENT=0x16; //事件警报
	int KCXP_MT_FLOWCONTROL=0x17; //流控
	int KCXP_MT_ROUTE_DETECT=0x18;
	int KCXP_MT_BULLETIN=0x19;
	
	int KCXP_MT_PLUGIN   = 0x20;// 插件控制报文
	int KCXP_MT_APICLOSE = 0x22;// closeQueue()
	int KCXP_MT_APICONN  = 0x23;// connectQueueManager()
	int KCXP_MT_APIDISCONN = 0x24;// disconnectQueueManager()
	int KCXP_MT_APIGET   = 0x25;// getRequest()
	int KCXP_MT_APIINQ   = 0x26;// inqObjAttrs()
	int KCXP_MT_APIOPEN  = 0x27;// openObject()
	int KCXP_MT_APIPUT   = 0x28;// putRequest()
	int KCXP_MT_APISET   = 0x29;// setObjAttrs()
	/**
	 * These codes are hex, so 0x30 is 48, not 30. After 0x29 (41) the values jump to 0x30, leaving
	 * 0x2A to 0x2F unused, so the API codes are not contiguous.
	 */
	int KCXP_MT_APIPUT1  = 0x30;
	int KCXP_MT_APICONNEX  = 0x31;
	int KCXP_MT_APIPUTEX  = 0x32;
	int KCXP_MT_APIDISCONNEX  = 0x33;
	int KCXP_MT_IDENTIFYEX  = 0x34;
	int KCXP_MT_APIIDENTIFYEX  = 0x35;
	int KCXP_MT_APIPUTGET  = 0x36;
	int KCXP_MT_APIPUT2  = 0x37;
	int KCXP_MT_APIBATCH_DELETE  = 0x38;
	
	int KCXP_MT_REDIRECT= 0x90;
	
	
	//Message format
	int KCXP_MF_SEGMENTATION_INHIBITED = 0x00000000; //不允许分段
	/**
	 * Same value as KCXP_MF_SEGMENTATION_INHIBITED. Both are zero, so (flags & KCXP_MF_NONE) is
	 * always 0; only the absence of KCXP_MF_SEGMENTATION_ALLOWED shows segmentation is inhibited.
	 */
	int KCXP_MF_NONE = 0x00000000; // 使用缺省选项
	/**
	 * The values from here to KCXP_MF_UPDATE_MSG_FOR_MSGID are single bits and can be OR-ed
	 * together.
	 */
	int KCXP_MF_SEGMENTATION_ALLOWED = 0x00000001; // 允许分段
	int KCXP_MF_SEGMENT = 0x00000002; // 数据报是消息段
	int KCXP_MF_LAST_SEGMENT = 0x00000004; // 是最后一个消息段
	int KCXP_MF_MSG_IN_GROUP = 0x00000008; // 数据报是消息组中的消息
	int KCXP_MF_LAST_MSG_IN_GROUP = 0x00000010; // 是消息组中的最后一条消息
	int KCXP_MF_UPDATE_MSG_FOR_MSGID = 0x00000020; // 更新消息编号（MsgId）
		
	int KCXP_RT_ROUTE = 0x4; // 路由表
	int KCXP_RT_CHANNEL = 0x3; // 通道
	int KCXP_RT_Q = 0x1; // 本地队列
	int KCXP_RT_QMGR = 0x2; // 服务器环境属性
	int KCXP_RT_REMOTEDEF= 0x5; // 远程队列定义	
	int KCXP_RT_TRIGGER= 0x6; // 触发器
	int KCXP_RT_PLUGIN= 0x7; // 插件

	/*持久性消息定义*/
	int KCXP_PERSISTENCE_MESSAGE = 1;
	int KCXP_NOPERSISTENCE_MESSAGE = 0;
	// 队列类型
	int KCXP_QT_PERSISTENCE = 1;
	int KCXP_QT_TRANSMISSION = 2;
	int KCXP_QT_APPLICATION = 3;
	int KCXP_QT_INITIALIZE = 4;
	int KCXP_QT_DEADLETTER = 5;
	int KCXP_QT_COMMAND = 6;
	int KCXP_QT_RET_COMMAND = 7;
	int KCXP_QT_LOG = 8;
	int KCXP_QT_MONITOR = 9;
	/**
	 * Queue types jump from 9 to 16.
	 */
	int KCXP_QT_EVENT=16;
	int KCXP_QT_TIMER = 17;
	
	/**
	 * The KCXP_OT_* values 1 to 6 equal the KCXP_RT_* values of the same name, so a value of one
	 * kind reads as the same object kind in the other.
	 */
	int KCXP_OT_Q=0x1;
	int KCXP_OT_QMGR=0x2;
	int KCXP_OT_CHANNEL=0x3;
	int KCXP_OT_ROUTE=0x4;
	int KCXP_OT_REMOTEDEF=0x5;
	int KCXP_OT_TRIGGER=0x6;

	//打开队列接口(open)
	int KCXP_OO_AS_Q_DEF = 0x1;
	/**
	 * Open options are single bits and are combined with OR, for example INPUT | SHARED = 0x2 |
	 * 0x8 = 0xA.
	 */
	int KCXP_OO_INPUT = 0x2;
	int KCXP_OO_OUTPUT = 0x4;
	int KCXP_OO_SHARED = 0x8;
	int KCXP_OO_EXCLUSIVE = 0x20;
	int KCXP_OO_BROWSE = 0x40;
	int KCXP_OO_INQUIRE = 0x80;
	int KCXP_OO_SET = 0x1000;
	/**
	 * 0x2000 is also the value of KCXP_PMO_FAIL_IF_QUIESCING and KCXP_GMO_FAIL_IF_QUIESCING, so
	 * the bit keeps its position across open, put and get options.
	 */
	int KCXP_OO_FAIL_IF_QUIESCING = 0x2000;

	// 消息优先级
	int KCXP_PRIORITY_0=0;
	int KCXP_PRIORITY_1=1;
	int KCXP_PRIORITY_2=2;
	int KCXP_PRIORITY_3=3;
	int KCXP_PRIORITY_4=4;
	int KCXP_PRIORITY_5=5;
	int KCXP_PRIORITY_6=6;
	int KCXP_PRIORITY_7=7;
	int KCXP_PRIORITY_8=8;
	int KCXP_PRIORITY_9=9;
	int KCXP_PRIORITY_10=10;
	int KCXP_PRIORITY_11=11;
	int KCXP_PRIORITY_12=12;
	int KCXP_PRIORITY_13=13;
	int KCXP_PRIORITY_14=14;
	int KCXP_PRIORITY_15=15;
	int KCXP_PRIORITY_16=16;
	int KCXP_PRIORITY_17=17;
	int KCXP_PRIORITY_18=18;
	/**
	 * The priority scale runs from 0 to 19, twenty levels in all.
	 */
	int KCXP_PRIORITY_19=19;

	// 完成
	int KCXP_SUCCESS = 0;
	/**
	 * -1 is also KCXP_CC_UNKNOWN, KCXP_WI_UNLIMITED and KCXPSOCKET_ERR_TIMEOUT. A bare -1 has no
	 * single meaning without knowing which field it came from.
	 */
	int KCXP_FAIL = -1;

	//选择输出项
	int KCXP_QA_QNAME = 0x1;//队列名
	int KCXP_QA_QTYPE = 0x2;//队列类型
	int KCXP_QA_QDESC = 0x4;//队列描述
	int KCXP_QA_INHPUT = 0x8;//允许PUT
	int KCXP_QA_INHGET = 0x10;//允许GET
	
	/**
	 * Only the selectors up to 0x10 are distinct bits. From 0x20 on they are plain codes: 0x30
	 * (DEFPERSISTENCE) equals DEFPRIORITY | INHGET (0x20 | 0x10), so OR-ing selectors from this
	 * point is ambiguous.
	 */
	int KCXP_QA_DEFPRIORITY = 0x20;//队列默认优先级
	int KCXP_QA_DEFPERSISTENCE = 0x30;//持久性	
	int KCXP_QA_MAXQDEPTH = 0x40;//最大队深
	int KCXP_QA_MAXMSGLENGTH = 0x50;//最大消息长度
	int KCXP_QA_CURDEPTH = 0x60;//当前队深
	int KCXP_QA_VALDEPTH = 0x70;//限制队深
	int KCXP_QA_LINKNUM = 0x80;//链接数
	int KCXP_QA_SHARE = 0x90;//是否共享
	int KCXP_QA_MSGDELSEQ = 0xa0;//消息获取顺序
	int KCXP_QA_TRIGGERCONTROL = 0xb0;//触发开关
	int KCXP_QA_TRIGGERTYPE = 0xc0;//触发类型
	int KCXP_QA_TRIGGERDEPTH = 0xd0;//触发深度
	int KCXP_QA_TRIGGERMSGPRIORITY = 0xe0;//触发优先级
	int KCXP_QA_INITQNAME = 0xf0;//通信队列名
	int KCXP_QA_PROCESSNAME = 0x100;//应用程序名
	
	/**
	 * These steps of 0x100 are codes, not bits. 0x300 equals 0x200 | 0x100, which is MAXDEPTHEVT |
	 * PROCESSNAME.
	 */
	int KCXP_QA_MAXDEPTHEVT = 0x200;//达到最大队深事件开关
	int KCXP_QA_DEPTHHIGHEVT = 0x300;//队深超过限制事件开关
	int KCXP_QA_DEPTHHIGHLIMIT = 0x400;//队深最大限制
	
	int KCXP_QA_CREATEDATE = 0x500;//队列创建日期
	int KCXP_QA_CREATETIME = 0x600;//队列创建时间
	int KCXP_QA_OPENINPUTCOUNT = 0x700;//以输入方式打开的计数
	int KCXP_QA_OPENOUTPUTCOUNT = 0x800;//以输出方式打开的计数
	
	int KCXP_QA_ALTERDATE = 0x900;//队列最后更新日期
	int KCXP_QA_ALTERTIME = 0xa00;//队列最后更新时间
	
	int KCXP_QA_TIMEWINDOWFROM = 0xb00;//时间窗口开始时间
	int KCXP_QA_ACTIVETIMEVAL = 0xc00;//激活时间间隔值
	int KCXP_QA_TIMETHREADID = 0xd00;//触发此队列的线程号
	
	//网络连接类型
	int KCXPSOCKET_TCP = 0x1;
	int KCXPSOCKET_UDP = 0x2;
	int KCXPSOCKET_SPX = 0x3;
	int KCXPSOCKET_IPX = 0x4;
	int KCXPSOCKET_SNA = 0x5;
	int KCXPSOCKET_UNIX = 0x6;
	
	int KCXP_TT_NONE   = 0x0;
	int KCXP_TT_FIRST  = 0x1;
	int KCXP_TT_EVERY  = 0x2;
	int KCXP_TT_DEPTH  = 0x3;
	
	int KCXP_TT_ENABLE  = 0x1;
	/**
	 * DISABLE has the same value as KCXP_TT_NONE (0) and ENABLE the same as KCXP_TT_FIRST (1). The
	 * field being read decides which meaning applies.
	 */
	int KCXP_TT_DISABLE = 0x0;
	
	int KCXP_CC_OK = 0;
	int KCXP_CC_WARNING = 1;
	int KCXP_CC_FAILED = 2;
	/**
	 * -1 lies outside the 0 to 2 range of the other completion codes.
	 */
	int KCXP_CC_UNKNOWN = -1;
	
	int KCXP_CO_NONE = 0x0000;
	int KCXP_CO_DELETE = 0x0001;
	int KCXP_CO_DELETE_PURGE = 0x0002;
	
	//错误码
	int KCXP_RC_NONE = 0;
	/**
	 * Codes below 1000 form their own series, grouped by hundreds, apart from the 2000+ codes
	 * further down.
	 */
	int KCXP_RC_DEFAULT = 1;
	int KCXP_RC_ALLOC_MEMORY_FAILED = 10;
	int KCXP_RC_INVALID_PARM = 100;
	int KCXP_RC_MESSAGE_OVER_LIFETIME = 101;

	int KCXP_RC_IDENTIFY_NAME= 110;
	int KCXP_RC_IDENTIFY_PASSWORD= 111;
	int KCXP_RC_IDENTIFY_RIGHT= 112;
	int KCXP_RC_INVALID_QMGRNAME= 120;
	int KCXP_RC_INVALID_NODECODE= 121;
	
	int KCXP_RC_ROUTE_NONODE = 200;
	int KCXP_RC_NO_QUEUE = 201;   		// 无法打开队列
	int KCXP_RC_NOT_FREE_COMM_SLOT = 202;// 无空闲通信
	
	/**
	 * A full queue also has KCXP_RC_QUEUE_MAX_DEPTH (306), KCXP_RC_Q_FULL (2029) and
	 * KCXP_RC_REACH_MAX_DEPTH (4003). A test against one of these values does not catch the
	 * others.
	 */
	int KCXP_RC_QUEUE_FILLED= 301;		// 目标队列已满
	int KCXP_RC_QUEUE_INSERT = 302;		// 消息插入队列失败
	int KCXP_RC_QUEUE_GET = 303; 		// 队列读取数据失败
	int KCXP_RC_QUEUE_MAXMESSAGE_LENGTH = 304;// 队列中最大消息长度
	int KCXP_RC_QUEUE_PROHIBIT_PUT =305;		// 禁止PUT数据
	int KCXP_RC_QUEUE_MAX_DEPTH=306;			 //	队列中最大消息数量
	
	int KCXP_RC_RECEIVE_FAILED = 400;		//接收数据错误
	int KCXP_RC_SEND_FAILED = 401;

	//2002 0x07d2 The value of MQMD-EXPIRY is not valid.
	int KCXP_RC_LIFETIME_ERROR = 2002;     
	//2003 0x07d3 A call specified a connection handle that is not valid.
	int KCXP_RC_HCONN_ERROR =    2003;          
	//2004 0x07d4 A call specified an object handle that is not valid.
	int KCXP_RC_HOBJ_ERROR =   2004;     
	//2005 0x07d5 An attempt has been made to exceed the maximum number of concurrent connections
	// with the queue manager.
	int KCXP_RC_MAX_CONNS_LIMIT_REACHED =  2005;       
	   
	//2006 0x07d6 The format of the MD structure is not valid.
	int KCXP_RC_MD_ERROR = 2006;         
	//2007 0x07d7 No reply queue was specified (in MQMD-REPLYTOQ)
	int KCXP_RC_MISSING_RESPONSE_Q = 2007;         
	//2008 0x07d8 The call specified an MQMD-MSGTYPE that is not valid.
	int KCXP_RC_MSG_TYPE_ERROR =  2008;           
	//2009 0x07d9 The message length specified by MQPMO-PROP-LENGTH is too large for the queue.
	int KCXP_RC_MSG_TOO_BIG_FOR_Q=   2009;           
	//2010 0x07da The message length specified by MQPMO-PROP-LENGTH is too large for the queue
	// manager to handle.
	int KCXP_RC_MSG_TOO_BIG_FOR_QMGR = 2010;       
	//2011 0x07db The application has asked to retrieve a message from a queue but no message is available.
	int KCXP_RC_NO_MSG_AVAILABLE=  2011;             
	//2012 0x07dc An attempt has been made to call MQGET while a browse cursor was not positioned on a message.
	int KCXP_RC_NO_MSG_UNDER_CURSOR =  2012;          
	//2013 0x07dd A call to MQGET with the MQGMO-BROWSE-FIRST or MQGMO-BROWSE-NEXT
	// option has been issued using a queue that was not opened for browse.
	int KCXP_RC_NOT_OPEN_FOR_BROWSE =2013;      
	//2014 0x07de A call has been made to MQGET using a queue which was not opened for input.
	int KCXP_RC_NOT_OPEN_FOR_GET =2014;          
	//2015 0x07df The open option has not been specified for the requested function.
	int KCXP_RC_NOT_OPEN_FOR_INQUIRE=  2015;          
	//2016 0x07e0 A call has been made to MQPUT for a queue that is not open, or for which the open
	//  option excludes MQPUT.
	int KCXP_RC_NOT_OPEN_FOR_PUT=     2016;                  
	//2017 0x07e1 An attempt has been made to set an attribute of a queue but the queue was not
	// opened with the MQOO-SET open option.
	int KCXP_RC_NOT_OPEN_FOR_SET =    2017;              
	int KCXP_RC_OBJECT_CHANGED =     2018;                  
	int KCXP_RC_OBJECT_IN_USE =     2019;                  
	int KCXP_RC_OBJECT_TYPE_ERROR =   2020;              
	int KCXP_RC_OD_ERROR =   2021;                  
	//2022 0x07e6 A call has been made with an option that is not valid for the type of object
	// represented by the object handle.
	int KCXP_RC_OPTION_NOT_VALID_FOR_TYPE =  2022;          
	//2023 An option is not recognized.
	int KCXP_RC_OPTION_ERROR =    2023;                  
	//2024 0x07e8 The value of MQMD-PERSISTENCE is not valid.
	int KCXP_RC_PERSISTENCE_ERROR =2024;                  
	//2025 0x07e9 An attempt has been made to put a persistent message to a nonpersistent queue.
	int KCXP_RC_PERSISTENT_NOT_ALLOWED =  2025;          
	//2026 0x07ea The priority specified by the MQMD-PRIORITY field exceeds the maximum value
	//  specified for the queue.
	int KCXP_RC_PRIORITY_EXCEEDS_MAXIMUM =2026;        
	//2027 0x07eb The priority specified for the message is not valid.
	int KCXP_RC_PRIORITY_ERROR =    2027;                  
	//2028 0x07ec The queue has been deleted.
	int KCXP_RC_Q_DELETED =   2028;                
	/**
	 * Has the same meaning as 301 and 4003 elsewhere in this interface, but is compared as a
	 * separate value.
	 */
	int KCXP_RC_Q_FULL =   2029;                
	//2030 0x07ee An attempt has been made to delete a queue that is not empty.
	int KCXP_RC_Q_NOT_EMPTY =   2030;                 
	int KCXP_RC_Q_TYPE_ERROR =     2031;                
	int KCXP_RC_Q_MGR_NAME_ERROR =    2032;                 
	int KCXP_RC_Q_MGR_NOT_AVAILABLE = 2033;                
	//2034 0x07f2 The MQMD-REPORT field contains options that are not valid.
	int KCXP_RC_REPORT_OPTIONS_ERROR =  2034;              
	//2035 0x07f3 The queue is not enabled for triggering.
	int KCXP_RC_TRIGGER_CONTROL_ERROR = 2035;                  
	int KCXP_RC_TRIGGER_DEPTH_ERROR =   2036;                  
	int KCXP_RC_TRIGGER_MSG_PRIORITY_ERROR = 2037;         
	//2038 0x07f6 File operating system call was interrupted.
	int KCXP_RC_INTR_ERROR  =   2038;                        
	int KCXP_RC_AGAIN_ERROR =   2039;                        
	//2040 0x07f8 An I/O error occurred.
	int KCXP_RC_IO_ERROR =    2040;                
	//2041 0x07f9 An unacceptable parameter was passed.
	int KCXP_RC_INVAL_ERROR =     2041;                 
	//2042 0x07fa An unacceptable parameter address was passed.
	int KCXP_RC_FAULT_ERROR =    2042;                 
	int KCXP_RC_SOCKET_ERROR =               2043;        
	int KCXP_RC_CONNECT_ERROR =  2044;                 
	int KCXP_RC_NO_USER_ERROR =               2045;      
	int KCXP_RC_PASSWORD_ERROR =                2046;     
	int KCXP_RC_LB_ERROR  =                       2047;    
	int KCXP_RC_NODE_TOO_BUSY =                   2048;      
	int KCXP_RC_CHANNEL_NAME_ERROR =               2049;        
	int KCXP_RC_NODE_CODE_ERROR  =                2050;        
	int KCXP_RC_NOT_ROUTE_ERROR=            2051;   
	int KCXP_RC_QM_STOP     =                        2052;        
	int KCXP_RC_Q_NAME_ERROR =                2053;   
	//2054 0x0806 Server down.
	int KCXP_RC_CONNECTION_BROKEN=                  2054;        
	//2055 0x0807 The queue manager is quiescing.
	int KCXP_RC_CONNECTION_STOPPING=                  2055;        

	//2056 MQCMDL_SELECTOR_COUNT_TOO_LARGE.
	int KCXP_RC_SELECTOR_COUNT_ERROR =                 2056;      
	//2057 MQCMDL_SELECTOR_ERROR.
	int KCXP_RC_SELECTOR_ERROR =                         2057;      
	//2058 MQCMDL_SELECTOR_LIMIT_EXCEEDED.
	int KCXP_RC_SELECTOR_LIMIT_EXCEEDED=             2058;      
	//2059 MQCMDL_CHAR_ATTRS_TOO_SHORT.
	int KCXP_RC_CHAR_ATTRS_TOO_SHORT =                 2059;      
	//2060 MQCMDL_INT_ATTR_COUNT_TOO_SMALL.
	int KCXP_RC_INT_ATTR_COUNT_TOO_SMALL =           2060;      
	//2061 MQCMDL_SELECTOR_NOT_FOR_TYPE.
	int KCXP_RC_SELECTOR_NOT_FOR_TYPE  =             2061;      
	//2062 invalid parameter in MQOPEN() and MQINQ().
	int KCXP_RC_OPTIONS_ERROR =                          2062; 

	int KCXP_RC_QM_PAUSE     =                           2063;      
	int KCXP_RC_QM_DISABLED             =                2064;      
	int KCXP_RC_OPER_OBJECT_ERROR =                       2065;      
	int KCXP_RC_GMO_ERROR  =                             2066;      
	//2067 0x0813 read qmgr name from appConfig error
	int KCXP_RC_READ_CONF_Q_MGR_NAME_ERROR =                2067;     

	//2068 0x0814 read qmgr ip from appConfig error
	int KCXP_RC_READ_CONF_Q_MGR_IP_ERROR =                2068;       
	//2069 0x0815 read qmgr user error
	int KCXP_RC_READ_CONF_Q_MGR_USP_ERROR=           2069; 

	//2070 0x0816 qmgr name duplicate definition
	int KCXP_RC_Q_MGR_NAME_DEFINE_ERROR=              2070;       
	//2071 0x0817 qmgr names do not matching
	int KCXP_RC_Q_MGR_NAME_MATCH_ERROR =                2071;      
	//2072 0x0818 read user name reletion error
	int KCXP_RC_READ_CONF_Q_MGR_USER_NAME_ERROR =   2072;   
	//2073 0x0819 read shadow error
	int KCXP_RC_READ_SHADOW_ERROR  =                        2073;      
	//2074  0x081a qmgr exist
	int KCXP_RC_Q_MGR_EXIST =                                   2074;       
	//2075  0x081b channel not have the qmgr
	int KCXP_RC_Q_MGR_UN_CREATE =                       2075;
	//2076  paramter err
	int KCXP_RC_PARAMTER_ERROR =                       2076;		
	//2078   0x081e   open file error
	int KCXP_RC_OPEN_USER_INFO_FILE_ERROR =2078;      
	//2079  0x081f read user info file error
	int KCXP_RC_READ_USER_INFO_FILE_ERROR  =2079; 
	//2080 0x0820 no permission open proc/loadavg
	int KCXP_RC_OPEN_PROC_LOADAVG_ERROR =2080;     
	//2081 0x0821 no permission open proc/meminfo
	int KCXP_RC_OPEN_PROC_MEMINFO_ERROR  =2081;  
	//2082 0x0822 msgdesc Error.
	int KCXP_RC_DATA_ERROR  =                       2082;           

	//2083 0x0823 Arriving Data Flow Overload.
	int KCXP_RC_GET_FLOW_ERROR  =                    2083;           

	//2084 ( MQCC_VAL_DEPTH )reach the security depth.
	int KCXP_RC_ARRIVE_VAL_DEPTH  =                    2084; 

	//2085  0x0825 get socket file name wrong
	int KCXP_RC_OPEN_FILE_ERROR  =                   2085;

	//2086 0x0826 event list is full
	int KCXP_RC_EVENT_LIST_FULL =                      2086; 

	//2087 not find event definition
	int KCXP_RC_NOT_FOUND_EVENT_DEFINE =            2087; 

	//2088  0x0828 message can't be encrypted
	int KCXP_RC_ENCRYPT_ERROR  =                     2088;  

	//2089  0x0829 message can't be decrypted
	int KCXP_RC_DECRYPT_ERROR =                     2089; 

	//2090  0x082a message can't be compressed
	int KCXP_RC_COMPRESS_ERROR  =                    2090; 

	//2091  0x082b message can't be uncompressed
	int KCXP_RC_UNCOMPRESS_ERROR =                2091;                   

	//2092  0x082c tcp socket get data timeout
	int KCXP_RC_READ_DATA_TIMEOUT_ERROR  =        2092;     
	//2093   0x082d there is no longer wait time , timeout
	int KCXP_RC_NO_WAIT_TIME      =                         2093;              
	
	//2094   0x082e Load Balance failed.
	int KCXP_RC_LOADBALANCE_FAIL   =                     2094;   
	//2095   0x082f Error when calling malloc.
	int KCXP_RC_MALLOC_ERROR    =                        2095;                  
	//2096   0x0830 could not open so of compression
	int KCXP_RC_DLOPEN_COMPRESS_SO_ERROR   =    2096; 
	//2097   0x0831 could not lsym funtion of compression
	int KCXP_RC_DLSYM_COMPRESS_SO_ERROR   =         2097; 
	//2098   0x0832 could not open so of crypt
	int KCXP_RC_DLOPEN_CRYPT_SO_ERROR =                2098; 
	//2099   0x0833 could not lsym funtion of crypt
	int KCXP_RC_DLSYM_CRYPT_SO_ERROR   =                  2099; 
	//2100   0x0834 open plugin xml file error
	int KCXP_RC_OPEN_PLUGIN_FILE_ERROR =               2100; 

	//2101  0x0835 read plugin xml file error
	int KCXP_RC_READ_PLUGIN_FILE_ERROR  =           2101;      

	//2102  0x0836 invalid parameter for plugin
	int KCXP_RC_INVALID_PARM_PLUGIN_FILE  =          2102;
	//2103  0x0837 plugin not found
	int KCXP_RC_PLUGIN_NOT_FOUND =                     2103;
	//2104  0x0838 plugin can't be opened
	int KCXP_RC_PLUGIN_DLOPEN_ERROR  =             2104; 
	//2105  0x0839 plugin dlsym error
	int KCXP_RC_PLUGIN_DLSYM_ERROR =                2105;

	//2106  0x083a plugin call paramter error or funtion error
	int KCXP_RC_PLUGIN_CALL_ERROR =                   2106; 

	//2107  0x083b  malloc hcont slots fail
	int KCXP_RC_MALLOC_HCONN_SLOT_ERROR=             2107;       
	//2108  0x083c application program abend
	int KCXP_RC_APP_PROGRAM_ABEND  =                    2108;    
	//2109  0x083d  open too many object
	int KCXP_RC_OPEN_TOO_MANY_OBJECT_ERROR=         2109;     
	//2110  0x083e time length not 0 means infinite loop
	int KCXP_RC_MT_NOT_TIME_INFINITE =                2110;  

	//2111  0x083f protocol error, check configuration
	int KCXP_RC_READ_CONF_Q_MGR_PROTOCOL_ERROR =2111; 

	//2112  0x0840 message life time is expired
	int KCXP_RC_MSG_LIFETIME_OVER =                    2112;
	//2200  0x0898  exit handle fail
	int KCXP_RC_EXIT_HANDLE_FAIL =                     2200;  
	//2300  0x08fc ssl negociate failed
	int KCXP_RC_SSL_NEGOCIATE_FAIL  =                  2300; 

	//2310  0x0906 create OB failed
	int KCXP_RC_CREATE_OB_ERROR=                     2310;   
	//2311  0x0907 disconnected by comm node code,check!
	int KCXP_RC_COMM_SLOT_DISCONN =                     2311;

	int KCXP_RC_NO_MAIN_NODECODE  =                    2312;     


	int KCXP_RC_ARRIVED_MAXCONN  =                    2400;    
	//2401  over flow 1
	int KCXP_RC_OVER_FLOW1=                          2401;       
	//2402   over flow 2
	int KCXP_RC_OVER_FLOW2 =                           2402;      
	//2403  over flow 3
	int KCXP_RC_OVER_FLOW3  =                           2403; 
	//2411  client name not allowed
	int KCXP_RC_CLIENT_NAME_NOT_ALLOWED =             2411;   
	//2412  open object not allow
	int KCXP_RC_QUEUE_NOT_ALLOWED_OPEN =              2412;
	//2413  client mac not allowed
	int KCXP_RC_CLIENT_MAC_NOT_ALLOWED =              2413;         


	//2420  not allow call API
	int KCXP_RC_API_CANNOT_SESSION  =                 2420;  
	//2421  数据入口校验失败
	int KCXP_RC_DATA_CHECK_IN_ERROR = 				2421;
	//2422  数据出口校验失败
	int KCXP_RC_DATA_CHECK_OUT_ERROR = 				2422;


	//4000  0x0FA0 Not found queue define;
	//queue name not found
	int KCXP_RC_QD_NOT_FOUND =                     4000;      
	//4001  0x0FA1 Malloc error for CURRENT_Q;
	int KCXP_RC_QU_MALLOC_ERROR  =                 4001; 
	//4002  No write permission on the queue；
	int KCXP_RC_NO_WRITE_PERM  =                   4002; 
	//4003  0x0FA3 queue is full;
	int KCXP_RC_REACH_MAX_DEPTH =                  4003;      
	//4004  ( MQCC_WARNING )reach the limited depth(threshold);
	int KCXP_RC_REACH_VAL_DEPTH  =                 4004;    
	//4005  Message is too large
	int KCXP_RC_MSG_TOO_LARGE =                    4005;      
	//4006 0x0FA6 Message not found
	int KCXP_RC_QUEUE_EMPTY  =                     4006; 
	//4007  0x0FA7 No read permission
	int KCXP_RC_NO_READ_PERM =                     4007; 
	//4008  0x0FA8 Queue type error
	int KCXP_RC_QUEUE_TYPE_ERROR   =               4008; 
	//4009  0x0FA9 Queue share error
	int KCXP_RC_QUEUE_SHARE_ERROR =                4009;      
	//4010  0x0FAA Queue permission error
	int KCXP_RC_QUEUE_PERM_ERROR  =                4010; 
	//4011  0x0FAB Create queue error
	int KCXP_RC_CREATE_QUEUE_ERROR  =              4011; 
	//4012  0x0FAC Set attribute not permitted
	int KCXP_RC_SET_ATTR_NOT_PERM   =              4012;     
	//4013  0x0FAD Attribute not found
	int KCXP_RC_ATTR_NOT_FOUND    =                4013; 
	//4014  0x0FAE Invalid mode
	int KCXP_RC_INVALID_MODE   =                   4014; 
	//4015  Remove QS failed
	int KCXP_RC_REMOVE_QS_ERROR =                  4015; 
	//4016  Queue is empty
	int KCXP_RC_EMPTY_Q_ERROR=                     4016;      
	/**
	 * Sits beside KCXP_RC_QUEUE_EMPTY (4006), KCXP_RC_EMPTY_Q_ERROR (4016) and
	 * KCXP_RC_NO_MSG_AVAILABLE (2011). Each is a distinct int, so handling one does not handle the
	 * rest.
	 */
	int KCXP_RC_MSG_NOT_FOUND=                     4017;      


	//4018  0x0FB2 Trigger first msg
	int KCXP_RC_TRIGGER_FIRST_MSG =                4018;      
	//4019  0x0FB3 Trigger depth msg
	int KCXP_RC_TRIGGER_DEPTH_MSG =                4019; 
	//4020 0x0FB4 Trigger every
	int KCXP_RC_TRIGGER_EACH_MSG  =                4020;

	//5000  0x1388 Channel operation to start
	int KCXP_RC_CHANNEL_OPERATION_TOBEGIN =        5000;      
	//5001  0x1389 Channel operation not to end
	int KCXP_RC_CHANNEL_OPERATION_NO_TOEND =       5001; 
	//5002  0x138a Channel operation to end
	int KCXP_RC_CHANNEL_OPERATION_TOEND  =         5002;
	//5003  0x138b Channel manager error: channel exist.
	int KCXP_RC_CHANNEL_EXIST   =                  5003; 
	//5004  0x138c Channel manager error: channel path exist.
	int KCXP_RC_CHANNEL_PATH_EXIST =               5004; 
	//5005  0x138d Channel manager operation error: channel not exist
	int KCXP_RC_CHANNEL_NOT_EXIST  =               5005;
	//5006  0x138e Channel manager error: invalid channel variable.
	int KCXP_RC_CHANNEL_INVALID_CHANNEL  =         5006; 
	//5007  0x138f Channel manager error: invalid path variable.
	int KCXP_RC_CHANNEL_INVALID_PATH  =            5007; 
	//5008  0x1390 Channel manager operation error: channel status error
	int KCXP_RC_CHANNEL_STATUS_STOP  =             5008; 

	//5600  route not exist
	int KCXP_RC_ROUTE_NOT_EXIST  =                    5600;    
	int KCXP_RC_REMOTEDEF_EXIST   =                    6000; 
	int KCXP_RC_REMOTEDEF_NO_EXIST=                   6001;       

	int KCXP_RC_PLUGIN_OPEN=7000;
	int KCXP_RC_PLUGIN_GET=7001;
	int KCXP_RC_PLUGIN_CALL=7002;
	int KCXP_RC_PLUGIN_NOT_FIND=7003;

	int KCXP_RC_MESSAGE_PLUGIN   =                      7010; 
		
	int KCXP_RC_FTP_LOGGED_IN  =                    8000; 
	int KCXP_RC_FTP_LOGIN_INCORRECT  =              8001;
	int KCXP_RC_FTP_TRANSFER_COMPLETE  =            8002;
	int KCXP_RC_FTP_CURRENT_DIR    =                 8003;
	int KCXP_RC_FTP_NO_FILEDIR   =                      8004;
	int KCXP_RC_FTP_CWD_SUCCESS =                     8005;
	int KCXP_RC_FTP_LOGIN_SERVICE   =                 8006;
	int KCXP_RC_FTP_TYPE_BINARY =                     8007;
	int KCXP_RC_FTP_TYPE_ASCII     =               8008;
	int KCXP_RC_FTP_USING_ASCII   =                   8009;
	int KCXP_RC_FTP_USING_BIARY   =                    8010;
	int KCXP_RC_FTP_PROMPT_OFF    =                    8011;
	int KCXP_RC_FTP_PROMPT_ON     =                    8012;
	int KCXP_RC_FTP_NO_REACH    =                      8013;
	int KCXP_RC_FTP_OVER_MAX   =                       8014; 
	int KCXP_RC_FTP_UNKNOWN_COMMAND   =               8015;
	int KCXP_RC_FTP_NO_RIGHT  =                        8016;
	int KCXP_RC_FTP_UNKNOWN_ERROR   =                   8050; 
	int KCXP_RC_SYSTEM_ERROR  =                   9999; 
	
	
	/**
	 * Encryption and compression modes are separate bit sets. 0 means neither direction, and the
	 * two direction bits can be OR-ed.
	 */
	int KCXP_EM_NONE=0x00000000;
	int KCXP_EM_ENCRYPT=0x00000001;
	int KCXP_EM_DECRYPT=0x00000002;
	
	int KCXP_CM_NONE=0x00000000;
	int KCXP_CM_COMPRESS=0x00000001;
	int KCXP_CM_UNCOMPRESS=0x00000002;

	/* 放入消息选项 */
	int KCXP_PMO_NEW_MSG_ID = 0x00000040;
	int KCXP_PMO_NEW_CORREL_ID = 0x00000080;
	int KCXP_PMO_NEW_GROUP_ID = 0x00000100;
	/**
	 * Bit 0x8000 is the highest put option defined here, above FAIL_IF_QUIESCING (0x2000).
	 */
	int KCXP_PMO_LOGICAL_ORDER = 0x00008000;
	int KCXP_PMO_FAIL_IF_QUIESCING = 0x00002000;
	

	/**
	 * Zero, so (options & KCXP_PMO_NONE) is always 0. A put with no other bits set means no
	 * option.
	 */
	int KCXP_PMO_NONE = 0x00000000;
	int KCXP_PMO_NO_RECV = 0x00000200;
	int KCXP_PMO_OVERWRITE = 0x00000400;
	

	/**
	 * Eight characters: "GMO" padded with five spaces to a fixed width.
	 */
	char[] KCXP_GMO_STRUC_ID = new char[]
	{
		'G',
		'M',
		'O',
		' ',
		' ',
		' ',
		' ',
		' '
	};

	int KCXP_GMO_WAIT = 0x00000001;
	/**
	 * Zero, like KCXP_GMO_NONE. Not waiting is what an option word without KCXP_GMO_WAIT means,
	 * and only the absence of that bit shows it.
	 */
	int KCXP_GMO_NO_WAIT = 0x00000000;
	int KCXP_GMO_BROWSE_FIRST = 0x00000010;
	int KCXP_GMO_BROWSE_NEXT = 0x00000020;
	int KCXP_GMO_BROWSE_MSG_UNDER_CURSOR =0x00000800;
	int KCXP_GMO_GET = 0x00000100;
	/**
	 * 0x400 is also KCXP_PMO_OVERWRITE. Get and put option words must not be mixed, or this bit
	 * reads as the other option.
	 */
	int KCXP_GMO_CLEAR = 0x00000400;
	int KCXP_GMO_FAIL_IF_QUIESCING = 0x00002000;
	int KCXP_GMO_CONVERT = 0x00004000;
	int KCXP_GMO_NONE = 0x00000000;

	/**
	 * A negative wait interval, set apart from any real wait time, which is zero or more.
	 */
	int KCXP_WI_UNLIMITED = -1;

	int KCXP_MO_MATCH_MSG_ID = 0x00000001;
	int KCXP_MO_MATCH_CORREL_ID =0x00000002;
	int KCXP_MO_MATCH_GROUP_ID =0x00000004;
	int KCXP_MO_MATCH_MSG_SEQ_NUMBER =0x00000008;
	int KCXP_MO_MATCH_OFFSET =0x00000010;
	int KCXP_MO_MATCH_POSITION = 0x00000020;

	/**
	 * Zero selects no match fields. The KCXP_MO_MATCH_* bits above are combined with OR.
	 */
	int KCXP_MO_MATCH_NONE = 0x00000000 ;

	/**
	 * Group status is held as an int but its values are character codes: ' ' is 32, 'G' is 71, 'L'
	 * is 76.
	 */
	int KCXP_GS_NOT_IN_GROUP = ' ';
	int KCXP_GS_MSG_IN_GROUP = 'G';
	/**
	 * 'L' is also KCXP_SS_LAST_SEGMENT. Group and segment status share this character, so the
	 * field being read decides its meaning.
	 */
	int KCXP_GS_LAST_MSG_IN_GROUP ='L' ;

	char KCXP_SS_NOT_A_SEGMENT = ' ';
	char KCXP_SS_SEGMENT = 'S';
	char KCXP_SS_LAST_SEGMENT = 'L';

	int KCXP_API_MAX_CLUT_SLOT = 16;
	/**
	 * 4 * 1024 = 4096.
	 */
	int KCXP_API_MAX_CLUT_OBJECT = 4*1024;
	int KCXP_API_MAX_CLUT_OPEN_HOBJ = 256;
	/**
	 * Twice KCXP_API_MAX_CLUT_OPEN_HOBJ: 2 * 256 = 512.
	 */
	int KCXP_API_MAX_CLUT_OPEN_OBJECTS =512;
	int KCXP_CTX_SLOT_MAX_SIZE = 33;
	
	/**
	 * Socket results are 0 on success and negative on error, so they never collide with the
	 * positive KCXP_RC_* codes. KCXPSOCKET_ERR_TIMEOUT (-1) still equals KCXP_FAIL.
	 */
	int KCXPSOCKET_RTN_OK=0;
	int KCXPSOCKET_ERR_TIMEOUT=-1;
	int KCXPSOCKET_ERR_DISCONN=-2;
	int KCXPSOCKET_ERR_DEFAULT=-3;
	
	/**
	 * Lies in the 7xxx band next to the plugin codes. Callers compare a single int, so any new
	 * code must not reuse 7801.
	 */
	int KCXP_RC_CLUT_NO_ENOUGH_SLOT = 7801;
}
