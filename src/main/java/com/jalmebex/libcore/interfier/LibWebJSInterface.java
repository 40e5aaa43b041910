/*
 * Bridges page script to native code: a WebView exposes the annotated methods to JavaScript, and
 * each one forwards to the listener through webView.post.
 */
package com.jalmebex.libcore.interfier;

import android.view.View;
import android.webkit.JavascriptInterface;

/**
 * The "app" object of the captcha page: a solved captcha reports ("captcha", ticket, randStr),
 * closing the page reports ("close", "", ""), both on the UI thread.
 */
public class LibWebJSInterface {
    private final View webView;
    private final CusKeyValueInterface listener;

    public LibWebJSInterface(View webView, CusKeyValueInterface listener) {
        this.webView = webView;
        this.listener = listener;
    }

    @JavascriptInterface
    public void captcha(String ticket, String randStr) {
        // Script bridge calls arrive on a WebView background thread, so the callback is posted to
        // the view's UI thread.
        webView.post(() -> listener.onListenClink("captcha", ticket, randStr));
    }

    @JavascriptInterface
    public void exit() {
        webView.post(() -> listener.onListenClink("close", "", ""));
    }
}
