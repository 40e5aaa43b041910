/*
 * Binds a time-picker popup layout. The public constructor has mapBindings walk the inflated view
 * tree into a 12-slot array. sViewsWithIds places views by id, and sIncludes places the included
 * topbar layout's binding in slot 1. The constructor then hands these slots to the superclass
 * fields. There are no variables or expressions, so mDirtyFlags only records that a rebind is
 * owed. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward to
 * the nested topbar binding so that both stay in step.
 */
package com.jalmebex.libcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalmebex.libcore.BR;

public class PopCusOnlyTimeBindingImpl extends PopCusOnlyTimeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 12 binding slots. setIncludes records that the root (slot 0) contains the
        // pop_cus_select_time_topbar include, whose binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"pop_cus_select_time_topbar"},
            new int[] {1},
            new int[] {com.jalmebex.libcore.R.layout.pop_cus_select_time_topbar});
        // Ids map to slots 2 to 11, because slot 0 is the root and slot 1 is the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalmebex.libcore.R.id.cl_picker_content, 2);
        sViewsWithIds.put(com.jalmebex.libcore.R.id.v_top_indicator, 3);
        sViewsWithIds.put(com.jalmebex.libcore.R.id.v_center_bg, 4);
        sViewsWithIds.put(com.jalmebex.libcore.R.id.timepicker, 5);
        sViewsWithIds.put(com.jalmebex.libcore.R.id.year, 6);
        sViewsWithIds.put(com.jalmebex.libcore.R.id.month, 7);
        sViewsWithIds.put(com.jalmebex.libcore.R.id.day, 8);
        sViewsWithIds.put(com.jalmebex.libcore.R.id.hour, 9);
        sViewsWithIds.put(com.jalmebex.libcore.R.id.min, 10);
        sViewsWithIds.put(com.jalmebex.libcore.R.id.second, 11);
    }
    // views
    @NonNull
    private final com.ruffian.library.widget.RConstraintLayout rootLayout;

    // OnDirtyFlags for bindings
    private long mDirtyFlags = -1L;

    /**
     * The slot count of 12 must equal both the IncludedLayouts size and the highest mapped slot
     * plus one.
     */
    public PopCusOnlyTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PopCusOnlyTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the topbar include, handled as id 0 in
        // onFieldChange. The arguments follow the superclass parameter order, not slot order. For
        // example, bindings[8], the view mapped from R.id.day, comes second.
        super(bindingComponent, root, 1
            , (com.ruffian.library.widget.RConstraintLayout) bindings[2]
            , (com.contrarywind.view.WheelView) bindings[8]
            , (com.contrarywind.view.WheelView) bindings[9]
            , (com.contrarywind.view.WheelView) bindings[10]
            , (com.contrarywind.view.WheelView) bindings[7]
            , (com.contrarywind.view.WheelView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (com.jalmebex.libcore.databinding.PopCusSelectTimeTopbarBinding) bindings[1]
            , (com.ruffian.library.widget.RView) bindings[4]
            , (com.ruffian.library.widget.RView) bindings[3]
            , (com.contrarywind.view.WheelView) bindings[6]
            );
        // Slot 0 is the root view, which the superclass does not receive, so it is kept here.
        this.rootLayout = (com.ruffian.library.widget.RConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the topbar binding to this one, so its rebind requests are handled here and
        // executeBindings refreshes both.
        setContainedBinding(this.timepickerTop);
        setRootTag(root);
        // This must follow setContainedBinding, because invalidateAll also invalidates
        // timepickerTop.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. Bit 0x1 is reserved for a change to the topbar
                // include.
                mDirtyFlags = 0x2L;
        }
        timepickerTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the include alone still counts as pending here.
        if (timepickerTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored, and the result is true for every id and value.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included binding uses the same owner.
        timepickerTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 exists, the topbar binding. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTimepickerTop((com.jalmebex.libcore.databinding.PopCusSelectTimeTopbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimepickerTop(com.jalmebex.libcore.databinding.PopCusSelectTimeTopbarBinding TimepickerTop, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and asks for a rebind. Other field ids
        // return false.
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
            // Flags are cleared under the lock before the child runs, so a change that arrives
            // during the child's pass sets fresh bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(timepickerTop);
    }
}
