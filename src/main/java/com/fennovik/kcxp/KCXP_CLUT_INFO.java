/*
 * Holds KCXP_NA slots, null until set, and a load node code.
 */
package com.fennovik.kcxp;

class KCXP_CLUT_INFO
{
	KCXP_NA[]			kNA=new KCXP_NA[KCXPC.KCXP_API_MAX_CLUT_SLOT];
	String loadNodeCode="";

}
