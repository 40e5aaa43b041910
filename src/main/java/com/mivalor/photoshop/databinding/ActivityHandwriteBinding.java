/*
 * Declares typed handles for the handwriting screen layout, including two nested bindings for
 * included layouts, plus the static entry points that create it. The constructor stores the views
 * and nested bindings in public final fields. The bind and inflate overloads all resolve to
 * ViewDataBinding.bind or inflateInternal with R.layout.activity_handwrite. The overloads without
 * a component supply DataBindingUtil.getDefaultComponent().
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.ruffian.library.widget.RTextView;
import com.mivalor.photoshop.R;

public abstract class ActivityHandwriteBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDemoHand;

  @NonNull
  public final TextView btnDemoPaper;

  @NonNull
  public final RTextView btnGenerate;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final ImageView ivPaper;

  /**
   * This field holds the binding of an included layout rather than a view, so the views inside the
   * include are reached through it.
   */
  @NonNull
  public final LayoutToolProcessingBinding layoutProcessing;

  @NonNull
  public final ConstraintLayout panelEdit;

  @NonNull
  public final RecyclerView rvRatio;

  @NonNull
  public final NestedScrollView scrollContent;

  /**
   * The tool bar is another included binding, and its layout comes from a separate library module.
   */
  @NonNull
  public final BindSysToolBarTransCollectBinding toolBar;

  @NonNull
  public final RTextView tvHandPlus;

  @NonNull
  public final RTextView tvPaperPlus;

  @NonNull
  public final FrameLayout viewRoot;

  /**
   * Arguments are stored in the order given. The subclass passes them from mapped slots, so the
   * parameter order here must stay aligned with the casts in that call.
   */
  public ActivityHandwriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDemoHand, TextView btnDemoPaper, RTextView btnGenerate, EditText etText,
      ImageView ivHand, ImageView ivPaper, LayoutToolProcessingBinding layoutProcessing,
      ConstraintLayout panelEdit, RecyclerView rvRatio, NestedScrollView scrollContent,
      BindSysToolBarTransCollectBinding toolBar, RTextView tvHandPlus, RTextView tvPaperPlus,
      FrameLayout viewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDemoHand = btnDemoHand;
    this.btnDemoPaper = btnDemoPaper;
    this.btnGenerate = btnGenerate;
    this.etText = etText;
    this.ivHand = ivHand;
    this.ivPaper = ivPaper;
    this.layoutProcessing = layoutProcessing;
    this.panelEdit = panelEdit;
    this.rvRatio = rvRatio;
    this.scrollContent = scrollContent;
    this.toolBar = toolBar;
    this.tvHandPlus = tvHandPlus;
    this.tvPaperPlus = tvPaperPlus;
    this.viewRoot = viewRoot;
  }

  public static ActivityHandwriteBinding bind(@NonNull View view) {
    // Forwards with the default component, so the view must be the root of activity_handwrite.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHandwriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHandwriteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for the activity_handwrite layout id.
    return (ActivityHandwriteBinding)bind(component, view, R.layout.activity_handwrite);
  }

  @Deprecated
  @NonNull
  public static ActivityHandwriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching it only when attachToRoot is true, and binds the new tree.
    return (ActivityHandwriteBinding)inflateInternal(inflater, R.layout.activity_handwrite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHandwriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHandwriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag produce a tree that is not yet added to any view
    // group.
    return (ActivityHandwriteBinding)inflateInternal(inflater, R.layout.activity_handwrite, null, false, component);
  }
}
