/*
 * Computes lowercase hexadecimal MD5 digests of a string's bytes or a file's contents. Both
 * overloads feed MessageDigest and share convertToHexString, and return null when MD5 is
 * unavailable or the file cannot be read.
 */
package com.jalmebex.libcore.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {
    /**
     * Lowercase lookup table indexed by a 4-bit value.
     */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private static String convertToHexString(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (int i = 0; i < data.length; i++) {
            // The mask and unsigned shift take the high nibble of a signed byte: 0xAB (-85) gives
            // 10, so 'a', and then the low nibble 0x0B gives 'b'. A 16-byte MD5 becomes 32
            // characters.
            sb.append(HEX_DIGITS[(data[i] & 0xF0) >>> 4]);
            sb.append(HEX_DIGITS[data[i] & 0x0F]);
        }
        return sb.toString();
    }

    public static String getMD5String(String string) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        // getBytes() uses the platform default charset, so the same text can hash differently
        // where the default charset differs.
        digest.update(string.getBytes());
        return convertToHexString(digest.digest());
    }

    public static String getMD5String(File file) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        InputStream is = null;
        byte[] buffer = new byte[1024];
        int read = 0;
        try {
            is = new FileInputStream(file);
            // Hashes the file in 1024-byte chunks; a missing file or any read error returns null,
            // and the finally block closes the stream.
            while ((read = is.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            return convertToHexString(digest.digest());
        } catch (Exception e) {
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
