/*
 * Decodes a Base64 string with the JDK's internal sun.misc decoder; on any exception it prints the
 * error and returns null.
 */
package com.melnoro.baseUtil.pwd;

import sun.misc.BASE64Decoder;

public class Base64 {

    public static byte[] DecodeBase64(String base64Data) {
        byte[] buffer = null;
        BASE64Decoder decoder = new BASE64Decoder();
        try {
            buffer = decoder.decodeBuffer(base64Data);
        } catch (Exception e) {
            System.err.println("DecodeBase64 Exception:- " + e);
        }
        return buffer;
    }
}
