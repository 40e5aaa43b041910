/*
 * Exposes the pop_camera_layout layout as a binding with four public view references: a container
 * and three text views. The subclass finds these views and hands them to the constructor, which
 * stores each once in a final field. The short overloads add DataBindingUtil.getDefaultComponent()
 * and call deprecated overloads that take a component; only those deprecated overloads name
 * R.layout.pop_camera_layout and reach ViewDataBinding.bind or inflateInternal.
 */
package com.jalmebex.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmebex.libcore.R;

public abstract class PopCameraLayoutBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers get no container-specific methods without a cast.
   */
  @NonNull
  public final View clRoot;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvPhoto;

  /**
   * The views arrive in the order clRoot, tvCamera, tvClose, tvPhoto, which the caller must match.
   */
  public PopCameraLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View clRoot, TextView tvCamera, TextView tvClose, TextView tvPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tvCamera = tvCamera;
    this.tvClose = tvClose;
    this.tvPhoto = tvPhoto;
  }

  /**
   * Binds an existing view with the default component, so the four fields refer to views inside
   * it.
   */
  public static PopCameraLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopCameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopCameraLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopCameraLayoutBinding)bind(component, view, R.layout.pop_camera_layout);
  }

  @Deprecated
  @NonNull
  public static PopCameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding's fields refer to views in the newly inflated tree.
    return (PopCameraLayoutBinding)inflateInternal(inflater, R.layout.pop_camera_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopCameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopCameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Gives a detached tree with no parent layout parameters, so the caller must add the root view
    // to a parent.
    return (PopCameraLayoutBinding)inflateInternal(inflater, R.layout.pop_camera_layout, null, false, component);
  }
}
