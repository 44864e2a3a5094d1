/*
 * Decrypts Base64 text with the RSA private key held in a PKCS#12 keystore, read either from a
 * file path or from a supplied stream. The path overload opens and closes the file and passes the
 * stream on. Both overloads print any exception and return null.
 */
package com.melnoro.baseUtil.pwd;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Enumeration;

import javax.crypto.Cipher;

public class PKCS12 {
    public static byte[] RSADecrypt(String fullpath, String pfx_pass, String base64Data){
        try (FileInputStream inPrivate = new FileInputStream(fullpath)) {
            return RSADecrypt(inPrivate, pfx_pass, base64Data);
        } catch (Exception e) {
            System.err.println("RSADecrypt Exception:- " + e);
        }
        return null;
    }

    public static byte[] RSADecrypt(InputStream inPrivate, String pfx_pass, String base64Data){
        byte[] res = null;
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(inPrivate, pfx_pass.toCharArray());
            String alias = "";
            Enumeration enms = store.aliases();
            // Walks every alias and keeps the last one, so with several entries the key comes from
            // the alias enumerated last.
            while (enms.hasMoreElements()) {
                alias = (String) enms.nextElement().toString();
            }
            // 第一步取得私钥
            Key key = store.getKey( alias, pfx_pass.toCharArray() );
            // The key is re-encoded as a PKCS#8 spec and rebuilt through an RSA KeyFactory to get
            // a PrivateKey for the cipher.
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec( key.getEncoded() );
            KeyFactory keyFactory = KeyFactory.getInstance( "RSA" );
            PrivateKey pk = keyFactory.generatePrivate( keySpec );
            // 第二步解密数据
            Cipher cipher = Cipher.getInstance( "RSA/ECB/PKCS1Padding" );
            cipher.init( Cipher.DECRYPT_MODE, pk );
            res = cipher.doFinal(Base64.DecodeBase64(base64Data));
        } catch (Exception e) {
            System.err.println("RSADecrypt Exception:- " + e);
        }
        return res;
    }
}
