/*
 * Gives typed access to the views of the dialog_portrait_auth layout: btnGiveUp, btnSure, the
 * close icon, the background image and the action row. It also supplies static helpers to inflate
 * that layout or bind to a view already inflated from it. Overloads without a component supply
 * DataBindingUtil's default component and delegate to the versions that take one. Those pass the
 * layout id to ViewDataBinding, which creates the generated subclass that feeds the constructor.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivalor.photoshop.R;

public abstract class DialogPortraitAuthBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnGiveUp;
    @NonNull
    public final ImageView btnSure;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivDialogBg;
    @NonNull
    public final LinearLayout llActions;

    /**
     * btnGiveUp and btnSure are typed as ImageView, so the layout renders them as images; fields
     * are set in argument order.
     */
    public DialogPortraitAuthBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView btnGiveUp
            , ImageView btnSure
            , ImageView ivClose
            , ImageView ivDialogBg
            , LinearLayout llActions
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGiveUp = btnGiveUp;
        this.btnSure = btnSure;
        this.ivClose = ivClose;
        this.ivDialogBg = ivDialogBg;
        this.llActions = llActions;
    }

    @NonNull
    public static DialogPortraitAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; true for attachToRoot adds the new root to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPortraitAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogPortraitAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPortraitAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogPortraitAuthBinding>inflateInternal(inflater, R.layout.dialog_portrait_auth, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogPortraitAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller installs the returned root itself.
        return ViewDataBinding.<DialogPortraitAuthBinding>inflateInternal(inflater, R.layout.dialog_portrait_auth, null, false, component);
    }

    @Deprecated
    public static DialogPortraitAuthBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root inflated from dialog_portrait_auth.
        return (DialogPortraitAuthBinding)bind(component, view, R.layout.dialog_portrait_auth);
    }
}
