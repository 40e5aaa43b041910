/*
 * Declares the binding for the pop_pic_check_layout layout, which exposes a single
 * ProgressWebView. The static inflate overloads pass the layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads pass it to ViewDataBinding.bind. When no
 * component is given, DataBindingUtil.getDefaultComponent() is used.
 */
package com.jalmebex.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmebex.widget.ProgressWebView;

public abstract class PopPicCheckLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressWebView viewWeb;

  /**
   * The subclass passes the web view from its slot 1 and keeps the root itself.
   */
  public PopPicCheckLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressWebView viewWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewWeb = viewWeb;
  }

  @NonNull
  public static PopPicCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, no parent layout params are applied, and attachToRoot is ignored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopPicCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument component overload, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPicCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, and the component may be null.
    return ViewDataBinding.<PopPicCheckLayoutBinding>inflateInternal(inflater, com.jalmebex.libcore.R.layout.pop_pic_check_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopPicCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as above with a null parent and no attach.
    return ViewDataBinding.<PopPicCheckLayoutBinding>inflateInternal(inflater, com.jalmebex.libcore.R.layout.pop_pic_check_layout, null, false, component);
  }

  public static PopPicCheckLayoutBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopPicCheckLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Keyed by the pop_pic_check_layout id, with the result cast to this type.
    return (PopPicCheckLayoutBinding)bind(component, view, com.jalmebex.libcore.R.layout.pop_pic_check_layout);
  }
}
