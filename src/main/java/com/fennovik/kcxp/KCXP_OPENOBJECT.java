package com.fennovik.kcxp;

/**
 * Queue open parameters: name, type, manager name and option flags.
 */
class KCXP_OPENOBJECT{
    String strObjectName; //请求队列名称    
    long iObjectType;  //请求队列类型
    String strQmgrName; //管理器名称
    long Options; //队列操作选项Options  
}
