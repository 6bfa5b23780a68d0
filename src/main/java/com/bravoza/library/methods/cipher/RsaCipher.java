/*
 * RSA with PKCS#1 v1.5 padding: encrypt takes raw bytes and a Base64 X.509 public key and returns
 * Base64 ciphertext, and decrypt reverses it with a Base64 PKCS#8 private key. Keys are parsed on
 * every call, and any failure becomes an IllegalStateException.
 */
package com.bravoza.library.methods.cipher;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA加解密（RSA/ECB/PKCS1Padding）。公钥为Base64的X.509编码，私钥为Base64的PKCS#8编码，密文为Base64文本
 */
public class RsaCipher {

	private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

	/**
	 * 用公钥加密
	 * 
	 * @param data
	 *            明文
	 * @param publicKey
	 *            Base64编码的公钥
	 * @return Base64编码的密文
	 */
	public String encrypt(byte[] data, String publicKey) {
		try {
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, key);
			// One doFinal handles one block: with a 1024-bit key the input may be at most 128 - 11
			// = 117 bytes, longer data fails, and the 128-byte result encodes to 172 Base64
			// characters.
			return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
		} catch (Exception e) {
			throw new IllegalStateException("RSA encrypt failed", e);
		}
	}

	/**
	 * 用私钥解密
	 * 
	 * @param text
	 *            Base64编码的密文
	 * @param privateKey
	 *            Base64编码的私钥
	 * @return 明文
	 */
	public byte[] decrypt(String text, String privateKey) {
		try {
			PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
					new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, key);
			return cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
		} catch (Exception e) {
			throw new IllegalStateException("RSA decrypt failed", e);
		}
	}
}
