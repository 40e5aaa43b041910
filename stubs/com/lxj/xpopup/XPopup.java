/*
 * Stand-in for XPopup (not served here): a popup is a view laid over the whole activity window,
 * built with the options the app sets, and its callback hears when it closes.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {
    public static class Builder {
        private XPopupCallback callback;
        private boolean shadowBg = true;
        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder hasShadowBg(boolean shadowBg) {
            this.shadowBg = shadowBg;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            this.dismissOnTouchOutside = dismiss;
            return this;
        }

        /**
         * Destroy-on-dismiss, drag and the size limits below are ignored here, unlike XPopup,
         * which applies them.
         */
        public Builder isDestroyOnDismiss(boolean destroy) {
            return this;
        }

        public Builder enableDrag(boolean enable) {
            return this;
        }

        public Builder maxWidth(int width) {
            return this;
        }

        public Builder maxHeight(int height) {
            return this;
        }

        public Builder popupHeight(int height) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.applyOptions(callback, shadowBg, dismissOnTouchOutside);
            return popupView;
        }
    }
}
