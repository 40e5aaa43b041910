/*
 * Concrete binding for bind_sys_tool_bar that finds its six views once at construction and
 * evaluates no expressions. A static id-to-slot table drives mapBindings, and the private
 * constructor reorders those slots into the parent's parameters. Rebind state is one dirty-flag
 * word under the binding's monitor: set by invalidateAll and cleared by executeBindings.
 */
package com.jalmebex.libcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalmebex.libcore.R;

public class BindSysToolBarBindingImpl extends BindSysToolBarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 1 to 5 follow this put order, and bindings[0] is the root. For example,
   * tool_bar_title_right goes to bindings[4].
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tool_bar_title_left, 1);
    sViewsWithIds.put(R.id.tool_bar_iv_back, 2);
    sViewsWithIds.put(R.id.tool_bar_tv_title, 3);
    sViewsWithIds.put(R.id.tool_bar_title_right, 4);
    sViewsWithIds.put(R.id.tool_bar_title_right_iv, 5);
  }

  public BindSysToolBarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A count of 6 covers the root plus the five ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private BindSysToolBarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order differs from the parameter order: bindings[2] (tool_bar_iv_back) is passed
    // second as toolBarIvBack, and bindings[1] is passed third as toolBarTitleLeft. Changing
    // either list requires checking the other.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (ImageView) bindings[5]
        , (TextView) bindings[3]
        );
    this.barRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
