/*
 * Exposes the welcome screen's ad container, GIF view, root ConstraintLayout and error text as
 * public final fields, and provides static helpers to inflate activity_welcome or bind to a view
 * already inflated from it. The short overloads add DataBindingUtil's default component and
 * delegate. The deprecated ones pass the layout id to ViewDataBinding, which creates the generated
 * subclass that supplies the views to the constructor.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivalor.photoshop.R;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flAd;
    @NonNull
    public final pl.droidsonroids.gif.GifImageView ivGif;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llWelcome;
    @NonNull
    public final TextView tvError;

    /**
     * Fields are assigned in argument order, which the subclass must match when it casts its array
     * slots.
     */
    public ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout flAd
            , pl.droidsonroids.gif.GifImageView ivGif
            , androidx.constraintlayout.widget.ConstraintLayout llWelcome
            , TextView tvError
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAd = flAd;
        this.ivGif = ivGif;
        this.llWelcome = llWelcome;
        this.tvError = tvError;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment: the caller adds the returned root to its own hierarchy.
        return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
    }

    @Deprecated
    public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_welcome.
        return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
    }
}
