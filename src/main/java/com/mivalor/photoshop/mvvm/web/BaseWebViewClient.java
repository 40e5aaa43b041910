/*
 * Handles page and navigation events for the Tencent X5 WebView used by the in-app web and payment
 * pages. When a page finishes, the listener gets its title and URL. The two
 * shouldOverrideUrlLoading variants pass payment-app URLs to the system through an ACTION_VIEW
 * intent and leave every other URL to the base client. The String variant checks the shared
 * WebViewModel's selectPayWeb flag, which only createPayOrderWeb sets to true and createPayOrder
 * sets back to false. So that variant diverts app schemes only after a web-mode order has been
 * started. The other overrides just call the superclass.
 */
package com.mivalor.photoshop.mvvm.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.jalmebex.libcore.eventbus.ChangeMessage;
import com.jalmebex.libcore.interfier.CusWebClintInterface;
import com.jalmebex.libcore.utils.ToastUtil;
import com.jalmebex.libcore.utils.UIUtils;
import com.jalmebex.widget.ProgressWebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.mivalor.photoshop.mvvm.web.webact.WebViewModel;

import org.greenrobot.eventbus.EventBus;

public class BaseWebViewClient extends WebViewClient {
    private static final String TAG = "WebViewClient";
    private final Activity activity;
    private final CusWebClintInterface listener;
    private final ProgressWebView webView;
    private String type;
    /**
     * Read on every call to the String-based shouldOverrideUrlLoading, so it must not be null when
     * the client is installed.
     */
    private WebViewModel webActMV;

    public BaseWebViewClient(Activity activity, WebViewModel webActMV, ProgressWebView webView, CusWebClintInterface listener, String type) {
        this.activity = activity;
        this.webView = webView;
        this.listener = listener;
        this.type = type;
        this.webActMV = webActMV;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onPageFinished(final WebView webview, String url) {
        super.onPageFinished(webview, url);
        if (listener != null) {
            // The third argument is always an empty string here, and WebFragment's implementation
            // of this callback ignores all three values.
            listener.onWebClintListen(webview.getTitle(), url, "");
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {

        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Log.d(TAG, webResourceRequest.getUrl() + "==shouldOverrideUrlLoading");
        String url = webResourceRequest.getUrl().toString();
        // WeChat wap-pay links that come through the request-based overload are always opened
        // externally, whatever selectPayWeb holds. Returning true stops the WebView from loading
        // the link itself.
        if (url.startsWith("weixin://wap/pay?")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            ActivityUtils.startActivity(intent);
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest, Bundle bundle) {

        return super.shouldInterceptRequest(webView, webResourceRequest, bundle);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String s) { //此方法会拦截网页URL。
        Log.d(TAG, "shouldOverrideUrlLoading=拦截了=》" + s);

        if (webActMV.selectPayWeb) {
            // The whole URL string is checked, not just the host, so a URL containing any of these
            // four fragments anywhere is never diverted, even if it starts with an app scheme.
            if (!s.contains("txc.qq.com")
                    && !s.contains("wj.qq.com")
                    && !s.contains("www.qq.com")
                    && !s.contains("privacy.qq.com")) {
                if (s.startsWith("weixin://") || s.startsWith("alipay")) {

                    // Returning false after the toast gives the URL back to the WebView, which
                    // then tries to load the scheme itself.
                    if (s.startsWith("weixin://") && !UIUtils.isWeixinAvilible(activity)) {
                        ToastUtil.show("请安装微信");
                        return false;
                    }

                    if (s.startsWith("alipay") && !UIUtils.isAliPayInstalled(activity)) {
                        ToastUtil.show("请安装支付宝");
                        return false;
                    }
                    // The goVipCenter message is posted before the external payment app is opened.
                    EventBus.getDefault().post(new ChangeMessage("goVipCenter", "goVipCenter"));

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(s);
                    intent.setData(content_url);
                    ActivityUtils.startActivity(intent);
                    return true;
                }
            }

        }

        // Reached for every URL while selectPayWeb is false, and for any non-payment scheme while
        // it is true.
        return super.shouldOverrideUrlLoading(webView, s);
    }

}
