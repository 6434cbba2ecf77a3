/*
 * Exercises KCXP_Cluster, the table of nodes that Connx walks. It covers a live failover between
 * two KCXPServer nodes, lookups by address, port and node code, the merging of a later identify
 * reply, and saving the table to kcxpapi.ini in a given folder and reading it back. table() builds
 * a table the way Connx does: KCXPAPI_OpenClutInfo seeds it with the connected node, then
 * KCXPAPI_ModClutInfo merges the identify text with trytimes 0.
 */
package com.fennovik.kcxp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KCXP_ClusterTest implements KCXPC
{
	private static final String TEXT = "N1|C1|7|N2|N2,C1,127.0.0.1:21001:1";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * A null configfile keeps the table in memory only. A folder path makes the merged table land
	 * in that folder's kcxpapi.ini, which testTableIsWrittenAndReadBack reads back.
	 */
	private KCXP_Cluster table(String configfile, int iBakup)
	{
		KCXP_Cluster cluster = new KCXP_Cluster();
		cluster.setConfigfile(configfile);
		cluster.KCXPAPI_OpenClutInfo("127.0.0.1", "21000", KCXPSOCKET_TCP);
		cluster.KCXPAPI_ModClutInfo(0, "127.0.0.1", "21000", KCXPSOCKET_TCP, TEXT, TEXT.length(), iBakup);
		return cluster;
	}

	@Test
	public void testConnxFallsOverToAPeer() throws Exception
	{
		// B runs on its own free port, and A is given B as its peer, so A's identify reply tells
		// the client where B is.
		KCXPServer b = KCXPAPITest.start("0", "KCXP00", "<password>", "TESTQ", "-cluster", "NB", "C1");
		String peer = "NB,C1,127.0.0.1:" + b.server.getLocalPort() + ":1";
		KCXPServer a = new KCXPServer(new String[] { "0", "KCXP00", "<password>", "TESTQ", "-cluster", "NA", "C1", peer });
		Thread accepting = new Thread(a);
		accepting.start();
		int portA = a.server.getLocalPort();
		KCXPAPI api = new KCXPAPI();
		KCXPPint CompCode = new KCXPPint();
		KCXPPint Reason = new KCXPPint();
		try
		{
			api.Connx("127.0.0.1", portA, "KCXP00", "<password>", CompCode, Reason);
			assertEquals(KCXP_CC_OK, CompCode.x);
			api.Disconn(0, CompCode, Reason);
			// A is down once its accepting thread has ended
			a.server.close();
			accepting.join();

			// A fresh KCXPAPI knows only A, which is down now, so its Connx has nowhere else to
			// go.
			new KCXPAPI().Connx("127.0.0.1", portA, "KCXP00", "<password>", CompCode, Reason);
			assertEquals(KCXP_RC_CONNECT_ERROR, Reason.x);
			// The first api kept B from its earlier identify with A, so after A refuses it
			// connects to B, and the Put and Get that follow run there.
			api.Connx("127.0.0.1", portA, "KCXP00", "<password>", CompCode, Reason);
			assertEquals(KCXP_CC_OK, CompCode.x);

			KCXPOD od = new KCXPOD();
			od.strObjectName = "TESTQ";
			KCXPPint Hobj = new KCXPPint();
			api.Open(od, KCXP_OO_INPUT | KCXP_OO_OUTPUT, Hobj, CompCode, Reason);
			byte[] data = "to B".getBytes();
			api.Put(Hobj.x, new KCXPMD(), new KCXPPMO(), data.length, data, CompCode, Reason);
			assertEquals(KCXP_CC_OK, CompCode.x);
			byte[] buffer = new byte[10];
			KCXPPint datalen = new KCXPPint();
			api.Get(Hobj.x, new KCXPMD(), new KCXPGMO(), 10, buffer, datalen, CompCode, Reason);
			assertEquals(KCXP_CC_OK, CompCode.x);
			assertEquals("to B", KCXPTools.bytes2string(buffer, datalen.x));
		}
		finally
		{
			a.server.close();
			b.server.close();
		}
	}

	@Test
	public void testLookupsSkipEmptySlots()
	{
		KCXP_Cluster cluster = table(null, 0);
		// No slot holds port 29999, so the key lookup gives -1.
		assertEquals(-1, cluster.KCXPAPI_GetKeyFromClut("127.0.0.1", "29999"));
		assertNull(cluster.KCXPAPI_GetNodeCodeFromClut("127.0.0.2"));
		assertEquals("N1", cluster.KCXPAPI_GetNodeCodeFromClut("127.0.0.1"));
		// The seeded node counts as a cluster member once the identify text has placed it in C1.
		assertEquals(1, cluster.KCXPAPI_IsCluster("127.0.0.1", "21000"));

		// a later identify merges the connected node into the first empty slot, with its key
		cluster.KCXPAPI_ModClutInfo(1, "127.0.0.1", "21000", KCXPSOCKET_TCP, TEXT, TEXT.length(), 0);
		// The key 7 from the text is now stored against the connected node on port 21000.
		assertEquals(7, cluster.KCXPAPI_GetKeyFromClut("127.0.0.1", "21000"));
		// The peer on port 21001 has no key in this text, so its slot reads 0.
		assertEquals(0, cluster.KCXPAPI_GetKeyFromClut("127.0.0.1", "21001"));
	}

	@Test
	public void testFailoverIdentifyMergesIntoTheTable()
	{
		KCXP_Cluster cluster = table(null, 0);
		String fromN2 = "N2|C1|9|N2|N1,C1,127.0.0.1:21000:1";
		// trytimes 1 with port 21001 stands for an identify from N2 after a failover, and its key
		// 9 is stored against 21001.
		cluster.KCXPAPI_ModClutInfo(1, "127.0.0.1", "21001", KCXPSOCKET_TCP, fromN2, fromN2.length(), 0);
		// the next Connx seeds slot 0 again and walks N1, then N2
		cluster.KCXPAPI_OpenClutInfo("127.0.0.1", "21000", KCXPSOCKET_TCP);
		assertEquals(9, cluster.KCXPAPI_GetKeyFromClut("127.0.0.1", "21001"));
		assertEquals("21000", cluster.KCXPAPI_GetNextClutNode().strPort);
		assertEquals("21001", cluster.KCXPAPI_GetNextClutNode().strPort);
	}

	@Test
	public void testTableIsWrittenAndReadBack() throws Exception
	{
		File saved = folder.newFolder("saved");
		new File(saved, "kcxpapi.ini").createNewFile();
		// Merging with a folder set writes the table to that folder's kcxpapi.ini.
		table(saved.getPath(), 1);

		KCXP_Cluster read = new KCXP_Cluster();
		read.setConfigfile(saved.getPath());
		// A new KCXP_Cluster pointed at the same folder rebuilds the table from the file alone.
		read.KCXPAPI_ReadClutConfig();
		assertEquals(1, read.KCXPAPI_IsCluster("127.0.0.1", "21000"));
		assertEquals("21001", read.KCXPAPI_GetNAFromClut("N2").strPort);

		// a smaller table clears the keys it no longer fills
		read.getClusterinfo().kNA[1] = null;
		read.KCXPAPI_WriteClutConfig();
		read.KCXPAPI_ReadClutConfig();
		assertNull(read.KCXPAPI_GetNAFromClut("N2"));

		File empty = folder.newFolder("empty");
		new File(empty, "kcxpapi.ini").createNewFile();
		read.setConfigfile(empty.getPath());
		read.KCXPAPI_ReadClutConfig();
		// Reading an empty file replaces the earlier table, so the node no longer counts as a
		// cluster member.
		assertEquals(0, read.KCXPAPI_IsCluster("127.0.0.1", "21000"));
	}
}
