/*
 * Makes the layout_loading_dialog layout available as a data binding object without view fields or
 * variables. The component-free overloads pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated overloads that take one. Only those deprecated overloads name
 * R.layout.layout_loading_dialog, calling ViewDataBinding.bind for existing views and
 * inflateInternal for new ones.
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

public abstract class LayoutLoadingDialogBinding extends ViewDataBinding {
  /**
   * Holds no views; all three arguments go straight to ViewDataBinding.
   */
  public LayoutLoadingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LayoutLoadingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates with the default component; when attachToRoot is false, the parent only supplies
   * layout parameters.
   */
  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoadingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Works for any view inflated from layout_loading_dialog, and the cast depends on that.
    return (LayoutLoadingDialogBinding)bind(component, view, R.layout.layout_loading_dialog);
  }

  @Deprecated
  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutLoadingDialogBinding)inflateInternal(inflater, R.layout.layout_loading_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Forces a null parent and no attach, so the caller places the returned root view itself.
    return (LayoutLoadingDialogBinding)inflateInternal(inflater, R.layout.layout_loading_dialog, null, false, component);
  }
}
