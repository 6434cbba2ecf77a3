/*
 * Reads and updates settings in a GBK-encoded INI file through ini4j, at the path given to the
 * constructor. Each method builds a fresh Wini, sets the encoding before load so that it governs
 * decoding, and reloads the file, so every call sees the current contents and nothing parsed is
 * kept between calls. Load and parse failures are printed and mapped to a fallback result rather
 * than thrown.
 */
package com.fennovik.kcxp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Set;

import org.ini4j.InvalidFileFormatException;
import org.ini4j.Profile;
import org.ini4j.Wini;

class IniFile 
{
	private String sFileName = "";

	public IniFile (String FileName)
	{
		sFileName = FileName;
	}
	/**
	 * Counts the sections whose name starts with "QMgr", so sections QMgr1, QMgr2 and Log give 2.
	 * A failed load prints the error and returns 0.
	 */
	public int getHowManySection() throws Exception
	{
		int iHowManySection = 0;
		Wini ini = new Wini();

		Charset charset = Charset.forName("gbk");
		ini.getConfig().setFileEncoding(charset);

		ini.setFile(new File(sFileName));

		try 
		{
			ini.load();
			Set<String> sections = ini.keySet();
			for(String section : sections)
			{
				if (!section.startsWith("QMgr"))
					continue;

				iHowManySection++;
			}
		} 
		catch (InvalidFileFormatException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		} 
		
		return iHowManySection;
	}

	/**
	 * Also false when the file cannot be loaded or parsed.
	 */
	public boolean sectionExist(String sectionname)
	{
		boolean bexist = false;
		Wini ini = new Wini();

		Charset charset = Charset.forName("gbk");
		ini.getConfig().setFileEncoding(charset);

		ini.setFile(new File(sFileName));

		try 
		{
			ini.load();
			Profile.Section section = ini.get(sectionname);
			if (section != null)
				bexist = true;
		} 
		catch (InvalidFileFormatException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		} 
		
		return bexist;
	}

	public String ReadConfig(String section,String item, String deft)
	{
		Wini ini = new Wini();

		Charset charset = Charset.forName("gbk");	        
		ini.getConfig().setFileEncoding(charset);

		ini.setFile(new File(sFileName));

		String value = null;
		try 
		{
			ini.load();
			value = ini.get(section, item);
			if (value != null)
			{
				// Only the text before the first "#" is kept, then trimmed, so "21000 # port"
				// yields "21000".
				int index = value.indexOf("#");

				if (index >= 0)
					value = value.substring(0, index).trim();
			}
			else
			{
				// A missing key yields deft. A load or parse failure leaves value null.
				value = deft;
			}
		} 
		catch (InvalidFileFormatException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		} 

		return value;
	}
	
	/**
	 * Loads the whole file, sets one key and stores the whole file back. With an old value of
	 * "21000 # port", writing "22000" stores "22000# port".
	 */
	public int WriteConfig(String section, String item, String value, String deft) 
	{
		Wini ini = new Wini();

		Charset charset = Charset.forName("gbk");
		ini.getConfig().setFileEncoding(charset);

		ini.setFile(new File(sFileName));
		try 
		{
			ini.load();
			String oldvalue = ini.get(section, item);

			// keep any trailing "#" comment of the old value
			String comment = "";
			if (oldvalue != null)
			{
				int index = oldvalue.indexOf("#");
				if (index >= 0)
					comment = oldvalue.substring(index);
			}

			value = value+comment;
			ini.put(section, item, value);

			ini.store();
		} 
		catch (InvalidFileFormatException e) 
		{
			e.printStackTrace();
			return -1;
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
			return -1;
		} 

		// Returns -1 when load or store failed.
		return 0;
	}
}
