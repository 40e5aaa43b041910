/*
 * Typed handle for pop_common_tip_layout that exposes its title, content, cancel and sure text
 * views and a bottom line view as final fields, set once by the subclass constructor. The bind and
 * inflate overloads work in pairs. Each non-deprecated one supplies DataBindingUtil's default
 * component and forwards to a deprecated one, which passes the layout id to ViewDataBinding and
 * casts the returned binding to this type.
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

public abstract class PopCommonTipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottomLine;

  /**
   * Parameters arrive in alphabetical field order, not in screen order, so the subclass must pass
   * the view found for each id in the matching position.
   */
  public PopCommonTipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancel, TextView tvContent, TextView tvSure, TextView tvTitle, View viewBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.viewBottomLine = viewBottomLine;
  }

  public static PopCommonTipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopCommonTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root gets the parent's layout params but is not added to the
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopCommonTipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopCommonTipLayoutBinding)bind(component, view, R.layout.pop_common_tip_layout);
  }

  @Deprecated
  @NonNull
  public static PopCommonTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PopCommonTipLayoutBinding)inflateInternal(inflater, R.layout.pop_common_tip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopCommonTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopCommonTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from the XML are dropped and the caller must attach
    // the root.
    return (PopCommonTipLayoutBinding)inflateInternal(inflater, R.layout.pop_common_tip_layout, null, false, component);
  }
}
