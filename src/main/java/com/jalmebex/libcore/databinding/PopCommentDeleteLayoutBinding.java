/*
 * Gives typed access to the pop_comment_delete_layout layout, which exposes no child views, and
 * offers two ways to get one: bind to a view that is already inflated, or inflate the layout. Each
 * non-deprecated overload adds DataBindingUtil's default component and forwards to its deprecated
 * twin. That twin hands the layout id to ViewDataBinding and casts the result to this type.
 */
package com.jalmebex.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmebex.libcore.R;

public abstract class PopCommentDeleteLayoutBinding extends ViewDataBinding {
  public PopCommentDeleteLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The view should be the root of pop_comment_delete_layout, because the result is cast and a
   * binding of another type would throw ClassCastException.
   */
  public static PopCommentDeleteLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopCommentDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopCommentDeleteLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopCommentDeleteLayoutBinding)bind(component, view, R.layout.pop_comment_delete_layout);
  }

  @Deprecated
  @NonNull
  public static PopCommentDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PopCommentDeleteLayoutBinding)inflateInternal(inflater, R.layout.pop_comment_delete_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopCommentDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopCommentDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout params from the XML are
    // not applied and the caller adds the root itself.
    return (PopCommentDeleteLayoutBinding)inflateInternal(inflater, R.layout.pop_comment_delete_layout, null, false, component);
  }
}
