/*
 * Binds the text edit result layout's eight view slots to the fields of its parent class and keeps
 * the included toolbar binding in step. mapBindings fills the array from the include table and the
 * id table, and the private constructor casts each slot. A single lock-guarded mask tracks pending
 * work: invalidateAll and toolbar changes set it, and executeBindings clears it before the
 * toolbar's own bindings run.
 */
package com.mivalor.photoshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivalor.photoshop.R;

public class ActivityTextEditResultBindingImpl extends ActivityTextEditResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Slot 0 is the root and its one include takes slot 1, leaving slots 2 to 7 for the six
        // ids below, which matches the size of 8.
        sIncludes.setIncludes(0, 
            new String[] {"bind_sys_tool_bar_trans_collect"},
            new int[] {1},
            new int[] {com.jalmebex.libcore.R.layout.bind_sys_tool_bar_trans_collect});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_result, 2);
        sViewsWithIds.put(R.id.iv_result, 3);
        sViewsWithIds.put(R.id.iv_ai_create_badge, 4);
        sViewsWithIds.put(R.id.tv_compare_badge, 5);
        sViewsWithIds.put(R.id.btn_save, 6);
        sViewsWithIds.put(R.id.btn_compare, 7);
    }

    public ActivityTextEditResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTextEditResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: btnCompare comes first but is
        // read from slot 7, because btn_compare is mapped to 7 above.
        super(bindingComponent, root, 1
            , (com.ruffian.library.widget.RTextView) bindings[7]
            , (com.ruffian.library.widget.RTextView) bindings[6]
            , (com.ruffian.library.widget.RFrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.jalmebex.libcore.databinding.BindSysToolBarTransCollectBinding) bindings[1]
            , (com.ruffian.library.widget.RTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        setContainedBinding(this.toolBar);
        // Here the root is the public viewRoot field, so its tag is cleared through that field.
        this.viewRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is set only here and bit 0x1 only by onChangeToolBar; hasPendingBindings
                // reports true while either bit is set.
                mDirtyFlags = 0x2L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((com.jalmebex.libcore.databinding.BindSysToolBarTransCollectBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(com.jalmebex.libcore.databinding.BindSysToolBarTransCollectBinding ToolBar, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other id leaves the mask unchanged
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting under the lock before running the toolbar means a change flagged during
            // that run is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBar
        flag 1 (0x2L): null
    flag mapping end*/
}
