package com.melnoro.baseUtil.des;

import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyGenerator;

/**
 * DES密钥工具
 */
public class DESHelper {

    /**
     * 生成随机DES密钥，返回8字节密钥的十六进制字符串（16位，大写）
     */
    public static String generateDesKey() {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("DES");
            generator.init(56);
            return CryptoUtils.toHex(generator.generateKey().getEncoded());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("DES不可用", e);
        }
    }
}
