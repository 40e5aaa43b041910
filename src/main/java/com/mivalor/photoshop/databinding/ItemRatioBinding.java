/*
 * Exposes the single ratio label of the ratio item layout. The inflate and bind overloads create
 * or wrap views of R.layout.item_ratio. The shorter overloads supply the default component or a
 * null, unattached parent and then hand off to the fullest form.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RTextView;
import com.mivalor.photoshop.R;

public abstract class ItemRatioBinding extends ViewDataBinding {
  @NonNull
  public final RTextView tvRatio;

  /**
   * The only view is the text label, which the subclass takes from slot 0, so in this layout it is
   * also the root.
   */
  public ItemRatioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView tvRatio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRatio = tvRatio;
  }

  @NonNull
  public static ItemRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false yields a detached root whose layout_ attributes from
    // the XML are not turned into LayoutParams.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ItemRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRatioBinding>inflateInternal(inflater, R.layout.item_ratio, parent, attachToParent, component);
  }

  /**
   * Wraps an already inflated item_ratio tree using the default binding component.
   */
  public static ItemRatioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRatioBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRatioBinding)bind(component, view, R.layout.item_ratio);
  }
}
