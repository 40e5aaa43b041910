/*
 * Stand-in for the Pangle (CSJ) ad SDK, an ad service that is not served here: it initialises,
 * and every ad request is answered with "no fill", so the app takes its own no-ad paths.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static boolean initialised;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
        initialised = true;
    }

    public static void start(Callback callback) {
        if (initialised) {
            callback.success();
        } else {
            callback.fail(4000, "not initialised");
        }
    }

    public static boolean isInitSuccess() {
        return initialised;
    }

    public static TTAdManager getAdManager() {
        // Every loader this manager creates is a NoFill, so no ad ever loads, unlike the SDK.
        return TTAdNative.NoFill::new;
    }
}
