/*
 * Locates the views of lg_activity_login_new and the included toolbar binding, and keeps the
 * toolbar's rebind state in step with its own. mapBindings fills a 13-slot array: slot 0 is the
 * root, slot 1 the toolbar binding, and slots 2 to 12 the views with ids. The toolbar is
 * registered as observed local field 0. A change to it sets flag 0, and invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass on to it.
 */
package com.android.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.login.R;
import com.jalmebex.libcore.databinding.BindSysToolBarTransCollectBinding;

import com.jalmebex.libcore.BR;

public class LgActivityLoginNewBindingImpl extends LgActivityLoginNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 13 to match the bindings array. Only the root (index 0) has an include.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The included bind_sys_tool_bar_trans_collect layout is placed at slot 1, which is why
        // the view ids below start at 2.
        sIncludes.setIncludes(0, 
            new String[] {"bind_sys_tool_bar_trans_collect"},
            new int[] {1},
            new int[] {com.jalmebex.libcore.R.layout.bind_sys_tool_bar_trans_collect});
        // Maps each view id to its slot, 2 to 12. Together with slots 0 and 1 this gives the 13
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 2);
        sViewsWithIds.put(R.id.iv_app_icon, 3);
        sViewsWithIds.put(R.id.tv_tagline, 4);
        sViewsWithIds.put(R.id.mLinear_phone, 5);
        sViewsWithIds.put(R.id.iv_phone, 6);
        sViewsWithIds.put(R.id.tv_phoneNumber, 7);
        sViewsWithIds.put(R.id.mRel_verifi, 8);
        sViewsWithIds.put(R.id.iv_password, 9);
        sViewsWithIds.put(R.id.tv_verificationCode, 10);
        sViewsWithIds.put(R.id.tv_getVerifiCode, 11);
        sViewsWithIds.put(R.id.tv_login, 12);
    }

    public LgActivityLoginNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LgActivityLoginNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 lets the base class watch one object, the toolbar binding, as local
        // field 0. The toolbar comes from bindings[1], the slot chosen by setIncludes.
        super(bindingComponent, root, 1
            , (com.ruffian.library.widget.RImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ruffian.library.widget.RLinearLayout) bindings[5]
            , (com.ruffian.library.widget.RRelativeLayout) bindings[8]
            , (BindSysToolBarTransCollectBinding) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (com.ruffian.library.widget.RTextView) bindings[12]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Registers the toolbar as a child so its changes are reported through onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.toolBar);
        this.viewRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2), the whole-binding flag, and leaves flag 0, the toolbar flag,
                // clear.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar before scheduling this binding's rebind, so the
        // executeBindingsOn call that follows finds the toolbar dirty as well.
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending if this binding's flags are set, and otherwise asks the toolbar, so
            // dirty state in the child counts too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value, stores nothing, and always returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the toolbar so both bindings use the same lifecycle.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is known; any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((BindSysToolBarTransCollectBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(BindSysToolBarTransCollectBinding ToolBar, int fieldId) {
        // Only a whole-object change (BR._all) marks the toolbar dirty; other field changes are ignored and
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets flag 0 (0x1), the toolbar flag. The true returned below is what lets
                    // the base class schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the toolbar runs, so a change during the toolbar's pass
            // sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass, since it has no views bound
        // here.
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ToolBar
        flag 1 (0x2L): null
    flag mapping end*/
}
