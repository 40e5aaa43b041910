/*
 * Holds typed references to the icon, title and number label of the item_main_grid_btn_style
 * layout, for one button cell of a grid. All bind and inflate overloads end in ViewDataBinding's
 * bind or inflateInternal with this layout id, and they cast the result here. The short overloads
 * add DataBindingUtil's default component, and the component-taking ones are deprecated. The view
 * fields are final and set only in the constructor.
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

public abstract class ItemMainGridBtnStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHomeBtnIcon;

  @NonNull
  public final TextView tvHomeBtnTitle;

  @NonNull
  public final TextView tvNum;

  /**
   * The Impl class passes array slots 1, 2 and 3 in this same order, so each argument lines up
   * with its id.
   */
  public ItemMainGridBtnStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHomeBtnIcon, TextView tvHomeBtnTitle, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHomeBtnIcon = ivHomeBtnIcon;
    this.tvHomeBtnTitle = tvHomeBtnTitle;
    this.tvNum = tvNum;
  }

  /**
   * The layout id decides the binding class, so the view should be an inflated
   * item_main_grid_btn_style root.
   */
  public static ItemMainGridBtnStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMainGridBtnStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainGridBtnStyleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMainGridBtnStyleBinding)bind(component, view, R.layout.item_main_grid_btn_style);
  }

  @Deprecated
  @NonNull
  public static ItemMainGridBtnStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemMainGridBtnStyleBinding)inflateInternal(inflater, R.layout.item_main_grid_btn_style, root, attachToRoot, component);
  }

  /**
   * Passes null as parent and false for attaching, so no parent layout params reach the root.
   */
  @NonNull
  public static ItemMainGridBtnStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainGridBtnStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemMainGridBtnStyleBinding)inflateInternal(inflater, R.layout.item_main_grid_btn_style, null, false, component);
  }
}
