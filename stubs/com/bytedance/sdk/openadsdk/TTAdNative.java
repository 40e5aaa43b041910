/*
 * Stand-in for the Pangle (CSJ) ad SDK, an ad service that is not served here: it initialises,
 * and every ad request is answered with "no fill", so the app takes its own no-ad paths.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public interface TTAdNative {
    int NO_FILL = 20001;

    void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout);

    void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener);

    interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    /** The only kind of ad loader here: every request ends in "no fill" on the main thread. */
    final class NoFill implements TTAdNative {
        private final Handler main = new Handler(Looper.getMainLooper());

        NoFill(Context context) {
        }

        @Override
        public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
            // Slot and timeout are ignored, and no splash ad ever reaches onSplashLoadSuccess,
            // unlike the SDK.
            main.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_FILL, "no fill")));
        }

        @Override
        public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
            main.post(() -> listener.onError(NO_FILL, "no fill"));
        }
    }
}
