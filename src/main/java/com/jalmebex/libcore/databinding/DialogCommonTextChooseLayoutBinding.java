/*
 * Gives typed access to the three text views of dialog_common_text_choose_layout: a title plus
 * cancel and confirm labels. Callers either bind an existing tree or inflate a new one. Every path
 * passes R.layout.dialog_common_text_choose_layout to the ViewDataBinding helpers and casts the
 * result to this type, and the short overloads supply DataBindingUtil.getDefaultComponent().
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

public abstract class DialogCommonTextChooseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three views are fixed at construction and never reassigned.
   */
  public DialogCommonTextChooseLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  /**
   * Wraps a tree that was inflated elsewhere instead of inflating a new one; the view given should
   * be that tree's root.
   */
  public static DialogCommonTextChooseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommonTextChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonTextChooseLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogCommonTextChooseLayoutBinding)bind(component, view, R.layout.dialog_common_text_choose_layout);
  }

  @Deprecated
  @NonNull
  public static DialogCommonTextChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogCommonTextChooseLayoutBinding)inflateInternal(inflater, R.layout.dialog_common_text_choose_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonTextChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonTextChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result stays detached until the caller adds it to a window
    // or container.
    return (DialogCommonTextChooseLayoutBinding)inflateInternal(inflater, R.layout.dialog_common_text_choose_layout, null, false, component);
  }
}
