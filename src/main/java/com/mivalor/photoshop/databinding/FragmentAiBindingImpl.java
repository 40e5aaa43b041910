/*
 * Connects the AI screen's layout to the typed view fields declared in FragmentAiBinding. A static
 * table gives each view id a slot from 1 to 30. mapBindings walks the inflated tree and fills a
 * 31-element array, with the root in slot 0. The private constructor casts each slot and hands it
 * to the superclass in that class's parameter order. No variables or observable fields are bound,
 * so the dirty flag only records whether a rebind pass is pending: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, all under the instance lock.
 */
package com.mivalor.photoshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivalor.photoshop.R;

public class FragmentAiBindingImpl extends FragmentAiBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Shared table from view id to slot in the bindings array; each slot number must be unique and
     * below the count passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is never put here because mapBindings stores the root view there; for example
        // R.id.btn_add_image maps to slot 22, and bindings[22] becomes the first view argument of
        // the super constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_sys, 1);
        sViewsWithIds.put(R.id.scroll_content, 2);
        sViewsWithIds.put(R.id.ll_header, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_home_ai_tag, 5);
        sViewsWithIds.put(R.id.tv_subtitle, 6);
        sViewsWithIds.put(R.id.cl_demo, 7);
        sViewsWithIds.put(R.id.vp_top_banner, 8);
        sViewsWithIds.put(R.id.ll_demo_dots, 9);
        sViewsWithIds.put(R.id.dot_demo_0, 10);
        sViewsWithIds.put(R.id.dot_demo_1, 11);
        sViewsWithIds.put(R.id.ll_input_card, 12);
        sViewsWithIds.put(R.id.rv_upload, 13);
        sViewsWithIds.put(R.id.view_upload_divider, 14);
        sViewsWithIds.put(R.id.ll_ratio_panel, 15);
        sViewsWithIds.put(R.id.rv_ratio, 16);
        sViewsWithIds.put(R.id.et_prompt, 17);
        sViewsWithIds.put(R.id.ll_mode, 18);
        sViewsWithIds.put(R.id.tv_mode_i2i, 19);
        sViewsWithIds.put(R.id.tv_mode_t2i, 20);
        sViewsWithIds.put(R.id.ll_add_image, 21);
        sViewsWithIds.put(R.id.btn_add_image, 22);
        sViewsWithIds.put(R.id.btn_ratio_toggle, 23);
        sViewsWithIds.put(R.id.fl_ratio_toggle_box, 24);
        sViewsWithIds.put(R.id.tv_ratio_toggle, 25);
        sViewsWithIds.put(R.id.btn_generate, 26);
        sViewsWithIds.put(R.id.tv_generate_label, 27);
        sViewsWithIds.put(R.id.tv_generate_arrow, 28);
        sViewsWithIds.put(R.id.tv_inspiration_title, 29);
        sViewsWithIds.put(R.id.rv_inspiration, 30);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x1; any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    public FragmentAiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the highest slot, 30, plus one for the root; the count must stay one above the
        // highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentAiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields. The casts follow the superclass parameter order, not slot
        // order, so each cast type must match the view found at that slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[22]
            , (com.ruffian.library.widget.RLinearLayout) bindings[26]
            , (com.ruffian.library.widget.RFrameLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.EditText) bindings[17]
            , (com.ruffian.library.widget.RFrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (com.ruffian.library.widget.RLinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (com.ruffian.library.widget.RLinearLayout) bindings[12]
            , (com.ruffian.library.widget.RLinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (com.ruffian.library.widget.RTextView) bindings[19]
            , (com.ruffian.library.widget.RTextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        // Clears the root's own tag, then setRootTag stores this binding on the root view so later
        // lookups on that view return this instance.
        this.viewRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards the flag against concurrent rebind requests; requestRebind runs after
        // the lock is released.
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
        // Nothing is stored; any variable id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no binding expressions to evaluate, a pass only clears the flag, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
