/*
 * Runs a KCXPServer on a free loopback port for each test and drives KCXPAPI against it over TCP:
 * connecting, opening TESTQ, putting and getting messages, and the reasons given for a wrong
 * password, an unknown queue, an empty queue and calls made without a connection. setUp starts the
 * server's accept loop on its own thread, and tearDown closes the server socket, which makes
 * accept throw and ends that loop. All tests share one KCXPAPI and one CompCode and Reason pair,
 * so each assertion reads the outcome of the last call made through any helper.
 */
package com.fennovik.kcxp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class KCXPAPITest implements KCXPC
{
	private KCXPServer server;
	private int port;
	private KCXPAPI api = new KCXPAPI();
	private KCXPPint CompCode = new KCXPPint();
	private KCXPPint Reason = new KCXPPint();

	/**
	 * The server is constructed before its thread starts, so its socket is already bound and
	 * getLocalPort can be read at once.
	 */
	static KCXPServer start(String... args) throws Exception
	{
		KCXPServer server = new KCXPServer(args);
		new Thread(server).start();
		return server;
	}

	@Before
	public void setUp() throws Exception
	{
		// Arguments are port, user, password and queue names; port 0 lets the system pick a free
		// port, which is read back on the next line.
		server = start("0", "KCXP00", "<password>", "TESTQ");
		port = server.server.getLocalPort();
	}

	@After
	public void tearDown() throws Exception
	{
		server.server.close();
	}

	/**
	 * Only the Connx is asserted here; the Open outcome is left in CompCode and Reason for the
	 * caller to check, as testOpenOfAnUnknownQueueFails does.
	 */
	private int open(String queue, int options)
	{
		api.Connx("127.0.0.1", port, "KCXP00", "<password>", CompCode, Reason);
		assertEquals(KCXP_CC_OK, CompCode.x);
		KCXPOD od = new KCXPOD();
		od.strObjectName = queue;
		KCXPPint Hobj = new KCXPPint();
		api.Open(od, options, Hobj, CompCode, Reason);
		return Hobj.x;
	}

	private KCXPMD put(int Hobj, String text)
	{
		KCXPMD md = new KCXPMD();
		KCXPPMO pmo = new KCXPPMO();
		pmo.Options = KCXP_PMO_NEW_MSG_ID;
		byte[] data = text.getBytes();
		api.Put(Hobj, md, pmo, data.length, data, CompCode, Reason);
		assertEquals(KCXP_CC_OK, CompCode.x);
		return md;
	}

	/**
	 * Returns the first datalen.x bytes of buffer as text; whether the Get succeeded stays in
	 * CompCode and Reason.
	 */
	private String get(int Hobj, KCXPMD md, KCXPGMO gmo, int buflen)
	{
		byte[] buffer = new byte[buflen];
		KCXPPint datalen = new KCXPPint();
		api.Get(Hobj, md, gmo, buflen, buffer, datalen, CompCode, Reason);
		return KCXPTools.bytes2string(buffer, datalen.x);
	}

	@Test
	public void testProgramDoesItsRoundTrip()
	{
		// KCXPTest.main prints its results, so System.out is swapped for a byte buffer, and the
		// finally block restores it even if main throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try
		{
			KCXPTest.main(new String[] { "127.0.0.1", String.valueOf(port) });
		}
		finally
		{
			System.setOut(out);
		}
		assertTrue(printed.toString(), printed.toString().contains("I have a dream!!!"));
		// The pattern looks for "Msg ID", a run of asterisks, whitespace, then a 16-character
		// token followed by whitespace.
		assertTrue(printed.toString(), printed.toString().matches("(?s).*Msg ID \\*+\\s+\\S{16}\\s.*"));
	}

	@Test
	public void testGetMatchingMsgIdTakesTheSecondMessageFirst()
	{
		int Hobj = open("TESTQ", KCXP_OO_INPUT | KCXP_OO_OUTPUT);
		assertEquals(KCXP_CC_OK, CompCode.x);
		KCXPMD first = put(Hobj, "first");
		KCXPMD second = put(Hobj, "second");
		// With KCXP_PMO_NEW_MSG_ID the server gives each message a fresh id, and Put writes the
		// stored descriptor back into md, so both ids can be compared.
		assertEquals(16, second.strMsgId.length());
		assertTrue(!first.strMsgId.equals(second.strMsgId));

		KCXPGMO gmo = new KCXPGMO();
		gmo.MatchOptions = KCXP_MO_MATCH_MSG_ID;
		KCXPMD md = new KCXPMD();
		md.strMsgId = second.strMsgId;
		// Matching on the second id removes that message even though the first one was queued
		// ahead of it.
		assertEquals("second", get(Hobj, md, gmo, 100));
		assertEquals(KCXP_CC_OK, CompCode.x);
		md = new KCXPMD();
		// Without the match option the Get takes the head of the queue, now the first message, and
		// fills md with its descriptor.
		assertEquals("first", get(Hobj, md, new KCXPGMO(), 100));
		assertEquals(first.strMsgId, md.strMsgId);

		api.Close(new KCXPPint(Hobj), 0, CompCode, Reason);
		assertEquals(KCXP_CC_OK, CompCode.x);
		api.Disconn(0, CompCode, Reason);
		assertEquals(KCXP_CC_OK, CompCode.x);
	}

	@Test
	public void testWrongPasswordIsRefusedAndNamed()
	{
		api.Connx("127.0.0.1", port, "KCXP00", "wrong", CompCode, Reason);
		assertEquals(KCXP_CC_FAILED, CompCode.x);
		assertEquals(KCXP_RC_PASSWORD_ERROR, Reason.x);
		StringBuilder sBuf = new StringBuilder("old");
		api.ErrInfo(Reason.x, sBuf, true);
		// With bClear true the earlier "old" text is dropped before the constant's name and value
		// are appended.
		assertEquals("KCXP_RC_PASSWORD_ERROR(2046)", sBuf.toString());
		// a refused Connx leaves no connection behind
		api.Open(new KCXPOD(), KCXP_OO_INPUT, new KCXPPint(), CompCode, Reason);
		assertEquals(KCXP_RC_HCONN_ERROR, Reason.x);
	}

	@Test
	public void testGetWaitsThenFailsOnAnEmptyQueue()
	{
		// The queue is opened for input only and stays empty, so the waiting Get can only end by
		// timing out.
		int Hobj = open("TESTQ", KCXP_OO_INPUT);
		KCXPGMO gmo = new KCXPGMO();
		gmo.Options = KCXP_GMO_WAIT;
		gmo.WaitInterval = 100;
		long begin = System.currentTimeMillis();
		get(Hobj, new KCXPMD(), gmo, 10);
		// Taking at least the WaitInterval of 100 ms shows that the Get waited instead of failing
		// at once.
		assertTrue(System.currentTimeMillis() - begin >= 100);
		assertEquals(KCXP_CC_FAILED, CompCode.x);
		assertEquals(KCXP_RC_NO_MSG_AVAILABLE, Reason.x);
	}

	@Test
	public void testOpenOfAnUnknownQueueFails()
	{
		// Connx succeeds, but NOSUCHQ is not among the server's queues, so the Open fails.
		open("NOSUCHQ", KCXP_OO_INPUT);
		assertEquals(KCXP_CC_FAILED, CompCode.x);
		assertEquals(KCXP_RC_QD_NOT_FOUND, Reason.x);
	}

	@Test
	public void testGetIntoAShortBufferCutsTheData()
	{
		int Hobj = open("TESTQ", KCXP_OO_INPUT | KCXP_OO_OUTPUT);
		put(Hobj, "I have a dream!!!");
		byte[] buffer = new byte[6];
		KCXPPint datalen = new KCXPPint();
		// A buflen of 6 for a 17-byte message still succeeds: only the first 6 bytes are copied,
		// and datalen is 6.
		api.Get(Hobj, new KCXPMD(), new KCXPGMO(), 6, buffer, datalen, CompCode, Reason);
		assertEquals(KCXP_CC_OK, CompCode.x);
		assertEquals(6, datalen.x);
		assertEquals("I have", new String(buffer));
	}

	@Test
	public void testClientSideFailures() throws Exception
	{
		// No Connx has been made, so Request refuses before anything is sent.
		api.Put(1, new KCXPMD(), new KCXPPMO(), 0, new byte[0], CompCode, Reason);
		assertEquals(KCXP_CC_FAILED, CompCode.x);
		assertEquals(KCXP_RC_HCONN_ERROR, Reason.x);

		open("TESTQ", KCXP_OO_INPUT);
		// Disconn closes and clears the socket, so the Close after it fails on the client side.
		api.Disconn(0, CompCode, Reason);
		api.Close(new KCXPPint(1), 0, CompCode, Reason);
		assertEquals(KCXP_RC_HCONN_ERROR, Reason.x);

		// Binding port 0 and then closing the socket leaves a port with nothing listening, so the
		// connect attempt is refused.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		api.Connx("127.0.0.1", closed.getLocalPort(), "KCXP00", "<password>", CompCode, Reason);
		assertEquals(KCXP_CC_FAILED, CompCode.x);
		assertEquals(KCXP_RC_CONNECT_ERROR, Reason.x);

		StringBuilder sBuf = new StringBuilder("[Get] ");
		// With bClear false the text is appended to "[Get] ", and a value that matches no KCXP_RC_
		// field gets the unknown wording.
		api.ErrInfo(12345, sBuf, false);
		assertEquals("[Get] unknown reason code(12345)", sBuf.toString());
	}
}
