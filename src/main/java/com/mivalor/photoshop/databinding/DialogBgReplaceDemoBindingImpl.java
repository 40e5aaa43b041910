/*
 * Maps the demo dialog's inflated views into a four-slot array and passes them to
 * DialogBgReplaceDemoBinding. The root RLinearLayout goes into a private field because the
 * superclass has none for it. The layout binds no variables, so the dirty flag only marks that a
 * pass was requested and executeBindings simply clears it.
 */
package com.mivalor.photoshop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivalor.photoshop.R;

public class DialogBgReplaceDemoBindingImpl extends DialogBgReplaceDemoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_center, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.btn_ok, 3);
    }

    @NonNull
    private final com.ruffian.library.widget.RLinearLayout rootLinearLayout;
    /**
     * All bits are set at first; invalidateAll in the constructor replaces that with 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogBgReplaceDemoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogBgReplaceDemoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 hold iv_center, iv_close and btn_ok, but the superclass takes btn_ok first,
        // so slot 3 leads.
        super(bindingComponent, root, 0
                , (com.ruffian.library.widget.RTextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
        );
        this.rootLinearLayout = (com.ruffian.library.widget.RLinearLayout) bindings[0];
        // Clears the root's tag after mapping, before setRootTag stores this binding for the root
        // view.
        this.rootLinearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Nothing is observed, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
