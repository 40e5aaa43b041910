/*
 * Builds typed bindings for bind_tool_bar_white_new, a layout whose binding exposes no child
 * views. The overloads that take no component fetch DataBindingUtil's default component and
 * forward it. The component-taking overloads call ViewDataBinding with this layout's id and cast
 * the result to this type.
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

public abstract class BindToolBarWhiteNewBinding extends ViewDataBinding {
  /**
   * Passes everything to ViewDataBinding; no fields are kept.
   */
  public BindToolBarWhiteNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static BindToolBarWhiteNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindToolBarWhiteNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindToolBarWhiteNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from bind_tool_bar_white_new.
    return (BindToolBarWhiteNewBinding)bind(component, view, R.layout.bind_tool_bar_white_new);
  }

  @Deprecated
  @NonNull
  public static BindToolBarWhiteNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root is used for layout params only and the view is not attached.
    return (BindToolBarWhiteNewBinding)inflateInternal(inflater, R.layout.bind_tool_bar_white_new, root, attachToRoot, component);
  }

  @NonNull
  public static BindToolBarWhiteNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindToolBarWhiteNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, passing a null root and false.
    return (BindToolBarWhiteNewBinding)inflateInternal(inflater, R.layout.bind_tool_bar_white_new, null, false, component);
  }
}
