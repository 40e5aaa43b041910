/*
 * Holds typed references to the VIP center layout's views, among them a banner, a dot strip, a
 * plan list and two payment option frames, and offers static factories that inflate the layout or
 * bind an existing view. The constructor stores each view once in a final field. Overloads without
 * a component use DataBindingUtil's default and delegate to deprecated overloads, which pass
 * activity_vip_center to ViewDataBinding and cast the result.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmebex.libcore.databinding.BindSysToolBarTransCollectBinding;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;
import com.mivalor.photoshop.R;
import com.youth.banner.Banner;

public abstract class ActivityVipCenterBinding extends ViewDataBinding {
  @NonNull
  public final RTextView btnOpenVip;

  /**
   * dot0 to dot4 are typed as plain View, so callers can use only View methods on them without a
   * cast.
   */
  @NonNull
  public final View dot0;

  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final View dot4;

  @NonNull
  public final ImageView ivPayAlipayCheck;

  @NonNull
  public final ImageView ivPayWechatCheck;

  @NonNull
  public final RFrameLayout layoutPayAlipay;

  @NonNull
  public final RFrameLayout layoutPayWechat;

  @NonNull
  public final LinearLayout llDot;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final BindSysToolBarTransCollectBinding toolBar;

  @NonNull
  public final TextView tvBottomVip;

  @NonNull
  public final Banner viewBanner;

  /**
   * The fifteen views come in field order; the super call receives only the component, the root
   * and the local field count.
   */
  public ActivityVipCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView btnOpenVip, View dot0, View dot1, View dot2, View dot3, View dot4,
      ImageView ivPayAlipayCheck, ImageView ivPayWechatCheck, RFrameLayout layoutPayAlipay,
      RFrameLayout layoutPayWechat, LinearLayout llDot, RecyclerView rvPlans,
      BindSysToolBarTransCollectBinding toolBar, TextView tvBottomVip, Banner viewBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenVip = btnOpenVip;
    this.dot0 = dot0;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.ivPayAlipayCheck = ivPayAlipayCheck;
    this.ivPayWechatCheck = ivPayWechatCheck;
    this.layoutPayAlipay = layoutPayAlipay;
    this.layoutPayWechat = layoutPayWechat;
    this.llDot = llDot;
    this.rvPlans = rvPlans;
    this.toolBar = toolBar;
    this.tvBottomVip = tvBottomVip;
    this.viewBanner = viewBanner;
  }

  public static ActivityVipCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class from the layout id, so this cast holds only while that
    // id maps to a subclass of this type.
    return (ActivityVipCenterBinding)bind(component, view, R.layout.activity_vip_center);
  }

  @Deprecated
  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return (ActivityVipCenterBinding)inflateInternal(inflater, R.layout.activity_vip_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view comes back detached and gets no
    // layout parameters from a parent.
    return (ActivityVipCenterBinding)inflateInternal(inflater, R.layout.activity_vip_center, null, false, component);
  }
}
