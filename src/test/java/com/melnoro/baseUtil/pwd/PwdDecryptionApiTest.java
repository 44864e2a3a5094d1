/*
 * Builds a client-encrypted password and checks that the Spring-wired PwdDecryptionApi recovers
 * it. writeKeyStore first writes a PKCS#12 store holding a fresh RSA key pair into the classpath
 * root, the location the configuration names, so it must run before any context starts. The test
 * then encrypts the password with 3DES under a key and IV mixed from a fixed server random and a
 * fresh client random, and wraps only the client random with RSA under the store's public key. The
 * API must rebuild the same key and IV from those two parts to return the plain text.
 */
package com.melnoro.baseUtil.pwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melnoro.baseUtil.CryptoFixtures;
import com.melnoro.baseUtil.annotation.help.MyValueHelp;
import com.melnoro.baseUtil.service.ConfigDataService;

import java.io.File;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Needs sun.misc.BASE64Decoder at run time: the JVM runs with --patch-module jdk.unsupported=(dir holding only it).
 */
public class PwdDecryptionApiTest {

    private static KeyPair pair;
    private static File p12;

    @BeforeClass
    public static void writeKeyStore() throws Exception {
        pair = CryptoFixtures.leaf();
        // conf/jarVars.properties names the store as the classpath resource /pwd-test.p12
        File classpathRoot = new File(PwdDecryptionApiTest.class.getResource("/conf/jarVars.properties").toURI())
                .getParentFile().getParentFile();
        // jarVars.properties sits in conf/, so two getParentFile calls on its path reach the
        // classpath root where the store is written.
        p12 = new File(classpathRoot, "pwd-test.p12");
        // The self-signed certificate is valid from a day ago to a day ahead, and the store
        // password is test-pfx-pass.
        Files.write(p12.toPath(), CryptoFixtures.pkcs12(pair.getPrivate(),
                CryptoFixtures.cert("CN=pwd", pair.getPublic(), "CN=pwd", pair.getPrivate(), 7, -CryptoFixtures.DAY, CryptoFixtures.DAY), "test-pfx-pass"));
    }

    @Test
    public void springWiredApiDecryptsClientPassword() throws Exception {
        byte[] rc = new byte[16];
        // A fresh 16-byte client random on each run, so the test cannot pass on fixed ciphertext.
        new SecureRandom().nextBytes(rc);
        // A fixed 16-byte server random, decoded from Base64.
        byte[] rs = Base64.decodeBase64("MDEyMzQ1Njc4OWFiY2RlZg==");
        // client side: key = RS[0..12] + RC[0..12], iv = RS[12..16] + RC[12..16]
        byte[] key = new byte[24];
        // 12 + 12 bytes give the 24-byte DESede key and 4 + 4 bytes the 8-byte IV, which is the
        // DESede block size.
        byte[] iv = new byte[8];
        System.arraycopy(rs, 0, key, 0, 12);
        System.arraycopy(rc, 0, key, 12, 12);
        System.arraycopy(rs, 12, iv, 0, 4);
        System.arraycopy(rc, 12, iv, 4, 4);
        Cipher des = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"), new IvParameterSpec(iv));
        String data = Base64.encodeBase64String(des.doFinal("p@ss word 1".getBytes("UTF-8")));
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, pair.getPublic());
        // Only the client random is RSA-encrypted; the decrypting side combines it with its own
        // server random to rebuild the key and IV.
        String encKey = Base64.encodeBase64String(rsa.doFinal(rc));

        AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext();
        ctx.register(ConfigDataService.class, MyValueHelp.class, PwdDecryptionApi.class);
        ctx.refresh();
        try {
            assertEquals("p@ss word 1", ctx.getBean(PwdDecryptionApi.class).getPlain(data, encKey));
        } finally {
            ctx.close();
        }
    }

    @Test
    public void wrongStorePasswordGivesNull() {
        // A wrong store password makes RSADecrypt return null instead of throwing.
        assertNull(PKCS12.RSADecrypt(p12.getPath(), "wrong", "AAAA"));
    }
}
