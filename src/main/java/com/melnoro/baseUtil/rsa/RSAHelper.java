/*
 * Loads RSA keys and X.509 material from Base64 strings, PEM streams, PKCS#12 bytes and
 * certificate files, then uses them for block-wise PKCS#1 encryption and decryption and for
 * SHA1withRSA signing and verification. Each instance holds one local private key, one peer public
 * key and an optional root certificate, all set through the initKey overloads. One initKey must
 * run before any crypto method: encryptRSA, signRSAbyPub and verifyRSA use the peer public key,
 * while decryptRSA and signRSA use the local private key. The certificate-based initKey checks
 * each certificate's validity period, then revocation against a supplied CRL, then its signature
 * against the root certificate when one is set. Static helpers read a certificate or CRL from a
 * file so they can be passed into that path.
 */
package com.melnoro.baseUtil.rsa;

import com.melnoro.baseUtil.exception.AppException;
import com.melnoro.baseUtil.utils.Base64Util;
import com.melnoro.baseUtil.utils.StringUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Enumeration;

import javax.crypto.Cipher;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * RSA加密
 */
public class RSAHelper implements Serializable {

	private static final long serialVersionUID = 1L;
	private static final Log log = LogFactory.getLog(RSAHelper.class);

	/**
	 * 密钥算法
	 */
	public static final String KEY_ALGORITHM = "RSA";

	/**
	 * 密钥长度
	 */
	public static final int KEYBIT = 2048;
	
	/** 默认预留字节 */
	public static final int RESERVEBYTES = 11;

	/**
	 * 加密密钥算法 PKCS1Padding预留11byte ———— RSA/ECB/PKCS1Padding
	 */
	public static final String CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding";

	/**
	 * 签名/验签算法
	 */
	public static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

	/**
	 * 本地私钥
	 */
	private PrivateKey localPrivKey;
	/**
	 * 对方公钥
	 */
	private PublicKey peerPubKey;
	/** CFCA根证书 ，用于校验数字证书 */
	private X509Certificate cfcaRoot;

	public PrivateKey getLocalPrivKey() {
		return localPrivKey;
	}

	public PublicKey getPeerPubKey() {
		return peerPubKey;
	}

	/**
	 * 从证书文件中读取X509证书
	 * 
	 * @param certificatePath
	 * @return
	 * @throws Exception
	 */
	public static X509Certificate getCertificate(String certificatePath) throws Exception {
		// The stream is opened before the try, so a missing file fails here with nothing to close;
		// once opened, it is closed in finally whether parsing succeeds or not.
		FileInputStream in = new FileInputStream(certificatePath);
		try {
			CertificateFactory certificatefactory = CertificateFactory.getInstance("X.509");
			X509Certificate x509certificate = (X509Certificate) certificatefactory.generateCertificate(in);
			return x509certificate;
		} finally {
			in.close();
		}
	}

	/**
	 * 读入CRL文件
	 * 
	 * @param crlPath
	 * @return
	 * @throws Exception
	 */
	public static X509CRL loadX509CRL(String crlPath) throws Exception {
		// Registers BouncyCastle globally so the "BC" lookup below resolves; Security.addProvider
		// returns -1 without adding when a provider of that name is already installed, so repeated
		// calls do not stack duplicates.
		Security.addProvider(new BouncyCastleProvider());
		FileInputStream in = new FileInputStream(crlPath);
		try {
			CertificateFactory cf = CertificateFactory.getInstance("X.509", "BC");
			X509CRL x509crl = (X509CRL) cf.generateCRL(in);
			return x509crl;
		} finally {
			in.close();
		}
	}

	/**
	 * 初始化密钥 - 参数为Base64格式的密钥字符串
	 * | 不验证发布者、有效期、黑名单
	 */
	public void initKey(String localPrivKeyStr, String peerPubKeyStr, int keyBit) throws Exception {
		try {
			// The private key string must be Base64 PKCS#8 and the public key string Base64 X.509
			// SubjectPublicKeyInfo. The fields are set in this order, so if the public key fails,
			// the new private key is already stored.
			this.localPrivKey = getPrivateKey(localPrivKeyStr);
			this.peerPubKey = getPublicKey(peerPubKeyStr);
		} catch (InvalidKeySpecException e) {
			log.error("加载RSA密钥异常", e);
			throw new AppException("E9000018", "RSA密钥异常");
		}
	}

	/*
	 * 本地私钥是通过PKCS#12证书（十六进制字符串）加载，对方公钥是通过X509证书加载
	 */
	public void initKey(String localKeyStorePath, String localKeyStorePwd, String peerPubKeyStr, X509Certificate cfcaRoot, X509CRL x509crl) {
		try {
			// Assigned first because both loaders below call verifyCert, which reads this field; a
			// null root makes that check pass without verifying anything.
			this.cfcaRoot = cfcaRoot;
			// The first argument is treated as hex text of the PKCS#12 keystore bytes and is not
			// read from disk. The CRL may be null to skip revocation checks. Any failure from
			// either loader is rewrapped as one generic AppException.
			this.localPrivKey = getPrivateKey(StringUtil.hexStringToBytes(localKeyStorePath), localKeyStorePwd, x509crl);
			this.peerPubKey = getPublicKeyFromX509(peerPubKeyStr, x509crl);
		} catch (Exception e) {
			log.error("加载RSA密钥异常", e);
			throw new AppException("E9000018", "RSA密钥异常");
		}
	}

	/** 初始化公私密钥值对，用于替换生成的密钥 */
	public void initKey(PrivateKey privKey, PublicKey pubKey) {
		// Stored as given, with no validity, revocation or root checks; cfcaRoot keeps whatever
		// value it already had.
		this.localPrivKey = privKey;
		this.peerPubKey = pubKey;
	}

	/**
	 * 加载RSA私钥并校验其合法性
	 */
	/*
	 * 通过已有的PKCS#12证书进行获取私钥,对告知的发布者、有效期合法性进行校验。
	 */
	private PrivateKey getPrivateKey(byte[] alicert, String keyPass, X509CRL x509crl) {
		try {
			KeyStore ks = KeyStore.getInstance("PKCS12");
			ByteArrayInputStream is = new ByteArrayInputStream(alicert);
			char[] passArray = null;
			// A null or whitespace-only password becomes a null char array for both the keystore
			// load and the key lookup.
			if (null != keyPass && !keyPass.trim().equals("")) {
				passArray = keyPass.toCharArray();
			}
			ks.load(is, passArray);
			is.close();
			Enumeration<String> enums = ks.aliases();
			String keyAlias = null;
			// Only the first alias in the keystore is used for both the private key and the
			// certificate.
			if (enums.hasMoreElements()) // we are reading just one certificate.
			{
				keyAlias = (String) enums.nextElement();
			}
			PrivateKey privKey = (PrivateKey) ks.getKey(keyAlias, passArray);
			X509Certificate aliKey = (X509Certificate) ks.getCertificate(keyAlias);
			log.info("开始校验我方平台证书有效期");
			// Checks run in order: validity period, then the CRL when one is supplied, then the
			// root signature, and the first failure stops the load. Both validity exceptions are
			// reported with the same message.
			aliKey.checkValidity(); // 检查有效期，过期则 throw excep
			log.info("我方平台证书有效期检查OK！");
			if (null != x509crl) {
				log.info("开始检查我方平台是否在CFCA证书吊销列表中");
				if (checkIsInCRL(aliKey, x509crl)) {
					log.error("我方平台在CFCA证书吊销列表中，是有效的证书");
					throw new AppException("E9000018", "证书在CFCA证书吊销列表中");
				} else {
					log.info("我方平台不在CFCA证书吊销列表中，是有效的证书");
				}
			}
			log.info("开始平台对证书验签！");
			if (!verifyCert(aliKey)) {
				log.info("对证书验签失败，是无效证书");
				throw new AppException("E9000018", "证书验签失败，是无效证书");
			}
			log.info("对平台证书验签OK！");
			return privKey;
		} catch (CertificateExpiredException e) {
			log.error("证书已经失效", e);
			throw new AppException("E9000018", "证书已经失效");
		} catch (CertificateNotYetValidException e) {
			log.error("当前时间不在证书有效期内", e);
			throw new AppException("E9000018", "证书已经失效");
		} catch (Exception e) {
			log.error("加载证书异常", e);
			throw new AppException("E9000018", "加载证书异常");
		}
	}

	/**
	 * 加载PEM格式的RSA公钥
	 *
	 * @param in
	 * @return
	 * @throws Exception
	 */
	public RSAPublicKey getPublicKey(InputStream in) throws Exception {
		// A null stream returns null rather than throwing.
		if (in == null)
			return null;
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		try {
			String line = null;
			StringBuilder sb = new StringBuilder();
			while ((line = reader.readLine()) != null) {
				// 跳过 "-----BEGIN/END ...-----" 行
				if (line.length() == 0 || line.charAt(0) == '-')
					continue;
				// The remaining lines are joined, each followed by a carriage return, and the
				// whole text goes to the Base64 string overload.
				sb.append(line);
				sb.append('\r');
			}
			String keyStr = sb.toString();
			return getPublicKey(keyStr);
		} catch (IOException ie) {
			throw new Exception("公钥数据流读取错误");
		} catch (NullPointerException npe) {
			throw new Exception("公钥输入流为空");
		} finally {
			// Closing runs after the return value or exception above is produced; if either close
			// fails, the new Exception thrown here replaces that result.
			try {
				reader.close();
			} catch (Exception e) {
				throw new Exception("关闭输入缓存流出错");
			}
			try {
				if (in != null)
					in.close();
			} catch (Exception e) {
				throw new Exception("关闭输入流出错");
			}
		}

	}

	/**
	 * 通过X509证书，获取证书的公钥
	 *
	 * @param in
	 * @return
	 */
	public RSAPublicKey getPublicKeyFromX509(InputStream in) {

		try {
			// Parses one certificate, PEM or DER, and returns its key without checking validity,
			// revocation or root signature. A non-RSA key fails the cast and is reported as the
			// generic load error.
			CertificateFactory certificatefactory = CertificateFactory.getInstance("X.509");
			X509Certificate x509 = (X509Certificate) certificatefactory.generateCertificate(in);
			RSAPublicKey key = (RSAPublicKey) x509.getPublicKey();
			return key;
		} catch (Exception e) {
			e.printStackTrace();
			throw new AppException("E9000018", "加载公钥异常");
		}

	}

	/**
	 * 读取Base64格式的RSA公钥
	 *
	 * @param keyStr
	 * @return
	 * @throws Exception
	 */
	public RSAPublicKey getPublicKey(String keyStr) throws Exception {
		try {
			// A null keyStr reaches the NullPointerException catch and is reported as empty key
			// data. Library exceptions are turned into plain Exceptions that carry only a message,
			// so the cause is not kept.
			byte[] buffer = Base64Util.decode(keyStr.getBytes());

			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			KeySpec keySpec = new X509EncodedKeySpec(buffer);
			return (RSAPublicKey) keyFactory.generatePublic(keySpec);
		} catch (NoSuchAlgorithmException e) {
			throw new Exception("无此算法");
		} catch (InvalidKeySpecException e) {
			throw new Exception("公钥非法");
		} catch (NullPointerException e) {
			throw new Exception("公钥数据为空");
		}
	}

	/**
	 * 读取获取数字证书的公钥
	 *
	 * @param keyStr
	 * @param x509crl CFCA证书吊销列表 - 不为空则进行验证
	 * @return
	 */
	public RSAPublicKey getPublicKeyFromX509(String keyStr, X509CRL x509crl) {
		try {
			// 加载证书 - 公钥
			CertificateFactory certificatefactory = CertificateFactory.getInstance("X.509");
			// keyStr holds the certificate text itself, not a path; it is converted with the
			// platform default charset and parsed by CertificateFactory, which accepts PEM or DER
			// input.
			X509Certificate x509 = (X509Certificate) certificatefactory.generateCertificate(new ByteArrayInputStream(keyStr.getBytes()));
			log.info("开始校验证书有效期");
			// Follows the same order as the keystore path: validity, optional CRL, then root
			// signature. Only after all three pass is the certificate's public key returned, cast
			// to RSA.
			x509.checkValidity(); // 检查有效期，过期则 throw excep
			log.info("证书有效期检查OK！");
			if (x509crl != null) {
				log.info("开始检查证书是否在CFCA证书吊销列表中");
				if (checkIsInCRL(x509, x509crl)) {
					log.error("证书在CFCA证书吊销列表中，是有效的证书");
					throw new AppException("E9000018", "证书在CFCA证书吊销列表中");
				} else {
					log.info("证书不在CFCA证书吊销列表中，是有效的证书");
				}
			}
			log.info("开始对证书验签！");
			if (!verifyCert(x509)) {
				log.info("对证书验签失败，是无效证书");
				throw new AppException("E9000018", "证书验签失败，是无效证书");
			}
			log.info("对证书验签OK！");
			RSAPublicKey key = (RSAPublicKey) x509.getPublicKey();
			return key;
		} catch (CertificateExpiredException e) {
			log.error("证书已经失效", e);
			throw new AppException("E9000018", "证书已经失效");
		} catch (CertificateNotYetValidException e) {
			log.error("当前时间不在证书有效期内", e);
			throw new AppException("E9000018", "证书已经失效");
		} catch (Exception e) {
			log.error("加载公钥异常", e);
			throw new AppException("E9000018", "加载公钥异常");
		}
	}


	/**
	 * 加载PEM格式的RSA私钥
	 *
	 * @param in
	 * @return
	 * @throws Exception
	 */
	public RSAPrivateKey getPrivateKey(InputStream in) throws Exception {
		// Reads PEM the same way as getPublicKey(InputStream), but the joined text is decoded as a
		// PKCS#8 private key.
		if (in == null)
			return null;
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));

		try {
			String line = null;
			StringBuilder sb = new StringBuilder();
			while ((line = reader.readLine()) != null) {
				// 跳过 "-----BEGIN/END ...-----" 行
				if (line.length() == 0 || line.charAt(0) == '-')
					continue;
				sb.append(line);
				sb.append('\r');
			}
			String keyStr = sb.toString();
			return getPrivateKey(keyStr);
		} catch (IOException ie) {
			throw new Exception("私钥数据读取错误");
		} catch (NullPointerException npe) {
			throw new Exception("私钥输入流为空");
		} finally {
			try {
				reader.close();
			} catch (Exception e) {
				throw new Exception("关闭输入缓存流出错");
			}
			try {
				if (in != null)
					in.close();
			} catch (Exception e) {
				throw new Exception("关闭输入流出错");
			}
		}
	}

	/**
	 * 加载PEM格式的RSA私钥
	 *
	 * @param in
	 * @return
	 * @throws Exception
	 */
	public RSAPrivateKey getPrivateKeyByBC(InputStream in) throws Exception {
		// Stream handling is identical to getPrivateKey(InputStream); only the string overload it
		// delegates to differs.
		if (in == null)
			return null;
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));

		try {
			String line = null;
			StringBuilder sb = new StringBuilder();
			while ((line = reader.readLine()) != null) {
				// 跳过 "-----BEGIN/END ...-----" 行
				if (line.length() == 0 || line.charAt(0) == '-')
					continue;
				sb.append(line);
				sb.append('\r');
			}
			String keyStr = sb.toString();
			return getPrivateKeyByBC(keyStr);
		} catch (IOException ie) {
			throw new Exception("私钥数据读取错误");
		} catch (NullPointerException npe) {
			throw new Exception("私钥输入流为空");
		} finally {
			try {
				reader.close();
			} catch (Exception e) {
				throw new Exception("关闭输入缓存流出错");
			}
			try {
				if (in != null)
					in.close();
			} catch (Exception e) {
				throw new Exception("关闭输入流出错");
			}
		}
	}

	/**
	 * 读取Base64格式的RSA私钥
	 *
	 * @param keyStr
	 * @return
	 * @throws Exception
	 */
	public RSAPrivateKey getPrivateKey(String keyStr) throws Exception {
		try {
			// keyStr must be Base64 of a PKCS#8 PrivateKeyInfo, parsed by the default provider's
			// RSA KeyFactory.
			byte[] buffer = Base64Util.decode(keyStr.getBytes());
			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			return (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
		} catch (NoSuchAlgorithmException e) {
			throw new Exception("无此算法");
		} catch (InvalidKeySpecException e) {
			throw new Exception("私钥非法");
		} catch (NullPointerException e) {
			throw new Exception("私钥数据为空");
		}
	}

	/**
	 * 读取Base64格式的RSA私钥（使用BouncyCastle）
	 *
	 * @param keyStr
	 * @return
	 * @throws Exception
	 */
	public RSAPrivateKey getPrivateKeyByBC(String keyStr) throws Exception {
		try {
			byte[] buffer = Base64Util.decode(keyStr.getBytes());
			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
			// The BouncyCastle provider instance is passed directly, so this works without
			// registering it through Security.addProvider.
			KeyFactory keyFactory = KeyFactory.getInstance("RSA", new BouncyCastleProvider());
			return (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
		} catch (NoSuchAlgorithmException e) {
			throw new Exception("无此算法");
		} catch (InvalidKeySpecException e) {
			throw new Exception("私钥非法");
		} catch (NullPointerException e) {
			throw new Exception("私钥数据为空");
		}

	}

	/**
	 * <p>
	 * 公钥加密
	 * </p>
	 *
	 * @param data      源数据
	 * @param isBase64  是否转Base64
	 * @param char_encd 编码
	 * @return
	 * @throws Exception
	 */
	public byte[] encryptRSA(byte[] data, boolean isBase64, String char_encd) throws Exception {
		byte[] resultBytes = null;
		// 对数据进行加密
		Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
		// Each block is encrypted on its own with PKCS#1 padding, which costs 11 bytes, so a
		// 2048-bit key (256 bytes) takes at most 245 input bytes per block and yields 256. For
		// example, 500 bytes gives 500/245 = 2 with remainder 10, so 3 blocks and 768 output
		// bytes.
		int keyBytes = rsaKeyBytes(peerPubKey);
		int blockSize = keyBytes - RESERVEBYTES;
		int len = data.length / blockSize;
		if (data.length % blockSize != 0) 												// 不能整除则多一块
			len += 1;
		ByteArrayOutputStream bout = new ByteArrayOutputStream(len * keyBytes);
		cipher.init(Cipher.ENCRYPT_MODE, peerPubKey);
		// Empty data skips the loop and returns an empty array, or its Base64 text.
		for (int offset = 0; offset < data.length; offset += blockSize) {
			int inputLen = (data.length - offset);
			if (inputLen > blockSize)
				inputLen = blockSize;
			bout.write(cipher.doFinal(data, offset, inputLen));
		}
		// Base64 output is returned as the bytes of the encoded string in char_encd.
		if (isBase64)
			resultBytes = Base64.encodeBase64String(bout.toByteArray()).getBytes(char_encd);
		else
			resultBytes = bout.toByteArray();
		return resultBytes;
	}

	/**
	 * <p>
	 * 私钥解密
	 * </p>
	 *
	 *
	 * @param data      源数据
	 * @param isBase64  是否Base64
	 * @param char_encd 编码
	 * @return
	 * @throws Exception
	 *
	 */
	public byte[] decryptRSA(byte[] data, boolean isBase64, String char_encd) throws Exception {
		// When isBase64 is set, data is first decoded from text in char_encd, matching the form
		// encryptRSA produces.
		if (isBase64)
			data = Base64.decodeBase64(new String(data, char_encd));
		byte[] rs = null;
		// 对数据进行解密
		Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
		// Ciphertext is cut into whole modulus-size blocks. Under a 2048-bit key, 768 bytes are
		// three 256-byte blocks, each decrypted back to at most 245 bytes and concatenated in
		// order.
		int blockSize = rsaKeyBytes(localPrivKey);
		int len = data.length / blockSize;
		ByteArrayOutputStream bout = new ByteArrayOutputStream(len * (blockSize - RESERVEBYTES));
		cipher.init(Cipher.DECRYPT_MODE, localPrivKey);
		for (int offset = 0; offset < data.length; offset += blockSize) {
			int inputLen = (data.length - offset);
			if (inputLen > blockSize)
				inputLen = blockSize;
			bout.write(cipher.doFinal(data, offset, inputLen));
		}
		rs = bout.toByteArray();
		bout.flush();
		bout.close();
		return rs;
	}

	/**
	 * <p>
	 * 私钥签名
	 * </p>
	 *
	 * @param data      源数据
	 * @param isBase64  是否转Base64
	 * @param char_encd 编码
	 *
	 * @return
	 * @throws Exception
	 */

	public byte[] signRSA(byte[] data, boolean isBase64, String char_encd) throws Exception {
		byte[] resultBytes = null;
		// Signs with the local private key; the receiver checks the result with verifyRSA, using
		// this side's public key as its peer key.
		Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
		// 用私钥对信息生成数字签名
		signature.initSign(localPrivKey);
		signature.update(data);
		// sign() is called in only one branch because it resets the Signature object after
		// producing the bytes.
		if (isBase64)
			resultBytes = Base64.encodeBase64String(signature.sign()).getBytes(char_encd);
		else
			resultBytes = signature.sign();
		return resultBytes;
	}

	/**
	 *
	 * @param data 源数据
	 * @param isBase64 是否Base64
	 * @param char_encd 字符类型
	 * @param sign_name 签名规则
	 * @return
	 * @throws Exception
	 * 私钥签名
	 */
	public byte[] signRSA(byte[] data, boolean isBase64, String char_encd, String sign_name) throws Exception {

		// If StringUtil.isEmpty reports sign_name empty, SHA1withRSA is kept; otherwise sign_name
		// must be a name Signature.getInstance accepts.
		String signName = SIGNATURE_ALGORITHM;
		if (!StringUtil.isEmpty(sign_name))
			signName = sign_name;
		byte[] resultBytes = null;
		Signature signature = Signature.getInstance(signName);
		// 用私钥对信息生成数字签名
		signature.initSign(localPrivKey);
		signature.update(data);
		if (isBase64)
			resultBytes = Base64.encodeBase64String(signature.sign()).getBytes(char_encd);
		else
			resultBytes = signature.sign();
		return resultBytes;
	}

	/**
	 *
	 * @param data 源数据
	 * @param isBase64 是否Base64
	 * @param char_encd 字符类型
	 * @param sign_name 签名规则
	 * @return 公钥签名
	 * @throws Exception
	 */
	public byte[] signRSAbyPub(byte[] data, boolean isBase64, String char_encd, String sign_name) throws Exception {

		String signName = SIGNATURE_ALGORITHM;
		if (!StringUtil.isEmpty(sign_name))
			signName = sign_name;

		byte[] resultBytes = null;
		// Produces single-block ciphertext under the peer public key through Cipher, not a
		// Signature. A non-empty sign_name goes to Cipher.getInstance, so it must be a cipher
		// transformation; when empty, CIPHER_ALGORITHM is used.
		Cipher signature = Cipher.getInstance(StringUtil.isEmpty(sign_name) ? CIPHER_ALGORITHM : signName);
		// 用公钥对信息生成数字签名
		signature.init(Cipher.ENCRYPT_MODE, peerPubKey);
		// The whole input goes into one block, so with PKCS#1 padding and a 2048-bit key it may
		// hold at most 245 bytes; the splitting done in encryptRSA does not happen here.
		resultBytes = signature.doFinal(data);
		if (isBase64)
			resultBytes = Base64.encodeBase64String(resultBytes).getBytes(char_encd);
		return resultBytes;
	}
	/**
	 *
	 * @param data 源数据
	 * @param isBase64 是否Base64
	 * @param char_encd 字符类型
	 * @return
	 * @throws Exception
	 * 公钥签名
	 */
	public byte[] signRSAbyPub(byte[] data, boolean isBase64, String char_encd) throws Exception {

		byte[] resultBytes = null;
		// Same single-block encryption as the four-argument overload, with CIPHER_ALGORITHM fixed.
		Cipher signature = Cipher.getInstance(CIPHER_ALGORITHM);
		// 用公钥对信息生成数字签名
		signature.init(Cipher.ENCRYPT_MODE, peerPubKey);
		resultBytes = signature.doFinal(data);
		if (isBase64)
			resultBytes = Base64.encodeBase64String(resultBytes).getBytes(char_encd);
		return resultBytes;
	}
	/**
	 * 验签
	 *
	 * @param srcData
	 * @param sign
	 * @param isBase64 签名数据是否需要Base64解码
	 * @param char_encd Base64签名中所指定的字符集
	 * @return
	 * @throws Exception
	 */
	public boolean verifyRSA(byte[] srcData, byte[] sign, boolean isBase64, String char_encd) throws Exception {
		boolean flag = false;
		// The algorithm is fixed at SHA1withRSA, so it matches signatures from signRSA made
		// without a sign_name.
		Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
		// 用公钥验证数字签名
		signature.initVerify(peerPubKey);
		signature.update(srcData);
		// When isBase64 is set, sign is Base64 text in char_encd; srcData is used as raw bytes
		// either way.
		if (isBase64)
			flag = signature.verify(Base64.decodeBase64(new String(sign, char_encd)));
		else
			flag = signature.verify(sign);
		return flag;
	}

	/**
	 * 验证证书的合法性 - 通过CFCA根证书 (注意：不验证有效期)
	 *
	 * @param x509
	 * @return
	 */
	private boolean verifyCert(X509Certificate x509) {
		// With no root configured, the signature check is skipped and reports success.
		if (cfcaRoot == null) {
			log.warn("未配置跟证书，默认不验证证书的签名");
			return true;
		} else {
			try {
				// Any failure, whether a wrong signer or a provider error, returns false instead
				// of throwing, so callers see only a boolean.
				x509.verify(cfcaRoot.getPublicKey());
			} catch (Exception e) {
				log.error("证书验签异常", e);
				return false;
			}
		}
		return true;
	}

	/**
	 * 检查证书是否在吊销列表中 – 即，证书无效
	 *
	 * @param x509
	 * @param x509crl
	 * @return
	 */
	private boolean checkIsInCRL(X509Certificate x509, X509CRL x509crl) {
		// The serial number and subject are only logged; revocation is decided by
		// X509CRL.isRevoked.
		String sn = getSerialNumber(x509).toUpperCase();
		log.info("证书序列号=" + sn);
		log.info("证书DN=" + x509.getSubjectDN());
		if (x509crl.isRevoked(x509)) {
			log.info("证书被吊销");
			return true;
		} else {
			log.info("证书可用");
			return false;
		}
	}

	/**
	 * 获取证书序列号
	 * 
	 * @param aliKey
	 * @return
	 */
	private String getSerialNumber(X509Certificate aliKey) {

		if (aliKey == null) {
			return null;
		}
		// Serial bytes become two-digit hex, each followed by a space, and the caller upper-cases
		// the result. Negative bytes sign-extend, so -1 gives "ffffffff" and substring(6) leaves
		// "ff"; 5 gives "5", which is padded to "05". Bytes {0x01, 0xAB} yield "01 ab ". A leading
		// 0x00 sign byte from BigInteger.toByteArray appears as "00".
		byte[] sndb = aliKey.getSerialNumber().toByteArray();
		if (sndb.length > 0) {
			String serialNumber = new String();
			for (int i = 0; i < sndb.length; i++) {
				String tmp = Integer.toHexString(Byte.valueOf(sndb[i]).intValue());
				if (tmp.length() == 8) {
					tmp = tmp.substring(6);
				} else if (1 == tmp.length()) {
					tmp = "0" + tmp;
				}
				serialNumber = serialNumber + tmp + " ";
			}
			return serialNumber;
		} else
			return null;
	}

	/**
	 * Ceiling division of the modulus bit length: 2048 bits gives (2048+7)/8 = 256 bytes, 1025
	 * bits gives 129. A key that is not an RSAKey falls back to KEYBIT/8 = 256.
	 */
	private static int rsaKeyBytes(Key key) {
		if (key instanceof RSAKey)
			return (((RSAKey) key).getModulus().bitLength() + 7) / 8;
		return KEYBIT / 8;
	}

}
