/*
 * Holds typed references to the views of the fragment_mine layout. Seven menu rows are each
 * exposed as an ItemMineMenuBinding rather than a plain view, so a caller reaches a row's own
 * views through that nested binding. The static inflate and bind methods pass DataBindingUtil's
 * default component down to ViewDataBinding. ViewDataBinding then inflates R.layout.fragment_mine
 * or binds a view already inflated from it. The constructor only stores the views it is given, so
 * their order must match the caller's argument order.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.mivalor.photoshop.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Abstract; obtain instances through the static inflate or bind methods.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    /**
     * Typed as the com.ruffian library's RConstraintLayout rather than a plain ConstraintLayout,
     * so that class's API is available to callers.
     */
    @NonNull
    public final RConstraintLayout cardVip;
    @NonNull
    public final ImageView ivArrow;
    /**
     * Can show an animated GIF through the pl.droidsonroids gif library.
     */
    @NonNull
    public final GifImageView ivGif;
    /**
     * RoundedImageView draws its image clipped to rounded corners or an oval.
     */
    @NonNull
    public final RoundedImageView ivHead;
    @NonNull
    public final ConstraintLayout layoutHeader;
    @NonNull
    public final RLinearLayout layoutMenu;
    @NonNull
    public final LinearLayout layoutName;
    @NonNull
    public final LinearLayout layoutVipText;
    @NonNull
    public final LinearLayout llVipBottom;
    /**
     * Each menu field is a whole nested binding, one per row. All seven share the
     * ItemMineMenuBinding type, so the same row layout is reused for each.
     */
    @NonNull
    public final ItemMineMenuBinding menuAbout;
    @NonNull
    public final ItemMineMenuBinding menuCredits;
    @NonNull
    public final ItemMineMenuBinding menuKefu;
    @NonNull
    public final ItemMineMenuBinding menuProjects;
    @NonNull
    public final ItemMineMenuBinding menuVersion;
    @NonNull
    public final ItemMineMenuBinding menuYhxy;
    @NonNull
    public final ItemMineMenuBinding menuYszc;
    @NonNull
    public final TextView tvId;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvVipBtn;
    @NonNull
    public final TextView tvVipOffer;
    @NonNull
    public final TextView tvVipTime;
    @NonNull
    public final TextView tvVipTitle;

    /**
     * Root ConstraintLayout of the inflated layout.
     */
    @NonNull
    public final ConstraintLayout viewRoot;
    @NonNull
    public final View viewSys;
    /**
     * Stores each argument in the field of the same name; _localFieldCount tells ViewDataBinding
     * how many observable fields to track.
     */
    public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RConstraintLayout cardVip, ImageView ivArrow, GifImageView ivGif,
            RoundedImageView ivHead, ConstraintLayout layoutHeader, RLinearLayout layoutMenu,
            LinearLayout layoutName, LinearLayout layoutVipText, LinearLayout llVipBottom,
            ItemMineMenuBinding menuAbout, ItemMineMenuBinding menuCredits,
            ItemMineMenuBinding menuKefu, ItemMineMenuBinding menuProjects,
            ItemMineMenuBinding menuVersion, ItemMineMenuBinding menuYhxy,
            ItemMineMenuBinding menuYszc, TextView tvId, TextView tvName, TextView tvVipBtn,
            TextView tvVipOffer, TextView tvVipTime, TextView tvVipTitle, ConstraintLayout viewRoot,
            View viewSys) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardVip = cardVip;
        this.ivArrow = ivArrow;
        this.ivGif = ivGif;
        this.ivHead = ivHead;
        this.layoutHeader = layoutHeader;
        this.layoutMenu = layoutMenu;
        this.layoutName = layoutName;
        this.layoutVipText = layoutVipText;
        this.llVipBottom = llVipBottom;
        this.menuAbout = menuAbout;
        this.menuCredits = menuCredits;
        this.menuKefu = menuKefu;
        this.menuProjects = menuProjects;
        this.menuVersion = menuVersion;
        this.menuYhxy = menuYhxy;
        this.menuYszc = menuYszc;
        this.tvId = tvId;
        this.tvName = tvName;
        this.tvVipBtn = tvVipBtn;
        this.tvVipOffer = tvVipOffer;
        this.tvVipTime = tvVipTime;
        this.tvVipTitle = tvVipTitle;
        this.viewRoot = viewRoot;
        this.viewSys = viewSys;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_mine and returns the binding created for it.
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with no parent and no attach.
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
    }

    /**
     * Wraps an existing view tree instead of inflating a new one.
     */
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because ViewDataBinding.bind returns the base binding type.
        return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
    }
}
