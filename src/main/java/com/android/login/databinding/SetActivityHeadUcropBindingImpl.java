/*
 * Concrete binding for the crop screen that runs one mapBindings pass over 7 slots to find the
 * root and six id-tagged views, then hands them to the parent in field order. The layout has no
 * variables, included layouts or observed fields, so setVariable, onFieldChange and
 * executeBindings only touch the single dirty flag.
 */
package com.android.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.login.R;
import com.ruffian.library.widget.RTextView;
import com.yalantis.ucrop.view.UCropView;

public class SetActivityHeadUcropBindingImpl extends SetActivityHeadUcropBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the id order here, 1 to 6, with slot 0 left for the root. The array
        // size of 7 in the constructor is these six plus the root.
        sViewsWithIds.put(R.id.rl_tool, 1);
        sViewsWithIds.put(R.id.tool_bar_iv_back, 2);
        sViewsWithIds.put(R.id.tool_bar_right, 3);
        sViewsWithIds.put(R.id.ucrop_frame, 4);
        sViewsWithIds.put(R.id.image_view_logo, 5);
        sViewsWithIds.put(R.id.ucrop, 6);
    }

    public SetActivityHeadUcropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SetActivityHeadUcropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow field order, not slot order: imageViewLogo comes from slot 5, ucrop from
        // slot 6, and ucropPhotobox from slot 0, the root.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (RTextView) bindings[3]
            , (UCropView) bindings[6]
            , (FrameLayout) bindings[4]
            , (RelativeLayout) bindings[0]
            );
        // The root is ucropPhotobox, so its inflation tag is cleared before setRootTag stores this
        // binding on the root view.
        this.ucropPhotobox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L marks everything stale, and hasPendingBindings returns true until
                // executeBindings resets the flag to 0.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
