package com.fennovik.kcxp;

import java.lang.reflect.Field;

/**
 * Client of the queue manager. Every call sets CompCode and Reason, and a call before Connx or
 * after Disconn fails with KCXP_RC_HCONN_ERROR. Each request and reply is one frame: an int
 * length, then the body built in a KCXPByteArray.
 */
public class KCXPAPI implements KCXPC
{
	private KCXPSocket socket = null;
	private KCXPConfig config = new KCXPConfig();
	private KCXPUser user = new KCXPUser();
	private KCXP_Cluster cluster = new KCXP_Cluster();

	/**
	 * Tries the given node first, then the peers that an earlier Connx learnt from the cluster
	 * table, until one connects, and identifies there with the user name and password.
	 */
	public void Connx(String address, int port, String userName, String password, KCXPPint CompCode, KCXPPint Reason)
	{
		config.strAddress = address;
		config.strPort = String.valueOf(port);
		config.iProtocol = KCXPSOCKET_TCP;
		user.strUserName = new StringBuffer(userName);
		user.strPassword = new StringBuffer(password);

		cluster.KCXPAPI_OpenClutInfo(config.strAddress, config.strPort, config.iProtocol);
		int trytimes = 0;
		KCXP_NA node;
		while ((node = cluster.KCXPAPI_GetNextClutNode()) != null)
		{
			socket = new KCXPSocket(false);
			if (socket.KCXPConnect(node.strAddr, Integer.parseInt(node.strPort), 0) == 0)
				break;
			trytimes++;
		}
		if (node == null)
		{
			socket = null;
			Fail(CompCode, Reason, KCXP_RC_CONNECT_ERROR);
			return;
		}

		KCXPByteArray request = Request(KCXP_MT_APICONNEX, 0, CompCode, Reason);
		request.putString(user.strUserName, true);
		request.setPos(4 + 32);
		request.putString(user.strPassword, true);
		request.setPos(4 + 64);
		KCXPByteArray reply = Call(request, CompCode, Reason);
		if (reply == null)
		{
			socket.KCXPClose();
			socket = null;
			return;
		}
		String text = reply.getString(reply.getLength() - reply.iGetPos);
		cluster.KCXPAPI_ModClutInfo(trytimes, node.strAddr, node.strPort, node.protocol, text, text.length(), cluster.getBakupKey());
	}

	public void Open(KCXPOD od, int options, KCXPPint Hobj, KCXPPint CompCode, KCXPPint Reason)
	{
		KCXPByteArray request = Request(KCXP_MT_APIOPEN, 0, CompCode, Reason);
		if (request == null)
			return;
		KCXPTools.SendObjDescToBuffer(request, od, CompCode, Reason);
		request.putInt(options);
		KCXPByteArray reply = Call(request, CompCode, Reason);
		if (reply != null)
			Hobj.x = reply.getInt();
	}

	/**
	 * md comes back as the queue manager stored it, with its new strMsgId.
	 */
	public void Put(int Hobj, KCXPMD md, KCXPPMO pmo, int len, byte[] data, KCXPPint CompCode, KCXPPint Reason)
	{
		KCXPByteArray request = Request(KCXP_MT_APIPUT, len, CompCode, Reason);
		if (request == null)
			return;
		request.putInt(Hobj);
		KCXPTools.SendPMOToBuffer(request, pmo, CompCode, Reason);
		KCXPXMLParser.BuildXMLFromMD(md, request, new KCXPPint());
		request.putBytes(data, len);
		KCXPByteArray reply = Call(request, CompCode, Reason);
		if (reply != null && KCXPXMLParser.ParserDataFromXML(md, null, 0, null, Take(reply, reply.getLength() - reply.iGetPos)) != 0)
			Fail(CompCode, Reason, KCXP_RC_DATA_ERROR);
	}

	/**
	 * md carries the match fields in and the message's descriptor out. At most buflen bytes of the
	 * data are copied into buffer, and datalen gets the number copied.
	 */
	public void Get(int Hobj, KCXPMD md, KCXPGMO gmo, int buflen, byte[] buffer, KCXPPint datalen, KCXPPint CompCode, KCXPPint Reason)
	{
		KCXPByteArray request = Request(KCXP_MT_APIGET, 0, CompCode, Reason);
		if (request == null)
			return;
		request.putInt(Hobj);
		KCXPTools.SendGMOToBuffer(request, gmo, CompCode, Reason);
		KCXPXMLParser.BuildXMLFromMD(md, request, new KCXPPint());
		KCXPByteArray reply = Call(request, CompCode, Reason);
		if (reply != null && KCXPXMLParser.ParserDataFromXML(md, buffer, buflen, datalen, Take(reply, reply.getLength() - reply.iGetPos)) != 0)
			Fail(CompCode, Reason, KCXP_RC_DATA_ERROR);
	}

	public void Close(KCXPPint Hobj, int options, KCXPPint CompCode, KCXPPint Reason)
	{
		KCXPByteArray request = Request(KCXP_MT_APICLOSE, 0, CompCode, Reason);
		if (request == null)
			return;
		request.putInt(Hobj.x);
		request.putInt(options);
		Call(request, CompCode, Reason);
	}

	/**
	 * The socket is closed whatever the reply, so later calls fail with KCXP_RC_HCONN_ERROR.
	 */
	public void Disconn(int options, KCXPPint CompCode, KCXPPint Reason)
	{
		KCXPByteArray request = Request(KCXP_MT_APIDISCONN, 0, CompCode, Reason);
		if (request == null)
			return;
		request.putInt(options);
		Call(request, CompCode, Reason);
		socket.KCXPClose();
		socket = null;
	}

	/**
	 * Appends the name of the KCXPC reason code with this value and the value, e.g.
	 * "KCXP_RC_PASSWORD_ERROR(2046)".
	 */
	public void ErrInfo(int reason, StringBuilder sBuf, boolean bClear)
	{
		if (bClear)
			sBuf.setLength(0);
		try
		{
			for (Field field : KCXPC.class.getFields())
			{
				if (field.getName().startsWith("KCXP_RC_") && field.getInt(null) == reason)
				{
					sBuf.append(field.getName()).append('(').append(reason).append(')');
					return;
				}
			}
		}
		catch (IllegalAccessException e)
		{
		}
		sBuf.append("unknown reason code(").append(reason).append(')');
	}

	/**
	 * Copies len bytes from the read position of buf into a buffer of its own, because the
	 * readers of KCXPTools and KCXPXMLParser start at offset 0.
	 */
	static KCXPByteArray Take(KCXPByteArray buf, int len)
	{
		KCXPByteArray part = new KCXPByteArray(len);
		part.putBytes(buf.buffer, buf.iGetPos, buf.iGetPos + len);
		buf.iGetPos += len;
		return part;
	}

	private KCXPByteArray Request(int type, int datalen, KCXPPint CompCode, KCXPPint Reason)
	{
		if (socket == null)
		{
			Fail(CompCode, Reason, KCXP_RC_HCONN_ERROR);
			return null;
		}
		KCXPByteArray request = new KCXPByteArray(KCXP_SOCKET_MAX_SIZE + datalen);
		request.putInt(type);
		return request;
	}

	/**
	 * Sends the request and reads the reply's CompCode and Reason. Returns the reply, positioned
	 * after them, only when CompCode is KCXP_CC_OK.
	 */
	private KCXPByteArray Call(KCXPByteArray request, KCXPPint CompCode, KCXPPint Reason)
	{
		request.insertInt(request.getLength(), 0);
		if (socket.KCXPSend(request.buffer, request.getLength()) != 0)
		{
			Fail(CompCode, Reason, KCXP_RC_SEND_FAILED);
			return null;
		}
		KCXPByteArray reply = new KCXPByteArray(4);
		if (socket.KCXPRecv(reply.buffer, 4, 0) == 0)
		{
			reply.setPos(4);
			reply = new KCXPByteArray(reply.getInt());
			if (socket.KCXPRecv(reply.buffer, reply.iLength, 0) == 0)
			{
				reply.setPos(reply.iLength);
				CompCode.x = reply.getInt();
				Reason.x = reply.getInt();
				return CompCode.x == KCXP_CC_OK ? reply : null;
			}
		}
		Fail(CompCode, Reason, KCXP_RC_RECEIVE_FAILED);
		return null;
	}

	private static void Fail(KCXPPint CompCode, KCXPPint Reason, int reason)
	{
		CompCode.x = KCXP_CC_FAILED;
		Reason.x = reason;
	}
}
