/*
 * Exposes the views of dialog_common_layout: a close icon, an RConstraintLayout container, an
 * outer LinearLayout, title and description text, and two RTextView buttons. Static bind wraps a
 * tree that already exists, while inflate builds one from the layout. Each pair resolves to the
 * ViewDataBinding helpers with R.layout.dialog_common_layout and casts the result back to this
 * type. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.jalmebex.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmebex.libcore.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public abstract class DialogCommonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RConstraintLayout rootPop;

  /**
   * Unlike the other views, this one is the layout's root and is filled from slot 0 of the
   * bindings array rather than looked up by id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final RTextView tvLeft;

  @NonNull
  public final RTextView tvRight;

  @NonNull
  public final TextView tvTitle;

  public DialogCommonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RConstraintLayout rootPop, LinearLayout rootView, TextView tvDes,
      RTextView tvLeft, RTextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rootPop = rootPop;
    this.rootView = rootView;
    this.tvDes = tvDes;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  public static DialogCommonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommonLayoutBinding)bind(component, view, R.layout.dialog_common_layout);
  }

  @Deprecated
  @NonNull
  public static DialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // the layout params.
    return (DialogCommonLayoutBinding)inflateInternal(inflater, R.layout.dialog_common_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogCommonLayoutBinding)inflateInternal(inflater, R.layout.dialog_common_layout, null, false, component);
  }
}
