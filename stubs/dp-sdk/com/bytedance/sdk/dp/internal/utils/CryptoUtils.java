// Stand-in written for this project for the DP content SDK's cipher for the opaque data it hands
// to hosts (IDPNativeData.getDataExtra): AES under a key derived from a text, Base64 out, and a
// 16-character digest that lets the SDK check the data comes back unchanged.
package com.bytedance.sdk.dp.internal.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private CryptoUtils() {
    }

    /** Null when the text can't be enciphered. */
    public static String encrypt(String text, String key) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Throwable e) {
            return null;
        }
    }

    /** Null when the text was not enciphered under this key. */
    public static String decrypt(String text, String key) {
        try {
            byte[] in = Base64.decode(text, Base64.NO_WRAP);
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(in), StandardCharsets.UTF_8);
        } catch (Throwable e) {
            return null;
        }
    }

    /** The first 16 hex digits of the text's MD5. */
    public static String digest(String text) {
        StringBuilder sb = new StringBuilder();
        for (byte b : md5(text)) {
            sb.append(String.format("%02x", b));
        }
        return sb.substring(0, 16);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] hash = md5(key);
        byte[] iv = Arrays.copyOf(md5(new StringBuilder(key).reverse().toString()), 16);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(hash, "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    private static byte[] md5(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
