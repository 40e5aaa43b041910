/*
 * Holds typed references to the dialog_bg_replace_demo layout's confirm button, centre image and
 * close image. It also offers static helpers to inflate that layout or bind to a view already
 * inflated from it. Overloads without a component add DataBindingUtil's default component and
 * delegate. The deprecated overloads hand the layout id to ViewDataBinding, which builds the
 * generated subclass.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RTextView;
import com.mivalor.photoshop.R;

public abstract class DialogBgReplaceDemoBinding extends ViewDataBinding {
    @NonNull
    public final RTextView btnOk;
    @NonNull
    public final ImageView ivCenter;
    @NonNull
    public final ImageView ivClose;

    /**
     * Stores the three views as given; the root layout itself is not exposed here.
     */
    public DialogBgReplaceDemoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RTextView btnOk
            , ImageView ivCenter
            , ImageView ivClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.ivCenter = ivCenter;
        this.ivClose = ivClose;
    }

    @NonNull
    public static DialogBgReplaceDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; true for attachToRoot adds the inflated root to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBgReplaceDemoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogBgReplaceDemoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBgReplaceDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogBgReplaceDemoBinding>inflateInternal(inflater, R.layout.dialog_bg_replace_demo, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogBgReplaceDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, leaving the caller to install the returned
        // root.
        return ViewDataBinding.<DialogBgReplaceDemoBinding>inflateInternal(inflater, R.layout.dialog_bg_replace_demo, null, false, component);
    }

    @Deprecated
    public static DialogBgReplaceDemoBinding bind(@NonNull View view, @Nullable Object component) {
        // Relies on the view being the root inflated from dialog_bg_replace_demo.
        return (DialogBgReplaceDemoBinding)bind(component, view, R.layout.dialog_bg_replace_demo);
    }
}
