/*
 * Stand-in for the NetEase (Yidun) one-tap login SDK, a sign-in service that is not served here:
 * the look of its authorisation page, which the stand-in never shows.
 */
package com.netease.nis.quicklogin.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

public class UnifyUiConfig {
    public interface CustomViewListener {
        void onClick(Context context, Activity activity, View view);
    }

    /**
     * Every setter and addCustomView discards its arguments and returns this same builder, so none
     * of these settings, views or click listeners are kept; the SDK's builder stores them to lay
     * out its authorisation page.
     */
    public static class Builder {
        public Builder setBackgroundImage(String value) {
            return this;
        }

        public Builder setBottomDialog(boolean value) {
            return this;
        }

        public Builder setCheckedImageName(String value) {
            return this;
        }

        public Builder setDialogHeight(int value) {
            return this;
        }

        public Builder setDialogMode(boolean value) {
            return this;
        }

        public Builder setDialogWidth(int value) {
            return this;
        }

        public Builder setDialogX(int value) {
            return this;
        }

        public Builder setDialogY(int value) {
            return this;
        }

        public Builder setHideLogo(boolean value) {
            return this;
        }

        public Builder setHideNavigationBackIcon(boolean value) {
            return this;
        }

        public Builder setHidePrivacyCheckBox(boolean value) {
            return this;
        }

        public Builder setLoginBtnBackgroundDrawable(Drawable value) {
            return this;
        }

        public Builder setLoginBtnBottomYOffset(int value) {
            return this;
        }

        public Builder setMaskNumberColor(int value) {
            return this;
        }

        public Builder setMaskNumberTopYOffset(int value) {
            return this;
        }

        public Builder setMaskNumberTypeface(Typeface value) {
            return this;
        }

        public Builder setNavTitleDpSize(int value) {
            return this;
        }

        public Builder setNavigationBackIconHeight(int value) {
            return this;
        }

        public Builder setNavigationBackIconWidth(int value) {
            return this;
        }

        public Builder setNavigationHeight(int value) {
            return this;
        }

        public Builder setNavigationIcon(String value) {
            return this;
        }

        public Builder setNavigationIconGravity(int value) {
            return this;
        }

        public Builder setNavigationIconMargin(int value) {
            return this;
        }

        public Builder setNavigationTitle(String value) {
            return this;
        }

        public Builder setNavigationTitleColor(int value) {
            return this;
        }

        public Builder setPrivacyBottomYOffset(int value) {
            return this;
        }

        public Builder setPrivacyMarginLeft(int value) {
            return this;
        }

        public Builder setPrivacyMarginRight(int value) {
            return this;
        }

        public Builder setPrivacyProtocolColor(int value) {
            return this;
        }

        public Builder setPrivacyTextColor(int value) {
            return this;
        }

        public Builder setProtocolDialogMode(boolean value) {
            return this;
        }

        public Builder setSloganBottomYOffset(int value) {
            return this;
        }

        public Builder setSloganColor(int value) {
            return this;
        }

        public Builder setSloganTopYOffset(int value) {
            return this;
        }

        public Builder setUnCheckedImageName(String value) {
            return this;
        }

        public Builder setPrivacyLineSpacing(float add, float multiplier) {
            return this;
        }

        public Builder addCustomView(View view, String viewId, int positionType, CustomViewListener listener) {
            return this;
        }

        /**
         * Ignores the context and returns a config that carries none of the values set on the
         * builder.
         */
        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig();
        }
    }
}
