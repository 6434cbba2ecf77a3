/*
 * Options for getting a message: option and match-option flags, a wait interval, group and segment
 * status bytes, a message token and a returned length; both tags default to seven-character
 * strings.
 */
package com.fennovik.kcxp;

public class KCXPGMO
{
	public String strStrucId;
	public String strVersion;
	public int Options;
	public int WaitInterval;
	public int MatchOptions;
	public byte GroupStatus;
	public byte SegmentStatus;
	public byte Segmentation;
	public int MsgToken;
	public int ReturnLength;
	
	public KCXPGMO()
	{
		strStrucId = new String("GMO    ");
		strVersion = new String("1.0.0.0");
		Options    = 0;
		WaitInterval = 0;
		MatchOptions = 0;
		GroupStatus  = 0;
		SegmentStatus = 0;
		Segmentation = 0;
		MsgToken  = 0;
		ReturnLength = 0;
	}
}
