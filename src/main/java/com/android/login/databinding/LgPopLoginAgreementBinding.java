/*
 * Gives typed access to the four text views of the lg_pop_login_agreement layout. The static
 * inflate overloads build a new tree from that layout, and the bind overloads wrap one that
 * already exists. Overloads without a component fill in DataBindingUtil's default component and
 * forward to their deprecated counterparts. The constructor stores each view in a public final
 * field.
 */
package com.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.login.R;
import com.ruffian.library.widget.RTextView;

/**
 * The root view gets no public field here; the implementing subclass keeps it privately.
 */
public abstract class LgPopLoginAgreementBinding extends ViewDataBinding {
  @NonNull
  public final RTextView tvAgree;

  @NonNull
  public final RTextView tvAgreeUn;

  @NonNull
  public final TextView tvXieyi;

  @NonNull
  public final TextView tvYinsi;

  /**
   * tvAgree and tvAgreeUn share the RTextView type, so swapping them in a call would compile
   * unnoticed.
   */
  public LgPopLoginAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView tvAgree, RTextView tvAgreeUn, TextView tvXieyi, TextView tvYinsi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvAgreeUn = tvAgreeUn;
    this.tvXieyi = tvXieyi;
    this.tvYinsi = tvYinsi;
  }

  @NonNull
  public static LgPopLoginAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.lg_pop_login_agreement, and attaches it to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LgPopLoginAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container supplies layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LgPopLoginAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent fixed to null and attachToRoot to false, so the result is detached.
    return ViewDataBinding.<LgPopLoginAgreementBinding>inflateInternal(inflater, R.layout.lg_pop_login_agreement, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LgPopLoginAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The final inflate call that the other inflate overloads reach.
    return ViewDataBinding.<LgPopLoginAgreementBinding>inflateInternal(inflater, R.layout.lg_pop_login_agreement, root, attachToRoot, component);
  }

  public static LgPopLoginAgreementBinding bind(@NonNull View view) {
    // Wraps an existing view, which must come from lg_pop_login_agreement.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LgPopLoginAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is checked against R.layout.lg_pop_login_agreement, and its result is cast to
    // this type.
    return (LgPopLoginAgreementBinding)bind(component, view, R.layout.lg_pop_login_agreement);
  }
}
