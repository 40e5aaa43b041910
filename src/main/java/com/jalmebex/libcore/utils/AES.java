/*
 * Encrypts and decrypts text with AES in two separate ways. The static methods use ECB with PKCS7
 * padding, build the key from sKey on every call, exchange Base64 text through EncodeUtils, and
 * fall back to the input string on failure. The instance path is reached through the lazily
 * created singleton. It uses CBC with a key and IV fixed at construction, and handles Base64
 * through Base64Encoder, Base64Decoder and Base64Util. Mode and padding differ between the paths,
 * so each decrypts only its own output.
 */
package com.jalmebex.libcore.utils;

import com.blankj.utilcode.util.EncodeUtils;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES {

    public static String sKey = "YOUR_16BYTE_KEY!";//密钥一定是16位
    private final String CIPHERMODEPADDING = "AES/CBC/PKCS5Padding";
    private static String ivParameter = "YOUR_16BYTE_IV!!";//CBC的偏移量也一定是16位
    private SecretKeySpec skforAES = null;
    private IvParameterSpec IV;
    private byte[] ivBytes;

    /**
     * Reads sKey and ivParameter once, so a later change to sKey reaches the static ECB methods
     * but not this instance. The key bytes come from ASCII while the IV bytes use the platform
     * default charset. If ASCII is unsupported, skforAES stays null and later cipher setup fails.
     */
    public AES() {
        this.ivBytes = ivParameter.getBytes();
        try {
            byte[] skAsByteArray = sKey.getBytes("ASCII");
            // 从原始密钥数据创建一个Securitykey
            skforAES = new SecretKeySpec(skAsByteArray, "AES");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        IV = new IvParameterSpec(ivBytes);

    }


    /**
     * AES_ECB 解密
     *
     * @param value 待解密的byte[]
     * @param key   key值
     * @return 解密结果，失败时为null
     */
    private static byte[] AES_ECB_Decrypt(byte[] value, byte[] key) {
        // Any failure, such as a wrong key length or bad padding, is printed and turned into a
        // null return instead of an exception.
        byte[] originalData = null;
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            originalData = cipher.doFinal(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return originalData;
    }


    /**
     * AES_ECB 加密
     *
     * @param iv 待加密的byte[]
     * @param key  key值
     * @return 加密结果，失败时为null
     */
    private static byte[] AES_ECB_Encrypt(byte[] iv, byte[] key) {
        byte[] encryptedData = null;
        try {
            SecretKey secretKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            encryptedData = cipher.doFinal(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedData;
    }

    /* 将字节形式base64编码 然后转成String形式
     */
    public static String base64ToString(byte[] bytes) throws Exception {
        byte[] encode = EncodeUtils.base64Encode(bytes);
        String s = new String(encode);
        return s;
    }


    /* 字符串解密
     *
     * @param str 需要解密的字符串
     * @return String 解密后的字符串
     */
    public static String decryptNOIV(String str) {
        // A failed decryption returns null, which makes new String throw; the catch then returns
        // the original str instead.
        if (UIUtils.isEmpty(str)) return "";
        String key = sKey;
        String value = "";
        try {
            byte[] bstr = stringToBase64(str);
            byte[] result = AES_ECB_Decrypt(bstr, key.getBytes());
            value += new String(result);
        } catch (Exception e) {
            e.printStackTrace();
            value += str;
        }
        return value;
    }

    /**
     * 字符串加密
     */
    public static String encryptNOIV(String str) {
        String key = sKey;
        String value = "";
        try {
            // Encrypts the default-charset bytes of str; any exception returns str unchanged.
            byte[] result = AES_ECB_Encrypt(str.getBytes(), key.getBytes());
            value = base64ToString(result);
        } catch (Exception e) {
            e.printStackTrace();
            value = str;
        }
        return value;
    }


    /* 将base64字符串转换为字节数组
     */
    public static byte[] stringToBase64(String base64Str) throws Exception {
        return EncodeUtils.base64Decode(base64Str);
    }


    private static AES instance;

    /**
     * 获取单例
     */
    public static AES getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each building one.
        if (instance == null) {
            synchronized (AES.class) {
                if (instance == null) {
                    instance = new AES();
                }
            }
        }
        return instance;
    }

    /**
     * A fresh Cipher is created per call, so the shared instance keeps no cipher state between
     * calls; any failure yields null.
     */
    private byte[] encrypt(String cipherMode, SecretKey key, IvParameterSpec iv, byte[] data) {
        try {
            // 创建密码器
            Cipher cipher = Cipher.getInstance(cipherMode);
            // 初始化
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * AES加密字符串
     *
     * @param input
     */
    public String aesEncryptToBase64(byte[] input) {
        byte[] bytes = encrypt(CIPHERMODEPADDING, skforAES, IV, input);
        // Adds a second encoding pass over the Base64Encoder text; aesDecryptAesBase64 strips this
        // outer layer with Base64Util.decode before calling decrypt.
        return Base64Util.encode(
                Base64Encoder.encode(bytes).getBytes());
    }

    /**
     * AES加密字符串
     *
     * @param input
     */
    public String encrypt(byte[] input) {
        String encrypt = Base64Encoder.encode(encrypt(CIPHERMODEPADDING, skforAES, IV, input));
        return encrypt;
    }

    private byte[] decrypt(String cipherMode, SecretKey key, IvParameterSpec iv, byte[] data) {
        try {
            // 创建密码器
            Cipher cipher = Cipher.getInstance(cipherMode);
            // 初始化
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * AES解密字符串
     *
     * @param input
     */
    public String aesDecryptAesBase64(String input) {
        return decrypt(Base64Util.decode(input, "utf-8"));
    }


    /**
     * AES解密字符串
     *
     * @param input
     */
    public String decrypt(String input) {
        // Expects the single-layer text from encrypt(byte[]); the plaintext is turned into a
        // String with the default charset.
        byte[] aesDecrypt = Base64Decoder.decodeToBytes(input);
        String decrypt = new String(decrypt(CIPHERMODEPADDING, skforAES, IV, aesDecrypt));
        return decrypt;
    }

}
