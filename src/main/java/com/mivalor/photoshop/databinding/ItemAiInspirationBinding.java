/*
 * Binds the item_ai_inspiration layout and exposes its one image view as ivInspiration. The
 * inflate overloads create the views from that layout, with or without a parent. The bind
 * overloads wrap a view that is already inflated. Those without a component argument use
 * DataBindingUtil's default component.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RImageView;
import com.mivalor.photoshop.R;

public abstract class ItemAiInspirationBinding extends ViewDataBinding {
  @NonNull
  public final RImageView ivInspiration;

  public ItemAiInspirationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RImageView ivInspiration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInspiration = ivInspiration;
  }

  @NonNull
  public static ItemAiInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new root is added to root; when false, root is only borrowed
    // to compute layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAiInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiInspirationBinding>inflateInternal(inflater, R.layout.item_ai_inspiration, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAiInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAiInspirationBinding>inflateInternal(inflater, R.layout.item_ai_inspiration, null, false, component);
  }

  public static ItemAiInspirationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiInspirationBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind for item_ai_inspiration, so the view must have come from
    // that layout.
    return (ItemAiInspirationBinding)bind(component, view, R.layout.item_ai_inspiration);
  }
}
