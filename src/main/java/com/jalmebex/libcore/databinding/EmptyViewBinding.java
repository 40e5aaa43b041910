/*
 * Wraps the empty_view layout in a data binding that has no fields or variables of its own, so
 * only the root view is available. The short overloads add DataBindingUtil.getDefaultComponent()
 * and defer to the deprecated overloads with a component parameter. Only those deprecated
 * overloads name R.layout.empty_view and call ViewDataBinding.bind or inflateInternal.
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

public abstract class EmptyViewBinding extends ViewDataBinding {
  /**
   * Passes everything through to ViewDataBinding without storing any view.
   */
  public EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static EmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument form calls the deprecated four-argument form with the default component.
   */
  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from empty_view.
    return (EmptyViewBinding)bind(component, view, R.layout.empty_view);
  }

  @Deprecated
  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (EmptyViewBinding)inflateInternal(inflater, R.layout.empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller receives a detached view.
    return (EmptyViewBinding)inflateInternal(inflater, R.layout.empty_view, null, false, component);
  }
}
