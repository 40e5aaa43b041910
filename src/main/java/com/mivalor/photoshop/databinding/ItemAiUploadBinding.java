/*
 * Binds the item_ai_upload layout and exposes two views as public final fields: the remove-button
 * frame btnRemove and the image ivImg. Static inflate overloads build the views from that layout,
 * and bind overloads wrap a view already inflated from it. Overloads without a component use
 * DataBindingUtil's default component.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;
import com.mivalor.photoshop.R;

public abstract class ItemAiUploadBinding extends ViewDataBinding {
  @NonNull
  public final RFrameLayout btnRemove;

  @NonNull
  public final RImageView ivImg;

  /**
   * Stores the two views already located by a subclass and hands the local field count to the base
   * constructor.
   */
  public ItemAiUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RFrameLayout btnRemove, RImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemove = btnRemove;
    this.ivImg = ivImg;
  }

  @NonNull
  public static ItemAiUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAiUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the item_ai_upload layout id, which selects the binding
    // class to create.
    return ViewDataBinding.<ItemAiUploadBinding>inflateInternal(inflater, R.layout.item_ai_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAiUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAiUploadBinding>inflateInternal(inflater, R.layout.item_ai_upload, null, false, component);
  }

  public static ItemAiUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from item_ai_upload, since the binding is looked up
    // by that layout id.
    return (ItemAiUploadBinding)bind(component, view, R.layout.item_ai_upload);
  }
}
