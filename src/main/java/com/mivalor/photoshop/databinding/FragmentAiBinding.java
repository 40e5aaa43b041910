/*
 * Abstract holder for every view with an id in the fragment_ai layout, exposed as public final
 * fields: buttons, a prompt EditText, mode toggles, ratio controls, RecyclerViews, a
 * NestedScrollView and a ViewPager2 banner. inflate and bind are the only ways to build an
 * instance. The overloads without a component pass DataBindingUtil's default component on to the
 * deprecated overloads, which give R.layout.fragment_ai to ViewDataBinding so the concrete
 * subclass supplies each view.
 */
package com.mivalor.photoshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.mivalor.photoshop.R;

public abstract class FragmentAiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAddImage;

  @NonNull
  public final RLinearLayout btnGenerate;

  @NonNull
  public final RFrameLayout btnRatioToggle;

  @NonNull
  public final ConstraintLayout clDemo;

  /**
   * Declared as a plain View, so only View methods such as setBackground or setVisibility apply
   * without a cast.
   */
  @NonNull
  public final View dotDemo0;

  @NonNull
  public final View dotDemo1;

  /**
   * Gives direct access to the text the user types; reading it returns an Editable, not a String.
   */
  @NonNull
  public final EditText etPrompt;

  @NonNull
  public final RFrameLayout flRatioToggleBox;

  @NonNull
  public final ImageView ivHomeAiTag;

  @NonNull
  public final RLinearLayout llAddImage;

  @NonNull
  public final LinearLayout llDemoDots;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RLinearLayout llInputCard;

  @NonNull
  public final RLinearLayout llMode;

  @NonNull
  public final LinearLayout llRatioPanel;

  /**
   * These three RecyclerViews show nothing until each is given an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView rvInspiration;

  @NonNull
  public final RecyclerView rvRatio;

  @NonNull
  public final RecyclerView rvUpload;

  /**
   * A NestedScrollView, so nested scrolling children inside it hand their scroll on to it.
   */
  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvGenerateArrow;

  @NonNull
  public final TextView tvGenerateLabel;

  /**
   * Typed as LinearLayout, so it is a container here and has no setText.
   */
  @NonNull
  public final LinearLayout tvInspirationTitle;

  @NonNull
  public final RTextView tvModeI2i;

  @NonNull
  public final RTextView tvModeT2i;

  @NonNull
  public final TextView tvRatioToggle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * A RelativeLayout that is one of the layout's views, separate from the binding's root returned
   * by getRoot.
   */
  @NonNull
  public final RelativeLayout viewRoot;

  /**
   * Another plain View; only View methods apply without a cast.
   */
  @NonNull
  public final View viewSys;

  @NonNull
  public final View viewUploadDivider;

  /**
   * A ViewPager2 displays pages only after an adapter is set on it.
   */
  @NonNull
  public final ViewPager2 vpTopBanner;

  /**
   * Takes one argument per view, in alphabetical order of field name. Each is stored once, so the
   * fields stay tied to this inflated layout.
   */
  public FragmentAiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAddImage, RLinearLayout btnGenerate, RFrameLayout btnRatioToggle,
      ConstraintLayout clDemo, View dotDemo0, View dotDemo1, EditText etPrompt,
      RFrameLayout flRatioToggleBox, ImageView ivHomeAiTag, RLinearLayout llAddImage,
      LinearLayout llDemoDots, LinearLayout llHeader, RLinearLayout llInputCard,
      RLinearLayout llMode, LinearLayout llRatioPanel, RecyclerView rvInspiration,
      RecyclerView rvRatio, RecyclerView rvUpload, NestedScrollView scrollContent,
      TextView tvGenerateArrow, TextView tvGenerateLabel, LinearLayout tvInspirationTitle,
      RTextView tvModeI2i, RTextView tvModeT2i, TextView tvRatioToggle, TextView tvSubtitle,
      TextView tvTitle, RelativeLayout viewRoot, View viewSys, View viewUploadDivider,
      ViewPager2 vpTopBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddImage = btnAddImage;
    this.btnGenerate = btnGenerate;
    this.btnRatioToggle = btnRatioToggle;
    this.clDemo = clDemo;
    this.dotDemo0 = dotDemo0;
    this.dotDemo1 = dotDemo1;
    this.etPrompt = etPrompt;
    this.flRatioToggleBox = flRatioToggleBox;
    this.ivHomeAiTag = ivHomeAiTag;
    this.llAddImage = llAddImage;
    this.llDemoDots = llDemoDots;
    this.llHeader = llHeader;
    this.llInputCard = llInputCard;
    this.llMode = llMode;
    this.llRatioPanel = llRatioPanel;
    this.rvInspiration = rvInspiration;
    this.rvRatio = rvRatio;
    this.rvUpload = rvUpload;
    this.scrollContent = scrollContent;
    this.tvGenerateArrow = tvGenerateArrow;
    this.tvGenerateLabel = tvGenerateLabel;
    this.tvInspirationTitle = tvInspirationTitle;
    this.tvModeI2i = tvModeI2i;
    this.tvModeT2i = tvModeT2i;
    this.tvRatioToggle = tvRatioToggle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewRoot = viewRoot;
    this.viewSys = viewSys;
    this.viewUploadDivider = viewUploadDivider;
    this.vpTopBanner = vpTopBanner;
  }

  @NonNull
  public static FragmentAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until the view is
    // attached, as a fragment's container would.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root, which must then be non-null; with false,
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAiBinding bind(@NonNull View view) {
    // The view must be the root of fragment_ai, since the layout id chooses which binding is
    // built.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads reach this call with the same layout id.
    return ViewDataBinding.<FragmentAiBinding>inflateInternal(inflater, R.layout.fragment_ai, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and no attach.
    return ViewDataBinding.<FragmentAiBinding>inflateInternal(inflater, R.layout.fragment_ai, null, false, component);
  }

  @Deprecated
  public static FragmentAiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is sound because the lookup is keyed by fragment_ai.
    return (FragmentAiBinding)bind(component, view, R.layout.fragment_ai);
  }
}
