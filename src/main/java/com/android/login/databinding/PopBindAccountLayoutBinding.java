/*
 * Abstract data binding for the pop_bind_account_layout layout that exposes the root LinearLayout,
 * two TextViews and a close RTextView as final fields, with static factories that build or attach
 * an instance. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id,
 * and every bind overload ends in the base class's bind with the same id. When no component is
 * passed, they fall back to DataBindingUtil's default component. PopBindAccountLayoutBindingImpl
 * is the subclass that finds the views and calls the constructor.
 */
package com.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.login.R;
import com.ruffian.library.widget.RTextView;

/**
 * This class holds all View Bindings for {@link PopBindAccountLayoutBinding}
 */
@SuppressWarnings("unused")
public abstract class PopBindAccountLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final RTextView tvClose;

  /**
   * Only stores the views it is given. The subclass decides which view goes to which parameter, so
   * this parameter order must match its super call.
   */
  public PopBindAccountLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clRoot, TextView tv1, TextView tv2, RTextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvClose = tvClose;
  }

  @NonNull
  public static PopBindAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopBindAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopBindAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopBindAccountLayoutBinding>inflateInternal(inflater, R.layout.pop_bind_account_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopBindAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root view that is not attached to any
    // container.
    return ViewDataBinding.<PopBindAccountLayoutBinding>inflateInternal(inflater, R.layout.pop_bind_account_layout, null, false, component);
  }

  public static PopBindAccountLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopBindAccountLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopBindAccountLayoutBinding)bind(component, view, R.layout.pop_bind_account_layout);
  }
}
