/*
 * Fills FragmentHomeBinding's view fields for the home screen layout. A static table gives each of
 * 20 view ids a slot from 1 to 20. mapBindings collects those views into a 21-element array with
 * the root ConstraintLayout at slot 0, and the private constructor casts them into the superclass
 * parameters. With no variables or observable fields, mDirtyFlags only tracks whether a rebind is
 * pending: invalidateAll sets it and executeBindings clears it.
 */
package com.mivalor.photoshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivalor.photoshop.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers are array indices, not positions in the argument list. R.id.tv_greeting
        // gets slot 3, and bindings[3] is passed as tvGreeting, the fourteenth view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_sys, 1);
        sViewsWithIds.put(R.id.scroll_content, 2);
        sViewsWithIds.put(R.id.tv_greeting, 3);
        sViewsWithIds.put(R.id.banner_text_edit, 4);
        sViewsWithIds.put(R.id.btn_ai_text_edit, 5);
        sViewsWithIds.put(R.id.rv_tools, 6);
        sViewsWithIds.put(R.id.view_divider, 7);
        sViewsWithIds.put(R.id.layout_task_entry, 8);
        sViewsWithIds.put(R.id.iv_task_icon, 9);
        sViewsWithIds.put(R.id.tv_task_count, 10);
        sViewsWithIds.put(R.id.tv_task_running, 11);
        sViewsWithIds.put(R.id.banner_ai_empower, 12);
        sViewsWithIds.put(R.id.ll_recent_section, 13);
        sViewsWithIds.put(R.id.tv_recent_more, 14);
        sViewsWithIds.put(R.id.layout_empty_projects, 15);
        sViewsWithIds.put(R.id.rv_recent, 16);
        // barrier_recent is a ConstraintLayout Barrier; it still gets a slot so the binding can
        // expose it.
        sViewsWithIds.put(R.id.barrier_recent, 17);
        sViewsWithIds.put(R.id.ll_poster_section, 18);
        sViewsWithIds.put(R.id.rv_posters, 19);
        sViewsWithIds.put(R.id.tv_poster_hint, 20);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x1 before any
     * binding pass.
     */
    private long mDirtyFlags = -1L;
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 equals the 20 mapped ids plus the root in slot 0; keep it one above the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields. Each cast must match the type of the superclass field it
        // fills, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (pl.droidsonroids.gif.GifImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (com.ruffian.library.widget.RLinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            );
        // Clearing the root tag and then calling setRootTag leaves this binding attached to the
        // root view for later lookups.
        this.viewRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit is used, since there is nothing else to track.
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
        // Any id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag, so hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
