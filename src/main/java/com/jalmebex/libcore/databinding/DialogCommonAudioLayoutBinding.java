/*
 * Typed binding for dialog_common_audio_layout that exposes its two TextViews, tvLeft and tvRight,
 * as public final fields. Static bind wraps a view that already exists, while inflate builds new
 * views, either detached or under an optional parent. Overloads without a component fill in
 * DataBindingUtil's default one and forward to the deprecated forms. Those call ViewDataBinding
 * with the layout id and cast the result to this type.
 */
package com.jalmebex.libcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmebex.libcore.R;

public abstract class DialogCommonAudioLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once from the constructor argument and never changed, so a caller can keep the
   * reference for the binding's lifetime.
   */
  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * The subclass has already looked up the two views, so this constructor only stores them.
   */
  public DialogCommonAudioLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvLeft, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  public static DialogCommonAudioLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommonAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonAudioLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommonAudioLayoutBinding)bind(component, view, R.layout.dialog_common_audio_layout);
  }

  @Deprecated
  @NonNull
  public static DialogCommonAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogCommonAudioLayoutBinding)inflateInternal(inflater, R.layout.dialog_common_audio_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogCommonAudioLayoutBinding)inflateInternal(inflater, R.layout.dialog_common_audio_layout, null, false, component);
  }
}
