package com.jalmebex.libcore.utils;

/**
 * Base64 encoding of bytes.
 */
public class Base64Encoder {
    public static String encode(byte[] bytes) {
        return Base64Util.encode(bytes);
    }
}
