/*
 * Abstract holder for the views of the dialog_tool_intro layout: an RTextView action button, a
 * close icon, a GifImageView preview, and title and description text. inflate and bind are the
 * ways to get an instance. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated overloads, which give R.layout.dialog_tool_intro to
 * ViewDataBinding so the concrete subclass fills the final fields.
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

import com.ruffian.library.widget.RTextView;
import com.mivalor.photoshop.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class DialogToolIntroBinding extends ViewDataBinding {
  @NonNull
  public final RTextView btnAction;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final GifImageView ivPreview;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view is assigned once here; the fields are final and stay tied to the layout instance
   * they were built from.
   */
  public DialogToolIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView btnAction, ImageView ivClose, GifImageView ivPreview, TextView tvDesc,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.ivClose = ivClose;
    this.ivPreview = ivPreview;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogToolIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes wait until the caller attaches the
    // view.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogToolIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null only when attachToRoot is false; when it is true, the view is added to
    // root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static DialogToolIntroBinding bind(@NonNull View view) {
    // The view must be the root of dialog_tool_intro, since the layout id chooses the binding.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogToolIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the same layout id.
    return ViewDataBinding.<DialogToolIntroBinding>inflateInternal(inflater, R.layout.dialog_tool_intro, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogToolIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and no attach.
    return ViewDataBinding.<DialogToolIntroBinding>inflateInternal(inflater, R.layout.dialog_tool_intro, null, false, component);
  }

  @Deprecated
  public static DialogToolIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is sound because the lookup uses this layout id.
    return (DialogToolIntroBinding)bind(component, view, R.layout.dialog_tool_intro);
  }
}
