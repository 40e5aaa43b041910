package com.jalmebex.libcore.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Base64 of bytes and of text in a given charset, without line breaks.
 */
public class Base64Util {
    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String encode(String text, String charset) {
        try {
            return encode(text.getBytes(charset));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String decode(String text, String charset) {
        try {
            return new String(Base64.decode(text, Base64.NO_WRAP), charset);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
