/*
 * Checks RSAHelper key loading, encryption, signing and certificate checks, using keys,
 * certificates and CRLs from CryptoFixtures. The first test signs a leaf certificate with a test
 * root, reads the root and a CRL back from temp files through the library's loaders, loads the
 * leaf from a hex-encoded PKCS#12, then round-trips a multi-block payload and a signature. The
 * second loads PEM private and public keys directly. The third expects error E9000018 with
 * different messages for an expired certificate and a revoked one.
 */
package com.melnoro.baseUtil.rsa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melnoro.baseUtil.CryptoFixtures;
import com.melnoro.baseUtil.exception.AppException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import org.apache.commons.codec.binary.Hex;
import org.junit.Test;

public class RSAHelperTest {

    private static final String ROOT = "CN=Test Root";
    private static final String LOCAL = "CN=Local Party";

    @Test
    public void pkcs12AndCertificateEncryptDecryptSignVerify() throws Exception {
        KeyPair root = CryptoFixtures.root();
        KeyPair leaf = CryptoFixtures.leaf();
        X509Certificate rootCert = CryptoFixtures.cert(ROOT, root.getPublic(), ROOT, root.getPrivate(), 1, -CryptoFixtures.DAY, 30 * CryptoFixtures.DAY);
        X509Certificate leafCert = CryptoFixtures.cert(LOCAL, leaf.getPublic(), ROOT, root.getPrivate(), 2, -CryptoFixtures.DAY, 30 * CryptoFixtures.DAY);
        // root and CRL go through the library's file loaders
        File dir = Files.createTempDirectory("rsa").toFile();
        File rootFile = new File(dir, "root.cer");
        Files.write(rootFile.toPath(), rootCert.getEncoded());
        File crlFile = new File(dir, "root.crl");
        // The CRL lists serial 99, which is neither the root's serial 1 nor the leaf's serial 2,
        // so the leaf passes the revocation check.
        Files.write(crlFile.toPath(), CryptoFixtures.crl(ROOT, root.getPrivate(), 99).getEncoded());
        X509CRL crl = RSAHelper.loadX509CRL(crlFile.getPath());

        RSAHelper helper = new RSAHelper();
        // The PKCS#12 bytes reach initKey as a hex string.
        String p12Hex = Hex.encodeHexString(CryptoFixtures.pkcs12(leaf.getPrivate(), leafCert, "p12pass"));
        helper.initKey(p12Hex, "p12pass", CryptoFixtures.pem("CERTIFICATE", leafCert.getEncoded()),
                RSAHelper.getCertificate(rootFile.getPath()), crl);

        byte[] data = new byte[600]; // three 245-byte blocks
        Arrays.fill(data, (byte) 'x');
        // 600 bytes cannot fit in one RSA block, so the round trip exercises splitting into 245 +
        // 245 + 110 bytes.
        byte[] cipher = helper.encryptRSA(data, true, "UTF-8");
        assertArrayEquals(data, helper.decryptRSA(cipher, true, "UTF-8"));

        byte[] sign = helper.signRSA("pay 100".getBytes("UTF-8"), true, "UTF-8");
        assertTrue(helper.verifyRSA("pay 100".getBytes("UTF-8"), sign, true, "UTF-8"));
        // A changed message must fail verification against the signature made over "pay 100".
        assertFalse(helper.verifyRSA("pay 900".getBytes("UTF-8"), sign, true, "UTF-8"));
    }

    @Test
    public void pemKeysLoadAndRoundTrip() throws Exception {
        KeyPair leaf = CryptoFixtures.leaf();
        RSAHelper helper = new RSAHelper();
        helper.initKey(
                helper.getPrivateKeyByBC(new ByteArrayInputStream(CryptoFixtures.pem("PRIVATE KEY", leaf.getPrivate().getEncoded()).getBytes())),
                helper.getPublicKey(new ByteArrayInputStream(CryptoFixtures.pem("PUBLIC KEY", leaf.getPublic().getEncoded()).getBytes())));
        byte[] cipher = helper.encryptRSA("secret".getBytes("UTF-8"), false, "UTF-8");
        assertEquals("secret", new String(helper.decryptRSA(cipher, false, "UTF-8"), "UTF-8"));
    }

    @Test
    public void expiredAndRevokedCertificatesAreRejected() throws Exception {
        KeyPair root = CryptoFixtures.root();
        KeyPair leaf = CryptoFixtures.leaf();
        RSAHelper helper = new RSAHelper();
        // The certificate's validity ended a day ago.
        X509Certificate expired = CryptoFixtures.cert(LOCAL, leaf.getPublic(), ROOT, root.getPrivate(), 3, -10 * CryptoFixtures.DAY, -CryptoFixtures.DAY);
        assertRejected(helper, CryptoFixtures.pem("CERTIFICATE", expired.getEncoded()), null, "证书已经失效");

        X509Certificate revoked = CryptoFixtures.cert(LOCAL, leaf.getPublic(), ROOT, root.getPrivate(), 4, -CryptoFixtures.DAY, CryptoFixtures.DAY);
        // This CRL lists serial 4, the revoked certificate's own serial, and the message differs
        // from the expired case.
        assertRejected(helper, CryptoFixtures.pem("CERTIFICATE", revoked.getEncoded()), CryptoFixtures.crl(ROOT, root.getPrivate(), 4), "加载公钥异常");
    }

    /**
     * Fails if the certificate is accepted; an exception other than AppException propagates and
     * fails the calling test.
     */
    private static void assertRejected(RSAHelper helper, String pem, X509CRL crl, String message) {
        try {
            helper.getPublicKeyFromX509(pem, crl);
            fail("certificate accepted");
        } catch (AppException e) {
            assertEquals("E9000018", e.getErrorCode());
            assertEquals(message, e.getErrorMessage());
        }
    }
}
