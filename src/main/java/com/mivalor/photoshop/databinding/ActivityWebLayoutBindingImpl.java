/*
 * Locates the web screen's views after inflation and feeds them to ActivityWebLayoutBinding's
 * constructor. mapBindings fills a seven-slot array from the id table, with the root in slot 0,
 * and the constructor then tags the root and marks itself dirty. The layout has no variables or
 * observed fields, so the flag only records that a pass is due and executeBindings just clears it.
 */
package com.mivalor.photoshop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivalor.photoshop.R;

public class ActivityWebLayoutBindingImpl extends ActivityWebLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no include tags in this layout, so there is no include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_sys, 1);
        sViewsWithIds.put(R.id.mRelativeLayout_title, 2);
        sViewsWithIds.put(R.id.tool_bar_iv_back_web, 3);
        sViewsWithIds.put(R.id.tool_bar_tv_title, 4);
        sViewsWithIds.put(R.id.tool_bar_title_right, 5);
        sViewsWithIds.put(R.id.view_web, 6);
    }

    private long mDirtyFlags = -1L;

    public ActivityWebLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six ids above at 1 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityWebLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, so it fills rlRoot rather than a separate private field; 0
        // observed local fields.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[1]
                , (com.jalmebex.widget.ProgressWebView) bindings[6]
        );
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough with no variables; any nonzero value keeps hasPendingBindings
            // true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
