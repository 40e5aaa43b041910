/*
 * Typed binding base for the bind_sys_tool_bar_trans_black layout. All of its static bind and
 * inflate methods funnel into ViewDataBinding's generic bind or inflateInternal with that layout
 * id and cast the result. The overloads without a component pass DataBindingUtil's default
 * component, and the deprecated ones take the component explicitly.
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

/**
 * Declares no view fields, so no named views of the layout are exposed through this type.
 */
public abstract class BindSysToolBarTransBlackBinding extends ViewDataBinding {
  public BindSysToolBarTransBlackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static BindSysToolBarTransBlackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindSysToolBarTransBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindSysToolBarTransBlackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning this type for this layout id.
    return (BindSysToolBarTransBlackBinding)bind(component, view, R.layout.bind_sys_tool_bar_trans_black);
  }

  @Deprecated
  @NonNull
  public static BindSysToolBarTransBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BindSysToolBarTransBlackBinding)inflateInternal(inflater, R.layout.bind_sys_tool_bar_trans_black, root, attachToRoot, component);
  }

  @NonNull
  public static BindSysToolBarTransBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindSysToolBarTransBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view comes back unattached.
    return (BindSysToolBarTransBlackBinding)inflateInternal(inflater, R.layout.bind_sys_tool_bar_trans_black, null, false, component);
  }
}
