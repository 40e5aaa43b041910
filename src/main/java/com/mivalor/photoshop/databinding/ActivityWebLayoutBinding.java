/*
 * Gives typed, public access to the views of the activity_web_layout screen and offers static
 * entry points that either inflate that layout or attach to an already inflated tree. The
 * constructor only stores the view references it receives; a generated subclass finds those views
 * and supplies them. Each short inflate or bind overload fills in DataBindingUtil's default
 * component and delegates to the matching overload that takes a component, which passes the layout
 * resource to ViewDataBinding.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivalor.photoshop.R;

public abstract class ActivityWebLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout mRelativeLayoutTitle;
    @NonNull
    public final RelativeLayout rlRoot;
    @NonNull
    public final ImageView toolBarIvBackWeb;
    @NonNull
    public final TextView toolBarTitleRight;
    @NonNull
    public final TextView toolBarTvTitle;
    @NonNull
    public final View viewSys;
    @NonNull
    public final com.jalmebex.widget.ProgressWebView viewWeb;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the web subclass
     * passes 0.
     */
    public ActivityWebLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout mRelativeLayoutTitle
            , RelativeLayout rlRoot
            , ImageView toolBarIvBackWeb
            , TextView toolBarTitleRight
            , TextView toolBarTvTitle
            , View viewSys
            , com.jalmebex.widget.ProgressWebView viewWeb
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRelativeLayoutTitle = mRelativeLayoutTitle;
        this.rlRoot = rlRoot;
        this.toolBarIvBackWeb = toolBarIvBackWeb;
        this.toolBarTitleRight = toolBarTitleRight;
        this.toolBarTvTitle = toolBarTvTitle;
        this.viewSys = viewSys;
        this.viewWeb = viewWeb;
    }

    @NonNull
    public static ActivityWebLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view is expected to be the root of an already inflated activity_web_layout tree.
     */
    public static ActivityWebLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated root is added to root; either way the returned
        // binding wraps the layout's own root view.
        return ViewDataBinding.<ActivityWebLayoutBinding>inflateInternal(inflater, R.layout.activity_web_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityWebLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so layout params from the XML root are not applied and
        // the caller must add the root view itself.
        return ViewDataBinding.<ActivityWebLayoutBinding>inflateInternal(inflater, R.layout.activity_web_layout, null, false, component);
    }

    @Deprecated
    public static ActivityWebLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWebLayoutBinding)bind(component, view, R.layout.activity_web_layout);
    }
}
