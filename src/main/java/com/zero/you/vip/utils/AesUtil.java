package com.zero.you.vip.utils;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES in CBC mode with PKCS#7 padding (PKCS5Padding in the JCE's names). The key is 16, 24 or 32
 * bytes; its first 16 bytes are the IV. A failure is thrown as an IllegalStateException.
 */
public class AesUtil {
    public static final String DEFAULT_TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private AesUtil() {
    }

    public static byte[] encrypt(byte[] data, byte[] key) {
        return encrypt(data, key, DEFAULT_TRANSFORMATION);
    }

    public static byte[] encrypt(byte[] data, byte[] key, String transformation) {
        return run(Cipher.ENCRYPT_MODE, data, key, transformation);
    }

    public static byte[] decrypt(byte[] data, byte[] key) {
        return decrypt(data, key, DEFAULT_TRANSFORMATION);
    }

    public static byte[] decrypt(byte[] data, byte[] key, String transformation) {
        return run(Cipher.DECRYPT_MODE, data, key, transformation);
    }

    private static byte[] run(int mode, byte[] data, byte[] key, String transformation) {
        try {
            // PKCS7 and PKCS5 padding are the same for AES's 16-byte blocks; the JCE knows the
            // second name only.
            Cipher cipher = Cipher.getInstance(transformation.replace("PKCS7Padding", "PKCS5Padding"));
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(Arrays.copyOf(key, 16)));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
