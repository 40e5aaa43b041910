/*
 * Entry point for binding dialog_pic_tip_layout: bind adopts an already inflated view, and inflate
 * creates one, optionally under a parent. Every public path ends in ViewDataBinding's bind or
 * inflateInternal with R.layout.dialog_pic_tip_layout. The shorter overloads first fill in
 * DataBindingUtil.getDefaultComponent(). Since no views are exposed as fields, the class adds
 * nothing beyond the factories.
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

public abstract class DialogPicTipLayoutBinding extends ViewDataBinding {
  /**
   * The count is forwarded unchanged; the subclass passes 0.
   */
  public DialogPicTipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static DialogPicTipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPicTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPicTipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPicTipLayoutBinding)bind(component, view, R.layout.dialog_pic_tip_layout);
  }

  @Deprecated
  @NonNull
  public static DialogPicTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning the binding created for this layout id.
    return (DialogPicTipLayoutBinding)inflateInternal(inflater, R.layout.dialog_pic_tip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPicTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPicTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogPicTipLayoutBinding)inflateInternal(inflater, R.layout.dialog_pic_tip_layout, null, false, component);
  }
}
