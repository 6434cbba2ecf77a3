/*
 * Runs one round trip against a queue manager. It connects, opens TESTQ, puts one datagram, opens
 * the queue again, gets the message and traces it, then closes both handles and disconnects. Every
 * call reports through the CompCode and Reason holders. On a nonzero completion code, the reason
 * text from ErrInfo is printed and the program returns, disconnecting first for every failure
 * after the connect.
 */
package com.fennovik.kcxp;

public class KCXPTest 
{
	public static void main(String args[])
	{
		KCXPPint CompCode = new KCXPPint();
		KCXPPint Reason   = new KCXPPint();
		StringBuilder sBuf     = new StringBuilder();
		KCXPAPI api         = new KCXPAPI();
		KCXPPint Hobj = new KCXPPint();
		KCXPPint Hobj1 = new KCXPPint();
		KCXPOD od = new KCXPOD();
		KCXPMD MsgDesc = new KCXPMD();
		KCXPPMO pmo = new KCXPPMO();
		
		// Address and port come from the first two arguments when they are given; a non-numeric
		// port makes Integer.parseInt throw.
		String address = args.length > 0 ? args[0] : "192.168.10.161";
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 21000;
		api.Connx(address, port, "KCXP00", "<password>", CompCode, Reason);
		if(CompCode.x!=0)
		{
			api.ErrInfo(Reason.x,sBuf, true);
			System.out.println("[Conn] Reason:"+sBuf.toString());
			return ;
		}
		od.iObjectType = KCXPC.KCXP_OT_Q;
		od.strObjectName = "TESTQ";
		
		int options = 71;
		
		api.Open(od, options, Hobj, CompCode, Reason);
		if(CompCode.x!=0)
		{
			api.ErrInfo(Reason.x,sBuf, true);
			System.out.println("[Open] Reason:"+sBuf.toString());
			options = 0;
			api.Disconn(options, CompCode, Reason);
			return;
		}
		String Buffer = "I have a dream!!!";
		byte[] data = new byte[1024];
		// The returned length is what Put is told to send from data.
		int BuffLen = KCXPTools.string2byte(data, 1024, Buffer);
		MsgDesc.iLifeTime = 20000000;
		MsgDesc.cbMsgType = KCXPC.KCXP_MT_DATAGRAM;
		MsgDesc.strDestQ = "TESTQ";
		pmo.Options = KCXPC.KCXP_PMO_NEW_MSG_ID;
		pmo.Timeout = 20;
		for(int i = 0; i < 1; i++)
		{
			api.Put(Hobj.x, MsgDesc, pmo, BuffLen, data, CompCode, Reason);
			if(CompCode.x!=0)
			{
				api.ErrInfo(Reason.x,sBuf, true);
				System.out.println("[Put] Reason:"+sBuf);
				api.Disconn(0, CompCode, Reason);
				return;
			}
		}
		// options still holds its first value here, because it is zeroed only on failure paths
		// that return.
		api.Open(od, options, Hobj1, CompCode, Reason);
		if(CompCode.x!=0)
		{
			api.ErrInfo(Reason.x,sBuf, true);
			System.out.println("[Open] Reason:"+sBuf.toString());
			options = 0;
			api.Disconn(options, CompCode, Reason);
			return;
		}
		KCXPPint len = new KCXPPint();
		KCXPGMO gmo = new KCXPGMO();
		gmo.Options = 257;
		gmo.MatchOptions = KCXPC.KCXP_MO_MATCH_MSG_ID;
		gmo.WaitInterval = 10;
		
		String retbuf = "";
		BuffLen = 1024;
		KCXPPbyte recbuf = new KCXPPbyte(1024);
		for(int iCount=0; iCount < 1; iCount++)
		{
			// The same MsgDesc that was given to Put is passed here, so a get matching on message
			// id uses whatever strMsgId it holds after Put.
			api.Get(Hobj1.x, MsgDesc, gmo, BuffLen, recbuf.buffer, len, CompCode, Reason);
			if(CompCode.x!=0)
			{
				api.ErrInfo(Reason.x,sBuf, true);
				System.out.println("[Get] Reason:"+sBuf);
				api.Disconn(0, CompCode, Reason);
				return;
			}

			 // len.x, filled by Get, bounds the bytes that are converted and traced.
			 retbuf = KCXPTools.bytes2string(recbuf.buffer, len.x);
			 
			 KCXPTools.Trace("Msg ID", MsgDesc.strMsgId);
			 KCXPTools.Trace("data", retbuf);
			 KCXPTools.Trace("recv data", recbuf.buffer, len.x);
		}
		options = 0;
		api.Close(Hobj, options, CompCode, Reason);
		api.Close(Hobj1, options, CompCode, Reason);
		
		api.Disconn(0, CompCode, Reason);
	}
}
