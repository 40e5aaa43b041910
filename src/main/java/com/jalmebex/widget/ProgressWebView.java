/*
 * A WebView from com.tencent.smtt.sdk that sets up its settings at construction and shows a load
 * progress line. The line is a child View whose width follows page progress. The constructor adds
 * that child, applies initWebSetting, registers the view itself as its DownloadListener and
 * installs CWebChromeClient. CWebChromeClient receives progress callbacks and resizes the child on
 * the main thread through the static accessors. Downloads are not handled inside the view; they
 * are passed to whatever app can view the URL.
 */
package com.jalmebex.widget;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.jalmebex.libcore.R;
import com.jalmebex.libcore.utils.ScreenUtils;
import com.jalmebex.libcore.utils.UIUtils;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * <pre>
 *     desc   :   进度条,动态更新进度条视图的宽度
 * </pre>
 */
public class ProgressWebView extends WebView implements DownloadListener {

    /**
     * Assigned only in the single-argument constructor; the rest of the class reads getContext()
     * instead.
     */
    private Context context;
    private View progressView;
    /**
     * Read through isProgressViewShowing; it decides whether the progress line is made visible
     * while progress is below 100.
     */
    private boolean isShowProgressView = false;
    /**
     * Field initialisers run after the superclass constructor, so getContext() is available here;
     * the width is captured once and is not refreshed when the display changes.
     */
    private int screenWidth = ScreenUtils.getDisplayMetrics(getContext()).widthPixels;


    public ProgressWebView(Context context) {
        // Delegates to the two-argument constructor, so all setup happens there before the context
        // field is assigned.
        this(context, null);
        this.context = context;
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        progressView = new View(context);
        progressView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_sys));

        // addView gives the child default layout parameters, which is why getLayoutParams below
        // does not return null; reading them before this call would return nothing to modify.
        addView(progressView);

        //更新逻辑,Dp转换getLayoutParams的具体值
        ViewGroup.LayoutParams layoutParams = progressView.getLayoutParams();
        // The line starts 0 dp tall; onProgressChanged later changes only its width.
        layoutParams.height = UIUtils.dp2px(0);
        progressView.setLayoutParams(layoutParams);

        initWebSetting();
        // The view itself implements DownloadListener, so download requests arrive at
        // onDownloadStart below.
        this.setDownloadListener(this);
        super.setWebChromeClient(new CWebChromeClient());
    }

    private void initWebSetting() {
        this.setScrollBarSize(0);
        // 加载网页图片
        getSettings().setBlockNetworkImage(false);
        // 插件支持
        getSettings().setPluginsEnabled(true);
        getSettings().setPluginState(WebSettings.PluginState.ON);
        //缓存表单数据
        getSettings().setSaveFormData(true);
        //缓存密码
        getSettings().setSavePassword(true);
        //启用或禁用WebView访问文件数据
        getSettings().setAllowFileAccess(true);
        //解决自动弹出窗口
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setSupportMultipleWindows(false);
        // 设置WebView属性 是否允许JavaScript脚本运行，默认为false
        getSettings().setJavaScriptEnabled(true);
        //是否允许支持定位
        getSettings().setGeolocationEnabled(true);
        //设置网页的默认编码格式（推荐使用utf-8格式
        getSettings().setDefaultTextEncodingName("utf-8");
        // 设置WebView浏览器信息
        String tm = getSettings().getUserAgentString() + "android-webview";
        // The suffix is appended directly to the existing user agent string, with no separator, so
        // pages can recognise this client.
        getSettings().setUserAgentString(tm);
        //是否让WebView支持跨域访问
        getSettings().setAllowFileAccessFromFileURLs(false);
        //是否允许file和javascript同源策略跨域访问
        // 需要注意，跨域访问的源必须是从文件系统装载的。
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        getSettings().setLoadsImagesAutomatically(true);
        // 10 * 1024 * 1024 bytes, that is 10 MiB for the application cache.
        getSettings().setAppCacheMaxSize(10 * 1024 * 1024);
        getSettings().setAllowContentAccess(true);
        getSettings().setDatabaseEnabled(true);
        // getDir returns an app-private directory, creating it if needed; geolocation data goes in
        // "database", while the database and application cache paths below both share the "cache"
        // directory of the application context.
        String dir = getContext().getDir("database", Context.MODE_PRIVATE).getPath();
        getSettings().setGeolocationDatabasePath(dir);
        String appCacheDir = getContext().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        getSettings().setDatabasePath(appCacheDir);
        getSettings().setDomStorageEnabled(true);
        // 默认缓存模式
        getSettings().setCacheMode(-1);
        getSettings().setAppCacheEnabled(true);
        String cacheDirPath = getContext().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        getSettings().setAppCachePath(cacheDirPath);
        getSettings().setSupportZoom(false);
        // Zoom is switched off, so the built-in controls have no effect, and
        // setDisplayZoomControls(false) keeps them hidden anyway.
        getSettings().setBuiltInZoomControls(true);
        getSettings().setDisplayZoomControls(false);

        //自适应屏幕
        getSettings().setUseWideViewPort(true);     //将图片调整到适合webView的大小
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        getSettings().setLoadWithOverviewMode(true);

        getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH); //提高渲染的优先级
        // 混合内容兼容模式
        getSettings().setMixedContentMode(2);
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
    }

    /**
     * @param url                下载请求的网址
     * @param userAgent         请求网址必须的浏览器头部标签
     * @param contentDisposition Content-disposition http从头取出真实的附件名
     * @param mimetype          内容类型
     * @param contentLength     文件长度
     */
    @Override
    public void onDownloadStart(String url, String userAgent, String
            contentDisposition, String mimetype, long contentLength) {
        //这里用最简单的实现方法，用手机中的浏览器来下载
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The context may not be an Activity, and starting an activity from a non-Activity context
        // requires FLAG_ACTIVITY_NEW_TASK; the BROWSABLE category limits the choice to apps that
        // open links.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        try {
            // Only the URL is used; the user agent, content disposition, mime type and length are
            // ignored, and no handler simply means nothing happens.
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 没有可处理该链接的应用
        }
    }


    /**
     *
     * 处理各种通知 & 请求事件
     */
    public class CWebChromeClient extends WebChromeClient{

        //获取加载进度
        @SuppressLint("CheckResult")
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Sending the value through observeOn(mainThread) ensures layout parameters are
            // changed on the UI thread; the Disposable from subscribe is not kept, which is what
            // the CheckResult suppression covers.
            Observable.just(newProgress)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) {
                            // Width in pixels is screen width times progress over 100: on a 1080
                            // px screen, progress 45 gives 486 px; the cast to int truncates the
                            // fraction.
                            double widthPx = (((double) ProgressWebView.getScreenWidth(ProgressWebView.this) * integer.intValue() / 100));
                            ViewGroup.LayoutParams layoutParams = getProgressView(ProgressWebView.this).getLayoutParams();
                            layoutParams.width = (int) widthPx;
                            getProgressView(ProgressWebView.this).setLayoutParams(layoutParams);
                            // At 100 or more the line is hidden; below that it is shown again only
                            // when isProgressViewShowing returns true, and otherwise its
                            // visibility is left unchanged.
                            if (integer.intValue() >= 100) {
                                getProgressView(ProgressWebView.this).setVisibility(GONE);
                            } else {
                                if (isProgressViewShowing(ProgressWebView.this))
                                    getProgressView(ProgressWebView.this).setVisibility(VISIBLE);
                            }
                        }
                    });
            // The superclass callback still runs, even though the resize above is posted to the
            // main thread and may happen after it.
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * These static accessors return private fields of the given instance for use by
     * CWebChromeClient.
     */
    public static boolean isProgressViewShowing(ProgressWebView progressWebView){
        return progressWebView.isShowProgressView;
    }

    public static View getProgressView(ProgressWebView progressWebView){
        return progressWebView.progressView;
    }

    public static int getScreenWidth(ProgressWebView progressWebView){
        return progressWebView.screenWidth;
    }


}
