/*
 * Binds the edit-name popup layout. mapBindings fills a 7-slot array: slot 0 is the LinearLayout
 * root, and slots 1 to 6 come from the id table. The constructor reorders these into the
 * superclass parameters. The layout has no variables or observed fields, so mDirtyFlags only marks
 * an owed rebind, and executeBindings only clears it.
 */
package com.jalmebex.libcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PopEditNameLayoutBindingImpl extends PopEditNameLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no includes.
        sIncludes = null;
        // Ids fill slots 1 to 6, leaving slot 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalmebex.libcore.R.id.iv_top_bg, 1);
        sViewsWithIds.put(com.jalmebex.libcore.R.id.iv_close, 2);
        sViewsWithIds.put(com.jalmebex.libcore.R.id.tv_code_title, 3);
        sViewsWithIds.put(com.jalmebex.libcore.R.id.et_code, 4);
        sViewsWithIds.put(com.jalmebex.libcore.R.id.tv_num, 5);
        sViewsWithIds.put(com.jalmebex.libcore.R.id.tv_btn, 6);
    }

    // OnDirtyFlags for bindings
    private long mDirtyFlags = -1L;

    public PopEditNameLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots are the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopEditNameLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example, etCode
        // comes from slot 4 but is the second view argument, and clRoot is the root in slot 0.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.ruffian.library.widget.REditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[1]
            , (com.ruffian.library.widget.RTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The root is exposed as clRoot, so its tag is cleared through that field before
        // setRootTag records this binding on it.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit.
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
            // Nothing is stored, and the result is true for every id and value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is no change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is all a rebind does here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
