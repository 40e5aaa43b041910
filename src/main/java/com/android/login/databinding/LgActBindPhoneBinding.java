/*
 * Declares the typed view holder for the lg_act_bind_phone layout. Final fields expose the views
 * by their ids, and the included tool bar appears as its own binding. A protected viewModel field
 * is filled by subclasses through setViewModel. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.lg_act_bind_phone, while the bind overloads wrap a
 * view that is already inflated. The shorter forms pass DataBindingUtil's default component, and
 * LgActBindPhoneBindingImpl does the concrete field filling and change tracking.
 */
package com.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.login.R;
import com.android.login.mvvm.userlogin.LoginActivityViewModel;
import com.jalmebex.libcore.databinding.BindSysToolBarTransTitleBlackBinding;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public abstract class LgActBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etYzm;

  @NonNull
  public final ImageView ivDsPhone;

  @NonNull
  public final ImageView ivDsYzm;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RLinearLayout llPhoneInput;

  @NonNull
  public final RRelativeLayout llYzmInput;

  /**
   * toolBar is a nested binding for an included layout rather than a plain View, so the subclass
   * invalidates and executes it together with this binding.
   */
  @NonNull
  public final BindSysToolBarTransTitleBlackBinding toolBar;

  @NonNull
  public final RTextView tvBind;

  @NonNull
  public final TextView tvDsReason;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvYzm;

  @NonNull
  public final View vYzmDivider;

  @NonNull
  public final ConstraintLayout viewRoot;

  @Bindable
  protected LoginActivityViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the superclass tracks, and the subclass
   * passes 1 for the tool bar binding. Each view argument is stored unchanged in the matching
   * final field.
   */
  public LgActBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone, EditText etYzm, ImageView ivDsPhone, ImageView ivDsYzm,
      ImageView ivTopBg, RLinearLayout llPhoneInput, RRelativeLayout llYzmInput,
      BindSysToolBarTransTitleBlackBinding toolBar, RTextView tvBind, TextView tvDsReason,
      TextView tvPageTitle, TextView tvYzm, View vYzmDivider, ConstraintLayout viewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etYzm = etYzm;
    this.ivDsPhone = ivDsPhone;
    this.ivDsYzm = ivDsYzm;
    this.ivTopBg = ivTopBg;
    this.llPhoneInput = llPhoneInput;
    this.llYzmInput = llYzmInput;
    this.toolBar = toolBar;
    this.tvBind = tvBind;
    this.tvDsReason = tvDsReason;
    this.tvPageTitle = tvPageTitle;
    this.tvYzm = tvYzm;
    this.vYzmDivider = vYzmDivider;
    this.viewRoot = viewRoot;
  }

  public abstract void setViewModel(@Nullable LoginActivityViewModel viewModel);

  @Nullable
  public LoginActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LgActBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater meaning: with attachToRoot false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LgActBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LgActBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LgActBindPhoneBinding>inflateInternal(inflater, R.layout.lg_act_bind_phone, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LgActBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root in
    // a view hierarchy.
    return ViewDataBinding.<LgActBindPhoneBinding>inflateInternal(inflater, R.layout.lg_act_bind_phone, null, false, component);
  }

  public static LgActBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LgActBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns LgActBindPhoneBindingImpl for this layout id. The
    // view must carry the tag "layout/lg_act_bind_phone_0", or the mapper throws.
    return (LgActBindPhoneBinding)bind(component, view, R.layout.lg_act_bind_phone);
  }
}
