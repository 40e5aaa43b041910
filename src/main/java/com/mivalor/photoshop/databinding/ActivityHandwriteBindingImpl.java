/*
 * Builds the handwriting screen binding from a 14-slot view array that holds two nested includes:
 * a processing overlay and a tool bar. The constructor registers both includes as contained, then
 * schedules the first bind. Every lifecycle call here checks or updates this binding's own dirty
 * bits under synchronized(this), then fans out to toolBar and layoutProcessing. Child
 * invalidations reach onFieldChange as local field 0 for the processing layout and 1 for the tool
 * bar.
 */
package com.mivalor.photoshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.mivalor.photoshop.BR;

public class ActivityHandwriteBindingImpl extends ActivityHandwriteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // setIncludes(0, ...) places the processing include, declared under the root at slot 0,
        // into slot 3. setIncludes(1, ...) places the tool bar include, under panelEdit at slot 1,
        // into slot 2. The tool bar's layout id comes from the library module's R class.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_tool_processing"},
            new int[] {3},
            new int[] {com.mivalor.photoshop.R.layout.layout_tool_processing});
        sIncludes.setIncludes(1, 
            new String[] {"bind_sys_tool_bar_trans_collect"},
            new int[] {2},
            new int[] {com.jalmebex.libcore.R.layout.bind_sys_tool_bar_trans_collect});
        // Views found by id take slots 4 to 13. Together with slots 0 to 3 above, this fills all
        // 14 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mivalor.photoshop.R.id.scroll_content, 4);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.btn_demo_hand, 5);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.iv_hand, 6);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.tv_hand_plus, 7);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.btn_demo_paper, 8);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.iv_paper, 9);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.tv_paper_plus, 10);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.rv_ratio, 11);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.et_text, 12);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.btn_generate, 13);
    }

    public ActivityHandwriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityHandwriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the two observed includes, which matches cases 0 and 1
        // in onFieldChange. The cast at each slot must agree with the tables above. For example,
        // bindings[3] is the processing include and bindings[2] is the tool bar.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.ruffian.library.widget.RTextView) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.mivalor.photoshop.databinding.LayoutToolProcessingBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.jalmebex.libcore.databinding.BindSysToolBarTransCollectBinding) bindings[2]
            , (com.ruffian.library.widget.RTextView) bindings[7]
            , (com.ruffian.library.widget.RTextView) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Both includes are registered before invalidateAll runs, so their invalidations are
        // reported back to this binding.
        setContainedBinding(this.layoutProcessing);
        this.panelEdit.setTag(null);
        setContainedBinding(this.toolBar);
        this.viewRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Self bit 0x4 sits above the two child bits, 0x1 and 0x2. Assigning it replaces
                // any pending child bit, because a full rebind re-executes both children.
                mDirtyFlags = 0x4L;
        }
        toolBar.invalidateAll();
        layoutProcessing.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks run in order: own flags, then the tool bar, then the processing layout. The first
        // one pending returns true.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        if (layoutProcessing.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No value is stored, and true is returned for any variableId.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes receive the same owner, so any lifecycle-aware observation inside them
        // follows this screen.
        toolBar.setLifecycleOwner(lifecycleOwner);
        layoutProcessing.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 maps to layoutProcessing and field 1 to toolBar. Any other id returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutProcessing((com.mivalor.photoshop.databinding.LayoutToolProcessingBinding) object, fieldId);
            case 1 :
                return onChangeToolBar((com.jalmebex.libcore.databinding.BindSysToolBarTransCollectBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutProcessing(com.mivalor.photoshop.databinding.LayoutToolProcessingBinding LayoutProcessing, int fieldId) {
        // Only a BR._all notice marks the processing bit 0x1. Other field ids leave the flags
        // unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolBar(com.jalmebex.libcore.databinding.BindSysToolBarTransCollectBinding ToolBar, int fieldId) {
        // Same rule for the tool bar, which sets bit 0x2 on BR._all.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing happens before the children run, so a notice that arrives during their
            // execution keeps its new bit.
            mDirtyFlags = 0;
        }
        // The tool bar executes before the processing include. This binding has no expressions of
        // its own.
        executeBindingsOn(toolBar);
        executeBindingsOn(layoutProcessing);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutProcessing
        flag 1 (0x2L): toolBar
    flag mapping end*/
}
