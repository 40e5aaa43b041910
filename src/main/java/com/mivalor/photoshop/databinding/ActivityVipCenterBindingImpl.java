/*
 * Wires the VIP center layout's views into the typed fields of ActivityVipCenterBinding and keeps
 * the included toolbar binding in step with this one. Construction runs mapBindings over the
 * inflated tree and passes each slot of the result to the superclass by cast. It then registers
 * the toolbar as a contained binding and marks everything dirty. Dirty state lives in mDirtyFlags
 * under the object's monitor: invalidateAll and toolbar changes set bits, and executeBindings
 * clears them before rebinding the toolbar.
 */
package com.mivalor.photoshop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalmebex.libcore.databinding.BindSysToolBarTransCollectBinding;
import com.mivalor.photoshop.R;

public class ActivityVipCenterBindingImpl extends ActivityVipCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sixteen slots: index 0 is the root, index 1 the included toolbar, and 2 through 15 the
        // id-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Declares that the view in slot 0 holds one include, stored in slot 1 and inflated from
        // the library's toolbar layout.
        sIncludes.setIncludes(0
                , new String[]{"bind_sys_tool_bar_trans_collect"}
                , new int[]{1}
                , new int[]{com.jalmebex.libcore.R.layout.bind_sys_tool_bar_trans_collect});
        // Maps each view id to its slot; for example R.id.btn_open_vip lands in slot 15, which the
        // constructor passes as the leading RTextView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_banner, 2);
        sViewsWithIds.put(R.id.ll_dot, 3);
        sViewsWithIds.put(R.id.dot_0, 4);
        sViewsWithIds.put(R.id.dot_1, 5);
        sViewsWithIds.put(R.id.dot_2, 6);
        sViewsWithIds.put(R.id.dot_3, 7);
        sViewsWithIds.put(R.id.dot_4, 8);
        sViewsWithIds.put(R.id.rv_plans, 9);
        sViewsWithIds.put(R.id.layout_pay_wechat, 10);
        sViewsWithIds.put(R.id.iv_pay_wechat_check, 11);
        sViewsWithIds.put(R.id.layout_pay_alipay, 12);
        sViewsWithIds.put(R.id.iv_pay_alipay_check, 13);
        sViewsWithIds.put(R.id.tv_bottom_vip, 14);
        sViewsWithIds.put(R.id.btn_open_vip, 15);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityVipCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityVipCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: field 0 is the toolbar binding, which is
        // why onFieldChange accepts only localFieldId 0. Argument order follows the superclass
        // constructor, not slot order.
        super(bindingComponent, root, 1
                , (com.ruffian.library.widget.RTextView) bindings[15]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[8]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[11]
                , (com.ruffian.library.widget.RFrameLayout) bindings[12]
                , (com.ruffian.library.widget.RFrameLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (BindSysToolBarTransCollectBinding) bindings[1]
                , (android.widget.TextView) bindings[14]
                , (com.youth.banner.Banner) bindings[2]
        );
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        // Makes this binding the toolbar's container, so rebind requests from the toolbar route
        // through this binding.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the invalidate-all flag, kept apart from 0x1, which records a toolbar
            // change.
            mDirtyFlags = 0x2L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the toolbar counts as pending here too, since executeBindings is
        // what flushes it.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same lifecycle owner as this
        // binding.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeToolBar((BindSysToolBarTransCollectBinding) object, fieldId);
    }

    // Only a whole-object change (field id 0) of the included toolbar marks this binding dirty.
    private boolean onChangeToolBar(BindSysToolBarTransCollectBinding toolBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the toolbar runs, so a change reported while it runs leaves
            // its bit set for the next pass.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(toolBar);
    }

}
