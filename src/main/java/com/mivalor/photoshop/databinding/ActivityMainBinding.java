/*
 * Declares typed handles for the main screen layout, plus the static bind and inflate entry
 * points. The constructor only stores the eight views it receives. Each overload ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.activity_main. The overloads without a
 * component forward with DataBindingUtil.getDefaultComponent().
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmebex.widget.NoScrollViewPager;
import com.mivalor.photoshop.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final View ivBottom;

  @NonNull
  public final RecyclerView recyclerHomeBtn;

  @NonNull
  public final ConstraintLayout rlRootContent;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvXy;

  @NonNull
  public final ConstraintLayout viewXy;

  /**
   * The content pager's type comes from a library widget package rather than the platform
   * ViewPager.
   */
  @NonNull
  public final NoScrollViewPager vpContent;

  /**
   * Each view argument is assigned once to its public final field. _localFieldCount goes to
   * ViewDataBinding to size change observation.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivBottom, RecyclerView recyclerHomeBtn, ConstraintLayout rlRootContent,
      TextView tvAgree, TextView tvClose, TextView tvXy, ConstraintLayout viewXy,
      NoScrollViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBottom = ivBottom;
    this.recyclerHomeBtn = recyclerHomeBtn;
    this.rlRootContent = rlRootContent;
    this.tvAgree = tvAgree;
    this.tvClose = tvClose;
    this.tvXy = tvXy;
    this.viewXy = viewXy;
    this.vpContent = vpContent;
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Uses the default component, so the view passed in must be the root of activity_main.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for the activity_main layout id.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_main under root, attaching it only when attachToRoot is true, and returns
    // the binding.
    return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag leave the new tree detached until the caller adds it
    // to a parent.
    return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }
}
