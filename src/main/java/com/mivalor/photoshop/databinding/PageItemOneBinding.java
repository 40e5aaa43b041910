/*
 * Gives access to the single GIF view in the first page item layout, and builds that binding by
 * inflation or from an existing view. Every inflate and bind overload resolves to
 * R.layout.page_item_one. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent().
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

import pl.droidsonroids.gif.GifImageView;

public abstract class PageItemOneBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView ivOpen1;

  /**
   * Receives the view the subclass has already found; ivOpen1 is that subclass's slot 1.
   */
  public PageItemOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GifImageView ivOpen1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOpen1 = ivOpen1;
  }

  @NonNull
  public static PageItemOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageItemOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters; the views are added to it only when attachToRoot is true.
    return ViewDataBinding.<PageItemOneBinding>inflateInternal(inflater, R.layout.page_item_one, root, attachToRoot, component);
  }

  @NonNull
  public static PageItemOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageItemOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so the caller must place the returned root.
    return ViewDataBinding.<PageItemOneBinding>inflateInternal(inflater, R.layout.page_item_one, null, false, component);
  }

  public static PageItemOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageItemOneBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout.
    return (PageItemOneBinding)bind(component, view, R.layout.page_item_one);
  }
}
