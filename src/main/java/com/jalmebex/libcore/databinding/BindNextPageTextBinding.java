/*
 * Typed view holder for the bind_next_page_text layout. It keeps final references to the root
 * RelativeLayout, an ImageView and two TextViews, and offers static bind and inflate entry points.
 * The short overloads pass the default DataBindingComponent on to the component-taking overloads.
 * Those call ViewDataBinding's bind or inflateInternal with the layout id and cast the result to
 * this type.
 */
package com.jalmebex.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmebex.libcore.R;

public abstract class BindNextPageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNextPage;

  @NonNull
  public final RelativeLayout rlNextPage;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Receives views that the concrete binding has already located. _localFieldCount is the number
   * of observable fields the binding watches.
   */
  public BindNextPageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNextPage, RelativeLayout rlNextPage, TextView tvLeft, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNextPage = ivNextPage;
    this.rlNextPage = rlNextPage;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  public static BindNextPageTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindNextPageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindNextPageTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from bind_next_page_text.
    return (BindNextPageTextBinding)bind(component, view, R.layout.bind_next_page_text);
  }

  @Deprecated
  @NonNull
  public static BindNextPageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BindNextPageTextBinding)inflateInternal(inflater, R.layout.bind_next_page_text, root, attachToRoot, component);
  }

  @NonNull
  public static BindNextPageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindNextPageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the XML root's layout attributes produce no LayoutParams, so the caller
    // supplies them when it adds the view to a container.
    return (BindNextPageTextBinding)inflateInternal(inflater, R.layout.bind_next_page_text, null, false, component);
  }
}
