/*
 * Holds typed references to the cover image, date label and tool label of the item_home_project
 * layout, so an adapter can fill a project row directly. Both bind overloads and all inflate
 * overloads funnel into ViewDataBinding's bind or inflateInternal with this layout id, and the
 * result is cast to this type. The overloads without a component use the default component from
 * DataBindingUtil.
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

public abstract class ItemHomeProjectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTool;

  /**
   * The views come from the Impl class in field order: cover, date, tool. The date and tool
   * arguments come from array slots 3 and 2, the reverse of the ids' order.
   */
  public ItemHomeProjectBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover, TextView tvDate, TextView tvTool) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvDate = tvDate;
    this.tvTool = tvTool;
  }

  /**
   * Wraps a view that is already inflated. The layout id chooses the binding class, so the view
   * should come from item_home_project.
   */
  public static ItemHomeProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeProjectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeProjectBinding)bind(component, view, R.layout.item_home_project);
  }

  @Deprecated
  @NonNull
  public static ItemHomeProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemHomeProjectBinding)inflateInternal(inflater, R.layout.item_home_project, root, attachToRoot, component);
  }

  /**
   * Passes no parent and does not attach, so the root keeps no layout params from a parent.
   */
  @NonNull
  public static ItemHomeProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemHomeProjectBinding)inflateInternal(inflater, R.layout.item_home_project, null, false, component);
  }
}
