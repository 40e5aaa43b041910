/*
 * Typed holder for the views of the activity_ai_result layout, built on the data binding library's
 * ViewDataBinding. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or the
 * base bind with that layout id, and the Impl subclass fills the final view fields through the
 * constructor. Callers read the fields directly once inflate or bind returns. The class holds only
 * view references and no data fields.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityAiResultBinding extends ViewDataBinding {
  @NonNull
  public final RTextView btnBack;

  @NonNull
  public final RTextView btnSave;

  @NonNull
  public final RFrameLayout cardResult;

  @NonNull
  public final ImageView ivAiCreateBadge;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final View viewSys;

  /**
   * Only subclasses call this constructor, and each view reference is stored once, so the fields
   * are never reassigned. _localFieldCount tells the base class how many observable fields to
   * track.
   */
  public ActivityAiResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView btnBack, RTextView btnSave, RFrameLayout cardResult, ImageView ivAiCreateBadge,
      ImageView ivBack, ImageView ivResult, TextView tvTitle, ConstraintLayout viewRoot,
      View viewSys) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.cardResult = cardResult;
    this.ivAiCreateBadge = ivAiCreateBadge;
    this.ivBack = ivBack;
    this.ivResult = ivResult;
    this.tvTitle = tvTitle;
    this.viewRoot = viewRoot;
    this.viewSys = viewSys;
  }

  @NonNull
  public static ActivityAiResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component and no parent, so the returned view is not attached
    // to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater uses root only for layout parameters unless attachToRoot is true, in which
    // case it adds the inflated tree to root.
    return ViewDataBinding.<ActivityAiResultBinding>inflateInternal(inflater, com.mivalor.photoshop.R.layout.activity_ai_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAiResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiResultBinding>inflateInternal(inflater, com.mivalor.photoshop.R.layout.activity_ai_result, null, false, component);
  }

  public static ActivityAiResultBinding bind(@NonNull View view) {
    // The view must come from activity_ai_result, because that layout id is what the base bind
    // receives.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAiResultBinding)bind(component, view, com.mivalor.photoshop.R.layout.activity_ai_result);
  }
}
