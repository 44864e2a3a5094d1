package com.melnoro.baseUtil.utils;

/**
 * 字符串工具
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 十六进制字符串转字节数组（大小写均可）；空串返回null
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (isBlank(hexString)) {
            return null;
        }
        String hex = hexString.trim();
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("十六进制字符串长度应为偶数");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("非法的十六进制字符：" + hex.substring(2 * i, 2 * i + 2));
            }
            bytes[i] = (byte) ((hi << 4) | lo);
        }
        return bytes;
    }
}
