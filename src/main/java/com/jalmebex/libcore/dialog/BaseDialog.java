/*
 * Wraps AppCompatDialog so that show and dismiss log framework exceptions instead of passing them
 * to the caller. It also reports the default display's pixel size for subclasses that size their
 * windows from it.
 */
package com.jalmebex.libcore.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.LogUtils;

/**
 * 自定义 dialog 可处理 异常捕获
 *
 */
public class BaseDialog extends AppCompatDialog {
    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    public BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Reads the metrics through the application context's WindowManager, so the result is the
     * default display's full width in pixels, not the dialog's own width.
     */
    public int getWindowWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) this.getContext().getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public int getWindowHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) this.getContext().getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * If the framework throws while showing, the exception is logged through LogUtils and the
     * caller carries on with no dialog on screen.
     */
    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * A failed dismiss is likewise only logged, so the caller cannot tell it failed.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
