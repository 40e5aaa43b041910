/*
 * Binds the item_ai_top_banner layout and exposes its one ImageView as ivBanner. Four inflate
 * overloads create the views from that layout, and two bind overloads wrap an existing view. The
 * shorter form of each pair passes DataBindingUtil's default component on to the longer form.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivalor.photoshop.R;

public abstract class ItemAiTopBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBanner;

  public ItemAiTopBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
  }

  @NonNull
  public static ItemAiTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAiTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiTopBannerBinding>inflateInternal(inflater, R.layout.item_ai_top_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAiTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, which leaves the caller to add the root to
    // a container.
    return ViewDataBinding.<ItemAiTopBannerBinding>inflateInternal(inflater, R.layout.item_ai_top_banner, null, false, component);
  }

  public static ItemAiTopBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiTopBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_ai_top_banner, because the cast relies on the binding
    // being looked up for that layout id.
    return (ItemAiTopBannerBinding)bind(component, view, R.layout.item_ai_top_banner);
  }
}
