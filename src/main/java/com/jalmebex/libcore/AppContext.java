/*
 * Process-wide singleton that sets up app services at startup and tracks whether the app is in the
 * foreground. init must run first: it stores the Application in a static field that getContext,
 * the video cache proxy and the preferences helper depend on. init also records the screen size,
 * seeds ARouter's route cache before ARouter.init, sets the loading-page layouts and registers
 * lifecycle callbacks. Those callbacks count the started activities and keep the latest started or
 * resumed activity through a weak reference. They flip mIsForeground and the background-send flag
 * when that count moves between zero and one.
 */
package com.jalmebex.libcore;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.jalmebex.libcore.utils.ActivityUtil;
import com.jalmebex.libcore.utils.AppPreferencesHelper;
import com.jalmebex.libcore.utils.FileUtil;
import com.jalmebex.libcore.utils.LoadViewHelper;
import com.jalmebex.libcore.utils.ToastUtil;
import com.jalmebex.libcore.utils.UIUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import com.danikula.videocache.HttpProxyCacheServer;

public class AppContext {
    private static final float DEFAULT_WIDTH = 360f;
    private static final float DEFAULT_HEIGHT = 720f;
    private static AppContext instance;
    /**
     * Static and null until init runs, so getContext and everything built from it fail before
     * init.
     */
    private static Application mApplication;
    public boolean mIsForeground = false;// 标识进入后台
    /**
     * True only when the latest onActivityStarted found no other started activity, as on launch or
     * on return from background.
     */
    public boolean mIsBackToForeground;
    /**
     * Held weakly so a recorded activity can still be garbage collected; getCurrentActivity may
     * then return null.
     */
    private WeakReference<Activity> sCurrentActivityWeakRef;
    private float sysWHScale;
    private int sysWidth;
    private int sysHeight;
    private AppPreferencesHelper appPreferencesHelper;
    private boolean isBackgroundSendAddress = false;// 是否允许后台发送，默认不行
    private boolean isFirstOpenSendAddress = true;
    private HttpProxyCacheServer proxy;
    private boolean isFirstOpen = true;
    /**
     * Number of activities started but not yet stopped; only the lifecycle callbacks change it,
     * through setRefCount.
     */
    private int refCount = 0;
    private String userID = "";

    public static int getRefCount(AppContext instance) {
        return instance.refCount;
    }

    public static void setBackgroundFlag(AppContext instance, boolean isBackgroundSendAddress) {
        instance.isBackgroundSendAddress = isBackgroundSendAddress;
    }

    public static void setRefCount(AppContext instance, int refCount) {
        instance.refCount = refCount;
    }

    public static AppContext getInstance() {
        // Locking on the class means concurrent first calls create only one instance.
        synchronized (AppContext.class) {
            if (instance == null) {
                instance = new AppContext();
            }
            return instance;
        }
    }

    /**
     * Builds the cache server on the first call and returns that same object on later calls; it
     * needs init to have run, because newProxy uses getContext.
     */
    public static HttpProxyCacheServer getProxy() {
        if (getInstance().proxy == null) {
            getInstance().proxy = getInstance().newProxy();
            return getInstance().proxy;
        } else {
            return getInstance().proxy;
        }
    }

    public float getSizeInDp() {
        return 0;
    }

    public void init(Application application) {
        mApplication = application;
        this.sysWidth = ScreenUtils.getScreenWidth();
        this.sysHeight = ScreenUtils.getScreenHeight();
        // The float cast avoids integer division: 1080 by 2400 gives 0.45 rather than 0.
        this.sysWHScale = (float) this.sysWidth / this.sysHeight;
        //是否使用 VectorDrawableCompat 或 AnimatedVectorDrawableCompat 辅助类，
        //使用了该类，才可以使用app:srcCompat 属性 和 app:tint 属性。
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        //初始化路由
        initArouter();
        //初始化加载布局
        initLoadingHelper();
        //初始化activity生命周期
        registerActivityLifecycleCallbacks(application);
        ToastUtil.init(application);
    }

    private void initArouter() {
        // Runs before ARouter.init so the cache already holds the route tables when init loads
        // routes.
        registerRouteTables();
        ARouter.init(mApplication);
    }

    /**
     * Gives ARouter's cache the route tables (this app's and ARouter's own), as its scan of the
     * dex files would, so that the routes are known on hosts that have no dex files to scan.
     */
    private void registerRouteTables() {
        try {
            PackageInfo info = mApplication.getPackageManager().getPackageInfo(mApplication.getPackageName(), 0);
            Set<String> tables = new HashSet<>(Arrays.asList(
                    "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
                    "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
                    "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi"));
            // The stored version name and code match the installed package. apply updates the
            // in-memory preferences at once and writes to disk later, so ARouter.init, called
            // next, can already read the values.
            mApplication.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", tables)
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .apply();
        } catch (PackageManager.NameNotFoundException e) {
            // If package info cannot be read, nothing is written to the cache; the error is logged
            // and startup continues.
            Log.e("AppContext", "no package info", e);
        }
    }

    private void initLoadingHelper() {
        // Registers the layouts for the default, empty, error, loading and empty-with-button
        // states; this method keeps no reference to the builder.
        LoadViewHelper
                .getBuilder()
                /**
                 * 初始化页面布局
                 */
                .setLoadDefault(R.layout.default_view)
                /**
                 * 空布局
                 */
                .setLoadEmpty(R.layout.empty_view)
                /**
                 * 错误页面布局
                 */
                .setLoadError(R.layout.error_view)
                /**
                 * 加载中页面布局
                 */
                .setLoadIng(R.layout.loading_view)
                .setLoadEmptyShowBtn(R.layout.empty_view_show_btn);
    }

    private HttpProxyCacheServer newProxy() {
        File cacheFile = new File(FileUtil.getSysFileFolderPath());
        return new HttpProxyCacheServer.Builder(getContext())
                .cacheDirectory(cacheFile)
                .maxCacheSize(1024 * 1024 * 1024)
                .build();
    }

    private void registerActivityLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Every created activity is added to ActivityUtil and removed again in
                // onActivityDestroyed.
                ActivityUtil.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                setCurrentActivity(activity);

                // Checked before the increment: going from 0 to 1 sets it true, while going from 1
                // to 2 sets it false.
                mIsBackToForeground = refCount == 0;
                setRefCount(AppContext.this, refCount + 1);
                if (mIsBackToForeground) {
                    mIsForeground = true;
                    setBackgroundFlag(AppContext.this, false);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Resuming also records the activity, so returning to an activity that is already
                // started makes it current again.
                setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // When the count reaches 0, background state is entered only if
                // UIUtils.isAgreeXY() holds; otherwise mIsForeground stays true.
                setRefCount(AppContext.this, refCount - 1);
                if (refCount == 0 && UIUtils.isAgreeXY()) {
                    mIsForeground = false;
                    setBackgroundFlag(AppContext.this, true);
                    Log.d("BootReceiver", "进入后台");
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityUtil.getInstance().removeActivity(activity);
            }
        });
    }

    public Context getContext() {
        return mApplication.getApplicationContext();
    }

    public boolean isFirstOpenSendAddress() {
        return isFirstOpenSendAddress;
    }

    public void setFirstOpenSendAddress(boolean firstOpenSendAddress) {
        isFirstOpenSendAddress = firstOpenSendAddress;
    }

    public boolean isBackgroundSendAddress() {
        return isBackgroundSendAddress;
    }

    public void setBackgroundSendAddress(boolean backgroundSendAddress) {
        isBackgroundSendAddress = backgroundSendAddress;
    }

    public Activity getCurrentActivity() {
        // Returns null if no activity was ever recorded or if the recorded one has been collected.
        Activity activity = null;

        if (sCurrentActivityWeakRef != null) {
            activity = sCurrentActivityWeakRef.get();
        }

        return activity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.sCurrentActivityWeakRef = new WeakReference<>(currentActivity);
    }

    public boolean isBaseOnWidth() {
        // True when the width is at most half the height: 1080x2400 gives 0.45, so true, while
        // 1080x1920 gives 0.5625, so false.
        return sysWHScale <= 0.5f;
    }


    public AppPreferencesHelper getSPHelper() {
        // Created on first use and reused afterwards; it needs init done, because it uses
        // getContext.
        if (appPreferencesHelper == null) {
            appPreferencesHelper = new AppPreferencesHelper(getContext());
        }
        return appPreferencesHelper;
    }

    public String getUserID() {
        // Reloads from UIUtils.getUserID whenever UIUtils.isEmpty accepts the cached value.
        // Otherwise the cached value is returned, including one set through setUserID.
        if (UIUtils.isEmpty(userID)) {
            userID = UIUtils.getUserID();
        }
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }


}
