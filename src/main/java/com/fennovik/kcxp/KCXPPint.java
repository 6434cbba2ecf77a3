/*
 * Mutable int holder used for out-parameters such as the completion code, reason and handles.
 */
package com.fennovik.kcxp;

public class KCXPPint
{
	public int x;
	
	public KCXPPint(int i)
	{
		x = i;
	}	
	
	public KCXPPint()
	{
		x = 0; 
	}
}
