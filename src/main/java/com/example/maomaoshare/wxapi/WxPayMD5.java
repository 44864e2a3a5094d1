/*
 * Hashes bytes with MD5 and writes the 16-byte digest as 32 lower-case hex characters, or returns
 * null when the platform offers no MD5.
 */
package com.example.maomaoshare.wxapi;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class WxPayMD5 {

    /** MD5 of the bytes as 32 lower-case hex digits. */
    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] md = MessageDigest.getInstance("MD5").digest(buffer);
            char[] hex = "0123456789abcdef".toCharArray();
            char[] out = new char[md.length * 2];
            for (int i = 0; i < md.length; i++) {
                // High nibble first; the & 0xF drops the sign bits that >> copies from a negative
                // byte.
                out[i * 2] = hex[(md[i] >> 4) & 0xF];
                out[i * 2 + 1] = hex[md[i] & 0xF];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
