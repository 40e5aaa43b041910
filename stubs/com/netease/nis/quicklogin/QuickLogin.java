/*
 * Stand-in for the NetEase (Yidun) one-tap login SDK, a sign-in service that is not served here.
 * It asks the carrier for nothing: with no carrier service the number prefetch fails, and so does
 * the one-tap token, so the app takes its own fallback paths.
 */
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class QuickLogin {
    public static final int NO_CARRIER = -2;
    private static final QuickLogin INSTANCE = new QuickLogin();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static QuickLogin getInstance() {
        return INSTANCE;
    }

    /**
     * init, setUnifyUiConfig and quitActivity do nothing here, unlike the SDK; the context,
     * business id and config are dropped, and both requests below answer on the main thread
     * without any network call.
     */
    public void init(Context context, String businessId) {
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        main.post(() -> listener.onGetMobileNumberError("", "no carrier service"));
    }

    public void onePass(QuickLoginTokenListener listener) {
        main.post(() -> listener.onGetTokenError("", NO_CARRIER, "no carrier service"));
    }

    public void quitActivity() {
    }
}
