/*
 * Creates the waterfall item binding from an inflated view tree. The root frame, the cover image
 * and the tool label fill slots 0, 1 and 2 of the mapped array, and the typed views go to the
 * superclass. A lock-guarded flag word records pending work, and because the layout has no
 * expressions, executeBindings just resets it.
 */
package com.mivalor.photoshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivalor.photoshop.R;

public class ItemProjectWaterfallBindingImpl extends ItemProjectWaterfallBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_tool, 2);
    }
    @NonNull
    private final com.ruffian.library.widget.RFrameLayout mboundView0;

    public ItemProjectWaterfallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are needed: slot 0 for the root and slots 1 and 2 for the ids put in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemProjectWaterfallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.ruffian.library.widget.RTextView) bindings[2]
            );
        this.mboundView0 = (com.ruffian.library.widget.RFrameLayout) bindings[0];
        // Clear the root's plain tag; setRootTag then stores this binding on the root so the
        // binding can be retrieved from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has just set mDirtyFlags to all ones. invalidateAll replaces it
        // with 0x1 and schedules a rebind, and hasPendingBindings stays true until executeBindings
        // clears the word.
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
                // Returns true for any id without storing the value, since no variable fields
                // exist.
                return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never trigger a rebind.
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
