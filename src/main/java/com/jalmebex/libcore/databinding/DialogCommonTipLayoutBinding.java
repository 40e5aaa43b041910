/*
 * Holds the title, cancel and confirm text views of dialog_common_tip_layout. The bind methods
 * attach to a tree that already exists and the inflate methods create one. Both routes end in the
 * ViewDataBinding helpers with R.layout.dialog_common_tip_layout and cast the result back here.
 * The forms without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.jalmebex.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmebex.libcore.R;

public abstract class DialogCommonTipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Keeps the given views in final fields so later code can reach them without findViewById.
   */
  public DialogCommonTipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  public static DialogCommonTipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommonTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, which is the one that calls inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonTipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommonTipLayoutBinding)bind(component, view, R.layout.dialog_common_tip_layout);
  }

  @Deprecated
  @NonNull
  public static DialogCommonTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogCommonTipLayoutBinding)inflateInternal(inflater, R.layout.dialog_common_tip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the returned view has no parent.
    return (DialogCommonTipLayoutBinding)inflateInternal(inflater, R.layout.dialog_common_tip_layout, null, false, component);
  }
}
