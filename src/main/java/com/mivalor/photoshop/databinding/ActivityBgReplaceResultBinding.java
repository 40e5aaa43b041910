/*
 * Typed holder for the activity_bg_replace_result layout: two buttons, a result card with its
 * image and badge, and a nested toolbar binding. The static inflate and bind overloads all go
 * through ViewDataBinding with that layout id, and the Impl subclass passes in every view. The
 * root view has no field here; the subclass keeps it.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmebex.libcore.databinding.BindSysToolBarTransCollectBinding;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityBgReplaceResultBinding extends ViewDataBinding {
  @NonNull
  public final RTextView btnHome;

  @NonNull
  public final RTextView btnSave;

  @NonNull
  public final RFrameLayout cardResult;

  @NonNull
  public final ImageView ivAiCreateBadge;

  @NonNull
  public final ImageView ivResult;

  /**
   * Child binding of the included libcore toolbar layout, not a plain view.
   */
  @NonNull
  public final BindSysToolBarTransCollectBinding toolBar;

  /**
   * Stores each reference once; parameter order is the cast order the subclass must keep.
   */
  public ActivityBgReplaceResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RTextView btnHome, RTextView btnSave, RFrameLayout cardResult,
      ImageView ivAiCreateBadge, ImageView ivResult, BindSysToolBarTransCollectBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHome = btnHome;
    this.btnSave = btnSave;
    this.cardResult = cardResult;
    this.ivAiCreateBadge = ivAiCreateBadge;
    this.ivResult = ivResult;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityBgReplaceResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent, detached result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBgReplaceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBgReplaceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The four-argument and two-argument inflate forms both end at inflateInternal with the same
    // layout id.
    return ViewDataBinding.<ActivityBgReplaceResultBinding>inflateInternal(inflater, com.mivalor.photoshop.R.layout.activity_bg_replace_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBgReplaceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBgReplaceResultBinding>inflateInternal(inflater, com.mivalor.photoshop.R.layout.activity_bg_replace_result, null, false, component);
  }

  public static ActivityBgReplaceResultBinding bind(@NonNull View view) {
    // Wraps an already inflated activity_bg_replace_result view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBgReplaceResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBgReplaceResultBinding)bind(component, view, com.mivalor.photoshop.R.layout.activity_bg_replace_result);
  }
}
