package com.example.utils.payutil.alapi;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Signs Alipay order text with the merchant's RSA private key (PKCS#8, Base64): SHA256withRSA
 * ("RSA2") or SHA1withRSA ("RSA"), the signature Base64-encoded. Null when there is no usable key.
 */
public class SignUtils {

    public static String sign(String content, String privateKey) {
        return sign(content, privateKey, true);
    }

    public static String sign(String content, String privateKey, boolean rsa2) {
        if (content == null || privateKey == null || privateKey.trim().length() == 0) {
            return null;
        }
        try {
            byte[] der = Base64.decode(privateKey.trim(), Base64.DEFAULT);
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
            Signature signature = Signature.getInstance(rsa2 ? "SHA256WithRSA" : "SHA1WithRSA");
            signature.initSign(key);
            signature.update(content.getBytes(Charset.forName("UTF-8")));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
