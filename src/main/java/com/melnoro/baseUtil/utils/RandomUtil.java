/*
 * Produces random digit strings and timestamp-prefixed sequence strings. The timestamp methods are
 * synchronized, and the digit methods draw from one shared SecureRandom.
 */
package com.melnoro.baseUtil.utils;

import java.security.SecureRandom;

import org.apache.commons.lang.RandomStringUtils;

public class RandomUtil {
	
	/**
	 * Counter appended by get24DateTimeRandomUnique. It is read and changed only inside that
	 * synchronized method.
	 */
	private static int UNIQUE_VAL = 1000;
	
	private static final SecureRandom RANDOM = new SecureRandom();
	
	/**
	 * 前17位yyyyMMddHHmmssSSS，后2位随机
	 */
	
	public static synchronized String get20DateTimeRandomSeq() {
		return DateTimeUtils.getNowDateStr("yyyyMMddHHmmssSSS") + RandomStringUtils.randomNumeric(2);
	}
	
	/**
	 * 前17位yyyyMMddHHmmssSSS，
	 * 中2位随机
	 * 后4位为线程安全的每次加1的递增数
	 */
	
	public static synchronized  String get24DateTimeRandomUnique() {
		String t =  DateTimeUtils.getNowDateStr("yyyyMMddHHmmssSSS") + RandomStringUtils.randomNumeric(2);
		// The counter is reset on reaching 9999 before use, so the appended values cycle from 1000
		// to 9998.
		if(UNIQUE_VAL == 9999) {UNIQUE_VAL=1000;}
		return t + UNIQUE_VAL++;
	}
	
	public static synchronized String genRandomSeq(int length, char [] chars) {
		// Picks from the whole of chars, so chars must be non-empty.
		return RandomStringUtils.random(length, 0, chars.length, false, false, chars, RANDOM);
	}
	
	/**
	 * Builds a string of length decimal digits, each drawn uniformly from the shared SecureRandom.
	 * A length of 0 gives "", and a negative length throws NegativeArraySizeException.
	 */
	public static String genRandomString(int length) {
		String rString = "0123456789";
		char[] chars = rString.toCharArray();
		char[] result = new char[length];
		
		for (int i = 0; i < length; i++) {
			result[i] = chars[RANDOM.nextInt(chars.length)];			
		}
		return new String(result);
		
	}
}
