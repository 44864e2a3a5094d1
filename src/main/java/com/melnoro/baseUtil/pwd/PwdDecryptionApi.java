/*
 * Recovers a plaintext password in two stages. The RSA key from the configured PKCS#12 resource
 * decrypts the client half-key, and TripleDES combines that half-key with the configured server
 * random to decrypt the password.
 */
package com.melnoro.baseUtil.pwd;

import com.melnoro.baseUtil.annotation.MyValue;

import java.io.IOException;
import java.io.InputStream;

import org.springframework.stereotype.Service;

@Service
public class PwdDecryptionApi {

    @MyValue("${PWD_RSA_KEY_PASS}")
    private String pfx_pass;

    @MyValue("${PWD_RSA_KEY_FULL_PATH}")
    private String pfx_path;

    @MyValue("${PWD_SERVER_RANDOM}")
    private String server_random;

    /**
     * 密码解密, 返回解密后的明文
     * @param base64Data 由TripleDES加密的base64字符串
     * @param key 由RSA加密的密钥的base64字符串
     * @return TripleDES解密后的明文
     */
    public String getPlain(String base64Data, String key){
        // pfx_path is resolved as a classpath resource relative to this class, not as a file path,
        // and the stream is closed after use.
        try (InputStream in = PwdDecryptionApi.class.getResourceAsStream(pfx_path)) {
            byte[] rc = PKCS12.RSADecrypt(in, pfx_pass, key);
            byte[] res = TripleDES.DecryptCipher(server_random, rc, base64Data);
            return res == null ? null : new String(res);
        } catch (IOException e) {
            System.err.println("getPlain Exception:- " + e);
            return null;
        }
    }
}
