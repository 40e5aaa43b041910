/*
 * Starts the UMConfigure analytics SDK with the application context, a channel read from
 * persistent preferences under APP_CHANNEL and the phone device type, then turns on automatic
 * page-duration collection.
 */
package com.jalmebex.libcore.tools;

import com.jalmebex.libcore.AppContext;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 三方统一初始化操作
 */
public final class SDKTools {
    /**
     * InitUMConfigure is static, so this shared instance is not needed to call it.
     */
    public static final SDKTools INSTANCE = new SDKTools();

    private SDKTools() {
    }

    /**
     * 友盟统计初始化
     */
    public static void InitUMConfigure() {
        // 友盟+
        UMConfigure.init(AppContext.getInstance().getContext(),
                "YOUR_UMENG_APP_KEY",
                AppContext.getInstance().getSPHelper().getForeverValue("APP_CHANNEL"),
                UMConfigure.DEVICE_TYPE_PHONE,
                "YOUR_UMENG_PUSH_SECRET");
        // 页面时长统计
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
}
