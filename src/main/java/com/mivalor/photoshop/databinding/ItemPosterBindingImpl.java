/*
 * Builds the poster item binding from an inflated tree. A three-slot array holds the root frame in
 * slot 0, the cover in slot 1 and the title in slot 2, and the typed views are handed to the
 * superclass. One flag word, guarded by this object's lock, tracks whether a rebind is pending.
 * Since nothing in this layout reads data, a rebind only clears that word.
 */
package com.mivalor.photoshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivalor.photoshop.R;

public class ItemPosterBindingImpl extends ItemPosterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }
    @NonNull
    private final com.ruffian.library.widget.RFrameLayout mboundView0;

    public ItemPosterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root plus the two ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPosterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.ruffian.library.widget.RFrameLayout) bindings[0];
        // Clear the root's plain tag before setRootTag records this binding on the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // At this point mDirtyFlags still holds its all-ones initializer. invalidateAll sets it to
        // 0x1 and requests a rebind, so hasPendingBindings returns true until executeBindings
        // runs.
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
                // Accepts any variable id and keeps nothing, since this binding has no variable
                // fields.
                return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
