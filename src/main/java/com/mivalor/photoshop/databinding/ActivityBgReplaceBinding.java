/*
 * Typed holder for the activity_bg_replace layout: text fields, images, a RecyclerView, an edit
 * panel and two nested bindings for included layouts. The static inflate and bind overloads all
 * reach ViewDataBinding with the activity_bg_replace layout id, and the Impl subclass supplies
 * every view through the constructor. layoutProcessing and toolBar are bindings in their own
 * right, so their views are reached through them rather than through this class. The subclass
 * keeps their state in step with this binding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalmebex.libcore.databinding.BindSysToolBarTransCollectBinding;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityBgReplaceBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDemoBg;

  @NonNull
  public final TextView btnDemoSubject;

  @NonNull
  public final RTextView btnGenerate;

  @NonNull
  public final EditText etPrompt;

  @NonNull
  public final EditText etSubjects;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSubject;

  /**
   * Binding of the included layout_tool_processing layout; its views are reached as fields of that
   * binding.
   */
  @NonNull
  public final LayoutToolProcessingBinding layoutProcessing;

  @NonNull
  public final ConstraintLayout panelEdit;

  @NonNull
  public final RecyclerView rvRatio;

  /**
   * Binding of the included bind_sys_tool_bar_trans_collect layout from the libcore module.
   */
  @NonNull
  public final BindSysToolBarTransCollectBinding toolBar;

  @NonNull
  public final RTextView tvBgPlus;

  @NonNull
  public final RTextView tvSubjectPlus;

  @NonNull
  public final FrameLayout viewRoot;

  /**
   * Parameter order matches field order, and the subclass must keep that order when it casts each
   * slot.
   */
  public ActivityBgReplaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDemoBg, TextView btnDemoSubject, RTextView btnGenerate, EditText etPrompt,
      EditText etSubjects, ImageView ivBg, ImageView ivSubject,
      LayoutToolProcessingBinding layoutProcessing, ConstraintLayout panelEdit,
      RecyclerView rvRatio, BindSysToolBarTransCollectBinding toolBar, RTextView tvBgPlus,
      RTextView tvSubjectPlus, FrameLayout viewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDemoBg = btnDemoBg;
    this.btnDemoSubject = btnDemoSubject;
    this.btnGenerate = btnGenerate;
    this.etPrompt = etPrompt;
    this.etSubjects = etSubjects;
    this.ivBg = ivBg;
    this.ivSubject = ivSubject;
    this.layoutProcessing = layoutProcessing;
    this.panelEdit = panelEdit;
    this.rvRatio = rvRatio;
    this.toolBar = toolBar;
    this.tvBgPlus = tvBgPlus;
    this.tvSubjectPlus = tvSubjectPlus;
    this.viewRoot = viewRoot;
  }

  @NonNull
  public static ActivityBgReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the component overload with no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBgReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBgReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the overload below. attachToRoot decides whether root
    // adopts the new tree or only lends it layout parameters.
    return ViewDataBinding.<ActivityBgReplaceBinding>inflateInternal(inflater, com.mivalor.photoshop.R.layout.activity_bg_replace, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBgReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBgReplaceBinding>inflateInternal(inflater, com.mivalor.photoshop.R.layout.activity_bg_replace, null, false, component);
  }

  public static ActivityBgReplaceBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_bg_replace, which is the layout id handed to the base
    // bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBgReplaceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBgReplaceBinding)bind(component, view, com.mivalor.photoshop.R.layout.activity_bg_replace);
  }
}
