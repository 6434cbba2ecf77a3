/*
 * Holds a user's name, password and right level, set to fixed defaults when constructed.
 */
package com.fennovik.kcxp;

class KCXPUser
{
	public StringBuffer	strUserName;
	public StringBuffer	strPassword;
	public int			iRight;
	
	public KCXPUser()
	{
		strUserName=new StringBuffer( "KCXP00");
		strPassword=new StringBuffer( "PASSWORD_PLACEHOLDER");
		iRight=0;
	}
}
