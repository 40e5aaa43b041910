/*
 * Stand-in for the Pangle (CSJ) ad SDK, an ad service that is not served here: it initialises,
 * and every ad request is answered with "no fill", so the app takes its own no-ad paths.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    private TTAdConfig() {
    }

    /**
     * Every setter ignores its argument here, unlike the SDK's builder, which keeps them for init.
     */
    public static final class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder customController(TTCustomController controller) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
