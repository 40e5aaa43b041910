package com.jalmebex.libcore.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

/** Text encrypted with the CBC cipher comes back from its decryption, in both Base64 forms. */
public class AESTest {
    @Test
    public void encryptedTextDecryptsToItself() {
        byte[] text = "{\"phone\":\"13800000000\"}".getBytes(StandardCharsets.UTF_8);
        AES aes = AES.getInstance();
        assertEquals("{\"phone\":\"13800000000\"}", aes.decrypt(aes.encrypt(text)));
        assertEquals("{\"phone\":\"13800000000\"}", aes.aesDecryptAesBase64(aes.aesEncryptToBase64(text)));
    }
}
