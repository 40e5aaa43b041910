/*
 * Abstract holder for the views of the dialog_tool_batch_intro layout: two RLinearLayout buttons,
 * a close icon, a GifImageView preview, and title and description text. Callers get an instance
 * through inflate or bind. The short overloads pass DataBindingUtil's default component on to the
 * deprecated overloads. Those hand R.layout.dialog_tool_batch_intro to ViewDataBinding, which
 * builds the concrete subclass that fills the final fields.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RLinearLayout;
import com.mivalor.photoshop.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class DialogToolBatchIntroBinding extends ViewDataBinding {
  @NonNull
  public final RLinearLayout btnBatch;

  @NonNull
  public final RLinearLayout btnSingle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final GifImageView ivPreview;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each view once; the final fields are never reassigned, so later layout changes need a
   * new binding.
   */
  public DialogToolBatchIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RLinearLayout btnBatch, RLinearLayout btnSingle, ImageView ivClose, GifImageView ivPreview,
      TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBatch = btnBatch;
    this.btnSingle = btnSingle;
    this.ivClose = ivClose;
    this.ivPreview = ivPreview;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogToolBatchIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until the caller
    // adds the view to a container.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogToolBatchIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root, which then must not be null; with
    // false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static DialogToolBatchIntroBinding bind(@NonNull View view) {
    // The view must be the root of dialog_tool_batch_intro, because the layout id given below
    // chooses which binding is built.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogToolBatchIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, so every path uses the same layout id and component.
    return ViewDataBinding.<DialogToolBatchIntroBinding>inflateInternal(inflater, R.layout.dialog_tool_batch_intro, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogToolBatchIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attach.
    return ViewDataBinding.<DialogToolBatchIntroBinding>inflateInternal(inflater, R.layout.dialog_tool_batch_intro, null, false, component);
  }

  @Deprecated
  public static DialogToolBatchIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout id.
    return (DialogToolBatchIntroBinding)bind(component, view, R.layout.dialog_tool_batch_intro);
  }
}
