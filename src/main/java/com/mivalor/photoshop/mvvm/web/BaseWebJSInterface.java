/*
 * Exposes methods that page JavaScript calls on this bridge object and turns each call into a
 * (key, value, action) triple for the CusKeyValueInterface listener. The third argument names the
 * action, such as "close", "openUrl" or "recharge". Bridge calls arrive on a WebView background
 * thread, so most methods post to viewWeb and the listener runs on the UI thread. Several entry
 * points share an action: exit, goBack and captcha all send "close". Methods that take a URL
 * complete relative paths with the stored base URL before forwarding them.
 */
package com.mivalor.photoshop.mvvm.web;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.jalmebex.libcore.AppContext;
import com.jalmebex.libcore.interfier.CusKeyValueInterface;
import com.jalmebex.libcore.utils.UIUtils;
import com.jalmebex.widget.ProgressWebView;

/**
 * description JS交互 接口类
 */

public class BaseWebJSInterface {
    public static final String ANDROID = "app";
    private final Activity activity;
    private final ProgressWebView viewWeb;
    private final CusKeyValueInterface listen;

    public BaseWebJSInterface(Activity activity, ProgressWebView webView, CusKeyValueInterface listen) {
        this.activity = activity;
        this.viewWeb = webView;
        this.listen = listen;
    }

    @JavascriptInterface
    public void backNext() {
        Log.d("AppJSInterface", "backNext");
        viewWeb.post(() -> {
            //返回上一页
            if (listen != null) {
                listen.onListenClink("", "", "backNext");
            }
        });
    }

    @JavascriptInterface
    public void exit() {
        Log.d("AppJSInterface", "close");
        viewWeb.post(() -> {
            //关闭
            if (listen != null) {
                listen.onListenClink("", "", "close");
            }
        });
    }

    @JavascriptInterface
    public void refresh() {
        // Unlike the posting methods, refresh and back call the listener directly on the
        // JavaScript bridge thread, so the listener's handling of "refresh" and "back" runs off
        // the UI thread.
        if (listen != null) {
            listen.onListenClink("", "", "refresh");
        }
    }

    @JavascriptInterface
    public void back() {
        Log.d("AppJSInterface", "back");
        if (listen != null) {
            listen.onListenClink("", "", "back");
        }
    }

    @JavascriptInterface
    public void backJS() {
        Log.d("AppJSInterface", "backJS");
        viewWeb.post(() -> {
            //关闭
            if (listen != null) {
                // Differs from the other close requests by sending "close" as both key and value
                // instead of empty strings, so the listener can tell backJS apart by its key.
                listen.onListenClink("close", "close", "close");
            }
        });
    }

    @JavascriptInterface
    public void captcha(String msg) {
        // msg only reaches the log; the listener receives a plain "close".
        Log.d("AppJSInterface", "captcha=msg=" + msg);
        viewWeb.post(() -> {
            //关闭
            if (listen != null) {
                listen.onListenClink("", "", "close");
            }
        });
    }

    @JavascriptInterface
    public void chbvsfull(String state) {

        Log.d("chbvsfull", state + "");

        viewWeb.post(() -> {
            //跳转充值
            if (listen != null) {
                // The key is fixed as "pay" and the page's state travels as the value.
                listen.onListenClink("pay", state, "pay");
            }
        });
    }

    /**
     * 充值
     **/
    @JavascriptInterface
    public void recharge(String orderId, String appOrderId, final String money, final
    String type) {

        viewWeb.post(() -> {
            //跳转充值
            if (listen != null) {
                // orderId becomes the key, and appOrderId and type are joined with "==" into the
                // value: "A1" and "wx" give "A1==wx".
                listen.onListenClink(orderId, appOrderId + "==" + type, "recharge");
            }
        });
    }

    @JavascriptInterface
    public void recharge_web(String url, String appid, String type) {

        viewWeb.post(() -> {
            //外链
            if (listen != null) {
                listen.onListenClink(url, appid, "recharge_web");
            }
        });

    }

    @JavascriptInterface
    public void contact() {
        Log.d("AppJSInterface", "contact");
        viewWeb.post(() -> {
            //联系站长
            if (listen != null) {
                listen.onListenClink("", "", "contact");
            }
        });
    }

    @JavascriptInterface
    public void goBack() {
        Log.d("AppJSInterface", "close");
        viewWeb.post(() -> {
            //关闭
            if (listen != null) {
                listen.onListenClink("", "", "close");
            }
        });

    }

    @JavascriptInterface
    public void youmeng(String stateStr) {
        viewWeb.post(() -> {
            // Empty strings are ignored. "vip_9999_click" is also stored under "youmeng_key"
            // through the SP helper before it is reported, while other values are only reported
            // through UIUtils.YMMaiDian.
            if (!UIUtils.isEmpty(stateStr)) {
                if (stateStr.equals("vip_9999_click")) {
                    AppContext.getInstance().getSPHelper().setKeyValue("youmeng_key", "vip_9999_click");
                    UIUtils.YMMaiDian(stateStr);
                } else {
                    UIUtils.YMMaiDian(stateStr);
                }
            }
        });
    }

    /**
     * 跳转，相对地址会补全为完整地址
     *
     * @param url
     * @param code
     */
    @JavascriptInterface
    public void openUrl(String url, String code) {
        Log.d("AppJSInterface", "openUrl=" + url + "==" + code);
        viewWeb.post(() -> {
            if (listen != null) {
                listen.onListenClink(!(url + "").contains("http")
                        ? AppContext.getInstance().getSPHelper().getBaseUrl() + url : url, code, "openUrl");
            }
        });
    }

    /**
     * 跳转
     */
    @JavascriptInterface
    public void openurl(String code, String url) {
        viewWeb.post(() -> {
            if (listen != null) {
                // Completes the URL the same way as openUrl, but takes its arguments in the
                // reverse order, drops code and reports under the same "openUrl" action.
                listen.onListenClink(!(url + "").contains("http")
                        ? AppContext.getInstance().getSPHelper().getBaseUrl() + url : url, "", "openUrl");
            }
        });
    }

    /**
     * 跳转url
     */
    @JavascriptInterface
    public void openwebact(String type, String url, String title) {
        viewWeb.post(() -> {
            if (listen != null) {
                // The completed URL is the key and title is the value; type is not forwarded.
                listen.onListenClink(!(url + "").contains("http")
                        ? AppContext.getInstance().getSPHelper().getBaseUrl() + url : url, title, "openwebact");
            }
        });
    }

    @JavascriptInterface
    public void openPub() {
        Log.d("AppJSInterface", "openPub");
        viewWeb.post(() -> {
            if (listen != null) {
                listen.onListenClink("", "", "openPub");
            }
        });
    }

    @JavascriptInterface
    public void sureExchange(String code) {
        Log.d("AppJSInterface", "sureExchange");
        viewWeb.post(() -> {
            if (listen != null) {
                // The key is fixed as "sureExchange" and the page's code travels as the value.
                listen.onListenClink("sureExchange", code, "sureExchange");
            }
        });
    }

    /**
     * 刷新页面
     */
    @JavascriptInterface
    public void reload() {
        viewWeb.post(() -> {
            if (listen != null) {
                listen.onListenClink("", "", "reload");
            }
        });
    }

    @JavascriptInterface
    public void doLotteryTask(String state, String customerUserId) {
        Log.d("AppJSInterface", "doLotteryTask==" + state + "===" + customerUserId);
        viewWeb.post(() -> {
            if (listen != null) {
                // The "" prefix turns a null state into "null", so the key is never null.
                listen.onListenClink("" + state, customerUserId, "doLotteryTask");
            }
        });
    }

    @JavascriptInterface
    public void close(int stateday) {
        Log.d("AppJSInterface", "close");
        viewWeb.post(() -> {
            //跳转登录
            if (listen != null) {
                // This sends "goToLogin", not "close", even though the method is named close.
                listen.onListenClink("", "", "goToLogin");
            }
        });

    }

}
