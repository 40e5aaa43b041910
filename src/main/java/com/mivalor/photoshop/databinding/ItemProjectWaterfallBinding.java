/*
 * Gives typed access to the cover image and tool label of the waterfall project item layout.
 * Instances come either from inflating R.layout.item_project_waterfall or from binding a tree
 * already built from it. The overloads form a chain in which each one adds the default component
 * or a null parent and then calls the fuller form, so the four-argument inflate and the
 * two-argument bind do the real work.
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

import com.ruffian.library.widget.RTextView;
import com.mivalor.photoshop.R;

public abstract class ItemProjectWaterfallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RTextView tvTool;

  /**
   * The views arrive already typed from the subclass's mapped array. The component, root and local
   * field count go to ViewDataBinding unchanged.
   */
  public ItemProjectWaterfallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, RTextView tvTool) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvTool = tvTool;
  }

  @NonNull
  public static ItemProjectWaterfallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProjectWaterfallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns a detached root whose XML layout_ attributes are not
    // applied, because no parent exists to build LayoutParams from them.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ItemProjectWaterfallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProjectWaterfallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // For example, inflate(inflater) becomes inflate(inflater, default component), then
    // inflate(inflater, null, false, component), and finally reaches this call with the layout id.
    return ViewDataBinding.<ItemProjectWaterfallBinding>inflateInternal(inflater, R.layout.item_project_waterfall, parent, attachToParent, component);
  }

  public static ItemProjectWaterfallBinding bind(@NonNull View view) {
    // Use this form for a view tree that was inflated elsewhere; it supplies the default binding
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProjectWaterfallBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemProjectWaterfallBinding)bind(component, view, R.layout.item_project_waterfall);
  }
}
