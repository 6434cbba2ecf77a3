/*
 * Wraps one TCP socket, plain or TLS as chosen at construction, and moves raw bytes over it.
 * KCXPConnect must succeed before KCXPSend or KCXPRecv, because it creates the buffered streams
 * they use; KCXPClose closes the streams and then the socket. Results come back as return codes, 0
 * for success and negative for failure, not as exceptions.
 */
package com.fennovik.kcxp;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.SocketFactory;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class KCXPSocket
{
	private Socket sockfd = null;
	private BufferedInputStream RemoteIn;
	private BufferedOutputStream RemoteOut;
	/**
	 * Read once when the class loads, from javax.net.ssl.keyStorePassword, and empty if that
	 * property is unset; it unlocks the private keys.
	 */
	private static String CLIENT_KEY_STORE_PASSWORD = System.getProperty("javax.net.ssl.keyStorePassword", "");

	public boolean isConnected()
	{
		boolean bconnected = false;

		if (sockfd != null)
			bconnected = !sockfd.isClosed();

		return bconnected;
	}
	
	/**
	 * With bssl set, a JCEKS key store is loaded from the path in javax.net.ssl.trustStore, and
	 * null trust managers make the context use the platform default trust. The socket is created
	 * unconnected. Any caught failure is printed and leaves sockfd null.
	 */
	public KCXPSocket(boolean bssl)
	{
		if(bssl)
		{
			System.setProperty("javax.net.debug", "ssl,handshake");
			try 
			{
				SSLContext context = SSLContext.getInstance("TLS");
				KeyStore ks = KeyStore.getInstance("jceks");
				String keystore = System.getProperty("javax.net.ssl.trustStore");
				ks.load(new FileInputStream(keystore), null);
				KeyManagerFactory kf = KeyManagerFactory.getInstance("SunX509");
				kf.init(ks, CLIENT_KEY_STORE_PASSWORD.toCharArray());
				context.init(kf.getKeyManagers(), null, null);
				SocketFactory factory = context.getSocketFactory();
				sockfd = factory.createSocket();
			} 
			catch (NoSuchAlgorithmException e) 
			{
				e.printStackTrace();
			} 
			catch (KeyStoreException e) 
			{
				e.printStackTrace();
			} 
			catch (CertificateException e) 
			{
				e.printStackTrace();
			} 
			catch (FileNotFoundException e) 
			{
				e.printStackTrace();
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			} 
			catch (UnrecoverableKeyException e) 
			{
				e.printStackTrace();
			} 
			catch (KeyManagementException e) 
			{
				e.printStackTrace();
			}
		}
		else
		{
			sockfd = new Socket();
		}
	}
	/**
	 * Connects at once and swallows any failure, which leaves sockfd null. It does not create
	 * RemoteIn or RemoteOut; only KCXPConnect sets those.
	 */
	public KCXPSocket(String address, int port)
	{
		try 
		{
			InetAddress addr = InetAddress.getByName(address);
			sockfd = new Socket(addr,port);
		} 
		catch (IOException e) 
		{
		}
	}
	
	/**
	 * timeout is the connect timeout in milliseconds, where 0 means none. A failure closes the
	 * socket, and a closed Socket cannot connect again, so a retry needs a new KCXPSocket.
	 */
	public int KCXPConnect(String address, int port, int timeout)
	{
		// a TLS socket whose construction failed
		if (sockfd == null)
			return -1;
		try
		{
			InetAddress addr = InetAddress.getByName(address);
			InetSocketAddress addr1 = new InetSocketAddress(addr,port);
			sockfd.connect(addr1,timeout);
			RemoteIn = new BufferedInputStream(sockfd.getInputStream());
			RemoteOut = new BufferedOutputStream(sockfd.getOutputStream());
			sockfd.setKeepAlive(true);

			// Disabling Nagle's algorithm sends small frames at once, and the preferences rank
			// latency over bandwidth over connection time.
			sockfd.setTcpNoDelay(true);
			sockfd.setPerformancePreferences(0, 2, 1);
		}
		catch (IOException e)
		{
			try 
			{
				sockfd.close();
			} 
			catch (IOException e1) 
			{
				e1.printStackTrace();
			}
			return -1;
		}
		return 0;
	}
	
	/**
	 * Flushes on each call so the bytes leave the buffered stream immediately; returns -2 on any
	 * I/O error.
	 */
	public int KCXPSend(byte[] buffer, int nbytes)
	{
		try
		{
			RemoteOut.write(buffer,0,nbytes);
			RemoteOut.flush();
		}
		catch(IOException e)
		{
			return -2;
		}
		return 0;
	}
	
	// returns -1 on read timeout, -2 on I/O error or closed connection
	public int KCXPRecv(byte[] buffer, int nbytes, int timeout)
	{
		// Each read asks only for the bytes still missing, so it never consumes data past nbytes.
		// For nbytes 10, reads of 6 and then 4 bytes end with nSum 10 and return 0.
		int nSum     = 0;
		int nReads   = 0;
		byte tempBuf[] = new byte[nbytes];
		try
		{
			// timeout is in milliseconds for each read; 0 waits indefinitely.
			sockfd.setSoTimeout(timeout);
			while (nSum < nbytes)
			{
				nReads   = RemoteIn.read(tempBuf,0,nbytes - nSum);
				if (nReads <= 0)
					return -2;
				KCXPTools.catByte(buffer, nSum, tempBuf, nReads);
				nSum += nReads;
			}
		}
		catch(SocketTimeoutException e)
		{
			return -1;
		}
		catch(IOException e)
		{
			return -2;
		}
		return 0;
	}
	
	/**
	 * The null checks let this run before a connect or after a failed one; close errors are
	 * ignored.
	 */
	public void KCXPClose()
	{
		try
		{
			if(RemoteIn!=null)
			   RemoteIn.close();
			if(RemoteOut!=null)
			   RemoteOut.close();
			if(sockfd!=null)
			   sockfd.close();
		}
		catch(IOException e)
		{
		}
	}
	
}
