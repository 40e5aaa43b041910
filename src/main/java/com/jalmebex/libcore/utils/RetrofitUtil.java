package com.jalmebex.libcore.utils;

import com.blankj.utilcode.util.AppUtils;
import com.jalmebex.libcore.AppContext;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit of the app's server: its address is the stored base URL, and every request carries
 * the session's token, device, channel and version headers, as the web pages get them.
 */
public class RetrofitUtil {
    private static final String DEFAULT_BASE_URL = "https://app-server.example/";
    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    public static synchronized Retrofit getAppRetrofit() {
        String baseUrl = baseUrl();
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> chain.proceed(withSessionHeaders(chain.request())))
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(JsonUtil.gsonBuilder.create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }

    /** The stored base URL, or the default one when it is empty or not a web address. */
    private static String baseUrl() {
        String stored = AppContext.getInstance().getSPHelper().getBaseUrl();
        HttpUrl url = HttpUrl.parse(stored);
        if (url == null) return DEFAULT_BASE_URL;
        return stored.endsWith("/") ? stored : stored + "/";
    }

    private static Request withSessionHeaders(Request request) {
        AppPreferencesHelper sp = AppContext.getInstance().getSPHelper();
        return request.newBuilder()
                .header("token", sp.getToken())
                .header("uid", sp.getUserId())
                .header("device", DevicesIDUtil.getDeviceIDAll(AppContext.getInstance().getContext()))
                .header("channel", sp.getForeverValue("APP_CHANNEL"))
                .header("platform", "android")
                .header("version", "" + AppUtils.getAppVersionName())
                .build();
    }
}
