/*
 * Holds typed references to the views of the dialog_common_edit_layout layout: an edit box, a root
 * container, cancel and confirm labels, a title and a divider view. The static bind and inflate
 * entry points either wrap an existing view tree or inflate the layout. Every one of them ends in
 * the ViewDataBinding helpers with this layout's resource id and casts the result to this type.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent(), so
 * callers normally use those.
 */
package com.jalmebex.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmebex.libcore.R;

public abstract class DialogCommonEditLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ConstraintLayout rootPop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Takes the views already located by the subclass and stores them once; the fields are final, so
   * a binding refers to the same view objects for its whole lifetime.
   */
  public DialogCommonEditLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, ConstraintLayout rootPop, TextView tvCancel,
      TextView tvSure, TextView tvTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.rootPop = rootPop;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  /**
   * Wraps a tree that was inflated elsewhere instead of inflating a new one; the view passed in
   * should be the root of a dialog_common_edit_layout tree, since the layout id sent down is
   * fixed.
   */
  public static DialogCommonEditLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommonEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonEditLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogCommonEditLayoutBinding)bind(component, view, R.layout.dialog_common_edit_layout);
  }

  @Deprecated
  @NonNull
  public static DialogCommonEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogCommonEditLayoutBinding)inflateInternal(inflater, R.layout.dialog_common_edit_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned tree is detached and no parent
    // layout params are generated for its root.
    return (DialogCommonEditLayoutBinding)inflateInternal(inflater, R.layout.dialog_common_edit_layout, null, false, component);
  }
}
