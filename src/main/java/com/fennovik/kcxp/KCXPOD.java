/*
 * Object descriptor naming what to open: an object type (a queue by default) plus object and queue
 * manager names. copy assigns each of the five fields from another descriptor.
 */
package com.fennovik.kcxp;

public class KCXPOD
{
	public String strStrucId;
	public String strVersion;
	public String strObjectName;
	public int iObjectType;
	public String strQmgrName;
	
	public KCXPOD()
	{
		strStrucId  = new String("PMO    ");
		strVersion  = new String("1.0.0.0");
		strObjectName = new String("");
		iObjectType   = KCXPC.KCXP_OT_Q;
		strQmgrName   = new String("");
	}
	
	public void copy(KCXPOD srcObjDesc)
	{
		strStrucId    = srcObjDesc.strStrucId;
		strVersion    = srcObjDesc.strVersion;
		strObjectName = srcObjDesc.strObjectName;
		iObjectType   = srcObjDesc.iObjectType;
		strQmgrName   = srcObjDesc.strQmgrName;
	}
}
