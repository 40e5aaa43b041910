/*
 * Abstract base for full-screen translucent popups. A subclass supplies a layout id and an
 * initView hook. After construction the caller must call init, which inflates the layout (or falls
 * back to setViewRoot), lets the subclass bind views, and then applies full-screen settings. show
 * then centers the popup on an activity's decor view and logs any exception instead of throwing.
 * The showAsDropDown overrides fill the space below an anchor.
 */
package com.jalmebex.libcore.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jalmebex.libcore.R;

/**
 * 可复用的 PopupWindow pop，主要用来封装重复对象
 *
 */
public abstract class CommonPopupWindow extends PopupWindow {
    public final Context context;
    /**
     * Stays null until init runs. It also stays null when neither inflation nor setViewRoot yields
     * a view.
     */
    public View viewRoot;
    /**
     * do initView here
     *
     * @param view mainView
     */
    public abstract void initView(View view);

    /**
     * @return viewXmlId
     */
    public abstract int getViewResId();

    /**
     * setcustom view
     */
    public View setViewRoot(){
        return null;
    }

    /**
     * Create a popupWindow view
     *
     * @param context context
     */

    @SuppressLint("InflateParams")
    public CommonPopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * init
     */
    public void init() {
        // This runs in init rather than in the constructor, so subclass fields are already set
        // when getViewResId and initView are called.
        viewRoot = View.inflate(context, getViewResId(), null);
        if (viewRoot == null){
            viewRoot = setViewRoot();
        }
        // With no view at all, the popup is dismissed and left without content or size settings.
        if (viewRoot == null){
            dismiss();
            return;
        }
        // initView runs before setContentView, so subclasses bind views on a root that is not yet
        // attached to the popup.
        initView(viewRoot);
        setClippingEnabled(false);
        setContentView(viewRoot);
        setWidth(-1);
        setHeight(-1);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.translucent_dialog));
        setBackgroundDrawable(dw);
    }

    /**
     * set popup params
     */
    public void show() {
        try {
            // A context that is not an Activity falls back to ActivityUtils' top activity. If
            // there is none, nothing is shown.
            Activity activity =
                    context instanceof Activity ? (Activity) context : ActivityUtils.getTopActivity();
            if (activity != null) {
                showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        Rect rect = new Rect();
        // The height is the screen height minus the anchor's visible bottom. For example, 1920 −
        // 400 gives 1520 px.
        anchor.getGlobalVisibleRect(rect);
        int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
        setHeight(h);
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
        setHeight(h);
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
