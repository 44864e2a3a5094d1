/*
 * Derives a 24-character Triple DES key from a merchant key string and encrypts or decrypts with
 * DESede in ECB mode with PKCS5 padding. handlerKey normalises the key to 24 characters, getKey
 * turns it into UTF-8 bytes, and decrypt and the string-key encrypt build the cipher from those
 * bytes. decrypt takes Base64 text and lets exceptions propagate, while both encrypt overloads log
 * failures and return null.
 */
package com.melnoro.baseUtil.utils;

import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class ThreeDes {
	
	private static Logger log = Logger.getLogger(ThreeDes.class);
	
	/**
	 * 处理key
	 * 
	 * @param merKey
	 */
	public static String handlerKey(String merKey) {
		if(merKey == null) {
			throw new IllegalArgumentException("商户密钥为null");
		}
		// Longer keys are cut to their first 24 characters; shorter keys are padded with
		// characters taken from themselves.
		if(merKey.length() == 24) {
			return merKey;
		} else if(merKey.length() > 24) {
			merKey = merKey.substring(0, 24);
		} else {
			// For 16 to 23 characters the padding comes from the key's tail, so
			// "ABCDEFGHIJKLMNOPQRST" (20) becomes "ABCDEFGHIJKLMNOPQRSTEFGH". Below 16, the key
			// repeats, so "abcdefghij" becomes "abcdefghijabcdefghijabcd".
			merKey = StringUtils.rightPad(merKey, 24, merKey.length() >= 16 ? merKey.substring(24 - merKey.length()) : merKey);
		}
		return merKey;

	}
	
	/**
	 * 获取3DES对称密钥
	 * 
	 * @param merKey
	 * @return
	 */
	public static byte[] getKey(String merKey) {
		merKey = handlerKey(merKey);
		try {
			// DESedeKeySpec reads the first 24 bytes, and throws if there are fewer.
			return merKey.getBytes("utf-8");
		} catch (IOException e) {
			ThreeDes.log.error("3DES对称密钥获取失败", e);
		}
		return null;
	}

	
	/**
	 * 3DES解密
	 * 
	 * @param encrypt
	 * @param merKey
	 * @return
	 * @throws Exception
	 */
	public static String decrypt(String merKey, String encrypt) throws Exception {
		// Null or empty input is returned unchanged, before any key checks.
		if(StringUtils.isEmpty(encrypt)){
			return encrypt;
		}
		merKey = handlerKey(merKey);
		
		byte[] key = getKey(merKey);
		// The input is Base64; the decrypted bytes are read as UTF-8.
		byte[] data = org.apache.commons.codec.binary.Base64.decodeBase64(encrypt);
		DESedeKeySpec spec = new DESedeKeySpec(key);
		SecretKey secretKey = SecretKeyFactory.getInstance("desede").generateSecret(spec);
		Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, secretKey);
		byte[] b = cipher.doFinal(data);
		return new String(b, "UTF-8");
	}
	
	/**
	 * 3DES加密
	 * @param text
	 * @param merKey
	 * @return
	 */
	public static byte[] encrypt(String merKey, byte[] text) {
		if(text == null) {
			return null;
		}
		byte[] origData = null;
		try {
			merKey = handlerKey(merKey);
			byte[] key = getKey(merKey);

			DESedeKeySpec spec = new DESedeKeySpec(key);
			SecretKey secretKey = SecretKeyFactory.getInstance("desede").generateSecret(spec);
			Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, secretKey);
			origData = cipher.doFinal(text);
		} catch (Exception e) {
			ThreeDes.log.error("3DES加密失败",e);
		}

		return origData;
	}
	
	/**
	 * 3DES加密
	 * @param key
	 * @param text
	 * @return
	 */
	public static byte[] encrypt(byte[] key, byte[] text) {
		// Unlike the string overload, the key bytes are used directly, with no padding or
		// trimming.
		if(text == null) {
			return null;
		}
		byte[] origData = null;
		try {

			DESedeKeySpec spec = new DESedeKeySpec(key);
			SecretKey secretKey = SecretKeyFactory.getInstance("desede").generateSecret(spec);
			Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, secretKey);
			origData = cipher.doFinal(text);
		} catch (Exception e) {
			ThreeDes.log.error("3DES加密失败",e);
		}

		return origData;
	}

}
