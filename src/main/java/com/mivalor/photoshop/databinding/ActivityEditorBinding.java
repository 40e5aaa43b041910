/*
 * Binding for the activity_editor layout, holding thirty-four final fields. They cover plain
 * framework widgets and containers, a constraint Barrier, widgets from the com.ruffian library, an
 * EditorCanvasView from the app's widget package, and one nested LayoutToolProcessingBinding.
 * Unlike the two credit bindings, it has no viewRoot field, so the root view is reached only
 * through getRoot. Static factories inflate activity_editor or attach to a view already inflated
 * from it. They end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * id, and the result is cast to this type.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.mivalor.photoshop.R;
import com.mivalor.photoshop.widget.EditorCanvasView;

/**
* A data binding representation of the layout `res/layout/activity_editor.xml`.
*/
public abstract class ActivityEditorBinding extends ViewDataBinding {

    /**
     * A Barrier draws nothing; it positions constrained views from the edges of the views it
     * references.
     */
    @NonNull
    public final Barrier barrierTopTitle;
    @NonNull
    public final RTextView btnGenerate;
    @NonNull
    public final ImageView btnModeRatio;
    @NonNull
    public final ImageView btnModeRect;
    @NonNull
    public final ImageView btnModeSmear;
    @NonNull
    public final RTextView btnNextImage;
    @NonNull
    public final RTextView btnPick;
    @NonNull
    public final RTextView btnPrevImage;
    @NonNull
    public final ImageView btnRedo;
    @NonNull
    public final ImageView btnShapeCircle;
    @NonNull
    public final ImageView btnShapeRect;
    @NonNull
    public final ImageView btnShapeSquare;
    @NonNull
    public final ImageView btnUndo;
    /**
     * This is the app's own canvas view type, so the field exposes its methods without a cast.
     */
    @NonNull
    public final EditorCanvasView editorCanvas;
    @NonNull
    public final FrameLayout inputOverlay;
    @NonNull
    public final RLinearLayout inputPanel;
    /**
     * Declared as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View inputTouchMask;
    @NonNull
    public final LinearLayout layoutBrushSize;
    @NonNull
    public final FrameLayout layoutCanvas;
    @NonNull
    public final LinearLayout layoutModeTabs;
    /**
     * A nested binding, not a view: the included layout's views and root are reached through this
     * object.
     */
    @NonNull
    public final LayoutToolProcessingBinding layoutProcessing;
    @NonNull
    public final LinearLayout layoutShapeSelector;
    @NonNull
    public final LinearLayout llAreaInputs;
    @NonNull
    public final LinearLayout llAreaInputsEdit;
    @NonNull
    public final RLinearLayout panelBottom;
    @NonNull
    public final ConstraintLayout panelEdit;
    @NonNull
    public final RecyclerView rvRatio;
    @NonNull
    public final SeekBar seekBrush;
    @NonNull
    public final NestedScrollView slView;
    @NonNull
    public final TextView toolBarTvTitle;
    @NonNull
    public final ImageView toolIvBack;
    @NonNull
    public final TextView tvBatchIndex;
    @NonNull
    public final TextView tvEmptyHint;
    /**
     * Also typed as a plain View; same-typed fields such as this one and inputTouchMask are told
     * apart only by argument position.
     */
    @NonNull
    public final View viewTopLine;
    
    /**
     * The 34 arguments follow field names alphabetically. Nine are ImageView, five LinearLayout,
     * four RTextView and three TextView, so within each type the argument order alone decides
     * which view lands in which field.
     */
    public ActivityEditorBinding(Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull Barrier barrierTopTitle, @NonNull RTextView btnGenerate,
        @NonNull ImageView btnModeRatio, @NonNull ImageView btnModeRect,
        @NonNull ImageView btnModeSmear, @NonNull RTextView btnNextImage,
        @NonNull RTextView btnPick, @NonNull RTextView btnPrevImage, @NonNull ImageView btnRedo,
        @NonNull ImageView btnShapeCircle, @NonNull ImageView btnShapeRect,
        @NonNull ImageView btnShapeSquare, @NonNull ImageView btnUndo,
        @NonNull EditorCanvasView editorCanvas, @NonNull FrameLayout inputOverlay,
        @NonNull RLinearLayout inputPanel, @NonNull View inputTouchMask,
        @NonNull LinearLayout layoutBrushSize, @NonNull FrameLayout layoutCanvas,
        @NonNull LinearLayout layoutModeTabs, @NonNull LayoutToolProcessingBinding layoutProcessing,
        @NonNull LinearLayout layoutShapeSelector, @NonNull LinearLayout llAreaInputs,
        @NonNull LinearLayout llAreaInputsEdit, @NonNull RLinearLayout panelBottom,
        @NonNull ConstraintLayout panelEdit, @NonNull RecyclerView rvRatio,
        @NonNull SeekBar seekBrush, @NonNull NestedScrollView slView,
        @NonNull TextView toolBarTvTitle, @NonNull ImageView toolIvBack,
        @NonNull TextView tvBatchIndex, @NonNull TextView tvEmptyHint, @NonNull View viewTopLine) {
        // The base class keeps the root and sizes its observed-member table from _localFieldCount
        // before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierTopTitle = barrierTopTitle;
        this.btnGenerate = btnGenerate;
        this.btnModeRatio = btnModeRatio;
        this.btnModeRect = btnModeRect;
        this.btnModeSmear = btnModeSmear;
        this.btnNextImage = btnNextImage;
        this.btnPick = btnPick;
        this.btnPrevImage = btnPrevImage;
        this.btnRedo = btnRedo;
        this.btnShapeCircle = btnShapeCircle;
        this.btnShapeRect = btnShapeRect;
        this.btnShapeSquare = btnShapeSquare;
        this.btnUndo = btnUndo;
        this.editorCanvas = editorCanvas;
        this.inputOverlay = inputOverlay;
        this.inputPanel = inputPanel;
        this.inputTouchMask = inputTouchMask;
        this.layoutBrushSize = layoutBrushSize;
        this.layoutCanvas = layoutCanvas;
        this.layoutModeTabs = layoutModeTabs;
        this.layoutProcessing = layoutProcessing;
        this.layoutShapeSelector = layoutShapeSelector;
        this.llAreaInputs = llAreaInputs;
        this.llAreaInputsEdit = llAreaInputsEdit;
        this.panelBottom = panelBottom;
        this.panelEdit = panelEdit;
        this.rvRatio = rvRatio;
        this.seekBrush = seekBrush;
        this.slView = slView;
        this.toolBarTvTitle = toolBarTvTitle;
        this.toolIvBack = toolIvBack;
        this.tvBatchIndex = tvBatchIndex;
        this.tvEmptyHint = tvEmptyHint;
        this.viewTopLine = viewTopLine;
    }

    public static ActivityEditorBinding bind(@NonNull View view) {
        // Uses the default binding component, which is null unless one was set through
        // DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only lends layout parameters and the inflated tree
        // stays detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditorBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast holds only if the binding made for activity_editor is a subclass of this type.
        return (ActivityEditorBinding)bind(bindingComponent, view, R.layout.activity_editor);
    }

    @Deprecated
    @NonNull
    public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflation and binding happen in one step, and the returned binding holds the fresh view
        // tree.
        return (ActivityEditorBinding)inflateInternal(inflater, R.layout.activity_editor, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the tree is returned detached, with no parent
        // layout parameters applied.
        return (ActivityEditorBinding)inflateInternal(inflater, R.layout.activity_editor,
            null, false, bindingComponent);
    }

    @NonNull
    public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the deprecated two-argument overload, so the result is also a detached
        // tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
