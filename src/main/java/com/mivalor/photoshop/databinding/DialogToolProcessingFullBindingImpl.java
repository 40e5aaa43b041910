/*
 * Wraps the views of the dialog_tool_processing_full layout and holds no bindable variables.
 * mapBindings fills a two-slot array: the root FrameLayout at slot 0 and iv_gif at slot 1. Both
 * slots go straight into the parent's fields, so there is no separate root field. mDirtyFlags
 * marks a pending rebind: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reads it, all under the instance lock.
 */
package com.mivalor.photoshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivalor.photoshop.R;

public class DialogToolProcessingFullBindingImpl extends DialogToolProcessingFullBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only iv_gif needs an id slot; slot 0 is the root.
        sViewsWithIds.put(R.id.iv_gif, 1);
    }

    public DialogToolProcessingFullBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the root plus one mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogToolProcessingFullBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields; slot 1 becomes ivGif and slot 0 becomes rootView.
        super(bindingComponent, root, 0
            , (pl.droidsonroids.gif.GifImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // The root is read back through the parent's rootView field, which is why this follows the
        // super call; its tag is cleared before setRootTag stores this binding.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables.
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
        boolean variableSet = true;
            // Every id is reported as set, though nothing is kept.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to apply, so clearing the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
