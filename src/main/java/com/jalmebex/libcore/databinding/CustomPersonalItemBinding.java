/*
 * Gives callers typed access to the custom_personal_item layout through static bind and inflate
 * factories. The short overloads supply DataBindingUtil.getDefaultComponent() and delegate to
 * deprecated overloads that take the component explicitly. Those pass
 * R.layout.custom_personal_item to ViewDataBinding and cast what comes back. No view fields are
 * declared here.
 */
package com.jalmebex.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmebex.libcore.R;

public abstract class CustomPersonalItemBinding extends ViewDataBinding {
  public CustomPersonalItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static CustomPersonalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomPersonalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot false lets the root supply layout parameters without adding
    // the new view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomPersonalItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomPersonalItemBinding)bind(component, view, R.layout.custom_personal_item);
  }

  @Deprecated
  @NonNull
  public static CustomPersonalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CustomPersonalItemBinding)inflateInternal(inflater, R.layout.custom_personal_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomPersonalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomPersonalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root gets no layout parameters from one and is returned
    // unattached.
    return (CustomPersonalItemBinding)inflateInternal(inflater, R.layout.custom_personal_item, null, false, component);
  }
}
