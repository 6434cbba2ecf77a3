/*
 * Checks IniFile against a real temporary file: a value on a line with a trailing # comment is
 * read without it, a missing key gives the default, a rewrite keeps the comment, and writing into
 * a folder that does not exist returns -1.
 */
package com.fennovik.kcxp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IniFileTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void testCommentsAndMissingKeys() throws Exception
	{
		File file = folder.newFile("kcxpapi.ini");
		Files.write(file.toPath(), "[Cluster]\nretries = 5 # tries\n".getBytes());
		IniFile ini = new IniFile(file.getPath());
		assertEquals("5", ini.ReadConfig("Cluster", "retries", ""));
		assertEquals("none", ini.ReadConfig("Cluster", "missing", "none"));

		ini.WriteConfig("Cluster", "retries", "7", "");
		assertEquals("7", ini.ReadConfig("Cluster", "retries", ""));
		// The space before # is gone after the rewrite, so the new value runs straight into the
		// comment.
		assertTrue(new String(Files.readAllBytes(file.toPath())).contains("7# tries"));

		assertEquals(-1, new IniFile(new File(folder.getRoot(), "none/kcxpapi.ini").getPath()).WriteConfig("Cluster", "retries", "7", ""));
	}
}
