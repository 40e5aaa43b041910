/*
 * Declares the binding type for the page_item_two layout, which keeps a reference to the GIF view
 * ivOpen2. Its static factories either inflate that layout or bind a view that already exists. The
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads. Those call ViewDataBinding.inflateInternal or bind with R.layout.page_item_two to
 * create the concrete binding for that layout.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivalor.photoshop.R;

public abstract class PageItemTwoBinding extends ViewDataBinding {
  @NonNull
  public final pl.droidsonroids.gif.GifImageView ivOpen2;

  public PageItemTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      pl.droidsonroids.gif.GifImageView ivOpen2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOpen2 = ivOpen2;
  }

  public static PageItemTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageItemTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageItemTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated layout is added to root. root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<PageItemTwoBinding>inflateInternal(inflater, R.layout.page_item_two, root, attachToRoot, component);
  }

  @NonNull
  public static PageItemTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageItemTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PageItemTwoBinding>inflateInternal(inflater, R.layout.page_item_two, null, false, component);
  }

  @Deprecated
  public static PageItemTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the base bind to this type, so view must come from the page_item_two
    // layout.
    return (PageItemTwoBinding)bind(component, view, R.layout.page_item_two);
  }
}
