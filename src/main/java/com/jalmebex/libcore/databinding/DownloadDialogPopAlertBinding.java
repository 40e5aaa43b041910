/*
 * Wraps the download_dialog_pop_alert layout in a ViewDataBinding that declares no view fields or
 * variables, so callers work only with its root view. The convenience overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads that take an explicit
 * component. Only those deprecated overloads name the layout resource and call
 * ViewDataBinding.bind or inflateInternal.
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

public abstract class DownloadDialogPopAlertBinding extends ViewDataBinding {
  public DownloadDialogPopAlertBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Takes a view already inflated from this layout and routes it through the deprecated
   * two-argument bind with the default component.
   */
  public static DownloadDialogPopAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DownloadDialogPopAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadDialogPopAlertBinding bind(@NonNull View view, @Nullable Object component) {
    return (DownloadDialogPopAlertBinding)bind(component, view, R.layout.download_dialog_pop_alert);
  }

  @Deprecated
  @NonNull
  public static DownloadDialogPopAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflation routes end either here or in the parentless overload below, so the layout id
    // appears only in these two calls and the bind call above.
    return (DownloadDialogPopAlertBinding)inflateInternal(inflater, R.layout.download_dialog_pop_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DownloadDialogPopAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadDialogPopAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is returned unattached and without
    // parent layout parameters.
    return (DownloadDialogPopAlertBinding)inflateInternal(inflater, R.layout.download_dialog_pop_alert, null, false, component);
  }
}
