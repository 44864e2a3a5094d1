/*
 * Decrypts Base64 ciphertext with DESede in CBC mode, deriving the key and IV from two 16-byte
 * halves: a Base64 server random and a client byte array. If either half has the wrong length, or
 * decryption fails, it prints a message and returns null.
 */
package com.melnoro.baseUtil.pwd;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TripleDES {
    static int HALF_KEY_LENGTH = 16;
    public static byte[] DecryptCipher(String serverRandom, byte[] RC, String base64Data) {
        byte[] buffer = Base64.DecodeBase64(base64Data);
        byte[] RS = Base64.DecodeBase64(serverRandom);
        if (RS.length != HALF_KEY_LENGTH) {
            System.err.println("RS length error");
            return null;
        }
        if (RC == null || RC.length != HALF_KEY_LENGTH) {
            System.err.println("RC length error");
            return null;
        }
        byte[] ret = null;
        byte[] keyBytes = new byte[24];
        byte[] ivBytes = new byte[8];
        // 密钥 = RS前12字节 + RC前12字节，向量 = RS后4字节 + RC后4字节
        int i = 0;
        int j = 0;
        // With 16-byte halves, i fills keyBytes 0..11 from RS and then 12..23 from RC. k fills
        // ivBytes 0..3 from RS[12..15] and then 4..7 from RC[12..15]. j is reset to 0 only when
        // reading RC.
        for (; j < HALF_KEY_LENGTH - 4; j++) {
            keyBytes[i++] = RS[j];
        }
        int k = 0;
        for (; j < HALF_KEY_LENGTH; j++) {
            ivBytes[k++] = RS[j];
        }
        for (j = 0; j < HALF_KEY_LENGTH - 4; j++) {
            keyBytes[i++] = RC[j];
        }
        for (; j < HALF_KEY_LENGTH; j++) {
            ivBytes[k++] = RC[j];
        }
        SecretKeySpec key = new SecretKeySpec(keyBytes, "DESede");
        IvParameterSpec iv = new IvParameterSpec(ivBytes);
        try {
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            ret = cipher.doFinal(buffer);
        } catch (Exception e) {
            System.err.println("DecryptCipher Exception:- " + e);
        }
        return ret;
    }
}
