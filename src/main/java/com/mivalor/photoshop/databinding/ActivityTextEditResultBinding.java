/*
 * Holds typed references to the text edit result layout's views and offers static factories that
 * inflate that layout or bind an existing view to it. Each field is final and set once by the
 * constructor, which a concrete subclass calls with views it has already located. Overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, and
 * those hand the layout id to ViewDataBinding's bind or inflateInternal and cast the result.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmebex.libcore.databinding.BindSysToolBarTransCollectBinding;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;
import com.mivalor.photoshop.R;

public abstract class ActivityTextEditResultBinding extends ViewDataBinding {
  @NonNull
  public final RTextView btnCompare;

  @NonNull
  public final RTextView btnSave;

  @NonNull
  public final RFrameLayout cardResult;

  @NonNull
  public final ImageView ivAiCreateBadge;

  @NonNull
  public final ImageView ivResult;

  /**
   * The included toolbar is exposed as its own binding object, so its views are reached through it
   * and not as fields of this class.
   */
  @NonNull
  public final BindSysToolBarTransCollectBinding toolBar;

  @NonNull
  public final RTextView tvCompareBadge;

  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Views arrive in field name order, and the subclass must pass each one from the right slot of
   * its mapped array, because the constructor only assigns them.
   */
  public ActivityTextEditResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView btnCompare, RTextView btnSave, RFrameLayout cardResult, ImageView ivAiCreateBadge,
      ImageView ivResult, BindSysToolBarTransCollectBinding toolBar, RTextView tvCompareBadge,
      ConstraintLayout viewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCompare = btnCompare;
    this.btnSave = btnSave;
    this.cardResult = cardResult;
    this.ivAiCreateBadge = ivAiCreateBadge;
    this.ivResult = ivResult;
    this.toolBar = toolBar;
    this.tvCompareBadge = tvCompareBadge;
    this.viewRoot = viewRoot;
  }

  public static ActivityTextEditResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTextEditResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTextEditResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library chooses the binding class from the layout id, so this cast holds only while that
    // id maps to a subclass of this type.
    return (ActivityTextEditResultBinding)bind(component, view, R.layout.activity_text_edit_result);
  }

  @Deprecated
  @NonNull
  public static ActivityTextEditResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityTextEditResultBinding)inflateInternal(inflater, R.layout.activity_text_edit_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTextEditResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTextEditResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned detached and gets
    // no layout parameters from a parent.
    return (ActivityTextEditResultBinding)inflateInternal(inflater, R.layout.activity_text_edit_result, null, false, component);
  }
}
