/*
 * Abstract binding for the editable area row used in the bottom list. It holds the text field, the
 * delete icon and the index label, and offers static factories for item_editor_area_input.
 * EditorAreaInputAdapter inflates it with its container as parent. It numbers the row, fills and
 * watches the text field, and wires the delete icon. The short factories pass DataBindingUtil's
 * default component to the deprecated forms, which do the work and cast the result.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivalor.photoshop.R;

public abstract class ItemEditorAreaInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvIndex;

  /**
   * Views arrive in the order etContent, ivDelete, tvIndex. ItemEditorAreaInputBindingImpl fills
   * them from slots 2, 3 and 1, which map et_content, iv_delete and tv_index.
   */
  public ItemEditorAreaInputBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent, ImageView ivDelete, TextView tvIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivDelete = ivDelete;
    this.tvIndex = tvIndex;
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ItemEditorAreaInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEditorAreaInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the form EditorAreaInputAdapter calls. Passing false keeps the row out of the
    // container until the adapter's own addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditorAreaInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is untyped; a null component means the binding gets none.
    return (ItemEditorAreaInputBinding)bind(component, view, R.layout.item_editor_area_input);
  }

  @Deprecated
  @NonNull
  public static ItemEditorAreaInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemEditorAreaInputBinding)inflateInternal(inflater, R.layout.item_editor_area_input, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditorAreaInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML wait until a parent
    // adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditorAreaInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same parent-less inflation, with the component chosen by the caller.
    return (ItemEditorAreaInputBinding)inflateInternal(inflater, R.layout.item_editor_area_input, null, false, component);
  }
}
