/*
 * Trigger message fields held as mutable StringBuffers: queue and process names, trigger data,
 * application type and id, and environment and user data, with a seven-character structure id and
 * version.
 */
package com.fennovik.kcxp;

public class KCXPTM 
{
	public StringBuffer strStrucID;
	public StringBuffer strVersion;
	public StringBuffer strQName;
	public StringBuffer strProcessName;
	public StringBuffer strTriggerData;
	public int iAppType;
	public StringBuffer strAppID;
	public StringBuffer strEnvData;
	public StringBuffer strUserData;
	
	public KCXPTM()
	{
		strStrucID = new StringBuffer("KCXPTM ");
		strVersion = new StringBuffer("1.0.0.0");
		strQName = new StringBuffer("");
		strProcessName = new StringBuffer("");
		strTriggerData = new StringBuffer("");
		iAppType = 0;
		strAppID = new StringBuffer("");
		strEnvData = new StringBuffer("");
		strUserData = new StringBuffer("");
	}
}
