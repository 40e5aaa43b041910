/*
 * Gives typed access to thirteen views of the task list item layout: a thumbnail frame and image,
 * a title, a status line, three tag labels inside a tag row, a progress row holding a bar and a
 * text, an action button, and a ConstraintLayout barrier. Instances are created by inflating
 * R.layout.item_task_list or by binding a tree already built from it. Each shorter overload
 * supplies the default component or a null, unattached parent and then forwards to the
 * four-argument inflate or the two-argument bind, so those two are the only places that name the
 * layout.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.mivalor.photoshop.R;

public abstract class ItemTaskListBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier takes its position from the edge of the views it references and
   * draws nothing, so it appears here only as a reference.
   */
  @NonNull
  public final Barrier barrierMid;

  @NonNull
  public final RTextView btnAction;

  @NonNull
  public final FrameLayout flThumb;

  @NonNull
  public final RImageView ivThumb;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutTags;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RTextView tvIndexTag;

  @NonNull
  public final RTextView tvMarkTag;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RTextView tvTypeTag;

  /**
   * The constructor only stores what it receives. Whatever object creates the binding must pass
   * all thirteen views in exactly this order, and because each parameter has a distinct type or
   * position, swapping two of the same type, such as tvProgress and tvStatus, would compile
   * without error but bind the wrong view.
   */
  public ItemTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierMid, RTextView btnAction, FrameLayout flThumb, RImageView ivThumb,
      LinearLayout layoutProgress, LinearLayout layoutTags, ProgressBar progressBar,
      RTextView tvIndexTag, RTextView tvMarkTag, TextView tvProgress, TextView tvStatus,
      TextView tvTitle, RTextView tvTypeTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierMid = barrierMid;
    this.btnAction = btnAction;
    this.flThumb = flThumb;
    this.ivThumb = ivThumb;
    this.layoutProgress = layoutProgress;
    this.layoutTags = layoutTags;
    this.progressBar = progressBar;
    this.tvIndexTag = tvIndexTag;
    this.tvMarkTag = tvMarkTag;
    this.tvProgress = tvProgress;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTypeTag = tvTypeTag;
  }

  @NonNull
  public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a detached root, and the root's layout_
    // attributes are not converted to LayoutParams because there is no parent to build them.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the list's parent with attachToParent false lets the root's XML layout params apply
    // while leaving the attachment to the caller.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Every inflate overload arrives here with the item_task_list layout id and the chosen
    // component.
    return ViewDataBinding.<ItemTaskListBinding>inflateInternal(inflater, R.layout.item_task_list, parent, attachToParent, component);
  }

  public static ItemTaskListBinding bind(@NonNull View view) {
    // Wraps a task list item tree that was inflated elsewhere, using the default binding
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type; it matches when the view's tree came from item_task_list.
    return (ItemTaskListBinding)bind(component, view, R.layout.item_task_list);
  }
}
