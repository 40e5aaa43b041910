/*
 * Binds the editor screen's view tree to typed fields and keeps one included processing layout in
 * step with it. The public constructor walks the root view into a 35-slot array using the two
 * static tables, then passes the slots to the superclass in a fixed order. After that,
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then forward to the included layoutProcessing binding. A single long of dirty bits,
 * always read and written under synchronized(this), records whether a rebind is due.
 */
package com.mivalor.photoshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.mivalor.photoshop.BR;

public class ActivityEditorBindingImpl extends ActivityEditorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized for 35 slots, 0 through 34. setIncludes(1, ...) records that the view
        // in slot 1, the panelEdit container, holds the layout_tool_processing include, and that
        // its binding goes into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(1, 
            new String[] {"layout_tool_processing"},
            new int[] {2},
            new int[] {com.mivalor.photoshop.R.layout.layout_tool_processing});
        // Views located by resource id rather than by binding tag take slots 3 to 34, and
        // mapBindings writes each view found into its slot. Slot 0 is the root FrameLayout, so no
        // id maps there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mivalor.photoshop.R.id.tool_iv_back, 3);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.tv_batch_index, 4);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.tool_bar_tv_title, 5);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.barrier_top_title, 6);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.view_top_line, 7);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.btn_undo, 8);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.btn_redo, 9);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.btn_generate, 10);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.layout_canvas, 11);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.editor_canvas, 12);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.btn_pick, 13);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.panel_bottom, 14);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.layout_mode_tabs, 15);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.btn_mode_rect, 16);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.btn_mode_smear, 17);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.btn_mode_ratio, 18);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.btn_prev_image, 19);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.btn_next_image, 20);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.layout_shape_selector, 21);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.btn_shape_circle, 22);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.btn_shape_square, 23);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.btn_shape_rect, 24);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.layout_brush_size, 25);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.seek_brush, 26);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.rv_ratio, 27);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.ll_area_inputs, 28);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.tv_empty_hint, 29);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.input_overlay, 30);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.input_touch_mask, 31);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.input_panel, 32);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.sl_view, 33);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.ll_area_inputs_edit, 34);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length passed to mapBindings, 35, must be one more than the highest slot used
        // (34), or the puts above would index past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observed child, layoutProcessing, as field 0, which
        // is the case handled in onFieldChange. Each cast must match the slot that was assigned to
        // that view above. For example, bindings[12] is the canvas registered for editor_canvas. A
        // mismatch throws ClassCastException during construction.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (com.ruffian.library.widget.RTextView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (com.ruffian.library.widget.RTextView) bindings[20]
            , (com.ruffian.library.widget.RTextView) bindings[13]
            , (com.ruffian.library.widget.RTextView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[8]
            , (com.mivalor.photoshop.widget.EditorCanvasView) bindings[12]
            , (android.widget.FrameLayout) bindings[30]
            , (com.ruffian.library.widget.RLinearLayout) bindings[32]
            , (android.view.View) bindings[31]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (com.mivalor.photoshop.databinding.LayoutToolProcessingBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[34]
            , (com.ruffian.library.widget.RLinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.SeekBar) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[33]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[7]
            );
        // Registering the include as contained routes its change notices into this binding's
        // onFieldChange as local field 0.
        setContainedBinding(this.layoutProcessing);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Views found through binding tags have their tags reset here, so the tags are free for
        // app code once mapping is done.
        this.mboundView0.setTag(null);
        this.panelEdit.setTag(null);
        // This stores the binding on the root view, so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Runs after every field is assigned because invalidateAll uses layoutProcessing. The
        // first bind is scheduled from here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than |= replaces any pending 0x1 child bit with the self bit
                // 0x2, because a full rebind also re-executes the child.
                mDirtyFlags = 0x2L;
        }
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
        // A pending change inside the include counts as pending here, even when this binding's own
        // flags are 0.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include is given the same owner, so any lifecycle-aware observation inside it
        // follows this screen's lifecycle.
        layoutProcessing.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0 exists. Any other id falls through to false, which requests no
            // rebind.
            case 0 :
                return onChangeLayoutProcessing((com.mivalor.photoshop.databinding.LayoutToolProcessingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutProcessing(com.mivalor.photoshop.databinding.LayoutToolProcessingBinding LayoutProcessing, int fieldId) {
        // Only a whole-include invalidation, BR._all, sets bit 0x1 and returns true. Changes to
        // specific fields of the include return false and leave the flags unchanged.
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
            // The flags are cleared before the child runs, so a change notice that arrives while
            // it executes sets a fresh bit that is kept rather than wiped.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so running the include's pending bindings is
        // the whole bind step.
        executeBindingsOn(layoutProcessing);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutProcessing
        flag 1 (0x2L): null
    flag mapping end*/
}
