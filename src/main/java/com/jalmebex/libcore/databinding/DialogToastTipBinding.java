/*
 * Typed binding for dialog_toast_tip that carries one TextView, tvTip, as a public final field.
 * Callers either bind to a view they already have or inflate a new one. The overloads without a
 * component use DataBindingUtil's default and forward to deprecated versions, which name
 * R.layout.dialog_toast_tip and cast the returned binding.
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

public abstract class DialogToastTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTip;

  /**
   * The subclass supplies tvTip already resolved, taking it from slot 1 of its bindings array.
   */
  public DialogToastTipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTip = tvTip;
  }

  public static DialogToastTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogToastTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogToastTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogToastTipBinding)bind(component, view, R.layout.dialog_toast_tip);
  }

  @Deprecated
  @NonNull
  public static DialogToastTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the new view to that root; with false, the root
    // only lends layout parameters.
    return (DialogToastTipBinding)inflateInternal(inflater, R.layout.dialog_toast_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogToastTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogToastTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogToastTipBinding)inflateInternal(inflater, R.layout.dialog_toast_tip, null, false, component);
  }
}
