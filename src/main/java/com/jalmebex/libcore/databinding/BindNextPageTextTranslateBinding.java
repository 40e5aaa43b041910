/*
 * Typed view holder for the bind_next_page_text_translate layout. It has the same four view fields
 * as BindNextPageTextBinding but is tied to a different layout id. The bind and inflate overloads
 * without a component use DataBindingUtil's default component and forward to the component-taking
 * forms. Those forms cast what ViewDataBinding returns for this layout.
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

public abstract class BindNextPageTextTranslateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNextPage;

  @NonNull
  public final RelativeLayout rlNextPage;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * The parent stores the root view and the count of observable fields to watch, and the four
   * views arrive already located.
   */
  public BindNextPageTextTranslateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivNextPage, RelativeLayout rlNextPage, TextView tvLeft,
      TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNextPage = ivNextPage;
    this.rlNextPage = rlNextPage;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  public static BindNextPageTextTranslateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindNextPageTextTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindNextPageTextTranslateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must come from bind_next_page_text_translate, or the cast to this type
    // cannot hold.
    return (BindNextPageTextTranslateBinding)bind(component, view, R.layout.bind_next_page_text_translate);
  }

  @Deprecated
  @NonNull
  public static BindNextPageTextTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BindNextPageTextTranslateBinding)inflateInternal(inflater, R.layout.bind_next_page_text_translate, root, attachToRoot, component);
  }

  @NonNull
  public static BindNextPageTextTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindNextPageTextTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so adding the root view to a container is
    // left to the caller.
    return (BindNextPageTextTranslateBinding)inflateInternal(inflater, R.layout.bind_next_page_text_translate, null, false, component);
  }
}
