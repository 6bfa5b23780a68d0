/*
 * Round-trip checks for the DES and RSA ciphers and one pinyin conversion. A generated DES key
 * seals and then opens a query string holding Chinese text. A fresh 1024-bit RSA key pair, encoded
 * as Base64 without line wraps, then encrypts and decrypts that DES key byte for byte.
 */
package com.bravoza.library.methods;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.util.Base64;

import com.bravoza.library.methods.cipher.DesCipher;
import com.bravoza.library.methods.cipher.RsaCipher;
import com.bravoza.library.methods.keys.DesKeyGenerator;
import com.bravoza.library.methods.util.PinyinConverter;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CipherAndPinyinTest {

    @Test
    public void desAndRsaRoundTripWithATestKeyPair() throws Exception {
        byte[] key = new DesKeyGenerator().generateKey();
        String sealed = new DesCipher().encrypt("city_id=5&summary=中文测试", key);
        assertEquals("city_id=5&summary=中文测试", new DesCipher().decrypt(sealed, key));

        // The keys are made here so the test depends on no key shipped with the code. RsaCipher
        // takes them as Base64 strings of their encoded forms.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        String pub = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);
        String pri = Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.NO_WRAP);
        assertArrayEquals(key, new RsaCipher().decrypt(new RsaCipher().encrypt(key, pub), pri));
    }

    @Test
    public void pinyinOfASubjectName() {
        assertEquals("kuaiji", PinyinConverter.getInstance().toPinyin("会计"));
    }
}
