/*
 * Encrypts and decrypts strings with single-key DES, turning UTF-8 text into one-line Base64
 * ciphertext and back; both methods build the key from raw bytes through toKey and wrap every
 * failure in IllegalStateException.
 */
package com.bravoza.library.methods.cipher;

import android.util.Base64;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES加解密（DES/ECB/PKCS5Padding），密文为Base64文本
 */
public class DesCipher {

	private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

	/**
	 * 加密
	 * 
	 * @param text
	 *            明文（按UTF-8编码）
	 * @param key
	 *            DES密钥
	 * @return Base64编码的密文
	 */
	public String encrypt(String text, byte[] key) {
		try {
			// A fresh Cipher per call, since a Cipher instance carries state and should not be
			// shared between threads.
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, toKey(key));
			return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			throw new IllegalStateException("DES encrypt failed", e);
		}
	}

	/**
	 * 解密
	 * 
	 * @param text
	 *            Base64编码的密文
	 * @param key
	 *            DES密钥
	 * @return 明文
	 */
	public String decrypt(String text, byte[] key) {
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, toKey(key));
			// DEFAULT decoding also accepts line-wrapped Base64, so both wrapped and NO_WRAP
			// ciphertext decode.
			return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), "UTF-8");
		} catch (Exception e) {
			throw new IllegalStateException("DES decrypt failed", e);
		}
	}

	private SecretKey toKey(byte[] key) throws GeneralSecurityException {
		// DESKeySpec reads the first 8 bytes of key and throws InvalidKeyException when fewer are
		// given.
		return SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key));
	}
}
