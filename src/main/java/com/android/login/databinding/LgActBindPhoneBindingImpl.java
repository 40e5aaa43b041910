/*
 * Fills LgActBindPhoneBinding from an inflated lg_act_bind_phone view tree and tracks when it
 * needs to be bound again. The static tables tell mapBindings which slot of a 14-element array
 * receives each view, and the private constructor casts those slots into the superclass fields.
 * Change tracking uses the mDirtyFlags bit mask, guarded by synchronized(this): changes set bits
 * and executeBindings clears them. Invalidation, pending checks, lifecycle owner and execution are
 * each forwarded to the included tool bar binding.
 */
package com.android.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.login.R;
import com.jalmebex.libcore.databinding.BindSysToolBarTransTitleBlackBinding;

import com.jalmebex.libcore.BR;

public class LgActBindPhoneBindingImpl extends LgActBindPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 slots: slot 0 holds the root, slot 1 the included tool bar layout, and slots 2 to 13
        // the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"bind_sys_tool_bar_trans_title_black"},
            new int[] {1},
            new int[] {com.jalmebex.libcore.R.layout.bind_sys_tool_bar_trans_title_black});
        // Each id maps to its slot. For example, R.id.et_phone goes to slot 7, which the
        // constructor casts to EditText and passes as etPhone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_bg, 2);
        sViewsWithIds.put(R.id.tv_page_title, 3);
        sViewsWithIds.put(R.id.tv_ds_reason, 4);
        sViewsWithIds.put(R.id.ll_phone_input, 5);
        sViewsWithIds.put(R.id.iv_ds_phone, 6);
        sViewsWithIds.put(R.id.et_phone, 7);
        sViewsWithIds.put(R.id.ll_yzm_input, 8);
        sViewsWithIds.put(R.id.iv_ds_yzm, 9);
        sViewsWithIds.put(R.id.tv_yzm, 10);
        sViewsWithIds.put(R.id.v_yzm_divider, 11);
        sViewsWithIds.put(R.id.et_yzm, 12);
        sViewsWithIds.put(R.id.tv_bind, 13);
    }

    public LgActBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LgActBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the tool bar binding, which appears as local field 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (com.ruffian.library.widget.RLinearLayout) bindings[5]
            , (com.ruffian.library.widget.RRelativeLayout) bindings[8]
            , (BindSysToolBarTransTitleBlackBinding) bindings[1]
            , (com.ruffian.library.widget.RTextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Registers the included binding as a child of this one.
        setContainedBinding(this.toolBar);
        // The layout tag is cleared from the root view before setRootTag ties root to this
        // binding, and invalidateAll then schedules the first bind. The field initializer has
        // already set mDirtyFlags to all ones after super returned, so invalidateAll replaces that
        // value with 0x4.
        this.viewRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, separate from the 0x1 bit that a tool bar
                // change sets.
                mDirtyFlags = 0x4L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the tool bar counts as pending here, because executeBindings runs it
        // too.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns
        // false. A value of another type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.android.login.mvvm.userlogin.LoginActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.android.login.mvvm.userlogin.LoginActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the tool bar binding registered in the constructor; other ids are not
                // observed and return false.
                return onChangeToolBar((BindSysToolBarTransTitleBlackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(BindSysToolBarTransTitleBlackBinding ToolBar, int fieldId) {
        // Only a change to all fields (BR._all) sets the 0x1 bit and reports true.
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
            // Flags are cleared under the lock before the tool bar is bound, so a change that
            // arrives during the bind sets a bit again and stays pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }
    /**
     * Although declared last, it is initialized before the constructor body runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
