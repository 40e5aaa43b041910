/*
 * Abstract binding for the read-only area row. It holds the delete icon, the content text and the
 * index label, and offers static factories for item_editor_area_input_display.
 * EditorAreaInputAdapter builds these rows when it has an edit request callback and editing in the
 * list is off. It writes the text or a grey hint into tvContent through applyDisplayText. The
 * short factories pass DataBindingUtil's default component to the deprecated forms, which cast the
 * result.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivalor.photoshop.R;

public abstract class ItemEditorAreaInputDisplayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIndex;

  /**
   * Views arrive in the order ivDelete, tvContent, tvIndex. ItemEditorAreaInputDisplayBindingImpl
   * fills them from slots 3, 2 and 1, which map iv_delete, tv_content and tv_index.
   */
  public ItemEditorAreaInputDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDelete, TextView tvContent, TextView tvIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.tvContent = tvContent;
    this.tvIndex = tvIndex;
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ItemEditorAreaInputDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEditorAreaInputDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The adapter's form: with attachToRoot false the row takes layout params from the container
    // but is added only by the adapter's addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditorAreaInputDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The untyped component is passed straight through; null means no binding component is used.
    return (ItemEditorAreaInputDisplayBinding)bind(component, view, R.layout.item_editor_area_input_display);
  }

  @Deprecated
  @NonNull
  public static ItemEditorAreaInputDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemEditorAreaInputDisplayBinding)inflateInternal(inflater, R.layout.item_editor_area_input_display, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditorAreaInputDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes from the XML are not applied
    // until a parent adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditorAreaInputDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same parent-less inflation as above, with the caller's component.
    return (ItemEditorAreaInputDisplayBinding)inflateInternal(inflater, R.layout.item_editor_area_input_display, null, false, component);
  }
}
