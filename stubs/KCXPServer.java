/*
 * Stand-in for the queue manager, which can't be had here. It speaks the wire format that KCXPAPI
 * speaks, with the package's own encoders, keeps its queues in memory and serves each client on a
 * thread of its own. Users, queues and the node's cluster settings come from its command line:
 *
 *   java -cp ... com.fennovik.kcxp.KCXPServer PORT USER PASSWORD QUEUE... [-cluster CODE CLUTID PEER...]
 *
 * where each PEER is "code,clutID,addr:port:protocol". Without -cluster the node is in no cluster.
 */
package com.fennovik.kcxp;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import com.fennovik.kcxp.util.CBase64;

public class KCXPServer implements KCXPC, Runnable
{
	static class Message
	{
		KCXPMD md = new KCXPMD();
		byte[] data;
	}

	static class Opened
	{
		String queue;
		int options;
	}

	final ServerSocket server;
	private final String user;
	private final String password;
	private final Map<String, LinkedList<Message>> queues = new HashMap<String, LinkedList<Message>>();
	// The cluster text before and after the key that each connection is given.
	private final String clutHead;
	private final String clutTail;
	private final AtomicInteger serial = new AtomicInteger();

	public KCXPServer(String[] args) throws IOException
	{
		server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress());
		user = args[1];
		password = args[2];
		int i = 3;
		for (; i < args.length && !args[i].equals("-cluster"); i++)
			queues.put(args[i], new LinkedList<Message>());
		String code = args[0], clutID = "00000", peers = "";
		if (i < args.length)
		{
			code = args[i + 1];
			clutID = args[i + 2];
			for (i += 3; i < args.length; i++)
				peers += "|" + args[i];
		}
		clutHead = code + "|" + clutID + "|";
		clutTail = "|" + code + peers;
	}

	public static void main(String[] args) throws IOException
	{
		new KCXPServer(args).run();
	}

	/**
	 * Accepts clients until the server socket is closed.
	 */
	public void run()
	{
		try
		{
			while (true)
			{
				final Socket client = server.accept();
				new Thread(new Runnable()
				{
					public void run()
					{
						Serve(client);
					}
				}).start();
			}
		}
		catch (IOException e)
		{
		}
	}

	private void Serve(Socket client)
	{
		Map<Integer, Opened> handles = new HashMap<Integer, Opened>();
		try
		{
			DataInputStream in = new DataInputStream(client.getInputStream());
			while (true)
			{
				KCXPByteArray request = new KCXPByteArray(in.readInt());
				in.readFully(request.buffer);
				request.setPos(request.iLength);
				int type = request.getInt();
				KCXPPint Reason = new KCXPPint();
				KCXPByteArray payload = Answer(type, request, handles, Reason);

				KCXPByteArray reply = new KCXPByteArray((payload == null ? 0 : payload.getLength()) + 12);
				reply.putInt(payload == null ? KCXP_CC_FAILED : KCXP_CC_OK);
				reply.putInt(Reason.x);
				if (payload != null)
					reply.putBytes(payload);
				reply.insertInt(reply.getLength(), 0);
				client.getOutputStream().write(reply.buffer, 0, reply.getLength());
				if (type == KCXP_MT_APIDISCONN || (type == KCXP_MT_APICONNEX && payload == null))
					break;
			}
		}
		catch (IOException e)
		{
		}
		catch (InterruptedException e)
		{
		}
		try
		{
			client.close();
		}
		catch (IOException e)
		{
		}
	}

	/**
	 * Returns the reply's payload, or null with the reason in Reason.
	 */
	private KCXPByteArray Answer(int type, KCXPByteArray request, Map<Integer, Opened> handles, KCXPPint Reason) throws InterruptedException
	{
		KCXPByteArray payload = new KCXPByteArray(KCXP_SOCKET_MAX_SIZE);
		switch (type)
		{
		case KCXP_MT_APICONNEX:
			if (!Strip(request.getString(32)).equals(user))
				return Fail(Reason, KCXP_RC_NO_USER_ERROR);
			if (!Strip(request.getString(32)).equals(password))
				return Fail(Reason, KCXP_RC_PASSWORD_ERROR);
			payload.putString(clutHead + serial.incrementAndGet() + clutTail, true);
			return payload;
		case KCXP_MT_APIOPEN:
			KCXPOD od = new KCXPOD();
			KCXPTools.GetObjDescFromBuffer(KCXPAPI.Take(request, OBJDESC_BUFFER_LENGTH), od, new KCXPPint(), Reason);
			Opened opened = new Opened();
			opened.queue = Strip(od.strObjectName);
			opened.options = request.getInt();
			if (!queues.containsKey(opened.queue))
				return Fail(Reason, KCXP_RC_QD_NOT_FOUND);
			int Hobj = serial.incrementAndGet();
			handles.put(Hobj, opened);
			payload.putInt(Hobj);
			return payload;
		case KCXP_MT_APIPUT:
		case KCXP_MT_APIGET:
			opened = handles.get(request.getInt());
			if (opened == null)
				return Fail(Reason, KCXP_RC_HOBJ_ERROR);
			if (type == KCXP_MT_APIPUT && (opened.options & KCXP_OO_OUTPUT) == 0)
				return Fail(Reason, KCXP_RC_NOT_OPEN_FOR_PUT);
			if (type == KCXP_MT_APIGET && (opened.options & KCXP_OO_INPUT) == 0)
				return Fail(Reason, KCXP_RC_NOT_OPEN_FOR_GET);
			LinkedList<Message> queue = queues.get(opened.queue);
			return type == KCXP_MT_APIPUT ? Put(queue, request, payload) : Get(queue, request, Reason);
		case KCXP_MT_APICLOSE:
			if (handles.remove(request.getInt()) == null)
				return Fail(Reason, KCXP_RC_HOBJ_ERROR);
			return payload;
		default:
			return payload;
		}
	}

	private KCXPByteArray Put(LinkedList<Message> queue, KCXPByteArray request, KCXPByteArray payload)
	{
		KCXPPMO pmo = new KCXPPMO();
		KCXPTools.GetPMOFromBuffer(KCXPAPI.Take(request, PMO_BUFFER_LENGTH), pmo, new KCXPPint(), new KCXPPint());
		Message message = new Message();
		message.data = new byte[request.getLength() - request.iGetPos];
		KCXPPint len = new KCXPPint();
		KCXPXMLParser.ParserDataFromXML(message.md, message.data, message.data.length, len,
				KCXPAPI.Take(request, message.data.length));
		message.data = Arrays.copyOf(message.data, len.x);
		if ((pmo.Options & KCXP_PMO_NEW_MSG_ID) != 0)
			message.md.strMsgId = NewMsgId();
		synchronized (queue)
		{
			queue.add(message);
			queue.notifyAll();
		}
		KCXPXMLParser.BuildXMLFromMD(message.md, payload, len);
		return payload;
	}

	/**
	 * Takes the first message, or the first with the caller's strMsgId, waiting for one up to
	 * WaitInterval milliseconds with KCXP_GMO_WAIT.
	 */
	private KCXPByteArray Get(LinkedList<Message> queue, KCXPByteArray request, KCXPPint Reason) throws InterruptedException
	{
		KCXPGMO gmo = new KCXPGMO();
		KCXPTools.GetGMOFromBuffer(KCXPAPI.Take(request, GMO_BUFFER_LENGTH), gmo, new KCXPPint(), Reason);
		KCXPMD match = new KCXPMD();
		KCXPXMLParser.ParserDataFromXML(match, null, 0, null, KCXPAPI.Take(request, request.getLength() - request.iGetPos));
		long deadline = System.currentTimeMillis() + gmo.WaitInterval;
		synchronized (queue)
		{
			while (true)
			{
				for (Iterator<Message> it = queue.iterator(); it.hasNext();)
				{
					Message message = it.next();
					if ((gmo.MatchOptions & KCXP_MO_MATCH_MSG_ID) == 0 || message.md.strMsgId.equals(match.strMsgId))
					{
						it.remove();
						KCXPByteArray payload = new KCXPByteArray(KCXP_SOCKET_MAX_SIZE + message.data.length);
						KCXPXMLParser.BuildXMLFromMD(message.md, payload, new KCXPPint());
						payload.putBytes(message.data, message.data.length);
						return payload;
					}
				}
				long left = deadline - System.currentTimeMillis();
				if ((gmo.Options & KCXP_GMO_WAIT) == 0 || (gmo.WaitInterval != KCXP_WI_UNLIMITED && left <= 0))
					return Fail(Reason, KCXP_RC_NO_MSG_AVAILABLE);
				queue.wait(gmo.WaitInterval == KCXP_WI_UNLIMITED ? 0 : left);
			}
		}
	}

	/**
	 * 12 bytes, the time and a counter, through CBase64: 16 characters.
	 */
	private String NewMsgId()
	{
		KCXPByteArray id = new KCXPByteArray(12);
		long now = System.currentTimeMillis();
		id.putInt((int) (now >> 32));
		id.putInt((int) now);
		id.putInt(serial.incrementAndGet());
		byte[] encoded = new byte[16];
		CBase64.Encode(id.buffer, 12, encoded, 16);
		return KCXPTools.bytes2string(encoded, 16);
	}

	private static String Strip(String s)
	{
		int end = s.indexOf('\0');
		return end < 0 ? s : s.substring(0, end);
	}

	private static KCXPByteArray Fail(KCXPPint Reason, int reason)
	{
		Reason.x = reason;
		return null;
	}
}
