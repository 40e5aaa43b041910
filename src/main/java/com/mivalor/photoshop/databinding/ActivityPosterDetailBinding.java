/*
 * Declares the typed view references for the poster detail layout (a close button, a use button,
 * the poster image and the root frame) and the static entry points that produce an instance. The
 * bind methods attach to a view that is already inflated, while the inflate methods inflate
 * R.layout.activity_poster_detail themselves. The one-argument bind and the inflater-only
 * overloads fill in DataBindingUtil's default component. They then delegate to the deprecated
 * overloads that take an explicit component.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RTextView;
import com.mivalor.photoshop.R;

public abstract class ActivityPosterDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RTextView btnUse;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final FrameLayout viewRoot;

  /**
   * The fields are final and set once here. The concrete subclass passes views it has already
   * found in the layout, so they are not looked up again.
   */
  public ActivityPosterDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, RTextView btnUse, ImageView ivPoster, FrameLayout viewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnUse = btnUse;
    this.ivPoster = ivPoster;
    this.viewRoot = viewRoot;
  }

  public static ActivityPosterDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPosterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPosterDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the base class binds the view with the matching binding type,
    // then narrows the result to this class.
    return (ActivityPosterDetailBinding)bind(component, view, R.layout.activity_poster_detail);
  }

  @Deprecated
  @NonNull
  public static ActivityPosterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPosterDetailBinding>inflateInternal(inflater, R.layout.activity_poster_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPosterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPosterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ActivityPosterDetailBinding>inflateInternal(inflater, R.layout.activity_poster_detail, null, false, component);
  }
}
