/*
 * Abstract data binding for the set_activity_user_setting layout that exposes a RelativeLayout, a
 * RoundedImageView, a LinearLayout, two action texts and a plain View as final fields. The tool
 * bar and four BindNextPageTextBinding instances are included layouts, held as nested bindings
 * rather than views. The static inflate overloads end in ViewDataBinding.inflateInternal with the
 * layout id, and the bind overloads end in the base class's bind. When no component is passed,
 * both fall back to DataBindingUtil's default component.
 */
package com.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.login.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalmebex.libcore.databinding.BindNextPageTextBinding;
import com.jalmebex.libcore.databinding.BindSysToolBarTransTitleBlackBinding;
import com.ruffian.library.widget.RTextView;

/**
 * This class holds all View Bindings for {@link SetActivityUserSettingBinding}
 */
@SuppressWarnings("unused")
public abstract class SetActivityUserSettingBinding extends ViewDataBinding {
  /**
   * Each of the four BindNextPageTextBinding fields is a separate instance of the same included
   * layout, so a change through one affects only its own views.
   */
  @NonNull
  public final BindNextPageTextBinding bindAccount;

  @NonNull
  public final BindNextPageTextBinding bindId;

  @NonNull
  public final BindNextPageTextBinding bindName;

  @NonNull
  public final BindNextPageTextBinding bindVipState;

  @NonNull
  public final RelativeLayout clHead;

  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final LinearLayout llUserInfo;

  /**
   * A nested binding of another library's layout, so its views are reached through its own fields
   * or getRoot(), not as a View here.
   */
  @NonNull
  public final BindSysToolBarTransTitleBlackBinding toolBar;

  @NonNull
  public final TextView tvCancleAccount;

  @NonNull
  public final RTextView tvLoginOut;

  @NonNull
  public final View viewSys;

  /**
   * Stores each argument as given. The parameters are positional and must match the order in which
   * the subclass passes the mapped views and nested bindings.
   */
  public SetActivityUserSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BindNextPageTextBinding bindAccount, BindNextPageTextBinding bindId,
      BindNextPageTextBinding bindName, BindNextPageTextBinding bindVipState, RelativeLayout clHead,
      RoundedImageView ivUserHead, LinearLayout llUserInfo,
      BindSysToolBarTransTitleBlackBinding toolBar, TextView tvCancleAccount, RTextView tvLoginOut,
      View viewSys) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindAccount = bindAccount;
    this.bindId = bindId;
    this.bindName = bindName;
    this.bindVipState = bindVipState;
    this.clHead = clHead;
    this.ivUserHead = ivUserHead;
    this.llUserInfo = llUserInfo;
    this.toolBar = toolBar;
    this.tvCancleAccount = tvCancleAccount;
    this.tvLoginOut = tvLoginOut;
    this.viewSys = viewSys;
  }

  @NonNull
  public static SetActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SetActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SetActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SetActivityUserSettingBinding>inflateInternal(inflater, R.layout.set_activity_user_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SetActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached from any
    // container.
    return ViewDataBinding.<SetActivityUserSettingBinding>inflateInternal(inflater, R.layout.set_activity_user_setting, null, false, component);
  }

  public static SetActivityUserSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetActivityUserSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from set_activity_user_setting rather than creating a
    // new one.
    return (SetActivityUserSettingBinding)bind(component, view, R.layout.set_activity_user_setting);
  }
}
