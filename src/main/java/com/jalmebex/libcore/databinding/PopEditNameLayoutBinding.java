/*
 * Declares the binding for the pop_edit_name_layout layout. It exposes seven final view
 * references: a LinearLayout root, an edit text, a close image, a top background, a button, a
 * title and a count text. The static inflate overloads pass this layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads pass it to ViewDataBinding.bind. When no
 * component is given, DataBindingUtil.getDefaultComponent() is used.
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

public abstract class PopEditNameLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final com.ruffian.library.widget.REditText etCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final com.ruffian.library.widget.RConstraintLayout ivTopBg;

  @NonNull
  public final com.ruffian.library.widget.RTextView tvBtn;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvNum;

  /**
   * Views are stored in the order received. The subclass picks them out of its slot array, which
   * need not match this parameter order.
   */
  public PopEditNameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clRoot, com.ruffian.library.widget.REditText etCode, ImageView ivClose,
      com.ruffian.library.widget.RConstraintLayout ivTopBg,
      com.ruffian.library.widget.RTextView tvBtn, TextView tvCodeTitle, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.etCode = etCode;
    this.ivClose = ivClose;
    this.ivTopBg = ivTopBg;
    this.tvBtn = tvBtn;
    this.tvCodeTitle = tvCodeTitle;
    this.tvNum = tvNum;
  }

  @NonNull
  public static PopEditNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, the view is not attached and gets no parent layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopEditNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the four-argument overload with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopEditNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed to the binding and may be null.
    return ViewDataBinding.<PopEditNameLayoutBinding>inflateInternal(inflater, com.jalmebex.libcore.R.layout.pop_edit_name_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopEditNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the four-argument form with a null parent and no attach.
    return ViewDataBinding.<PopEditNameLayoutBinding>inflateInternal(inflater, com.jalmebex.libcore.R.layout.pop_edit_name_layout, null, false, component);
  }

  public static PopEditNameLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopEditNameLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Keyed by the pop_edit_name_layout id, with the result cast to this type.
    return (PopEditNameLayoutBinding)bind(component, view, com.jalmebex.libcore.R.layout.pop_edit_name_layout);
  }
}
