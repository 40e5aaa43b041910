/*
 * Sends a JSON object to a server by POST on a shared pool of three background threads,
 * AES-encrypting and Base64-encoding its text first, then reports the outcome to a listener on the
 * Android main thread. post builds a Runnable that connects, writes the encrypted body, reads the
 * success or error stream into a string and posts a callback to the static main-looper Handler.
 * The executor and handler are static, so all instances share them, and concurrent requests may
 * complete in any order.
 */
package com.elronia.adstatistics;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

class HttpUtils {
    /**
     * 线程池，每次缓存3个线程
     */
    private final static ExecutorService executor = Executors.newFixedThreadPool(3);

    /**
     * 回调主线程
     */
    public static Handler getHandler() {
        return handler;
    }

    /**
     * Bound to the main looper, so Runnables posted from pool threads run on the UI thread.
     */
    private final static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * AES加密
     */
    public static String encryptWithKey(HttpUtils httpUtils, String src, String strKey) {
        return httpUtils.encrypt(src, strKey);
    }

    private String encrypt(String src, String strKey) {
        try {
            Cipher cip = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // Key bytes are the UTF-8 encoding of strKey, and AES accepts only 16, 24 or 32 bytes,
            // so any other length throws and lands in the catch.
            SecretKeySpec sk = new SecretKeySpec(strKey.getBytes(StandardCharsets.UTF_8), "AES");
            cip.init(Cipher.ENCRYPT_MODE, sk);
            byte[] encry = cip.doFinal(src.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encry, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure prints the stack trace and hands back src as given.
            return src;
        }
    }

    /**
     * 用post方式请求服务器
     *
     * @param mJsonStr 需要加密传递的json内容
     * @param mAPIAddr 服务器的接口地址
     */
    public void post(final JSONObject mJsonStr, final String mAPIAddr, final OnHttpRequestListener lis) {
        // Held weakly so a pending request does not keep the listener alive; if it is collected
        // first, no callback fires.
        WeakReference<OnHttpRequestListener>  listenerRef = new WeakReference<>(lis);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    URL url = new URL(mAPIAddr);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Accept", "application/json");
                    conn.setRequestProperty("decrypt", "1");// 客户端告诉服务端传递过来的字符串需要解密
                    conn.setRequestProperty("Content-Type", "application/json"); // 发送时的格式
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setUseCaches(false);
                    conn.setConnectTimeout(5 * 1000);
                    conn.setReadTimeout(8 * 1000);
                    // The sent body is the Base64 AES ciphertext of mJsonStr.toString(), which the
                    // decrypt header announces.
                    String encrypt= encryptWithKey(HttpUtils.this,mJsonStr.toString(),"AES_KEY_16_BYTES");
                    // Opening the output stream connects, so every request property and timeout
                    // must be set before this call.
                    OutputStream ops = conn.getOutputStream();
                    try (OutputStream ops1 = ops) {
                        ops1.write(encrypt.getBytes(StandardCharsets.UTF_8));
                        ops1.flush();
                    }
                    final int finalCode = conn.getResponseCode();
                    InputStream inputStream = null;
                    if (200 <= finalCode && finalCode < 300) { // 成功时读取输入流，否则读取错误流
                        inputStream = conn.getInputStream();
                    } else {
                        inputStream = conn.getErrorStream();
                    }
                    StringBuilder sbUTF = new StringBuilder();
                    if (inputStream != null) {
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                        try (BufferedReader br = bufferedReader) {
                            String strRead;
                            // Lines are appended without their line breaks, so a multi-line body
                            // arrives joined into one string.
                            while ((strRead = bufferedReader.readLine()) != null) {
                                sbUTF.append(strRead);
                            }
                        }
                    }
                    final String responseData = sbUTF.toString();

                    // Values are captured as finals here because the posted Runnable runs later on
                    // the main thread, after the finally block has disconnected.
                    final String finalMsg = conn.getResponseMessage();
                    //回调到上层
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            OnHttpRequestListener listener=listenerRef.get();
                            if(listener!=null){
                                // Only exactly 200 goes to onSuccess; any other code, including
                                // other 2xx, goes to onFail with the status message, and the body
                                // read above is not passed.
                                if (finalCode == 200) {
                                    listener.onSuccess(responseData);
                                } else listener.onFail(finalCode, finalMsg);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any exception from URL parsing, connecting or stream IO is reported as code
                    // 408 with a fixed message rather than the real cause.
                    e.printStackTrace();
                    //回调到上层
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            OnHttpRequestListener listener=listenerRef.get();
                            if(listener!=null){
                                listener.onFail(408, "Network Error");
                            }
                        }
                    });
                } finally {
                    // Runs on both paths; conn stays null only if the URL or openConnection
                    // failed.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        };

        // 使用线程池中的线程去执行收次请求。
        executor.execute(runnable);
    }
}
