/*
 * Byte-array holder passed by reference; malloc swaps in a new zeroed array and discards the old
 * contents.
 */
package com.fennovik.kcxp;

public class KCXPPbyte
{
    public byte buffer[];
    
    public KCXPPbyte(int iLen)
    {
       buffer = new byte[iLen];
    }
    
    public KCXPPbyte()
    {
       buffer = null;
    }
   
    public int malloc(int size)
    {
       buffer = new byte[size];
       
       if(buffer==null)
          return -1;
       return 0;
    }
   
}
