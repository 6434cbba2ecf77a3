/*
 * Checks two KCXPSocket failures against a local ServerSocket that never accepts: a receive with a
 * 100 ms timeout returns -1 when nothing arrives, and a TLS connect returns -1 while
 * javax.net.ssl.trustStore names a file that does not exist.
 */
package com.fennovik.kcxp;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;

import org.junit.Test;

public class KCXPSocketTest
{
	@Test(timeout = 10000)
	public void testRecvTimesOutWhenNothingArrives() throws Exception
	{
		try (ServerSocket server = new ServerSocket(0))
		{
			KCXPSocket socket = new KCXPSocket(false);
			assertEquals(0, socket.KCXPConnect("127.0.0.1", server.getLocalPort(), 1000));
			assertEquals(-1, socket.KCXPRecv(new byte[4], 4, 100));
			socket.KCXPClose();
		}
	}

	@Test
	public void testConnectFailsWhenTheTlsSocketCouldNotBeMade() throws Exception
	{
		String keystore = System.getProperty("javax.net.ssl.trustStore");
		System.setProperty("javax.net.ssl.trustStore", "no-such-keystore.jks");
		try (ServerSocket server = new ServerSocket(0))
		{
			assertEquals(-1, new KCXPSocket(true).KCXPConnect("127.0.0.1", server.getLocalPort(), 1000));
		}
		finally
		{
			// The property applies to the whole JVM, so it is put back exactly as found.
			if (keystore == null)
				System.clearProperty("javax.net.ssl.trustStore");
			else
				System.setProperty("javax.net.ssl.trustStore", keystore);
		}
	}
}
