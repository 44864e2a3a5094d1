/*
 * Round-trips ThreeDes with a full 24-character key and with a 16-character key that handlerKey
 * extends, and checks CryptoUtils' hex DES output by decrypting it with a plain JCE DES/ECB
 * cipher.
 */
package com.melnoro.baseUtil.utils;

import static org.junit.Assert.assertEquals;

import com.melnoro.baseUtil.des.CryptoUtils;
import com.melnoro.baseUtil.des.DESHelper;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.junit.Test;

public class CipherTest {

    @Test
    public void threeDesRoundTripWith24CharKey() throws Exception {
        String key = "0123456789abcdefghijklmn";
        String cipher = Base64.encodeBase64String(ThreeDes.encrypt(key, "金额=100".getBytes("UTF-8")));
        assertEquals("金额=100", ThreeDes.decrypt(key, cipher));
    }

    @Test
    public void threeDesShortKeyIsExtendedTo24() throws Exception {
        // A 16-character key is extended by appending its characters 8 to 15: "0123456789abcdef" +
        // "89abcdef" gives 24 characters.
        assertEquals("0123456789abcdef89abcdef", ThreeDes.handlerKey("0123456789abcdef"));
        String cipher = Base64.encodeBase64String(ThreeDes.encrypt("0123456789abcdef", "x".getBytes("UTF-8")));
        // Decrypting with the extended key shows that encrypt used the extended form of the short
        // key.
        assertEquals("x", ThreeDes.decrypt("0123456789abcdef89abcdef", cipher));
    }

    @Test
    public void desEncryptToHexWithGeneratedKey() throws Exception {
        String key = DESHelper.generateDesKey();
        String hex = CryptoUtils.desEncryptToHex("<xml>订单</xml>", key);
        Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // generateDesKey returns hex, so the key and the ciphertext are both decoded to raw bytes
        // before the JCE cipher uses them.
        des.init(Cipher.DECRYPT_MODE, new SecretKeySpec(StringUtil.hexStringToBytes(key), "DES"));
        assertEquals("<xml>订单</xml>", new String(des.doFinal(StringUtil.hexStringToBytes(hex)), "UTF-8"));
    }
}
