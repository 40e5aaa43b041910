/*
 * Abstract data binding for the set_activity_about layout that holds its views as final fields:
 * images, texts, four RelativeLayouts and the included tool bar as a nested binding. The static
 * inflate overloads all end in ViewDataBinding.inflateInternal with that layout id, and the bind
 * overloads end in the base class's bind. When no component is passed, both use DataBindingUtil's
 * default component. SetActivityAboutBindingImpl fills the fields and supplies the local field
 * count.
 */
package com.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.login.R;
import com.jalmebex.libcore.databinding.BindSysToolBarTransCollectBinding;

/**
 * This class holds all View Bindings for {@link SetActivityAboutBinding}
 */
@SuppressWarnings("unused")
public abstract class SetActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivHcNext;

  @NonNull
  public final RelativeLayout mRelBtn1;

  @NonNull
  public final RelativeLayout mRelBtn2;

  @NonNull
  public final RelativeLayout mRelBtn3;

  @NonNull
  public final RelativeLayout mRelBtn5;

  /**
   * This is an included layout's binding rather than a View, so its views are reached through its
   * own fields or getRoot(). The subclass observes it as local field 0.
   */
  @NonNull
  public final BindSysToolBarTransCollectBinding toolBar;

  @NonNull
  public final TextView tvBanhao;

  @NonNull
  public final TextView tvHc;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameters are positional and must stay in the order the subclass's super call passes them,
   * because that call casts each one from a fixed slot in the bindings array.
   */
  public SetActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, ImageView ivHcNext, RelativeLayout mRelBtn1, RelativeLayout mRelBtn2,
      RelativeLayout mRelBtn3, RelativeLayout mRelBtn5, BindSysToolBarTransCollectBinding toolBar,
      TextView tvBanhao, TextView tvHc, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivHcNext = ivHcNext;
    this.mRelBtn1 = mRelBtn1;
    this.mRelBtn2 = mRelBtn2;
    this.mRelBtn3 = mRelBtn3;
    this.mRelBtn5 = mRelBtn5;
    this.toolBar = toolBar;
    this.tvBanhao = tvBanhao;
    this.tvHc = tvHc;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static SetActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SetActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SetActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SetActivityAboutBinding>inflateInternal(inflater, R.layout.set_activity_about, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SetActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SetActivityAboutBinding>inflateInternal(inflater, R.layout.set_activity_about, null, false, component);
  }

  public static SetActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from set_activity_about instead of inflating a new one.
    return (SetActivityAboutBinding)bind(component, view, R.layout.set_activity_about);
  }
}
