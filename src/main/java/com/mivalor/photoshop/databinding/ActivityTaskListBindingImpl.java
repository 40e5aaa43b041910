/*
 * Connects the task list layout to typed view references and keeps the included toolbar binding in
 * step with this one. The static tables tell mapBindings where each view goes in a six-slot array,
 * and the private constructor casts those slots into the parent's fields. Pending work is tracked
 * in one lock-guarded bit mask: invalidateAll and toolbar changes set bits, hasPendingBindings
 * reads them, and executeBindings clears them before running the toolbar's bindings.
 */
package com.mivalor.photoshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivalor.photoshop.R;

public class ActivityTaskListBindingImpl extends ActivityTaskListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The root, slot 0, holds one include; its binding lands in slot 1 and is built from the
        // library layout given here.
        sIncludes.setIncludes(0, 
            new String[] {"bind_sys_tool_bar_trans_collect"},
            new int[] {1},
            new int[] {com.jalmebex.libcore.R.layout.bind_sys_tool_bar_trans_collect});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 2 to 5, so with the root and the toolbar they fill all six
        // slots sized above.
        sViewsWithIds.put(R.id.layout_tip, 2);
        sViewsWithIds.put(R.id.rv_tasks, 3);
        sViewsWithIds.put(R.id.tv_empty, 4);
        sViewsWithIds.put(R.id.btn_back_home, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTaskListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTaskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and the toolbar is field 0, which is why
        // onFieldChange handles only case 0. Slots are passed in the parent's argument order, not
        // in slot order, so the back button comes from slot 5 and the tip layout from slot 2.
        super(bindingComponent, root, 1
            , (com.ruffian.library.widget.RTextView) bindings[5]
            , (com.ruffian.library.widget.RLinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.jalmebex.libcore.databinding.BindSysToolBarTransCollectBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The root layout is not among the parent constructor's arguments, so this class keeps it
        // itself.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here, and onChangeToolBar sets only 0x1; either bit keeps
                // hasPendingBindings true until executeBindings clears the mask.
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
            // Clearing before the toolbar runs lets a change flagged during that run set a fresh
            // bit instead of being wiped.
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
