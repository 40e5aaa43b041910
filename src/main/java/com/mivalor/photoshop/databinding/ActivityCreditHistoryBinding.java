/*
 * Binding for the activity_credit_history layout. It keeps one final reference per id-bearing
 * view, and the included toolbar is kept as a nested binding. Static factories either inflate the
 * layout or attach to a view already inflated from it. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, and the result is
 * cast to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalmebex.libcore.databinding.BindSysToolBarTransCollectBinding;
import com.jalmebex.widget.RefreshRecycleView;
import com.ruffian.library.widget.RTextView;
import com.mivalor.photoshop.R;

/**
* A data binding representation of the layout `res/layout/activity_credit_history.xml`.
*/
public abstract class ActivityCreditHistoryBinding extends ViewDataBinding {

    @NonNull
    public final RTextView btnBuy;
    @NonNull
    public final ImageView ivJgTop;
    @NonNull
    public final RefreshRecycleView rvList;
    /**
     * This is a nested binding for the included toolbar layout, not a plain view; the toolbar's
     * own views are reached through this object.
     */
    @NonNull
    public final BindSysToolBarTransCollectBinding toolBar;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvBottom;
    @NonNull
    public final TextView tvJfTitle;
    /**
     * The layout's root container, taken from binding slot 0.
     */
    @NonNull
    public final ConstraintLayout viewRoot;
    
    /**
     * View arguments come in alphabetical order of field name. Three share the TextView type, so
     * swapping two of them still compiles but wires the wrong views.
     */
    public ActivityCreditHistoryBinding(Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull RTextView btnBuy, @NonNull ImageView ivJgTop,
        @NonNull RefreshRecycleView rvList, @NonNull BindSysToolBarTransCollectBinding toolBar,
        @NonNull TextView tvBalance, @NonNull TextView tvBottom, @NonNull TextView tvJfTitle,
        @NonNull ConstraintLayout viewRoot) {
        // _localFieldCount sizes the base class's table of observed members, which here holds the
        // toolbar binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBuy = btnBuy;
        this.ivJgTop = ivJgTop;
        this.rvList = rvList;
        this.toolBar = toolBar;
        this.tvBalance = tvBalance;
        this.tvBottom = tvBottom;
        this.tvJfTitle = tvJfTitle;
        this.viewRoot = viewRoot;
    }

    public static ActivityCreditHistoryBinding bind(@NonNull View view) {
        // Uses the process-wide default binding component, which is null unless one has been set
        // through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreditHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreditHistoryBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast holds only when the binding made for this layout id extends this class.
        return (ActivityCreditHistoryBinding)bind(bindingComponent, view, R.layout.activity_credit_history);
    }

    @Deprecated
    @NonNull
    public static ActivityCreditHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityCreditHistoryBinding)inflateInternal(inflater, R.layout.activity_credit_history, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityCreditHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached view tree with no parent layout
        // parameters applied.
        return (ActivityCreditHistoryBinding)inflateInternal(inflater, R.layout.activity_credit_history,
            null, false, bindingComponent);
    }

    @NonNull
    public static ActivityCreditHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
