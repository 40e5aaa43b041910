/*
 * Gives the empty_view_recycle layout a data binding type that declares neither views nor
 * variables. Callers without a component get DataBindingUtil.getDefaultComponent() from the short
 * overloads, which then call the deprecated component-taking overloads. Only those deprecated
 * overloads name R.layout.empty_view_recycle and reach ViewDataBinding.bind or inflateInternal.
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

public abstract class EmptyViewRecycleBinding extends ViewDataBinding {
  /**
   * Forwards its three arguments to ViewDataBinding; there is no state of its own.
   */
  public EmptyViewRecycleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * For an existing view from empty_view_recycle, bound with the default component.
   */
  public static EmptyViewRecycleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyViewRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyViewRecycleBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmptyViewRecycleBinding)bind(component, view, R.layout.empty_view_recycle);
  }

  @Deprecated
  @NonNull
  public static EmptyViewRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts inflateInternal's result, which this layout id makes an instance of this binding.
    return (EmptyViewRecycleBinding)inflateInternal(inflater, R.layout.empty_view_recycle, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyViewRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyViewRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag give a detached view without inherited layout parameters, so
    // the caller must add it to a parent.
    return (EmptyViewRecycleBinding)inflateInternal(inflater, R.layout.empty_view_recycle, null, false, component);
  }
}
