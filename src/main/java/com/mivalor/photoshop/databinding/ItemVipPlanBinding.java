/*
 * Exposes the VIP plan card's container and four text views as final fields, and creates the
 * binding from a layout inflater or from an existing view. Each inflate path ends at
 * inflateInternal with R.layout.item_vip_plan. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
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

import com.ruffian.library.widget.RLinearLayout;
import com.mivalor.photoshop.R;

public abstract class ItemVipPlanBinding extends ViewDataBinding {
  @NonNull
  public final RLinearLayout cardPlan;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order here is alphabetical by field, and a subclass must pass the looked-up
   * views in this same order.
   */
  public ItemVipPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RLinearLayout cardPlan, TextView tvOriginalPrice, TextView tvPrice, TextView tvTag,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPlan = cardPlan;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemVipPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; the views are added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVipPlanBinding>inflateInternal(inflater, R.layout.item_vip_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a fixed null parent and no attaching, so the result stands alone until the caller adds
    // its root.
    return ViewDataBinding.<ItemVipPlanBinding>inflateInternal(inflater, R.layout.item_vip_plan, null, false, component);
  }

  public static ItemVipPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this class.
    return (ItemVipPlanBinding)bind(component, view, R.layout.item_vip_plan);
  }
}
