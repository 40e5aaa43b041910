/*
 * Sends a bitmap or a file as the body of an HTTP PUT to a given URL with OkHttp and reports the
 * result through UploadCallback. The public entry points turn their input into a RequestBody, and
 * the private overloads pass everything to upload. upload builds a fresh client for each call and
 * enqueues the request asynchronously. Exceptions thrown while preparing the request are caught in
 * the public methods and become onFailure. Network errors and non-2xx answers arrive later on
 * OkHttp's callback thread.
 */
package com.jalmebex.libcore.tools.hsos;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DirectUploader {

    private static final MediaType OSS_MEDIA_TYPE = MediaType.parse("image/octet-stream");
    private static final String OSS_UPLOAD_CONTENT_TYPE = "image/octet-stream";

    private static final String TAG = "DirectUploader";

    /**
     * onSuccess always receives null from this class, so callers must already know the resulting
     * address.
     */
    public interface UploadCallback {
        void onProgress(int progress);

        void onSuccess(String url);

        void onFailure(String error);
    }

    public static void uploadImage(String uploadUrl, Bitmap bitmap, DirectUploader.UploadCallback callback) {
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // The bitmap is re-encoded as JPEG at quality 90 in memory, so the whole image is held
            // as a byte array before sending.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            byte[] imageBytes = outputStream.toByteArray();
            uploadFile(uploadUrl, imageBytes, callback);
        }catch (Exception e){
            callback.onFailure(e.getMessage());
        }
    }

    public static void uploadFile(String uploadUrl, File file, DirectUploader.UploadCallback callback) {
        try{
            uploadFile(uploadUrl, file, OSS_UPLOAD_CONTENT_TYPE, callback);
        }catch (Exception e){
            callback.onFailure(e.getMessage());
        }
    }

    private static void uploadFile(String uploadUrl, byte[] body, DirectUploader.UploadCallback callback) {
        RequestBody requestBody = RequestBody.create(OSS_MEDIA_TYPE, body);
        DirectUploader.upload(uploadUrl, requestBody, body.length, callback);
    }

    /**
     * contentType is only written to the log. The request uses OSS_MEDIA_TYPE for the body and the
     * fixed header set in upload.
     */
    private static void uploadFile(String uploadUrl, File file, String contentType, DirectUploader.UploadCallback callback) {
        RequestBody requestBody = RequestBody.create(OSS_MEDIA_TYPE, file);
        Log.d(TAG, "uploadFile: url=" + uploadUrl
                + ", file=" + file.getAbsolutePath()
                + ", size=" + file.length()
                + ", contentType=" + contentType);
        DirectUploader.upload(uploadUrl, requestBody, file.length(), callback);
    }

    private static void upload(String uploadUrl, RequestBody requestBody, long length, DirectUploader.UploadCallback callback) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    ResponseBody responseBody = response.body();
                    if (responseBody == null) {
                        return response;
                    }
                    return response.newBuilder()
                            .body(new ProgressResponseBody(responseBody, length, callback))
                            .build();
                })
                .build();

        Request request = new Request.Builder()
                .url(uploadUrl)
                .put(requestBody)
                .header("Content-Type", OSS_UPLOAD_CONTENT_TYPE)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "upload onFailure: " + (e != null ? e.getMessage() : "null"), e);
                callback.onFailure(e.getMessage());
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any 2xx code counts as success, and the response body is not read in that case.
                if (response.isSuccessful()) {
                    callback.onSuccess(null);
                } else {
                    String respStr = "";
                    try {
                        ResponseBody body = response.body();
                        if (body != null) {
                            respStr = body.string();
                            // Error bodies are cut short for logs and messages: a 1200-character
                            // reply becomes its first 500 characters plus "...". Reading the body
                            // here also drives onProgress through the wrapper.
                            if (respStr != null && respStr.length() > 500) {
                                respStr = respStr.substring(0, 500) + "...";
                            }
                        }
                    } catch (Throwable ignored) {}

                    Log.e(TAG, "upload onResponse failed: code=" + response.code() + ", body=" + respStr);
                    callback.onFailure("Upload failed: code=" + response.code() + ", body=" + respStr);
                }
            }
        });
    }
}
