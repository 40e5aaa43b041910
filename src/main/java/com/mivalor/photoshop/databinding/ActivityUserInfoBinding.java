/*
 * Holds typed references to the user info layout's views and offers static factories that build
 * them from activity_user_info. The constructor assigns each final view field once, and a concrete
 * subclass supplies the views after locating them in the inflated tree. The bind and inflate
 * overloads without a component fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads, which pass the layout id to ViewDataBinding and cast the binding it
 * returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmebex.libcore.databinding.BindSysToolBarTransCollectBinding;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.mivalor.photoshop.R;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final ImageView ivUserIdCopy;

  @NonNull
  public final LinearLayout rowBindPhone;

  @NonNull
  public final LinearLayout rowBindWechat;

  @NonNull
  public final RLinearLayout rowVip;

  /**
   * The included toolbar is its own binding object, so its views are reached through this field
   * and not listed here.
   */
  @NonNull
  public final BindSysToolBarTransCollectBinding toolBar;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvBindWechat;

  @NonNull
  public final RTextView tvDeleteAccount;

  @NonNull
  public final RTextView tvUnBind;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final RTextView tvVipStatus;

  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the user info subclass passes 1, for the
   * toolbar.
   */
  public ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivUserHead, ImageView ivUserIdCopy, LinearLayout rowBindPhone,
      LinearLayout rowBindWechat, RLinearLayout rowVip, BindSysToolBarTransCollectBinding toolBar,
      TextView tvBindPhone, TextView tvBindWechat, RTextView tvDeleteAccount, RTextView tvUnBind,
      TextView tvUserId, TextView tvUserName, RTextView tvVipStatus,
      ConstraintLayout viewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserHead = ivUserHead;
    this.ivUserIdCopy = ivUserIdCopy;
    this.rowBindPhone = rowBindPhone;
    this.rowBindWechat = rowBindWechat;
    this.rowVip = rowVip;
    this.toolBar = toolBar;
    this.tvBindPhone = tvBindPhone;
    this.tvBindWechat = tvBindWechat;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvUnBind = tvUnBind;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvVipStatus = tvVipStatus;
    this.viewRoot = viewRoot;
  }

  /**
   * Wraps a view already inflated from this layout, using the default component, which is null
   * unless one was set on DataBindingUtil.
   */
  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityUserInfoBinding)inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and takes no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityUserInfoBinding)inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }
}
