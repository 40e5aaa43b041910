/*
 * Wraps a PopupWindow whose settings are collected in PopupWindowBuilder and applied once in the
 * private constructor; create is the only way to get an instance. When dimming is on,
 * showAtLocation lowers the host activity's window alpha first. The dismiss listener installed at
 * construction always restores alpha to 1 before calling the user's listener, so every close path,
 * including outside touches, undoes the dimming. A builder value of -1 means the PopupWindow's own
 * setting is left unchanged.
 */
package com.jalmebex.libcore.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built in one chain: its view, size, animation, outside touch and keyboard modes,
 * and an optional dimming of the screen behind it, which is undone when it closes.
 */
public class CustomPopWindow {
    private final Context context;
    private final PopupWindow popupWindow;
    private final boolean backgroundDark;
    private final float bgDarkAlpha;
    private final PopupWindow.OnDismissListener onDismissListener;

    private CustomPopWindow(PopupWindowBuilder builder) {
        context = builder.context;
        backgroundDark = builder.enableBackgroundDark;
        bgDarkAlpha = builder.bgDarkAlpha;
        onDismissListener = builder.onDismissListener;
        // The last argument makes the popup focusable, so it takes key events such as back and can
        // receive text input.
        popupWindow = new PopupWindow(builder.view, builder.width, builder.height, true);
        if (builder.animationStyle != -1) popupWindow.setAnimationStyle(builder.animationStyle);
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        // The background is fully transparent, so only the given view shows.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        if (builder.inputMethodMode != -1) popupWindow.setInputMethodMode(builder.inputMethodMode);
        if (builder.softInputMode != -1) popupWindow.setSoftInputMode(builder.softInputMode);
        // The listener is installed here rather than passed straight through, so alpha is restored
        // even when no user listener was set.
        popupWindow.setOnDismissListener(() -> {
            setWindowAlpha(1f);
            if (onDismissListener != null) onDismissListener.onDismiss();
        });
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        // Dims first, then shows: with bgDarkAlpha 0.7 the activity window is drawn at 70% opacity
        // until the popup is dismissed.
        if (backgroundDark) setWindowAlpha(bgDarkAlpha);
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    /**
     * Does nothing if the popup is not showing; a real dismiss goes through the listener set in
     * the constructor.
     */
    public void dissmiss() {
        if (popupWindow.isShowing()) popupWindow.dismiss();
    }

    private void setWindowAlpha(float alpha) {
        // A non-Activity context has no window to change, so neither dimming nor restoring
        // happens.
        if (!(context instanceof Activity)) return;
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The params are written back with setAttributes, since changing the returned object alone
        // does not update the window.
        window.setAttributes(params);
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private int animationStyle = -1;
        /**
         * Used only when enableBackgroundDark is true; the default of 0.7 keeps the screen behind
         * at 70% opacity.
         */
        private float bgDarkAlpha = 0.7f;
        private boolean enableBackgroundDark;
        private boolean outsideTouchable = true;
        private int inputMethodMode = -1;
        private int softInputMode = -1;
        private PopupWindow.OnDismissListener onDismissListener;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            this.bgDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean enable) {
            this.enableBackgroundDark = enable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public PopupWindowBuilder setInputMethodMode(int mode) {
            this.inputMethodMode = mode;
            return this;
        }

        public PopupWindowBuilder setSoftInputMode(int mode) {
            this.softInputMode = mode;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
