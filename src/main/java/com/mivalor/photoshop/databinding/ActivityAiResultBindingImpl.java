/*
 * Concrete binding for activity_ai_result that only locates views and binds no data. The
 * constructor walks the inflated tree once with mapBindings, puts each view with a known id into a
 * fixed slot, and hands those slots to the parent's fields. The dirty-flag methods keep the
 * ViewDataBinding contract, but executeBindings has no expressions to evaluate, so it only clears
 * the flag.
 */
package com.mivalor.photoshop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public class ActivityAiResultBindingImpl extends ActivityAiResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // The root itself takes slot 0, so the ids take slots 1 to 8; for example, iv_result lands
        // in slot 5 and becomes ivResult.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mivalor.photoshop.R.id.view_sys, 1);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.iv_back, 2);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.tv_title, 3);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.card_result, 4);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.iv_result, 5);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.iv_ai_create_badge, 6);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.btn_save, 7);
        sViewsWithIds.put(com.mivalor.photoshop.R.id.btn_back, 8);
    }

    public ActivityAiResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAiResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is bound, so onFieldChange never has a field
        // to report.
        super(bindingComponent, root, 0
            , (RTextView) bindings[8]
            , (RTextView) bindings[7]
            , (RFrameLayout) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[1]
            );
        // The root container's binding tag is cleared and setRootTag stores this binding on the
        // root view. invalidateAll comes last so the first pass is scheduled only after every
        // field is set.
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
        // Accepts any id and reports it as set, even though nothing is stored.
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
}
