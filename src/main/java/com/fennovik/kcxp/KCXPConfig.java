/*
 * Plain holder for connection settings: protocol, address, port, queue manager and local IP.
 */
package com.fennovik.kcxp;

public class KCXPConfig 
{
	public int  iProtocol;
	public String strAddress;
	public String strPort;
	public String strQmgr;
	String strLocalIP;
	
	public KCXPConfig()
	{
		iProtocol = 0;
	}
}
