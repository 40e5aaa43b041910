/*
 * Shows short toast messages through one shared Toast that init must create before anything can be
 * displayed. show posts each message on a new looper thread, while showHttpError works on the
 * caller's thread: it reads the error body of a retrofit HttpException, parses it into a BaseBean
 * and shows its msg, or else falls back to the exception message. A message is shown only while
 * the app is in the foreground and the toast view is not already attached.
 */
package com.jalmebex.libcore.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jalmebex.libcore.AppContext;
import com.jalmebex.libcore.bean.BaseBean;

import java.io.IOException;

import retrofit2.HttpException;

public class ToastUtil {
    final static private String TAG = "ToastUtil";

    /**
     * Shared toast reused for every message; stays null until init is called.
     */
    static private Toast mToast = null;

    static public Toast getToast() {
        return ToastUtil.mToast;
    }

    static public void init(Context ctx) {
        ToastUtil.mToast = Toast.makeText(ctx, "", Toast.LENGTH_SHORT);
    }

    static public void show(String msg) {
        // A fresh thread with its own Looper is started for each message so show can be called
        // from any thread; the Looper is quit once the message is handled, so the thread ends.
        Thread thread = new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                new Handler().post(() -> {
                    try {
                        // Nothing is shown before init or while the app is in the background.
                        if (null != getToast() && AppContext.getInstance().mIsForeground) {
                            View view = getToast().getView();
                            // A view with a parent is still on screen, so the new text is skipped
                            // rather than replacing the visible toast.
                            if (view == null || view.getParent() == null) {
                                getToast().setText("" + msg);
                                getToast().show();
                            }
                        }
                    } catch (Exception e) {
                        // Any failure rebuilds the shared toast from the application context for
                        // the next call.
                        init(AppContext.getInstance().getContext());
                    } finally {
                        Looper.myLooper().quit();
                    }
                });
                Looper.loop();
            }
        };
        thread.start();
    }

    static public void showHttpError(Throwable error) {
        try {
            if (!UIUtils.isEmpty(error)) {
                String body = null;
                if (error instanceof HttpException) {
                    try {
                        // Reading the error body can fail with IOException; body then stays null
                        // and the exception message is used instead.
                        body = ((HttpException)error).response().errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (UIUtils.isEmpty(body)) {
                    ToastUtil.showHttpMsg("" + error.getMessage());
                } else {
                    // The body is expected to be JSON shaped like BaseBean; if parsing yields
                    // nothing, no message is shown.
                    BaseBean baseBean = JsonUtil.parseJsonToBean(body, BaseBean.class);
                    if (!UIUtils.isEmpty(baseBean)) {
                        ToastUtil.showHttpMsg("" + baseBean.getMsg());
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    static private void showHttpMsg(String msg) {
        if (null == mToast) {
            Log.w(TAG, "mToast is null");
        } else {
            // Messages over 60 characters are replaced by a generic network-error text; a null msg
            // becomes "null" and is kept.
            if (("" + msg).length() > 60) {
                msg = "网络错误";
            }
            if (AppContext.getInstance().mIsForeground) {
                View view = getToast().getView();
                if (view == null || view.getParent() == null) {
                    getToast().setText(msg);
                    getToast().show();
                }
            }
        }
    }

}
