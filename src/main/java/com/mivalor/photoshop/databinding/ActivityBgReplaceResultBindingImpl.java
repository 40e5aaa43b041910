/*
 * Concrete binding for activity_bg_replace_result that finds its views and drives one child, the
 * toolbar binding. The constructor maps the tree into seven slots, keeps the root ConstraintLayout
 * privately and registers the toolbar so its changes reach onFieldChange. mDirtyFlags holds two
 * bits: 0x1 for a toolbar change and 0x2 for a full invalidation. Invalidation, pending checks,
 * lifecycle owner and execution are each passed on to the toolbar, so parent and child rebind
 * together.
 */
package com.mivalor.photoshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalmebex.libcore.databinding.BindSysToolBarTransCollectBinding;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;
import com.mivalor.photoshop.BR;

public class ActivityBgReplaceResultBindingImpl extends ActivityBgReplaceResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, holds the toolbar include, which is bound into slot 1; the named views
        // follow in slots 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"bind_sys_tool_bar_trans_collect"},
            new int[] {1},
            new int[] {com.jalmebex.libcore.R.layout.bind_sys_tool_bar_trans_collect});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mivalor.photoshop.R.id.card_result, 2);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.iv_result, 3);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.iv_ai_create_badge, 4);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.btn_save, 5);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.btn_home, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityBgReplaceResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBgReplaceResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the toolbar binding, which is watched as local id 0.
        super(bindingComponent, root, 1
            , (RTextView) bindings[6]
            , (RTextView) bindings[5]
            , (RFrameLayout) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (BindSysToolBarTransCollectBinding) bindings[1]
            );
        // The root is typed as ConstraintLayout here because the parent class has no field for it;
        // its binding tag is cleared like the others.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // For example, after invalidateAll the flags are 0x2, so hasPendingBindings
                // returns true until executeBindings resets them to 0.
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
                return onChangeToolBar((BindSysToolBarTransCollectBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(BindSysToolBarTransCollectBinding ToolBar, int fieldId) {
        // A BR._all change from the toolbar sets 0x1 and returns true; any narrower field id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar runs, so a change raised during its binding
            // keeps its new bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBar
        flag 1 (0x2L): null
    flag mapping end*/
}
