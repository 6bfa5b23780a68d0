/*
 * Creates a random DES key with the JCE KeyGenerator; its bytes suit DesCipher's key argument.
 */
package com.bravoza.library.methods.keys;

import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyGenerator;

/**
 * 生成随机的DES密钥
 */
public class DesKeyGenerator {

	/**
	 * @return 8字节的DES密钥
	 */
	public byte[] generateKey() {
		try {
			KeyGenerator generator = KeyGenerator.getInstance("DES");
			// 56 bits of key material plus parity bits fill the 8 bytes.
			generator.init(56);
			return generator.generateKey().getEncoded();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
