/*
 * Exposes the empty_view_app_use layout as a data binding with no view fields or variables. The
 * entry points taking no component supply DataBindingUtil.getDefaultComponent() and call the
 * deprecated overloads. Only those deprecated overloads name R.layout.empty_view_app_use: bind
 * wraps an existing view, and inflateInternal inflates one first, with or without a parent.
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

public abstract class EmptyViewAppUseBinding extends ViewDataBinding {
  /**
   * Nothing of its own is stored; the component, root and local field count go straight to
   * ViewDataBinding.
   */
  public EmptyViewAppUseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Expects a view inflated from empty_view_app_use and binds it with the default component.
   */
  public static EmptyViewAppUseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyViewAppUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyViewAppUseBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmptyViewAppUseBinding)bind(component, view, R.layout.empty_view_app_use);
  }

  @Deprecated
  @NonNull
  public static EmptyViewAppUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the returned binding's root is the inflated view, already added
    // to the given parent.
    return (EmptyViewAppUseBinding)inflateInternal(inflater, R.layout.empty_view_app_use, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyViewAppUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyViewAppUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both root and attach are fixed to null and false, so the result is a free-standing view for
    // the caller to place.
    return (EmptyViewAppUseBinding)inflateInternal(inflater, R.layout.empty_view_app_use, null, false, component);
  }
}
