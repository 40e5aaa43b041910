/*
 * Creates typed bindings for bind_sys_tool_bar_white, a layout whose binding exposes no child
 * views. Calls without a component take DataBindingUtil's default component and route to the
 * deprecated overloads. Those overloads pass this layout id to ViewDataBinding's bind or
 * inflateInternal and cast the result to this type.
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

public abstract class BindSysToolBarWhiteBinding extends ViewDataBinding {
  /**
   * Only passes its arguments to ViewDataBinding; no fields are kept.
   */
  public BindSysToolBarWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static BindSysToolBarWhiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindSysToolBarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindSysToolBarWhiteBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting assumes the view's layout is bind_sys_tool_bar_white, since that id selects the
    // class built.
    return (BindSysToolBarWhiteBinding)bind(component, view, R.layout.bind_sys_tool_bar_white);
  }

  @Deprecated
  @NonNull
  public static BindSysToolBarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added.
    return (BindSysToolBarWhiteBinding)inflateInternal(inflater, R.layout.bind_sys_tool_bar_white, root, attachToRoot, component);
  }

  @NonNull
  public static BindSysToolBarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindSysToolBarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, passing null and false.
    return (BindSysToolBarWhiteBinding)inflateInternal(inflater, R.layout.bind_sys_tool_bar_white, null, false, component);
  }
}
