/*
 * Exposes three views of the ratio chip item layout: the outer linear layout, an inner frame box
 * and a small ratio label. The inflate overloads create a new R.layout.item_ratio_chip tree, and
 * the bind overloads wrap an existing one. The shorter overloads fill in the default component or
 * a null, unattached parent and then call the four-argument inflate or the two-argument bind.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.mivalor.photoshop.R;

public abstract class ItemRatioChipBinding extends ViewDataBinding {
  @NonNull
  public final RFrameLayout flRatioBox;

  /**
   * llItem is the root of the layout; the subclass takes it from slot 0 of its mapped array.
   */
  @NonNull
  public final RLinearLayout llItem;

  @NonNull
  public final TextView tvRatioMini;

  /**
   * Parameters are stored as given. The subclass passes slot 1 first, slot 0 second and slot 2
   * third to match this parameter order.
   */
  public ItemRatioChipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RFrameLayout flRatioBox, RLinearLayout llItem, TextView tvRatioMini) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRatioBox = flRatioBox;
    this.llItem = llItem;
    this.tvRatioMini = tvRatioMini;
  }

  @NonNull
  public static ItemRatioChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRatioChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the chip root is returned detached, and its XML layout_
    // attributes are not applied as LayoutParams.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ItemRatioChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRatioChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Every inflate path ends here, so a change of layout id only has to be made in this call and
    // in the bind below.
    return ViewDataBinding.<ItemRatioChipBinding>inflateInternal(inflater, R.layout.item_ratio_chip, parent, attachToParent, component);
  }

  public static ItemRatioChipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRatioChipBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRatioChipBinding)bind(component, view, R.layout.item_ratio_chip);
  }
}
