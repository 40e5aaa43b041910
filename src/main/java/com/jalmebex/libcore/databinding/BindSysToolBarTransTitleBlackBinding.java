/*
 * Exposes the root RelativeLayout, back ImageView and title TextView of
 * bind_sys_tool_bar_trans_title_black as final fields, plus factory methods. The short bind and
 * inflate forms look up DataBindingUtil's default component and delegate to the deprecated forms
 * that accept a component. Those forms call ViewDataBinding's bind or inflateInternal with this
 * layout id and downcast the result. A parent can be given with attachToRoot, or left out
 * entirely, in which case null and false are used.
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

public abstract class BindSysToolBarTransTitleBlackBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout barRoot;

  @NonNull
  public final ImageView toolBarIvBack;

  @NonNull
  public final TextView toolBarTvTitle;

  /**
   * Stores the three views exactly as the subclass passes them. Nothing checks that they belong to
   * one tree, so that is the caller's duty.
   */
  public BindSysToolBarTransTitleBlackBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout barRoot, ImageView toolBarIvBack, TextView toolBarTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barRoot = barRoot;
    this.toolBarIvBack = toolBarIvBack;
    this.toolBarTvTitle = toolBarTvTitle;
  }

  public static BindSysToolBarTransTitleBlackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindSysToolBarTransTitleBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindSysToolBarTransTitleBlackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view came from bind_sys_tool_bar_trans_title_black, because
    // the layout id chooses the concrete binding.
    return (BindSysToolBarTransTitleBlackBinding)bind(component, view, R.layout.bind_sys_tool_bar_trans_title_black);
  }

  @Deprecated
  @NonNull
  public static BindSysToolBarTransTitleBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // shapes the layout params.
    return (BindSysToolBarTransTitleBlackBinding)inflateInternal(inflater, R.layout.bind_sys_tool_bar_trans_title_black, root, attachToRoot, component);
  }

  @NonNull
  public static BindSysToolBarTransTitleBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindSysToolBarTransTitleBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without any parent, the same as passing a null root and false to the four-argument
    // form.
    return (BindSysToolBarTransTitleBlackBinding)inflateInternal(inflater, R.layout.bind_sys_tool_bar_trans_title_black, null, false, component);
  }
}
