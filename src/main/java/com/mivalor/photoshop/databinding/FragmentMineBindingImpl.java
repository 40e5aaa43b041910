/*
 * Connects the mine-screen layout to its views and to seven nested menu-item bindings, and keeps
 * their rebinding in step. The constructor turns the inflated tree into a 24-slot array using the
 * static include and id tables, hands the slots to the superclass and registers each nested
 * binding with this one. A long of dirty bits, one per nested binding plus a bit for a full
 * refresh, is set by invalidateAll and onFieldChange, read by hasPendingBindings and cleared by
 * executeBindings, which then runs each nested binding. Every read and write of those bits is
 * guarded by synchronizing on this instance.
 */
package com.mivalor.photoshop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivalor.photoshop.BR;
import com.mivalor.photoshop.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 24 is the total slot count: root 0, menu container 1, includes 2 to 8 and id-only views
        // 9 to 23. It must equal the count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // The view in slot 1 holds seven item_mine_menu includes, and their bindings land in slots
        // 2 through 8 in the order of the int array.
        sIncludes.setIncludes(1, 
            new String[] {"item_mine_menu", "item_mine_menu", "item_mine_menu", "item_mine_menu", "item_mine_menu", "item_mine_menu", "item_mine_menu"},
            new int[] {2, 3, 4, 5, 6, 7, 8},
            new int[] {R.layout.item_mine_menu,
                R.layout.item_mine_menu,
                R.layout.item_mine_menu,
                R.layout.item_mine_menu,
                R.layout.item_mine_menu,
                R.layout.item_mine_menu,
                R.layout.item_mine_menu});
        // Views that are found only by their id, each given a fixed slot from 9 to 23. The root
        // needs no entry because it takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_sys, 9);
        sViewsWithIds.put(R.id.layout_header, 10);
        sViewsWithIds.put(R.id.iv_head, 11);
        sViewsWithIds.put(R.id.layout_name, 12);
        sViewsWithIds.put(R.id.tv_name, 13);
        sViewsWithIds.put(R.id.tv_id, 14);
        sViewsWithIds.put(R.id.iv_arrow, 15);
        sViewsWithIds.put(R.id.card_vip, 16);
        sViewsWithIds.put(R.id.iv_gif, 17);
        sViewsWithIds.put(R.id.layout_vip_text, 18);
        sViewsWithIds.put(R.id.tv_vip_title, 19);
        sViewsWithIds.put(R.id.tv_vip_time, 20);
        sViewsWithIds.put(R.id.tv_vip_btn, 21);
        sViewsWithIds.put(R.id.ll_vip_bottom, 22);
        sViewsWithIds.put(R.id.tv_vip_offer, 23);
    }

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 24-element array, using the include
        // table and the id table to decide which slot each view or nested binding goes into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local fields, one for each nested menu binding, which matches the
        // seven cases in onFieldChange. The casts take slots out of numeric order, so each
        // position must line up with the superclass constructor parameter it fills.
        super(bindingComponent, root, 7
            , (com.ruffian.library.widget.RConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (pl.droidsonroids.gif.GifImageView) bindings[17]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.ruffian.library.widget.RLinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (com.mivalor.photoshop.databinding.ItemMineMenuBinding) bindings[8]
            , (com.mivalor.photoshop.databinding.ItemMineMenuBinding) bindings[2]
            , (com.mivalor.photoshop.databinding.ItemMineMenuBinding) bindings[3]
            , (com.mivalor.photoshop.databinding.ItemMineMenuBinding) bindings[4]
            , (com.mivalor.photoshop.databinding.ItemMineMenuBinding) bindings[7]
            , (com.mivalor.photoshop.databinding.ItemMineMenuBinding) bindings[5]
            , (com.mivalor.photoshop.databinding.ItemMineMenuBinding) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[9]
            );
        // Clears the tag the container carried in the inflated layout now that it has been mapped
        // to its slot; the root view gets the same treatment below.
        this.layoutMenu.setTag(null);
        // Registers each nested menu binding as contained in this one, so a rebind request from a
        // menu item is routed through this binding.
        setContainedBinding(this.menuAbout);
        setContainedBinding(this.menuCredits);
        setContainedBinding(this.menuKefu);
        setContainedBinding(this.menuProjects);
        setContainedBinding(this.menuVersion);
        setContainedBinding(this.menuYhxy);
        setContainedBinding(this.menuYszc);
        this.viewRoot.setTag(null);
        // Stores this binding on the root view so that a later bind or getBinding call on that
        // view returns this instance.
        setRootTag(root);
        // Marks everything dirty so that the first pass runs a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the all-fields bit, not tied to any menu. Assigning it rather than
                // OR-ing drops any pending per-menu bits, which is harmless because each nested
                // binding is invalidated on its own just below.
                mDirtyFlags = 0x80L;
        }
        menuCredits.invalidateAll();
        menuKefu.invalidateAll();
        menuProjects.invalidateAll();
        menuYhxy.invalidateAll();
        menuYszc.invalidateAll();
        menuVersion.invalidateAll();
        menuAbout.invalidateAll();
        // Schedules executeBindings for a later pass rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first, then asks each nested binding in turn and
            // stops at the first one with pending work. It returns false only when all eight
            // sources are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menuCredits.hasPendingBindings()) {
            return true;
        }
        if (menuKefu.hasPendingBindings()) {
            return true;
        }
        if (menuProjects.hasPendingBindings()) {
            return true;
        }
        if (menuYhxy.hasPendingBindings()) {
            return true;
        }
        if (menuYszc.hasPendingBindings()) {
            return true;
        }
        if (menuVersion.hasPendingBindings()) {
            return true;
        }
        if (menuAbout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared for this layout, so the id and the value are ignored and true is
        // returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to every nested binding so that all of them observe the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        menuCredits.setLifecycleOwner(lifecycleOwner);
        menuKefu.setLifecycleOwner(lifecycleOwner);
        menuProjects.setLifecycleOwner(lifecycleOwner);
        menuYhxy.setLifecycleOwner(lifecycleOwner);
        menuYszc.setLifecycleOwner(lifecycleOwner);
        menuVersion.setLifecycleOwner(lifecycleOwner);
        menuAbout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the nested binding, and each branch sets that binding's bit from the
        // flag table at the bottom; for example, id 4 is menuYhxy and sets 0x10. Any other id
        // returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuKefu((com.mivalor.photoshop.databinding.ItemMineMenuBinding) object, fieldId);
            case 1 :
                return onChangeMenuAbout((com.mivalor.photoshop.databinding.ItemMineMenuBinding) object, fieldId);
            case 2 :
                return onChangeMenuProjects((com.mivalor.photoshop.databinding.ItemMineMenuBinding) object, fieldId);
            case 3 :
                return onChangeMenuYszc((com.mivalor.photoshop.databinding.ItemMineMenuBinding) object, fieldId);
            case 4 :
                return onChangeMenuYhxy((com.mivalor.photoshop.databinding.ItemMineMenuBinding) object, fieldId);
            case 5 :
                return onChangeMenuVersion((com.mivalor.photoshop.databinding.ItemMineMenuBinding) object, fieldId);
            case 6 :
                return onChangeMenuCredits((com.mivalor.photoshop.databinding.ItemMineMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuKefu(com.mivalor.photoshop.databinding.ItemMineMenuBinding MenuKefu, int fieldId) {
        // Only a whole-binding change (BR._all) marks this binding dirty and returns true. A
        // change to any single field returns false, so no rebind is requested for it. The other
        // six handlers follow the same rule, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuAbout(com.mivalor.photoshop.databinding.ItemMineMenuBinding MenuAbout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuProjects(com.mivalor.photoshop.databinding.ItemMineMenuBinding MenuProjects, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuYszc(com.mivalor.photoshop.databinding.ItemMineMenuBinding MenuYszc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuYhxy(com.mivalor.photoshop.databinding.ItemMineMenuBinding MenuYhxy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuVersion(com.mivalor.photoshop.databinding.ItemMineMenuBinding MenuVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuCredits(com.mivalor.photoshop.databinding.ItemMineMenuBinding MenuCredits, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are cleared before any work starts, so a change that arrives while the nested
        // bindings are running sets a fresh bit and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding sets no view values of its own; it only runs the pending bindings of each
        // nested menu, in a fixed order that differs from slot order.
        executeBindingsOn(menuCredits);
        executeBindingsOn(menuKefu);
        executeBindingsOn(menuProjects);
        executeBindingsOn(menuYhxy);
        executeBindingsOn(menuYszc);
        executeBindingsOn(menuVersion);
        executeBindingsOn(menuAbout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuKefu
        flag 1 (0x2L): menuAbout
        flag 2 (0x4L): menuProjects
        flag 3 (0x8L): menuYszc
        flag 4 (0x10L): menuYhxy
        flag 5 (0x20L): menuVersion
        flag 6 (0x40L): menuCredits
        flag 7 (0x80L): null
    flag mapping end*/
}
