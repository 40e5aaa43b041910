/*
 * Gives typed access to the views of the lg_activity_login_new layout, including a nested binding
 * for an included toolbar. The static inflate and bind overloads either build a new view tree from
 * that layout or wrap an existing one. Each no-component overload passes DataBindingUtil's default
 * component to its deprecated counterpart. The constructor stores each view in a public final
 * field for the subclass to supply.
 */
package com.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.login.R;
import com.jalmebex.libcore.databinding.BindSysToolBarTransCollectBinding;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Holds only the references; rebinding and toolbar propagation are done by the implementing
 * subclass.
 */
public abstract class LgActivityLoginNewBinding extends ViewDataBinding {
  @NonNull
  public final RImageView ivAppIcon;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RLinearLayout mLinearPhone;

  @NonNull
  public final RRelativeLayout mRelVerifi;

  /**
   * Not a View but the child binding for the included toolbar layout. Its views are reached
   * through this object, and its pending bindings are driven by this binding.
   */
  @NonNull
  public final BindSysToolBarTransCollectBinding toolBar;

  @NonNull
  public final TextView tvGetVerifiCode;

  @NonNull
  public final RTextView tvLogin;

  /**
   * Typed EditText despite the tv prefix, so it can take input; the same holds for
   * tvVerificationCode.
   */
  @NonNull
  public final EditText tvPhoneNumber;

  @NonNull
  public final TextView tvTagline;

  @NonNull
  public final EditText tvVerificationCode;

  @NonNull
  public final RelativeLayout viewRoot;

  /**
   * The toolBar argument sits between the layout and text views. The subclass passes arguments by
   * position, so the order here and in the subclass must match.
   */
  public LgActivityLoginNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RImageView ivAppIcon, ImageView ivPassword, ImageView ivPhone, LinearLayout llTop,
      RLinearLayout mLinearPhone, RRelativeLayout mRelVerifi,
      BindSysToolBarTransCollectBinding toolBar, TextView tvGetVerifiCode, RTextView tvLogin,
      EditText tvPhoneNumber, TextView tvTagline, EditText tvVerificationCode,
      RelativeLayout viewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppIcon = ivAppIcon;
    this.ivPassword = ivPassword;
    this.ivPhone = ivPhone;
    this.llTop = llTop;
    this.mLinearPhone = mLinearPhone;
    this.mRelVerifi = mRelVerifi;
    this.toolBar = toolBar;
    this.tvGetVerifiCode = tvGetVerifiCode;
    this.tvLogin = tvLogin;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTagline = tvTagline;
    this.tvVerificationCode = tvVerificationCode;
    this.viewRoot = viewRoot;
  }

  @NonNull
  public static LgActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.lg_activity_login_new; the new tree is attached to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LgActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container supplies layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LgActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Fixes the parent to null and attachToRoot to false, so the tree is returned detached.
    return ViewDataBinding.<LgActivityLoginNewBinding>inflateInternal(inflater, R.layout.lg_activity_login_new, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LgActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The final inflate call that the other inflate overloads reach.
    return ViewDataBinding.<LgActivityLoginNewBinding>inflateInternal(inflater, R.layout.lg_activity_login_new, root, attachToRoot, component);
  }

  public static LgActivityLoginNewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from lg_activity_login_new instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LgActivityLoginNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given R.layout.lg_activity_login_new, and the result is cast to this type.
    return (LgActivityLoginNewBinding)bind(component, view, R.layout.lg_activity_login_new);
  }
}
