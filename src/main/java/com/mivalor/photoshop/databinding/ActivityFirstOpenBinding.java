/*
 * Declares the typed view handles for the first-open screen layout, plus the static entry points
 * that create them. The constructor only stores four views. Every bind and inflate overload
 * resolves to either ViewDataBinding.bind or inflateInternal with R.layout.activity_first_open.
 * The overloads without a component forward to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent().
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ruffian.library.widget.RTextView;
import com.mivalor.photoshop.R;

public abstract class ActivityFirstOpenBinding extends ViewDataBinding {
  @NonNull
  public final RTextView tvStart;

  @NonNull
  public final RelativeLayout viewRoot;

  @NonNull
  public final View viewSysTop;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Each view is assigned once to a public final field. _localFieldCount tells ViewDataBinding how
   * many child objects to observe.
   */
  public ActivityFirstOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView tvStart, RelativeLayout viewRoot, View viewSysTop, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStart = tvStart;
    this.viewRoot = viewRoot;
    this.viewSysTop = viewSysTop;
    this.viewpager = viewpager;
  }

  public static ActivityFirstOpenBinding bind(@NonNull View view) {
    // Forwards with the default component, so callers without a custom DataBindingComponent use
    // this overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFirstOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirstOpenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view passed in must be the root of
    // activity_first_open for the cast to hold.
    return (ActivityFirstOpenBinding)bind(component, view, R.layout.activity_first_open);
  }

  @Deprecated
  @NonNull
  public static ActivityFirstOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_first_open under root, attaching it only when attachToRoot is true, and
    // returns the binding for the inflated tree.
    return (ActivityFirstOpenBinding)inflateInternal(inflater, R.layout.activity_first_open, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirstOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFirstOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree, whose layout params are not
    // resolved against any parent.
    return (ActivityFirstOpenBinding)inflateInternal(inflater, R.layout.activity_first_open, null, false, component);
  }
}
