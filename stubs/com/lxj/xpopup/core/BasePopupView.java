/*
 * Stand-in for XPopup (not served here): a popup is a view laid over the whole activity window,
 * built with the options the app sets, and its callback hears when it closes.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {
    private XPopupCallback callback;
    private boolean shadowBg = true;
    private boolean dismissOnTouchOutside = true;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The options of the builder that shows this popup. */
    public void applyOptions(XPopupCallback callback, boolean shadowBg, boolean dismissOnTouchOutside) {
        this.callback = callback;
        this.shadowBg = shadowBg;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
    }

    /** The layout of the popup's content. */
    protected abstract int getInnerLayoutId();

    /** Called once, after the content is inflated. */
    protected void onCreate() {
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (activity == null || getParent() != null) return this;
        if (!created) {
            created = true;
            LayoutInflater.from(getContext()).inflate(getInnerLayoutId(), this, true);
            onCreate();
        }
        setBackgroundColor(shadowBg ? Color.parseColor("#80000000") : Color.TRANSPARENT);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }

    public void dismiss() {
        if (getParent() == null) return;
        ((ViewGroup) getParent()).removeView(this);
        // The close is reported at once, with no closing animation as in XPopup.
        if (callback != null) callback.onDismiss(this);
    }

    public boolean isShow() {
        return getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that ends on this view and is not consumed by the content dismisses it; XPopup
        // dismisses only for touches outside the content.
        if (dismissOnTouchOutside && event.getAction() == MotionEvent.ACTION_UP) dismiss();
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
