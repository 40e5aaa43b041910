/*
 * Stand-in for the Pangle (CSJ) ad SDK, an ad service that is not served here: it initialises,
 * and every ad request is answered with "no fill", so the app takes its own no-ad paths.
 */
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    private AdSlot() {
    }

    /**
     * Every setter ignores its argument, so the slot carries no code id or size, unlike the SDK's
     * builder.
     */
    public static final class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder supportRenderControl() {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
