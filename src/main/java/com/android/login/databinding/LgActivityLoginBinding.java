/*
 * Gives typed, non-null access to the views of the lg_activity_login layout. Callers either
 * inflate the layout through one of the static inflate overloads or wrap an already inflated view
 * with bind. Both paths end in ViewDataBinding helpers that build a concrete subclass and pass
 * each found view into the constructor, which stores it in a public final field. Every overload
 * that takes no component fills in DataBindingUtil's default component and delegates to its
 * deprecated counterpart.
 */
package com.android.login.databinding;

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

import com.android.login.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

/**
 * Abstract because the rebinding logic (dirty flags, executeBindings) lives in the implementing
 * subclass; this type only holds the view references.
 */
public abstract class LgActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final RTextView btnYjLogin;

  @NonNull
  public final LinearLayout clOther;

  @NonNull
  public final RImageView ivAppIcon;

  @NonNull
  public final ImageView ivSms;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final ImageView ivXySelect;

  @NonNull
  public final ImageView ivYk;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llXy;

  @NonNull
  public final LinearLayout mRelPhone;

  @NonNull
  public final LinearLayout mRelWx;

  @NonNull
  public final LinearLayout mRelYjLogin;

  @NonNull
  public final LinearLayout mRelYk;

  @NonNull
  public final LinearLayout rlBottomCtr;

  @NonNull
  public final TextView tvAppXy;

  @NonNull
  public final TextView tvAppZc;

  @NonNull
  public final TextView tvCarrierInfo;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvTagline;

  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * The subclass must pass the views in exactly this parameter order, since several share a type
   * (LinearLayout, ImageView, TextView) and a swapped argument would still compile.
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  public LgActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView btnYjLogin, LinearLayout clOther, RImageView ivAppIcon, ImageView ivSms,
      ImageView ivWx, ImageView ivXySelect, ImageView ivYk, LinearLayout llTop,
      LinearLayout llXy, LinearLayout mRelPhone, LinearLayout mRelWx, LinearLayout mRelYjLogin,
      LinearLayout mRelYk, LinearLayout rlBottomCtr, TextView tvAppXy, TextView tvAppZc,
      TextView tvCarrierInfo, TextView tvOtherLogin, TextView tvPhoneNumber, TextView tvTagline,
      ConstraintLayout viewRoot) {
    // The base class is set up first so the root view and component are in place before any field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnYjLogin = btnYjLogin;
    this.clOther = clOther;
    this.ivAppIcon = ivAppIcon;
    this.ivSms = ivSms;
    this.ivWx = ivWx;
    this.ivXySelect = ivXySelect;
    this.ivYk = ivYk;
    this.llTop = llTop;
    this.llXy = llXy;
    this.mRelPhone = mRelPhone;
    this.mRelWx = mRelWx;
    this.mRelYjLogin = mRelYjLogin;
    this.mRelYk = mRelYk;
    this.rlBottomCtr = rlBottomCtr;
    this.tvAppXy = tvAppXy;
    this.tvAppZc = tvAppZc;
    this.tvCarrierInfo = tvCarrierInfo;
    this.tvOtherLogin = tvOtherLogin;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTagline = tvTagline;
    this.viewRoot = viewRoot;
  }

  @NonNull
  public static LgActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching the new tree to root only happens when attachToRoot is true; with false, root is
    // used only to resolve layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LgActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LgActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Hardcodes a null parent and attachToRoot false, so the result is always a detached tree.
    return ViewDataBinding.<LgActivityLoginBinding>inflateInternal(inflater, R.layout.lg_activity_login, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LgActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call or the one above, always with
    // R.layout.lg_activity_login as the layout to inflate.
    return ViewDataBinding.<LgActivityLoginBinding>inflateInternal(inflater, R.layout.lg_activity_login, root, attachToRoot, component);
  }

  public static LgActivityLoginBinding bind(@NonNull View view) {
    // For views that are already inflated, for example by setContentView, rather than inflating a
    // new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LgActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call is checked against R.layout.lg_activity_login, and its result is cast to
    // this type, so the view must come from that layout.
    return (LgActivityLoginBinding)bind(component, view, R.layout.lg_activity_login);
  }
}
