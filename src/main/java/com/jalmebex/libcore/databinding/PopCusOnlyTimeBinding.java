/*
 * Typed handle for pop_cus_only_time that holds six WheelView fields, named year through second,
 * inside a LinearLayout, along with an RConstraintLayout container, two RView fields and the
 * binding of an included top bar. The subclass constructor hands the views in once and they are
 * kept in final fields. Each non-deprecated bind or inflate supplies DataBindingUtil's default
 * component and forwards to its deprecated twin, which passes the layout id to ViewDataBinding and
 * casts the result.
 */
package com.jalmebex.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.contrarywind.view.WheelView;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmebex.libcore.R;

public abstract class PopCusOnlyTimeBinding extends ViewDataBinding {
  @NonNull
  public final RConstraintLayout clPickerContent;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final LinearLayout timepicker;

  /**
   * This field is a binding, not a View: the top bar's own views are reached through it, and the
   * subclass supplies it for the included layout.
   */
  @NonNull
  public final PopCusSelectTimeTopbarBinding timepickerTop;

  @NonNull
  public final RView vCenterBg;

  @NonNull
  public final RView vTopIndicator;

  @NonNull
  public final WheelView year;

  /**
   * Takes eleven views in alphabetical field order, and a subclass must match each argument to the
   * view of the same name.
   */
  public PopCusOnlyTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, RConstraintLayout clPickerContent, WheelView day, WheelView hour, WheelView min, WheelView month, WheelView second, LinearLayout timepicker, PopCusSelectTimeTopbarBinding timepickerTop, RView vCenterBg, RView vTopIndicator, WheelView year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPickerContent = clPickerContent;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.timepickerTop = timepickerTop;
    this.vCenterBg = vCenterBg;
    this.vTopIndicator = vTopIndicator;
    this.year = year;
  }

  public static PopCusOnlyTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopCusOnlyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopCusOnlyTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopCusOnlyTimeBinding)bind(component, view, R.layout.pop_cus_only_time);
  }

  @Deprecated
  @NonNull
  public static PopCusOnlyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PopCusOnlyTimeBinding)inflateInternal(inflater, R.layout.pop_cus_only_time, root, attachToRoot, component);
  }

  @NonNull
  public static PopCusOnlyTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopCusOnlyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root's layout params from the XML are dropped, so the
    // caller sizes the root when adding it.
    return (PopCusOnlyTimeBinding)inflateInternal(inflater, R.layout.pop_cus_only_time, null, false, component);
  }
}
