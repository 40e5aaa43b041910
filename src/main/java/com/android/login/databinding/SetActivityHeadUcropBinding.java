/*
 * Abstract data binding for the set_activity_head_ucrop layout that exposes its root
 * RelativeLayout, tool bar views, a frame, a logo image and a uCrop UCropView as final fields. Its
 * static inflate overloads end in ViewDataBinding.inflateInternal with that layout id, and its
 * bind overloads end in the base class's bind. When no component is passed, both use
 * DataBindingUtil's default component. SetActivityHeadUcropBindingImpl maps the views and calls
 * the constructor.
 */
package com.android.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.login.R;
import com.ruffian.library.widget.RTextView;
import com.yalantis.ucrop.view.UCropView;

/**
 * This class holds all View Bindings for {@link SetActivityHeadUcropBinding}
 */
@SuppressWarnings("unused")
public abstract class SetActivityHeadUcropBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final RelativeLayout rlTool;

  @NonNull
  public final ImageView toolBarIvBack;

  @NonNull
  public final RTextView toolBarRight;

  /**
   * The uCrop library's crop view. The binding only holds this reference, so any crop setup is
   * done by the code that uses the binding.
   */
  @NonNull
  public final UCropView ucrop;

  @NonNull
  public final FrameLayout ucropFrame;

  /**
   * This is the layout's root view, which the subclass fills from slot 0 of the bindings array.
   */
  @NonNull
  public final RelativeLayout ucropPhotobox;

  /**
   * Parameters are positional and must match the order of the subclass's super call.
   */
  public SetActivityHeadUcropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewLogo, RelativeLayout rlTool, ImageView toolBarIvBack,
      RTextView toolBarRight, UCropView ucrop, FrameLayout ucropFrame,
      RelativeLayout ucropPhotobox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewLogo = imageViewLogo;
    this.rlTool = rlTool;
    this.toolBarIvBack = toolBarIvBack;
    this.toolBarRight = toolBarRight;
    this.ucrop = ucrop;
    this.ucropFrame = ucropFrame;
    this.ucropPhotobox = ucropPhotobox;
  }

  @NonNull
  public static SetActivityHeadUcropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SetActivityHeadUcropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SetActivityHeadUcropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SetActivityHeadUcropBinding>inflateInternal(inflater, R.layout.set_activity_head_ucrop, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SetActivityHeadUcropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a root that is not attached to any container.
    return ViewDataBinding.<SetActivityHeadUcropBinding>inflateInternal(inflater, R.layout.set_activity_head_ucrop, null, false, component);
  }

  public static SetActivityHeadUcropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetActivityHeadUcropBinding bind(@NonNull View view, @Nullable Object component) {
    return (SetActivityHeadUcropBinding)bind(component, view, R.layout.set_activity_head_ucrop);
  }
}
