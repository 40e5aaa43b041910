/*
 * Holds typed references to the icon image and title label of the item_home_tool layout. The bind
 * and inflate overloads all pass this layout id to ViewDataBinding and cast the result to this
 * class. Overloads without a component argument use DataBindingUtil's default component, and the
 * component-taking forms are deprecated.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivalor.photoshop.R;

public abstract class ItemHomeToolBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * The Impl class fills these two fields from array slots 1 and 2, with 0 observed local fields.
   */
  public ItemHomeToolBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  /**
   * The layout id passed on picks this binding, so the view should be an inflated item_home_tool
   * root.
   */
  public static ItemHomeToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeToolBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeToolBinding)bind(component, view, R.layout.item_home_tool);
  }

  @Deprecated
  @NonNull
  public static ItemHomeToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemHomeToolBinding)inflateInternal(inflater, R.layout.item_home_tool, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params.
   */
  @NonNull
  public static ItemHomeToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemHomeToolBinding)inflateInternal(inflater, R.layout.item_home_tool, null, false, component);
  }
}
