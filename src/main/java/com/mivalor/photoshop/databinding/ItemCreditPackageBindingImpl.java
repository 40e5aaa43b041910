/*
 * Concrete binding for the credit package item. It finds the three text views and the
 * RLinearLayout root by id into slots. The layout has no variables or observed fields, so binding
 * only clears a dirty flag. The root type matters because CreditPackageAdapter casts the root to
 * RLinearLayout to set its border and background.
 */
package com.mivalor.photoshop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivalor.photoshop.R;

public class ItemCreditPackageBindingImpl extends ItemCreditPackageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_name, 1);
    sViewsWithIds.put(R.id.tv_credits, 2);
    // tv_name, tv_credits and tv_price take slots 1 to 3 and the root takes slot 0, giving the 4
    // slots asked of mapBindings.
    sViewsWithIds.put(R.id.tv_price, 3);
  }
  @NonNull
  private final com.ruffian.library.widget.RLinearLayout mboundView0;

  public ItemCreditPackageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemCreditPackageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered to the superclass's credits, name, price order, so slot 2 (tv_credits)
    // is passed first. Zero local fields are observed.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    // Kept as RLinearLayout so the root's view type is fixed here, matching the adapter's cast.
    this.mboundView0 = (com.ruffian.library.widget.RLinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the dirty flag set and a rebind requested. hasPendingBindings stays true until
    // executeBindings runs.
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
    // Holds no variables; any id is accepted and the value is ignored.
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
        // Clearing the flag is the whole binding pass, since no expression writes to these views.
        mDirtyFlags = 0;
    }
  }
  /**
   * Every bit is set until the constructor's invalidateAll sets it to 1; a finished pass sets it
   * to 0.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
