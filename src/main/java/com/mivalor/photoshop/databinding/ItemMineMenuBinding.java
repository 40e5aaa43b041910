/*
 * Holds typed references to the views of one item_mine_menu row: an arrow and an icon image, a
 * badge as an RTextView, and an extra label and a title label. The bind and inflate overloads all
 * give this layout id to ViewDataBinding's bind or inflateInternal and cast the result to this
 * type. The overloads without a component use DataBindingUtil's default component, and those
 * taking one are deprecated.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.ruffian.library.widget.RTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivalor.photoshop.R;

public abstract class ItemMineMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final RTextView tvMenuBadge;

  @NonNull
  public final TextView tvMenuExtra;

  @NonNull
  public final TextView tvMenuTitle;

  /**
   * The five views are stored in final fields exactly as passed, in alphabetical field order, so a
   * subclass must pass them in that order.
   */
  public ItemMineMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivArrow, ImageView ivMenuIcon, RTextView tvMenuBadge, TextView tvMenuExtra, TextView tvMenuTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivMenuIcon = ivMenuIcon;
    this.tvMenuBadge = tvMenuBadge;
    this.tvMenuExtra = tvMenuExtra;
    this.tvMenuTitle = tvMenuTitle;
  }

  /**
   * The layout id sent along picks the binding, so the view should be an inflated item_mine_menu
   * root.
   */
  public static ItemMineMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMineMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMineMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMineMenuBinding)bind(component, view, R.layout.item_mine_menu);
  }

  @Deprecated
  @NonNull
  public static ItemMineMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemMineMenuBinding)inflateInternal(inflater, R.layout.item_mine_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMineMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemMineMenuBinding)inflateInternal(inflater, R.layout.item_mine_menu, null, false, component);
  }
}
