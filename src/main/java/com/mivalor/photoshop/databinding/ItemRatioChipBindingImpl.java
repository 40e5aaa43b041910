/*
 * Creates the ratio chip binding from an inflated tree. Slot 0 of the mapped array is the root
 * linear layout, and ids fill slot 1 with the frame box and slot 2 with the mini label. The typed
 * views go to the superclass in its parameter order. A lock-guarded flag word marks pending work,
 * which executeBindings simply clears.
 */
package com.mivalor.photoshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivalor.photoshop.R;

public class ItemRatioChipBindingImpl extends ItemRatioChipBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_ratio_box, 1);
        sViewsWithIds.put(R.id.tv_ratio_mini, 2);
    }

    public ItemRatioChipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRatioChipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not parameter order: slot 1 (fl_ratio_box) goes first and the root in slot
        // 0 goes second as llItem.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RFrameLayout) bindings[1]
            , (com.ruffian.library.widget.RLinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // llItem is the root, so clearing its plain tag comes just before setRootTag stores this
        // binding on it.
        this.llItem.setTag(null);
        setRootTag(root);
        // At this point mDirtyFlags holds the all-ones initializer; invalidateAll sets it to 0x1
        // and schedules a rebind.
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
                // Reports any variable id as handled without storing it, since this binding has no
                // variables.
                return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }




    @Override
    public void executeBindings() {
        // The layout has no binding expressions, so only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
