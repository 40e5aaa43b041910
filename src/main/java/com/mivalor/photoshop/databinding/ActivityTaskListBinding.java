/*
 * Typed references for the task list layout: a back-home button, a tip bar, the task RecyclerView,
 * an included toolbar binding and an empty-state text view. The static bind methods attach to an
 * inflated view, and the inflate methods create one from R.layout.activity_task_list. The forms
 * without a component supply DataBindingUtil's default component. They forward to the deprecated
 * forms, which hand this layout id to the base class's bind or inflateInternal.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmebex.libcore.databinding.BindSysToolBarTransCollectBinding;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.mivalor.photoshop.R;

public abstract class ActivityTaskListBinding extends ViewDataBinding {
  @NonNull
  public final RTextView btnBackHome;

  @NonNull
  public final RLinearLayout layoutTip;

  @NonNull
  public final RecyclerView rvTasks;

  /**
   * This is a binding object for an included toolbar layout, not a view, and the toolbar's views
   * are reached through it.
   */
  @NonNull
  public final BindSysToolBarTransCollectBinding toolBar;

  @NonNull
  public final TextView tvEmpty;

  public ActivityTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView btnBackHome, RLinearLayout layoutTip, RecyclerView rvTasks,
      BindSysToolBarTransCollectBinding toolBar, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackHome = btnBackHome;
    this.layoutTip = layoutTip;
    this.rvTasks = rvTasks;
    this.toolBar = toolBar;
    this.tvEmpty = tvEmpty;
  }

  public static ActivityTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base class's result. Note that bind receives the component first and
    // the view second, the reverse of this method's parameter order.
    return (ActivityTaskListBinding)bind(component, view, R.layout.activity_task_list);
  }

  @Deprecated
  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskListBinding>inflateInternal(inflater, R.layout.activity_task_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and must be added
    // to a container by the caller.
    return ViewDataBinding.<ActivityTaskListBinding>inflateInternal(inflater, R.layout.activity_task_list, null, false, component);
  }
}
