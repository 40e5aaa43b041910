/*
 * Concrete binding for activity_bg_replace that finds its views and keeps two child bindings,
 * layoutProcessing and toolBar, in step with itself. The constructor maps the view tree into 14
 * slots, including the two included layouts, then registers the children so their change callbacks
 * reach onFieldChange. Each bit of mDirtyFlags records one reason to rebind. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each carry the same request on to both
 * children, so the screen is invalidated, owned and rebound as one unit.
 */
package com.mivalor.photoshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmebex.libcore.databinding.BindSysToolBarTransCollectBinding;
import com.ruffian.library.widget.RTextView;
import com.mivalor.photoshop.BR;

public class ActivityBgReplaceBindingImpl extends ActivityBgReplaceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, holds the include of layout_tool_processing, which is bound into slot
        // 3. Slot 1, panelEdit, holds the toolbar include, which is bound into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_tool_processing"},
            new int[] {3},
            new int[] {com.mivalor.photoshop.R.layout.layout_tool_processing});
        sIncludes.setIncludes(1, 
            new String[] {"bind_sys_tool_bar_trans_collect"},
            new int[] {2},
            new int[] {com.jalmebex.libcore.R.layout.bind_sys_tool_bar_trans_collect});
        // Named views take slots 4 to 13, after the root, panelEdit and the two includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mivalor.photoshop.R.id.btn_demo_subject, 4);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.iv_subject, 5);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.tv_subject_plus, 6);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.btn_demo_bg, 7);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.iv_bg, 8);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.tv_bg_plus, 9);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.rv_ratio, 10);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.et_subjects, 11);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.et_prompt, 12);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.btn_generate, 13);
    }

    public ActivityBgReplaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityBgReplaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local fields are the child bindings watched through onFieldChange: id 0 is
        // layoutProcessing and id 1 is toolBar.
        super(bindingComponent, root, 2
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (RTextView) bindings[13]
            , (EditText) bindings[12]
            , (EditText) bindings[11]
            , (ImageView) bindings[8]
            , (ImageView) bindings[5]
            , (LayoutToolProcessingBinding) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[10]
            , (BindSysToolBarTransCollectBinding) bindings[2]
            , (RTextView) bindings[9]
            , (RTextView) bindings[6]
            , (FrameLayout) bindings[0]
            );
        this.panelEdit.setTag(null);
        // setContainedBinding must follow field assignment so each child reports its changes to
        // this parent. invalidateAll comes after it so the children are invalidated too.
        setContainedBinding(this.layoutProcessing);
        setContainedBinding(this.toolBar);
        this.viewRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) is the whole-binding flag; each child is invalidated through its own
                // call below.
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
        // A parent with clean flags still reports pending work when either child has any.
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
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down to both children.
        super.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
        layoutProcessing.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // For example, toolBar reporting a BR._all change arrives as local id 1, sets bit 0x2
            // and returns true. Any other local id falls out of the switch and returns false.
            case 0 :
                return onChangeLayoutProcessing((LayoutToolProcessingBinding) object, fieldId);
            case 1 :
                return onChangeToolBar((BindSysToolBarTransCollectBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutProcessing(LayoutToolProcessingBinding LayoutProcessing, int fieldId) {
        // Only a whole-object change counts; the child's individual field ids are ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolBar(BindSysToolBarTransCollectBinding ToolBar, int fieldId) {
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
            // Flags are cleared under the lock before the children run, so a change raised during
            // their binding sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the toolbar, then of the processing layout, in the same
        // pass.
        executeBindingsOn(toolBar);
        executeBindingsOn(layoutProcessing);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutProcessing
        flag 1 (0x2L): toolBar
        flag 2 (0x4L): null
    flag mapping end*/
}
