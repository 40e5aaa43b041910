/*
 * Declares the binding for the pop_cus_select_time_topbar layout, with final references to its
 * cancel and submit text views, its ConstraintLayout and its title. The inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads end in
 * ViewDataBinding.bind. Both fill in DataBindingUtil.getDefaultComponent() when no component is
 * given.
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

public abstract class PopCusSelectTimeTopbarBinding extends ViewDataBinding {
  @NonNull
  public final com.ruffian.library.widget.RTextView btnCancel;

  @NonNull
  public final com.ruffian.library.widget.RTextView btnSubmit;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rvTopbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views are stored exactly as passed. The subclass pulls them from its slot array, and
   * _localFieldCount tells the base class how many observed fields it tracks.
   */
  public PopCusSelectTimeTopbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ruffian.library.widget.RTextView btnCancel,
      com.ruffian.library.widget.RTextView btnSubmit,
      androidx.constraintlayout.widget.ConstraintLayout rvTopbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.rvTopbar = rvTopbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopCusSelectTimeTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot behaves as in LayoutInflater. When root is null, the inflated view has no
    // parent layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopCusSelectTimeTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the four-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopCusSelectTimeTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopCusSelectTimeTopbarBinding>inflateInternal(inflater, com.jalmebex.libcore.R.layout.pop_cus_select_time_topbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopCusSelectTimeTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopCusSelectTimeTopbarBinding>inflateInternal(inflater, com.jalmebex.libcore.R.layout.pop_cus_select_time_topbar, null, false, component);
  }

  public static PopCusSelectTimeTopbarBinding bind(@NonNull View view) {
    // For an already inflated view of this layout. The default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopCusSelectTimeTopbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id, and the result is cast to this type.
    return (PopCusSelectTimeTopbarBinding)bind(component, view, com.jalmebex.libcore.R.layout.pop_cus_select_time_topbar);
  }
}
