package com.melnoro.baseUtil.des;

import com.melnoro.baseUtil.utils.StringUtil;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES加密工具
 */
public class CryptoUtils {

    /**
     * DES/ECB/PKCS5Padding加密UTF-8数据，返回大写十六进制密文
     *
     * @param data   明文
     * @param hexKey 十六进制密钥（如DESHelper.generateDesKey()的结果，至少8字节）
     */
    public static String desEncryptToHex(String data, String hexKey) {
        try {
            DESKeySpec spec = new DESKeySpec(StringUtil.hexStringToBytes(hexKey));
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(spec));
            return toHex(cipher.doFinal(data.getBytes(Charset.forName("UTF-8"))));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("DES加密失败", e);
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
        }
        return sb.toString();
    }
}
