/*
 * Typed view holder for the bind_sys_tool_bar layout, with six final view references: the root
 * RelativeLayout, two ImageViews and three TextViews. The static bind and inflate methods resolve
 * the default DataBindingComponent and then go through ViewDataBinding's bind or inflateInternal
 * with this layout id, casting the result.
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

public abstract class BindSysToolBarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout barRoot;

  @NonNull
  public final ImageView toolBarIvBack;

  @NonNull
  public final TextView toolBarTitleLeft;

  @NonNull
  public final TextView toolBarTitleRight;

  @NonNull
  public final ImageView toolBarTitleRightIv;

  @NonNull
  public final TextView toolBarTvTitle;

  /**
   * Takes the views already found by the concrete binding; their order here is the parent's own
   * order and not the slot order used when the views are mapped.
   */
  public BindSysToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout barRoot, ImageView toolBarIvBack, TextView toolBarTitleLeft,
      TextView toolBarTitleRight, ImageView toolBarTitleRightIv, TextView toolBarTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barRoot = barRoot;
    this.toolBarIvBack = toolBarIvBack;
    this.toolBarTitleLeft = toolBarTitleLeft;
    this.toolBarTitleRight = toolBarTitleRight;
    this.toolBarTitleRightIv = toolBarTitleRightIv;
    this.toolBarTvTitle = toolBarTvTitle;
  }

  public static BindSysToolBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindSysToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindSysToolBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view whose layout is bind_sys_tool_bar.
    return (BindSysToolBarBinding)bind(component, view, R.layout.bind_sys_tool_bar);
  }

  @Deprecated
  @NonNull
  public static BindSysToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BindSysToolBarBinding)inflateInternal(inflater, R.layout.bind_sys_tool_bar, root, attachToRoot, component);
  }

  @NonNull
  public static BindSysToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindSysToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return (BindSysToolBarBinding)inflateInternal(inflater, R.layout.bind_sys_tool_bar, null, false, component);
  }
}
