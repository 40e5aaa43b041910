package com.jalmebex.libcore.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Lays a screen out below a transparent (or coloured) status bar, with dark or light icons.
 */
public class StatusBarUtils {
    private final Activity activity;
    private final boolean darkIcons;
    private boolean isActionBar;
    private Drawable drawable;

    private StatusBarUtils(Activity activity, boolean darkIcons) {
        this.activity = activity;
        this.darkIcons = darkIcons;
    }

    /** A builder for the activity; darkIcons asks for dark status-bar icons. */
    public static StatusBarUtils with(Activity activity, boolean darkIcons) {
        return new StatusBarUtils(activity, darkIcons);
    }

    public StatusBarUtils setIsActionBar(boolean isActionBar) {
        this.isActionBar = isActionBar;
        return this;
    }

    public StatusBarUtils clearActionBarShadow() {
        if (activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) bar.setElevation(0);
        }
        return this;
    }

    public StatusBarUtils setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int color = drawable instanceof ColorDrawable ? ((ColorDrawable) drawable).getColor() : Color.TRANSPARENT;
        window.setStatusBarColor(color);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (drawable == null && !isActionBar) flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (darkIcons) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /** Draws the screen under a transparent status bar, with dark or light icons. */
    public static void setImmersiveStatusBar(Activity activity, boolean darkIcons) {
        with(activity, darkIcons).init();
    }
}
