package com.jalmebex.libcore.utils;

import android.util.Base64;

/**
 * Base64 decoding to bytes.
 */
public class Base64Decoder {
    public static byte[] decodeToBytes(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
