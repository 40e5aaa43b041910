/*
 * Binding for the activity_credit_purchase layout, built like the credit history binding but with
 * fourteen fields. They cover plain views, RecyclerView and NestedScrollView containers, and
 * widgets from the com.ruffian library, and the included toolbar is kept as a nested binding.
 * Static factories inflate the layout or attach to a view already inflated from it. Each one ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, and the result
 * is cast to this type.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmebex.libcore.databinding.BindSysToolBarTransCollectBinding;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.mivalor.photoshop.R;

/**
* A data binding representation of the layout `res/layout/activity_credit_purchase.xml`.
*/
public abstract class ActivityCreditPurchaseBinding extends ViewDataBinding {

    @NonNull
    public final RTextView btnPurchase;
    @NonNull
    public final RImageView ivAvatar;
    @NonNull
    public final ImageView ivPayAlipayCheck;
    @NonNull
    public final ImageView ivPayWechatCheck;
    @NonNull
    public final RFrameLayout layoutPayAlipay;
    @NonNull
    public final RFrameLayout layoutPayWechat;
    @NonNull
    public final RecyclerView rvPackages;
    @NonNull
    public final NestedScrollView scrollContent;
    /**
     * A nested binding for the included toolbar; its views are reached through this object.
     */
    @NonNull
    public final BindSysToolBarTransCollectBinding toolBar;
    @NonNull
    public final TextView tvBuyXy;
    @NonNull
    public final TextView tvCurrentCredits;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvUserId;
    /**
     * The root container, taken from binding slot 0 of the mapped view tree.
     */
    @NonNull
    public final ConstraintLayout viewRoot;
    
    /**
     * Arguments follow field names alphabetically. Four are TextView, two are ImageView and two
     * are RFrameLayout, so swapping two same-typed arguments compiles but binds the wrong view.
     */
    public ActivityCreditPurchaseBinding(Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull RTextView btnPurchase, @NonNull RImageView ivAvatar,
        @NonNull ImageView ivPayAlipayCheck, @NonNull ImageView ivPayWechatCheck,
        @NonNull RFrameLayout layoutPayAlipay, @NonNull RFrameLayout layoutPayWechat,
        @NonNull RecyclerView rvPackages, @NonNull NestedScrollView scrollContent,
        @NonNull BindSysToolBarTransCollectBinding toolBar, @NonNull TextView tvBuyXy,
        @NonNull TextView tvCurrentCredits, @NonNull TextView tvNickname,
        @NonNull TextView tvUserId, @NonNull ConstraintLayout viewRoot) {
        // The local field count tells the base class how many observed members to track; the
        // concrete subclass passes 1 for the toolbar.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPurchase = btnPurchase;
        this.ivAvatar = ivAvatar;
        this.ivPayAlipayCheck = ivPayAlipayCheck;
        this.ivPayWechatCheck = ivPayWechatCheck;
        this.layoutPayAlipay = layoutPayAlipay;
        this.layoutPayWechat = layoutPayWechat;
        this.rvPackages = rvPackages;
        this.scrollContent = scrollContent;
        this.toolBar = toolBar;
        this.tvBuyXy = tvBuyXy;
        this.tvCurrentCredits = tvCurrentCredits;
        this.tvNickname = tvNickname;
        this.tvUserId = tvUserId;
        this.viewRoot = viewRoot;
    }

    public static ActivityCreditPurchaseBinding bind(@NonNull View view) {
        // Delegates with the default binding component, which stays null unless DataBindingUtil
        // has been given one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreditPurchaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the new tree is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreditPurchaseBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast holds only when the binding made for this layout id is a subclass of this type.
        return (ActivityCreditPurchaseBinding)bind(bindingComponent, view, R.layout.activity_credit_purchase);
    }

    @Deprecated
    @NonNull
    public static ActivityCreditPurchaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityCreditPurchaseBinding)inflateInternal(inflater, R.layout.activity_credit_purchase, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityCreditPurchaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the tree comes back detached, without parent
        // layout parameters.
        return (ActivityCreditPurchaseBinding)inflateInternal(inflater, R.layout.activity_credit_purchase,
            null, false, bindingComponent);
    }

    @NonNull
    public static ActivityCreditPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the deprecated overload, so it also returns a detached tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
