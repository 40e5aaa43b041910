/*
 * Exposes the two views of the fragment_web layout, a progress web view and its enclosing
 * LinearLayout, as public final fields, and offers static ways to create the binding. The inflate
 * overloads all end in ViewDataBinding.inflateInternal with the fragment_web layout id. The bind
 * overloads attach to a view that is already inflated. Overloads without a component argument fill
 * in DataBindingUtil's default component.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmebex.widget.ProgressWebView;
import com.mivalor.photoshop.R;

public abstract class FragmentWebBinding extends ViewDataBinding {
  @NonNull
  public final ProgressWebView activityViewWeb;

  @NonNull
  public final LinearLayout llFragment;

  /**
   * _localFieldCount tells the base class how many observed fields to track;
   * FragmentWebBindingImpl passes 0.
   */
  public FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressWebView activityViewWeb, LinearLayout llFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityViewWeb = activityViewWeb;
    this.llFragment = llFragment;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached, so layout params declared on its root
    // element are not applied until the caller adds it to a container.
    return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, null, false, component);
  }

  public static FragmentWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_web, because the base bind looks up the
    // binding class by that layout id.
    return (FragmentWebBinding)bind(component, view, R.layout.fragment_web);
  }
}
