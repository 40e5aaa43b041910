/*
 * Concrete binding for the project list layout, which includes a toolbar layout from a separate
 * library. The static sIncludes tells mapBindings that the include at slot 1, inside the root at
 * slot 0, uses bind_sys_tool_bar_trans_collect, while sViewsWithIds puts rv_list in slot 2. The
 * constructor registers the toolbar as a contained binding. Invalidation, pending checks, the
 * lifecycle owner and execution are each forwarded from this binding to the toolbar binding. In
 * mDirtyFlags, bit 0x2 marks a full invalidate and bit 0x1 marks a toolbar change.
 */
package com.mivalor.photoshop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityProjectListBindingImpl extends ActivityProjectListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 3 matches the three slots mapBindings fills: the root, the toolbar include and
        // rv_list.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Index 0 means the include sits inside the view at slot 0, which is the root.
        sIncludes.setIncludes(0, 
            new String[] {"bind_sys_tool_bar_trans_collect"},
            new int[] {1},
            new int[] {com.jalmebex.libcore.R.layout.bind_sys_tool_bar_trans_collect});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mivalor.photoshop.R.id.rv_list, 2);
    }
    private long mDirtyFlags = -1L;

    public ActivityProjectListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, com.mivalor.photoshop.databinding.ActivityProjectListBindingImpl.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityProjectListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, at id 0, for the included toolbar binding. onFieldChange
        // dispatches on that id.
        super(bindingComponent, root, 1
            , (com.jalmebex.widget.RefreshRecycleView) bindings[2]
            , (com.jalmebex.libcore.databinding.BindSysToolBarTransCollectBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Links the toolbar binding to this one as its container, so changes in it can reach
        // onFieldChange.
        setContainedBinding(this.toolBar);
        this.viewRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // A binding with no dirty flags of its own still reports pending work while the toolbar
        // has unbound changes.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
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
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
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
            mDirtyFlags = 0;
        }
        // After this binding's flags are cleared, running the toolbar's pending bindings is the
        // only work left here.
        executeBindingsOn(toolBar);
    }
}
