/*
 * Declares the typed view holder for the lg_act_mine_tg_set layout. Its final fields hold the
 * root, a top image, a LinearLayout, a custom item view and the included tool bar binding, and it
 * has no data variable. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.lg_act_mine_tg_set, and the bind overloads wrap an existing view. The short forms use
 * DataBindingUtil's default component, and LgActMineTgSetBindingImpl fills the fields.
 */
package com.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.login.R;
import com.jalmebex.libcore.databinding.BindSysToolBarTransCollectBinding;
import com.jalmebex.widget.CustomPersonalItem;

public abstract class LgActMineTgSetBinding extends ViewDataBinding {
  @NonNull
  public final CustomPersonalItem cusTg;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llRl;

  @NonNull
  public final BindSysToolBarTransCollectBinding toolBar;

  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * _localFieldCount counts observed fields, and the subclass passes 1 for the tool bar binding.
   * Each view is stored unchanged in its final field.
   */
  public LgActMineTgSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomPersonalItem cusTg, ImageView ivTop, LinearLayout llRl,
      BindSysToolBarTransCollectBinding toolBar, ConstraintLayout viewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cusTg = cusTg;
    this.ivTop = ivTop;
    this.llRl = llRl;
    this.toolBar = toolBar;
    this.viewRoot = viewRoot;
  }

  @NonNull
  public static LgActMineTgSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LgActMineTgSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LgActMineTgSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LgActMineTgSetBinding>inflateInternal(inflater, R.layout.lg_act_mine_tg_set, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LgActMineTgSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy.
    return ViewDataBinding.<LgActMineTgSetBinding>inflateInternal(inflater, R.layout.lg_act_mine_tg_set, null, false, component);
  }

  public static LgActMineTgSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LgActMineTgSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the tag "layout/lg_act_mine_tg_set_0", or the mapper throws. The cast
    // holds because the mapper returns LgActMineTgSetBindingImpl for this layout.
    return (LgActMineTgSetBinding)bind(component, view, R.layout.lg_act_mine_tg_set);
  }
}
