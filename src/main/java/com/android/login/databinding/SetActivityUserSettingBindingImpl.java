/*
 * Binds the user settings screen's layout to five included sub-layouts (a toolbar and four row
 * layouts) plus five views found by id, and has no variables of its own. The static tables tell
 * mapBindings which slot of an 11-element array each view lands in. The constructor hands those
 * slots to the superclass and registers each include as a contained binding. Changes reported by
 * an include come back through onFieldChange, which sets one bit of mDirtyFlags. executeBindings
 * clears the bits and re-runs each include's bindings, while invalidateAll, hasPendingBindings and
 * setLifecycleOwner likewise fan out to all five includes.
 */
package com.android.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.login.R;

import com.jalmebex.libcore.BR;

public class SetActivityUserSettingBindingImpl extends SetActivityUserSettingBinding {

    /**
     * Describes the five layouts included inside the root view; slots 1 to 5 of the bindings array
     * hold their bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 6 to 10, so views without a binding expression can still be fetched
     * from the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 is the total slot count: slot 0 for the root, 1 to 5 for the includes, 6 to 10 for
        // the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(
            11     );
        // Index 0 means the includes sit in the root layout; the three arrays run in parallel, so
        // the nth tag, slot and layout id belong together and must keep the same length.
        sIncludes.setIncludes(0, 
            new String[] {
                    "bind_sys_tool_bar_trans_title_black",
                    "bind_next_page_text",
                    "bind_next_page_text",
                    "bind_next_page_text",
                    "bind_next_page_text"
            },
            new int[] {1, 2, 3, 4, 5},
            new int[] {
                    com.jalmebex.libcore.R.layout.bind_sys_tool_bar_trans_title_black,
                    com.jalmebex.libcore.R.layout.bind_next_page_text,
                    com.jalmebex.libcore.R.layout.bind_next_page_text,
                    com.jalmebex.libcore.R.layout.bind_next_page_text,
                    com.jalmebex.libcore.R.layout.bind_next_page_text
            });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_sys, 6);
        sViewsWithIds.put(R.id.cl_head, 7);
        sViewsWithIds.put(R.id.iv_user_head, 8);
        sViewsWithIds.put(R.id.tv_login_out, 9);
        sViewsWithIds.put(R.id.tv_cancle_account, 10);
    }

    public SetActivityUserSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 here must equal the size given to IncludedLayouts, or slots past the array end
        // cannot be filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SetActivityUserSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observed local fields, matching cases 0 to 4 of onFieldChange; the
        // includes are passed in the superclass's parameter order rather than slot order, so slot
        // 4 goes first.
        super(bindingComponent, root, 5
            , (com.jalmebex.libcore.databinding.BindNextPageTextBinding) bindings[4]
            , (com.jalmebex.libcore.databinding.BindNextPageTextBinding) bindings[3]
            , (com.jalmebex.libcore.databinding.BindNextPageTextBinding) bindings[2]
            , (com.jalmebex.libcore.databinding.BindNextPageTextBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (com.jalmebex.libcore.databinding.BindSysToolBarTransTitleBlackBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (com.ruffian.library.widget.RTextView) bindings[9]
            , (android.view.View) bindings[6]
            );
        // Registering each include lets its changes reach onFieldChange and its pending state
        // count in hasPendingBindings.
        setContainedBinding(this.bindAccount);
        setContainedBinding(this.bindId);
        setContainedBinding(this.bindName);
        setContainedBinding(this.bindVipState);
        // Clears the tag the root view carried from inflation, now that mapBindings has read it.
        this.llUserInfo.setTag(null);
        setContainedBinding(this.toolBar);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // The field initializer has already set every dirty bit; this call replaces them with the
        // single 0x20 bit and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the bit with no variable behind it, used only to force a full pass.
                mDirtyFlags = 0x20L;
        }
        toolBar.invalidateAll();
        bindName.invalidateAll();
        bindId.invalidateAll();
        bindAccount.invalidateAll();
        bindVipState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are read under the lock; the include checks that follow do not need this
            // object's lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        if (bindName.hasPendingBindings()) {
            return true;
        }
        if (bindId.hasPendingBindings()) {
            return true;
        }
        if (bindAccount.hasPendingBindings()) {
            return true;
        }
        if (bindVipState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the flag mapping below: 0 vip state, 1 account, 2 toolbar, 3 id,
        // 4 name; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBindVipState((com.jalmebex.libcore.databinding.BindNextPageTextBinding) object, fieldId);
            case 1 :
                return onChangeBindAccount((com.jalmebex.libcore.databinding.BindNextPageTextBinding) object, fieldId);
            case 2 :
                return onChangeToolBar((com.jalmebex.libcore.databinding.BindSysToolBarTransTitleBlackBinding) object, fieldId);
            case 3 :
                return onChangeBindId((com.jalmebex.libcore.databinding.BindNextPageTextBinding) object, fieldId);
            case 4 :
                return onChangeBindName((com.jalmebex.libcore.databinding.BindNextPageTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindVipState(com.jalmebex.libcore.databinding.BindNextPageTextBinding BindVipState, int fieldId) {
        // Only a whole-object change (BR._all) marks this include dirty; a change to a single
        // field of it returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindAccount(com.jalmebex.libcore.databinding.BindNextPageTextBinding BindAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolBar(com.jalmebex.libcore.databinding.BindSysToolBarTransTitleBlackBinding ToolBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindId(com.jalmebex.libcore.databinding.BindNextPageTextBinding BindId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindName(com.jalmebex.libcore.databinding.BindNextPageTextBinding BindName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to every include so their observed data follows the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
        bindName.setLifecycleOwner(lifecycleOwner);
        bindId.setLifecycleOwner(lifecycleOwner);
        bindAccount.setLifecycleOwner(lifecycleOwner);
        bindVipState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so a change raised during the pass sets a
            // bit again and is not lost.
            mDirtyFlags = 0;
        }
        // Each include applies its own pending bindings in turn; this binding has no expressions
        // of its own to evaluate.
        executeBindingsOn(toolBar);
        executeBindingsOn(bindName);
        executeBindingsOn(bindId);
        executeBindingsOn(bindAccount);
        executeBindingsOn(bindVipState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindVipState
        flag 1 (0x2L): bindAccount
        flag 2 (0x4L): toolBar
        flag 3 (0x8L): bindId
        flag 4 (0x10L): bindName
        flag 5 (0x20L): null
    flag mapping end*/
}
