package com.melnoro.baseUtil.utils;

import org.apache.commons.codec.binary.Base64;

/**
 * Base64工具（跳过换行等空白字符，可直接解PEM正文）
 */
public class Base64Util {

    public static byte[] decode(byte[] base64Data) {
        return Base64.decodeBase64(base64Data);
    }
}
