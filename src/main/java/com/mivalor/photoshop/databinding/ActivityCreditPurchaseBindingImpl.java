/*
 * Concrete binding for activity_credit_purchase, built the same way as the credit history one. The
 * public constructor maps the view tree once into fourteen slots, and the private constructor
 * casts them into the parent's fields. With no variables or expressions in the layout, the rebind
 * cycle only keeps dirty bits and forwards work to the included toolbar binding, whose
 * whole-object changes set bit 0.
 */
package com.mivalor.photoshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivalor.photoshop.R;

public class ActivityCreditPurchaseBindingImpl extends ActivityCreditPurchaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root, 1 is the toolbar included on the root, and 2 to 13 are
        // the id-bearing views mapped below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"bind_sys_tool_bar_trans_collect"},
            new int[] {1},
            new int[] {com.jalmebex.libcore.R.layout.bind_sys_tool_bar_trans_collect});
        // Slot numbers are not in field order; for example, btn_purchase gets slot 12 and is read
        // back as bindings[12] for the first constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_content, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_nickname, 4);
        sViewsWithIds.put(R.id.tv_user_id, 5);
        sViewsWithIds.put(R.id.tv_current_credits, 6);
        sViewsWithIds.put(R.id.rv_packages, 7);
        sViewsWithIds.put(R.id.layout_pay_wechat, 8);
        sViewsWithIds.put(R.id.iv_pay_wechat_check, 9);
        sViewsWithIds.put(R.id.layout_pay_alipay, 10);
        sViewsWithIds.put(R.id.iv_pay_alipay_check, 11);
        sViewsWithIds.put(R.id.btn_purchase, 12);
        sViewsWithIds.put(R.id.tv_buy_xy, 13);
    }

    public ActivityCreditPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 14 equals the IncludedLayouts count, which is the highest slot, 13, plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCreditPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot registered for that field's id, in the parent's alphabetical
        // argument order; viewRoot, last in that order, comes from slot 0.
        super(bindingComponent, root, 1
            , (com.ruffian.library.widget.RTextView) bindings[12]
            , (com.ruffian.library.widget.RImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (com.ruffian.library.widget.RFrameLayout) bindings[10]
            , (com.ruffian.library.widget.RFrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.jalmebex.libcore.databinding.BindSysToolBarTransCollectBinding) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the layout tag that identified the root during mapping.
        this.viewRoot.setTag(null);
        // From here on, the toolbar's rebind requests are routed through this binding.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        // This comes after the fields and the container link are set, because it reads toolBar and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 only records that a full refresh is pending; bit 0 belongs to toolbar
                // changes.
                mDirtyFlags = 0x2L;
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
        // A pending toolbar rebind also counts as pending here.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored and every call reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar observes the same lifecycle owner as this binding.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((com.jalmebex.libcore.databinding.BindSysToolBarTransCollectBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(com.jalmebex.libcore.databinding.BindSysToolBarTransCollectBinding ToolBar, int fieldId) {
        // Any fieldId other than BR._all returns false and leaves the flags as they were.
        if (fieldId == com.mivalor.photoshop.BR._all) {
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
            // The flags reset before the toolbar runs, so a toolbar change reported mid-pass sets
            // a new bit rather than being lost.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's own pending bindings now, within this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBar
        flag 1 (0x2L): null
    flag mapping end*/
}
