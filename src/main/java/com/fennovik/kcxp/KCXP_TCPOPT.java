/*
 * Holds TCP socket option values; each starts at -1 except iTCP_Nagle, which starts at 0.
 */
package com.fennovik.kcxp;

class KCXP_TCPOPT{
    public int iTCP_Nagle = 0;
    public int iTCP_Mss = -1;;
    public int iTCP_RcvBuf = -1;;
    public int iTCP_SndBuf = -1;;
    public int iTCP_KeepLive = -1;
    public int iTCP_KeepLiveAfter = -1;
    public int iTCP_ConnectTimeout = -1;
}
