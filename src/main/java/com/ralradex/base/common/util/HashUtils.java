/*
 * Builds MD5 hex strings for a string or a file. Both paths take a fresh MessageDigest from
 * md5Digest and pass the result to toHex. The file is read in 8 KB chunks, so it is never held in
 * memory whole, and it is closed even when a read fails.
 */
package com.ralradex.base.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as 32 lowercase hex characters.
 */
public final class HashUtils {

    private HashUtils() {
    }

    /** The MD5 of the string's UTF-8 bytes. */
    public static String hash(String text) {
        // A new digest on each call means no state is shared between calls or threads.
        MessageDigest digest = md5Digest();
        return toHex(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** The MD5 of the file's bytes. */
    public static String md5(File file) throws IOException {
        MessageDigest digest = md5Digest();
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
        } finally {
            in.close();
        }
        return toHex(digest.digest());
    }

    public static String fileMd5(File file) throws IOException {
        return md5(file);
    }

    private static MessageDigest md5Digest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform has MD5.
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The high nibble comes first, and masking stops negative bytes from sign-extending:
            // byte 0xAB (-85) becomes "ab".
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
