/*
 * Typed view references for the project preview layout: a close button frame, a save button, a
 * tool label, the preview image, a plain view_sys View and the root FrameLayout. The static bind
 * methods attach to an inflated view, and the inflate methods create one from
 * R.layout.activity_project_preview. The overloads without a component use DataBindingUtil's
 * default component. They forward to the deprecated ones, which call the base class with this
 * layout id and type the result as this class.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;
import com.mivalor.photoshop.R;

public abstract class ActivityProjectPreviewBinding extends ViewDataBinding {
  @NonNull
  public final RFrameLayout btnClose;

  @NonNull
  public final RTextView btnSave;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final RTextView tvTool;

  @NonNull
  public final FrameLayout viewRoot;

  /**
   * This field is typed only as View, so widget-specific methods are not available through it
   * without a cast.
   */
  @NonNull
  public final View viewSys;

  /**
   * The arguments arrive from the concrete subclass, already cast from its bindings array, and are
   * stored once in the final fields.
   */
  public ActivityProjectPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RFrameLayout btnClose, RTextView btnSave, ImageView ivPreview, RTextView tvTool,
      FrameLayout viewRoot, View viewSys) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.ivPreview = ivPreview;
    this.tvTool = tvTool;
    this.viewRoot = viewRoot;
    this.viewSys = viewSys;
  }

  public static ActivityProjectPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProjectPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProjectPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProjectPreviewBinding)bind(component, view, R.layout.activity_project_preview);
  }

  @Deprecated
  @NonNull
  public static ActivityProjectPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProjectPreviewBinding>inflateInternal(inflater, R.layout.activity_project_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProjectPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProjectPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ActivityProjectPreviewBinding>inflateInternal(inflater, R.layout.activity_project_preview, null, false, component);
  }
}
