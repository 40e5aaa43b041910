/*
 * Locates the views of lg_activity_login and tracks whether a rebind is pending. The constructor
 * hands the root to mapBindings, which fills a 21-slot array using sViewsWithIds. The constructor
 * then casts each slot into the superclass constructor, tags the root and marks the binding dirty.
 * The layout declares no variables or observed fields, so executeBindings only clears mDirtyFlags.
 * invalidateAll, hasPendingBindings and executeBindings all share that flag word under the
 * instance lock.
 */
package com.android.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.login.R;

public class LgActivityLoginBindingImpl extends LgActivityLoginBinding  {

    /**
     * Null because lg_activity_login contains no included layouts that need their own binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids take slots 1 to 20 and mapBindings needs an array of size 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.iv_app_icon, 2);
        sViewsWithIds.put(R.id.tv_tagline, 3);
        sViewsWithIds.put(R.id.mRel_yj_login, 4);
        sViewsWithIds.put(R.id.tv_phone_number, 5);
        sViewsWithIds.put(R.id.tv_carrier_info, 6);
        sViewsWithIds.put(R.id.btn_yj_login, 7);
        sViewsWithIds.put(R.id.ll_xy, 8);
        sViewsWithIds.put(R.id.iv_xy_select, 9);
        sViewsWithIds.put(R.id.tv_app_xy, 10);
        sViewsWithIds.put(R.id.tv_app_zc, 11);
        sViewsWithIds.put(R.id.rl_bottom_ctr, 12);
        sViewsWithIds.put(R.id.tv_other_login, 13);
        sViewsWithIds.put(R.id.cl_other, 14);
        sViewsWithIds.put(R.id.mRel_yk, 15);
        sViewsWithIds.put(R.id.iv_yk, 16);
        sViewsWithIds.put(R.id.mRel_wx, 17);
        sViewsWithIds.put(R.id.iv_wx, 18);
        sViewsWithIds.put(R.id.mRel_phone, 19);
        sViewsWithIds.put(R.id.iv_sms, 20);
    }

    public LgActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 21 must stay one greater than the highest slot in sViewsWithIds, or the
        // last slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LgActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable objects are watched. The slot numbers follow
        // sViewsWithIds. For example, btnYjLogin reads bindings[7] because R.id.btn_yj_login was
        // put with 7, and viewRoot reads bindings[0], the root.
        super(bindingComponent, root, 0
            , (com.ruffian.library.widget.RTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (com.ruffian.library.widget.RImageView) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag mapBindings used to recognise the root, so the tag slot no longer holds
        // binding metadata.
        this.viewRoot.setTag(null);
        // Stores this binding on the root view, which lets a later bind call on the same view find
        // it.
        setRootTag(root);
        // Guarantees the first executeBindings pass is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 0 (0x1), the only flag this layout defines, and replaces the all-ones
                // initial value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run on a later frame rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still pending. It stays true from construction
            // until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value, stores nothing, and always reports the variable as
        // set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock is all a rebind does here; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
