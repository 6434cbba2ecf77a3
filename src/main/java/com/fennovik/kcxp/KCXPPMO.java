package com.fennovik.kcxp;

/**
 * Put-message options, with a seven-character id. Options, Timeout and Hobj all start at 0.
 */
public class KCXPPMO
{
	public String strStrucId;
	public String strVersion;
	public int Options;			// options that control the action of KCXPPutMsg
  	public int Timeout;			// timeout
  	public int Hobj;			// object handle

	public KCXPPMO()
	{
		strStrucId = new String("PMO    ");
		strVersion = new String("1.0.0.0");
		Options = 0;
		Timeout = 0;
		Hobj    = 0;
	}
}
