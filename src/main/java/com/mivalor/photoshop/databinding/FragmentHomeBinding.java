/*
 * Holds final, typed references to the views of the fragment_home layout, so screen code can reach
 * them without id lookups. The static inflate and bind methods are the entry points. The short
 * forms fill in DataBindingUtil's default component and pass down to the deprecated forms. Those
 * forms ask ViewDataBinding to inflate R.layout.fragment_home or to bind an existing view.
 * FragmentHomeBindingImpl supplies every view to the constructor, which only stores them.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.widget.RLinearLayout;
import com.mivalor.photoshop.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Abstract, so instances come from the inflate and bind methods rather than direct construction.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bannerAiEmpower;
    @NonNull
    public final ImageView bannerTextEdit;
    /**
     * ConstraintLayout helper that positions against a group of views; it draws nothing itself.
     */
    @NonNull
    public final Barrier barrierRecent;
    /**
     * Image view from the android-gif-drawable library, able to play an animated GIF.
     */
    @NonNull
    public final GifImageView btnAiTextEdit;
    @NonNull
    public final ImageView ivTaskIcon;
    @NonNull
    public final LinearLayout layoutEmptyProjects;
    @NonNull
    public final RLinearLayout layoutTaskEntry;
    @NonNull
    public final LinearLayout llPosterSection;
    @NonNull
    public final LinearLayout llRecentSection;
    @NonNull
    public final RecyclerView rvPosters;
    @NonNull
    public final RecyclerView rvRecent;
    @NonNull
    public final RecyclerView rvTools;
    @NonNull
    public final NestedScrollView scrollContent;
    @NonNull
    public final TextView tvGreeting;
    @NonNull
    public final TextView tvPosterHint;
    @NonNull
    public final TextView tvRecentMore;
    @NonNull
    public final TextView tvTaskCount;
    @NonNull
    public final TextView tvTaskRunning;
    @NonNull
    public final View viewDivider;
    /**
     * Root of the layout, filled from slot 0 of the bindings array.
     */
    @NonNull
    public final ConstraintLayout viewRoot;
    @NonNull
    public final View viewSys;
    /**
     * Arguments are assigned by position, so their order must match the order the subclass passes
     * them in. _localFieldCount is the number of observable fields tracked;
     * FragmentHomeBindingImpl passes zero.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView bannerAiEmpower, ImageView bannerTextEdit, Barrier barrierRecent,
            GifImageView btnAiTextEdit, ImageView ivTaskIcon, LinearLayout layoutEmptyProjects,
            RLinearLayout layoutTaskEntry, LinearLayout llPosterSection, LinearLayout llRecentSection,
            RecyclerView rvPosters, RecyclerView rvRecent, RecyclerView rvTools,
            NestedScrollView scrollContent, TextView tvGreeting, TextView tvPosterHint,
            TextView tvRecentMore, TextView tvTaskCount, TextView tvTaskRunning, View viewDivider,
            ConstraintLayout viewRoot, View viewSys) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerAiEmpower = bannerAiEmpower;
        this.bannerTextEdit = bannerTextEdit;
        this.barrierRecent = barrierRecent;
        this.btnAiTextEdit = btnAiTextEdit;
        this.ivTaskIcon = ivTaskIcon;
        this.layoutEmptyProjects = layoutEmptyProjects;
        this.layoutTaskEntry = layoutTaskEntry;
        this.llPosterSection = llPosterSection;
        this.llRecentSection = llRecentSection;
        this.rvPosters = rvPosters;
        this.rvRecent = rvRecent;
        this.rvTools = rvTools;
        this.scrollContent = scrollContent;
        this.tvGreeting = tvGreeting;
        this.tvPosterHint = tvPosterHint;
        this.tvRecentMore = tvRecentMore;
        this.tvTaskCount = tvTaskCount;
        this.tvTaskRunning = tvTaskRunning;
        this.viewDivider = viewDivider;
        this.viewRoot = viewRoot;
        this.viewSys = viewSys;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // ViewDataBinding creates the binding for R.layout.fragment_home; the type argument avoids
        // an explicit cast.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    /**
     * Use when the view tree already exists; no new views are created.
     */
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type, so the result is cast to this binding.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
