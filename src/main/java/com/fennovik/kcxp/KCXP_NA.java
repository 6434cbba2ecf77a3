/*
 * One cluster node: address, port, protocol, node code, cluster ID, key.
 */
package com.fennovik.kcxp;

class KCXP_NA{
    String strAddr;
    String strPort;
    int protocol;
    String strNodeCode;
    String strClutID; 
    int    key;  

}
