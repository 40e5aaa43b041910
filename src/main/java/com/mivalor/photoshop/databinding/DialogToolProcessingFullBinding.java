/*
 * Abstract holder for the dialog_tool_processing_full layout, which exposes a GifImageView and the
 * FrameLayout that is the layout's root. Callers get an instance from inflate or bind. The
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads. Those give R.layout.dialog_tool_processing_full to ViewDataBinding, which builds the
 * concrete subclass.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivalor.photoshop.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class DialogToolProcessingFullBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView ivGif;

  /**
   * The layout root itself, exposed as a field so no separate root reference is needed.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Both views are stored once in final fields.
   */
  public DialogToolProcessingFullBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GifImageView ivGif, FrameLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGif = ivGif;
    this.rootView = rootView;
  }

  @NonNull
  public static DialogToolProcessingFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until the view is
    // attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogToolProcessingFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null and receives the view.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static DialogToolProcessingFullBinding bind(@NonNull View view) {
    // The view must be the root of dialog_tool_processing_full, since the layout id chooses the
    // binding.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogToolProcessingFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths reach this call with the same layout id.
    return ViewDataBinding.<DialogToolProcessingFullBinding>inflateInternal(inflater, R.layout.dialog_tool_processing_full, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogToolProcessingFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attach.
    return ViewDataBinding.<DialogToolProcessingFullBinding>inflateInternal(inflater, R.layout.dialog_tool_processing_full, null, false, component);
  }

  @Deprecated
  public static DialogToolProcessingFullBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout id.
    return (DialogToolProcessingFullBinding)bind(component, view, R.layout.dialog_tool_processing_full);
  }
}
