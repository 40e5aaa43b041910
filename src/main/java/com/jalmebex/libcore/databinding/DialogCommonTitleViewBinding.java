/*
 * Exposes the views of dialog_common_title_view: a top LinearLayout, title, content and tip text,
 * cancel and confirm labels, and a center divider view. bind wraps an existing tree and inflate
 * creates one; both reach the ViewDataBinding helpers with R.layout.dialog_common_title_view and
 * cast the result to this type. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(), and the rest are marked deprecated.
 */
package com.jalmebex.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmebex.libcore.R;

public abstract class DialogCommonTitleViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rlTop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewCenter;

  /**
   * Assigns each supplied view to its final field. The parameter order must match the order a
   * subclass passes them in, since several share the TextView type and a swap would still compile.
   */
  public DialogCommonTitleViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rlTop, TextView tvCancel, TextView tvContent,
      TextView tvSure, TextView tvTip, TextView tvTitle, View viewCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTop = rlTop;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.viewCenter = viewCenter;
  }

  public static DialogCommonTitleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommonTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonTitleViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommonTitleViewBinding)bind(component, view, R.layout.dialog_common_title_view);
  }

  @Deprecated
  @NonNull
  public static DialogCommonTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All the inflate overloads end in this single inflation path.
    return (DialogCommonTitleViewBinding)inflateInternal(inflater, R.layout.dialog_common_title_view, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree.
    return (DialogCommonTitleViewBinding)inflateInternal(inflater, R.layout.dialog_common_title_view, null, false, component);
  }
}
