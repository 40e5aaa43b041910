package com.jalmebex.libcore.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jalmebex.libcore.bean.OSSDataBean;
import com.jalmebex.libcore.interfier.CusKeyValueInterface;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a file to object storage with the temporary token the server handed out, then reports
 * ("success", public address, "") or ("fail", "", message) on the main thread.
 */
public class OssManager {
    private static final OssManager INSTANCE = new OssManager();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static OssManager getInstance() {
        return INSTANCE;
    }

    public void uploadFile(Context context, OSSDataBean oss, String localPath, String objectKey, int width,
                           CusKeyValueInterface listener) {
        String url = oss.getEndpoint() + "/" + objectKey;
        Request request = new Request.Builder()
                .url(url)
                .header("x-oss-security-token", oss.getSecurityToken())
                .put(RequestBody.create(new File(localPath), MediaType.parse("application/octet-stream")))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onListenClink("fail", "", String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = response.isSuccessful();
                response.close();
                main.post(() -> listener.onListenClink(ok ? "success" : "fail", ok ? url : "", ok ? "" : "" + response.code()));
            }
        });
    }
}
