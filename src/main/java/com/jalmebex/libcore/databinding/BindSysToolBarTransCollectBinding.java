/*
 * Gives typed access to the RelativeLayout root, back ImageView and title TextView of
 * bind_sys_tool_bar_trans_collect, and offers static ways to build that binding. Each bind or
 * inflate overload without a component fetches DataBindingUtil's default component and forwards to
 * the overload that takes one. That overload passes this layout's id to ViewDataBinding and casts
 * the result to this type. A subclass constructor supplies the three views, which stay fixed for
 * the binding's lifetime.
 */
package com.jalmebex.libcore.databinding;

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

import com.jalmebex.libcore.R;

public abstract class BindSysToolBarTransCollectBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout barRoot;

  @NonNull
  public final ImageView toolBarIvBack;

  @NonNull
  public final TextView toolBarTvTitle;

  /**
   * The local field count goes unchanged to ViewDataBinding. The views are stored as given, so the
   * caller must pass them from this same layout.
   */
  public BindSysToolBarTransCollectBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout barRoot, ImageView toolBarIvBack, TextView toolBarTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barRoot = barRoot;
    this.toolBarIvBack = toolBarIvBack;
    this.toolBarTvTitle = toolBarTvTitle;
  }

  public static BindSysToolBarTransCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindSysToolBarTransCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindSysToolBarTransCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built, so the cast holds only for a view
    // inflated from bind_sys_tool_bar_trans_collect.
    return (BindSysToolBarTransCollectBinding)bind(component, view, R.layout.bind_sys_tool_bar_trans_collect);
  }

  @Deprecated
  @NonNull
  public static BindSysToolBarTransCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BindSysToolBarTransCollectBinding)inflateInternal(inflater, R.layout.bind_sys_tool_bar_trans_collect, root, attachToRoot, component);
  }

  @NonNull
  public static BindSysToolBarTransCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindSysToolBarTransCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the inflated tree without a parent, so no parent
    // layout params are applied to it.
    return (BindSysToolBarTransCollectBinding)inflateInternal(inflater, R.layout.bind_sys_tool_bar_trans_collect, null, false, component);
  }
}
