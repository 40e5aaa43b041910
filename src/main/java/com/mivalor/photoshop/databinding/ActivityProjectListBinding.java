/*
 * Holds the typed references for the project list layout (a refreshable list, an included toolbar
 * binding and the root ConstraintLayout) plus the static ways to get an instance. bind wraps an
 * existing view, and inflate creates one from R.layout.activity_project_list. The overloads
 * without a component argument supply DataBindingUtil's default component. They forward to the
 * deprecated overloads, which call the base class's bind or inflateInternal with this layout id.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmebex.libcore.databinding.BindSysToolBarTransCollectBinding;
import com.jalmebex.widget.RefreshRecycleView;
import com.mivalor.photoshop.R;

public abstract class ActivityProjectListBinding extends ViewDataBinding {
  @NonNull
  public final RefreshRecycleView rvList;

  /**
   * This is a binding object for the included toolbar layout rather than a view, so the toolbar's
   * own views are reached through this field.
   */
  @NonNull
  public final BindSysToolBarTransCollectBinding toolBar;

  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * _localFieldCount tells the base class how many observed slots to reserve. The concrete
   * subclass passes 1 so the toolbar can report changes.
   */
  public ActivityProjectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshRecycleView rvList, BindSysToolBarTransCollectBinding toolBar,
      ConstraintLayout viewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.toolBar = toolBar;
    this.viewRoot = viewRoot;
  }

  public static ActivityProjectListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged: when it is true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProjectListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProjectListBinding)bind(component, view, R.layout.activity_project_list);
  }

  @Deprecated
  @NonNull
  public static ActivityProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProjectListBinding>inflateInternal(inflater, R.layout.activity_project_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProjectListBinding>inflateInternal(inflater, R.layout.activity_project_list, null, false, component);
  }
}
