/*
 * Gives typed access to the dialog_version_up_view layout through androidx data binding. Every
 * entry point ends in one of two ViewDataBinding helpers: bind attaches a binding to a view that
 * is already inflated, and inflateInternal inflates the layout and then binds it. The short
 * overloads supply DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads
 * that take an explicit component, so only those three calls name the layout resource.
 */
package com.jalmebex.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmebex.libcore.R;

public abstract class DialogVersionUpViewBinding extends ViewDataBinding {
  /**
   * Declares no view fields, so all three arguments pass straight to ViewDataBinding.
   */
  public DialogVersionUpViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static DialogVersionUpViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters, and the caller must add
   * the returned root view itself.
   */
  @NonNull
  public static DialogVersionUpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVersionUpViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to create, so the cast holds only for a view inflated
    // from dialog_version_up_view.
    return (DialogVersionUpViewBinding)bind(component, view, R.layout.dialog_version_up_view);
  }

  @Deprecated
  @NonNull
  public static DialogVersionUpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogVersionUpViewBinding)inflateInternal(inflater, R.layout.dialog_version_up_view, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVersionUpViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVersionUpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view has no parent layout
    // parameters and is left detached.
    return (DialogVersionUpViewBinding)inflateInternal(inflater, R.layout.dialog_version_up_view, null, false, component);
  }
}
