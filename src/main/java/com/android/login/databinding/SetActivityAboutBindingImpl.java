/*
 * Concrete binding for the about screen that runs one mapBindings pass over 11 slots to find the
 * root, the included tool bar binding and nine id-tagged views, then passes them to the parent in
 * field order. The tool bar is registered as a contained binding and observed as local field 0, so
 * invalidation, pending checks, lifecycle owner and execution all forward to it. Two dirty bits
 * track state: 0x2L for a full invalidate and 0x1L for a tool bar change.
 */
package com.android.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalmebex.libcore.R;
import com.jalmebex.libcore.databinding.BindSysToolBarTransCollectBinding;

import com.jalmebex.libcore.BR;

public class SetActivityAboutBindingImpl extends SetActivityAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 11 to match the bindings array. The include sits under slot 0, the root, and its
        // binding is stored in slot 1, built from the bind_sys_tool_bar_trans_collect layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0
            , new String[] {"bind_sys_tool_bar_trans_collect"}
            , new int[] {1}
            , new int[] {R.layout.bind_sys_tool_bar_trans_collect});

        sViewsWithIds = new SparseIntArray();
        // Id-tagged views take slots 2 to 10, after the root and the include, so iv lands in slot
        // 2 and tv_banhao in slot 10.
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.tv_version, 3);
        sViewsWithIds.put(R.id.mRelBtn1, 4);
        sViewsWithIds.put(R.id.mRelBtn2, 5);
        sViewsWithIds.put(R.id.mRelBtn3, 6);
        sViewsWithIds.put(R.id.mRelBtn5, 7);
        sViewsWithIds.put(R.id.tv_hc, 8);
        sViewsWithIds.put(R.id.iv_hc_next, 9);
        sViewsWithIds.put(R.id.tv_banhao, 10);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public SetActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SetActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which reserves local field 0 for the tool bar. The casts
        // pick slots in field order, for example ivHcNext from slot 9 and tvVersion from slot 3.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (ImageView) bindings[9]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (BindSysToolBarTransCollectBinding) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the tool bar as a child so that its rebind requests are handled through this
        // binding.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The tool bar keeps its own dirty flags, so it is invalidated separately before this
        // binding requests a rebind.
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
        // Pending work in the tool bar also counts, even when this binding's own flags are 0.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    // local field 0 is the included tool bar binding
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeToolBar((BindSysToolBarTransCollectBinding) object, fieldId);
    }

    private boolean onChangeToolBar(BindSysToolBarTransCollectBinding binding, int fieldId) {
        // Only a whole-object change (BR._all) marks the tool bar dirty. Any other field
        // id returns false, and no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                // The OR keeps a full-invalidate bit 0x2L that may already be set, which gives
                // 0x3L in that case.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the tool bar's pending bindings run, so a tool bar change
        // raised during that run sets a fresh 0x1L bit instead of being wiped.
        executeBindingsOn(toolBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBar
        flag 1 (0x2L): null
    flag mapping end*/
}
