/*
 * Concrete binding for the poster detail layout. mapBindings fills a four-slot array from the root
 * view, putting the root frame in slot 0 and, using sViewsWithIds, btn_close, iv_poster and
 * btn_use in slots 1 to 3. The private constructor casts those slots into the superclass's final
 * fields. Afterwards invalidateAll marks the binding dirty and requests a rebind. executeBindings
 * just clears the dirty flags, because the layout declares no variables or observed fields.
 */
package com.mivalor.photoshop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivalor.photoshop.R;

public class ActivityPosterDetailBindingImpl extends ActivityPosterDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.iv_poster, 2);
        sViewsWithIds.put(R.id.btn_use, 3);
    }
    /**
     * Starts with every bit set. invalidateAll in the constructor lowers it to 0x1, and
     * executeBindings drops it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityPosterDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, com.mivalor.photoshop.databinding.ActivityPosterDetailBindingImpl.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPosterDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here differs from the field order: btnUse reads slot 3 and ivPoster reads
        // slot 2, following the ids in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.ruffian.library.widget.RTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.viewRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
            mDirtyFlags = 0;
        }
    }
}
