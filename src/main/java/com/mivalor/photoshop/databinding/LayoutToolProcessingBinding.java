/*
 * Represents the tool processing overlay layout, keeping its root FrameLayout and its GIF view as
 * public final fields. All the static inflate and bind methods lead to ViewDataBinding with
 * R.layout.layout_tool_processing. The shorter ones pass DataBindingUtil.getDefaultComponent(), so
 * callers need not supply a binding component.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivalor.photoshop.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class LayoutToolProcessingBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView ivGif;

  @NonNull
  public final FrameLayout layoutProcessing;

  /**
   * layoutProcessing is the layout's root view itself, because the subclass passes slot 0 here;
   * ivGif is its one identified child.
   */
  public LayoutToolProcessingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GifImageView ivGif, FrameLayout layoutProcessing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGif = ivGif;
    this.layoutProcessing = layoutProcessing;
  }

  @NonNull
  public static LayoutToolProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root joins root or only takes its layout
    // parameters.
    return ViewDataBinding.<LayoutToolProcessingBinding>inflateInternal(inflater, R.layout.layout_tool_processing, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToolProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout parameters.
    return ViewDataBinding.<LayoutToolProcessingBinding>inflateInternal(inflater, R.layout.layout_tool_processing, null, false, component);
  }

  public static LayoutToolProcessingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolProcessingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout and casts the result to this type.
    return (LayoutToolProcessingBinding)bind(component, view, R.layout.layout_tool_processing);
  }
}
