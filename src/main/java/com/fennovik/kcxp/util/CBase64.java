/*
 * Converts between bytes and standard Base64 text with '=' padding, using caller-supplied byte
 * arrays on both sides. Encode writes four characters per three input bytes. Decode skips
 * characters outside the alphabet and reports its byte count through a KCXPPint. The C-style
 * helpers turn a zero-terminated buffer into a String.
 */
package com.fennovik.kcxp.util;

import com.fennovik.kcxp.KCXPPint;

public  class CBase64 {
    
    /**
     * Maps each 6-bit value 0–63 to its character; DecodeChar is its inverse.
     */
    final static byte[] cvt64 = {
        'A','B','C','D','E','F','G','H',
        'I','J','K','L','M','N','O','P',
        'Q','R','S','T','U','V','W','X',
        'Y','Z','a','b','c','d','e','f',
        'g','h','i','j','k','l','m','n',
        'o','p','q','r','s','t','u','v',
        'w','x','y','z','0','1','2','3',
        '4','5','6','7','8','9','+','/' };
    
    final static String cvt = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
 
    final static byte fillchar = '=';
 
    
    
    /**
     *  将一串字节转换为Base64字串
     *  返回字串长度。-1为错误。
     */   
    public static int Encode(byte[] pbSrcData, int nSrcLen,byte[] szDest, int pnDestLen)
    {
        int j=0;
        byte c = 0;
        // pnDestLen is the room the caller claims in szDest; too little room returns -1 with
        // nothing written.
        if(pnDestLen < EncodeGetRequiredLength(nSrcLen)) return -1;

        // Each pass consumes up to three bytes through the extra i increments and writes four
        // characters. For the single byte 0x4D, 0x4D>>2 = 19 gives 'T', (0x4D<<4)&0x3f = 16 gives
        // 'Q', and two '=' follow, giving TQ==.
        for (int i=0;i<nSrcLen;i++)
        {
            // The masks drop the sign bits Java shifts in from a negative byte, keeping each index
            // within 0–63.
            c = (byte) ((pbSrcData[i] >> 2) & 0x3f);
            szDest[j++] = cvt64[c];

            c = (byte) ((pbSrcData[i] << 4) & 0x3f);
            if (++i<nSrcLen)
            {
                    c |= (pbSrcData[i] >> 4)&0x0f;
            }
            szDest[j++] = cvt64[c];

            if (i<nSrcLen)
            {
                c = (byte) ((pbSrcData[i] << 2) & 0x3f);
                if (++i<nSrcLen)
                {
                        c |= (pbSrcData[i] >> 6)&0x03;
                }
                szDest[j++] = cvt64[c];
            }
            else
            {
                ++i;
                szDest[j++] = fillchar;
            }

            if (i<nSrcLen)
            {
                c = (byte) (pbSrcData[i] & 0x3f);
                szDest[j++] = cvt64[c];
            }
            else
            {
                szDest[j++] = fillchar;
            }
        }
        return j;
    }
    
    
    /**
     *   Base64字串转换为字节。pbDest不能为空。
     *   转换出来的字节数存入pnDestLen，参数为空时返回false。
     */
    public static boolean Decode(byte[] szSrc, int nSrcLen,
            byte[] pbDest, KCXPPint pnDestLen) {
        int nCh = 0 ;
        int i = 0 ;
        // Returns false for any null argument; pbDest needs room for three bytes per four valid
        // characters.
        if (szSrc == null || pbDest == null || pnDestLen == null)
            return false ;
        
        int szSrc_offset = 0 ;
        int szSrc_end = nSrcLen ;
        int pbDest_offset = 0 ;
        int nWritten = 0 ;
        int nBits ;
        long dwCurr ;
        // Each pass gathers up to four valid characters. '=' and whitespace decode to -1 and are
        // skipped by undoing the i++.
        while (szSrc_offset < szSrc_end) {
            dwCurr = 0 ;
            nBits = 0 ;
            for (i = 0 ; i < 4; i ++) {
                if (szSrc_offset >= szSrc_end)
                    break;

                nCh = DecodeChar(szSrc[szSrc_offset]) ;
                szSrc_offset++ ;
                if (nCh == -1)   //消除空格等无效字符
                    i --;
                else {
                    dwCurr <<= 6;
                    dwCurr |= nCh;
                    nBits += 6;
                }
            }
            // Left-aligns the gathered bits in 24 and emits whole bytes. For TQ==, nBits is 12,
            // dwCurr is 19<<6|16 = 0x4D0, which shifts to 0x4D0000, so one byte 0x4D is written.
            dwCurr <<= 24-nBits;
            for(i=0;i < nBits/8; i++) {
                pbDest[pbDest_offset] = (byte) ((dwCurr & 0x00FF0000) >> 16);
                dwCurr <<= 8;
                pbDest_offset ++;
                nWritten ++;
            }
        }
        pnDestLen.x = nWritten ;
        return true ;
    }
    
    
    public static int  DecodeChar(int ch) {
        if((ch >= 'A') && (ch <= 'Z'))
                return (ch - 'A' + 0 ); // 0 range starts at 'A'
        if((ch >= 'a') && (ch <= 'z'))
                return (ch - 'a' + 26); // 26 range starts at 'a'
        if((ch >= '0') && (ch <= '9'))
                return (ch - '0' + 52); // 52 range starts at '0'
        if(ch == '+')
                return (62); // 62 is '+'
        if(ch== '/')
                return (63); // 63 is '/'
        
        return(-1); // returns -1 if the input character is not part of the 
                        // BASE64 character set.
    }
    
    /**
     * Four characters per started three-byte group: 12 bytes need 16, 1 needs 4, 0 needs 0.
     */
    public  static int EncodeGetRequiredLength(int nSrcLen) {
        int nRet ;
        nRet = ((nSrcLen+2) / 3) * 4 ;
        return nRet ;
    }
    
    /**
     * The 16 encoded characters leave zero bytes in the 23-byte buffer, so the zero after them
     * ends the string.
     */
    public static void main(String[] args) { 
        byte[] BinMsgId = {0x31,0x32,0x33,0x34,0x35,0x36,0x37,0x38,0x39,0x61,0x62,0x63};
        byte[] EncodedStr = new byte [23];
        CBase64.Encode(BinMsgId, 12, EncodedStr, 23);
        CBase64.byte2str_cstyle(EncodedStr);
    }
    
    /**
     * Builds the String from the bytes before the first zero, using the platform default charset.
     */
    public static String byte2str_cstyle(byte[] value) {
        byte[] content = null;
        int len = strlen(value);
        content = new byte[len];
        System.arraycopy(value, 0, content, 0, len);
        return new String(content);
    }
    
    /**
     * Counts bytes before the first zero, or the whole array when none is zero.
     */
    public static int strlen(byte[] pbuffer) {
        int len = 0;
        for (int i = 0; i < pbuffer.length; i++)
        {
            if (pbuffer[i] != 0) {
                len++;
            } else {
                break;
            }
        }
        return len;
    }
    
     
}
