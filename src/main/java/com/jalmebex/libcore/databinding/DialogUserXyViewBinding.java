/*
 * Static factories returning a typed binding for dialog_user_xy_view, with no view fields. bind
 * wraps an existing view, and inflate creates the hierarchy. Overloads without a component
 * substitute DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which
 * pass the layout id to ViewDataBinding and cast the result.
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

public abstract class DialogUserXyViewBinding extends ViewDataBinding {
  public DialogUserXyViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static DialogUserXyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUserXyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserXyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view; the cast then
    // narrows it to this type.
    return (DialogUserXyViewBinding)bind(component, view, R.layout.dialog_user_xy_view);
  }

  @Deprecated
  @NonNull
  public static DialogUserXyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogUserXyViewBinding)inflateInternal(inflater, R.layout.dialog_user_xy_view, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUserXyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, so the result is created with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUserXyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogUserXyViewBinding)inflateInternal(inflater, R.layout.dialog_user_xy_view, null, false, component);
  }
}
