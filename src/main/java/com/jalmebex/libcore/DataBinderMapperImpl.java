/*
 * Maps this library module's layout resource ids and root-view tags to its binding classes, so a
 * typed binding can be built for an inflated view. A static SparseIntArray turns each R.layout id
 * into a local number from 1 to 38. getDataBinder switches on that number, checks the root view's
 * tag against one exact string, and constructs the matching binding implementation. getLayoutId
 * works the other way, from a tag string back to the R.layout id, through a HashMap in a nested
 * holder class. All tables are filled in static initializers, and the lookup methods here only
 * read them.
 */
package com.jalmebex.libcore;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalmebex.libcore.databinding.BindNextPageTextBindingImpl;
import com.jalmebex.libcore.databinding.BindNextPageTextTranslateBindingImpl;
import com.jalmebex.libcore.databinding.BindSysToolBarBindingImpl;
import com.jalmebex.libcore.databinding.BindSysToolBarTransBlackBindingImpl;
import com.jalmebex.libcore.databinding.BindSysToolBarTransCollectBindingImpl;
import com.jalmebex.libcore.databinding.BindSysToolBarTransTitleBlackBindingImpl;
import com.jalmebex.libcore.databinding.BindSysToolBarTransWhiteBindingImpl;
import com.jalmebex.libcore.databinding.BindSysToolBarWhiteBindingImpl;
import com.jalmebex.libcore.databinding.BindToolBarBlackNewBindingImpl;
import com.jalmebex.libcore.databinding.BindToolBarTransNewBindingImpl;
import com.jalmebex.libcore.databinding.BindToolBarTransNewBlackBindingImpl;
import com.jalmebex.libcore.databinding.BindToolBarWhiteNewBindingImpl;
import com.jalmebex.libcore.databinding.CustomImageTitleLayoutBindingImpl;
import com.jalmebex.libcore.databinding.CustomPersonalItemBindingImpl;
import com.jalmebex.libcore.databinding.DialogCommonAudioLayoutBindingImpl;
import com.jalmebex.libcore.databinding.DialogCommonEditLayoutBindingImpl;
import com.jalmebex.libcore.databinding.DialogCommonLayoutBindingImpl;
import com.jalmebex.libcore.databinding.DialogCommonTextChooseLayoutBindingImpl;
import com.jalmebex.libcore.databinding.DialogCommonTipLayoutBindingImpl;
import com.jalmebex.libcore.databinding.DialogCommonTitleViewBindingImpl;
import com.jalmebex.libcore.databinding.DialogPicTipLayoutBindingImpl;
import com.jalmebex.libcore.databinding.DialogToastTipBindingImpl;
import com.jalmebex.libcore.databinding.DialogUserXyViewBindingImpl;
import com.jalmebex.libcore.databinding.DialogVersionUpBindingImpl;
import com.jalmebex.libcore.databinding.DialogVersionUpViewBindingImpl;
import com.jalmebex.libcore.databinding.DownloadDialogPopAlertBindingImpl;
import com.jalmebex.libcore.databinding.EmptyHomeAppBindingImpl;
import com.jalmebex.libcore.databinding.EmptyViewAppUseBindingImpl;
import com.jalmebex.libcore.databinding.EmptyViewBindingImpl;
import com.jalmebex.libcore.databinding.EmptyViewRecycleBindingImpl;
import com.jalmebex.libcore.databinding.LayoutLoadingDialogBindingImpl;
import com.jalmebex.libcore.databinding.PopCameraLayoutBindingImpl;
import com.jalmebex.libcore.databinding.PopCommentDeleteLayoutBindingImpl;
import com.jalmebex.libcore.databinding.PopCommonTipLayoutBindingImpl;
import com.jalmebex.libcore.databinding.PopCusOnlyTimeBindingImpl;
import com.jalmebex.libcore.databinding.PopCusSelectTimeTopbarBindingImpl;
import com.jalmebex.libcore.databinding.PopEditNameLayoutBindingImpl;
import com.jalmebex.libcore.databinding.PopPicCheckLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields. Every per-layout fact lives in static tables shared by all instances,
 * so one instance can answer any number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder treats 0 as "not one of this module's layouts", so a layout given 0 could never
   * be bound. Each number must be unique and must match exactly one case label in the switch.
   */
  private static final int LAYOUT_BINDNEXTPAGETEXT = 1;

  private static final int LAYOUT_BINDNEXTPAGETEXTTRANSLATE = 2;

  private static final int LAYOUT_BINDSYSTOOLBAR = 3;

  private static final int LAYOUT_BINDSYSTOOLBARTRANSBLACK = 4;

  private static final int LAYOUT_BINDSYSTOOLBARTRANSCOLLECT = 5;

  private static final int LAYOUT_BINDSYSTOOLBARTRANSTITLEBLACK = 6;

  private static final int LAYOUT_BINDSYSTOOLBARTRANSWHITE = 7;

  private static final int LAYOUT_BINDSYSTOOLBARWHITE = 8;

  private static final int LAYOUT_BINDTOOLBARBLACKNEW = 9;

  private static final int LAYOUT_BINDTOOLBARTRANSNEW = 10;

  private static final int LAYOUT_BINDTOOLBARTRANSNEWBLACK = 11;

  private static final int LAYOUT_BINDTOOLBARWHITENEW = 12;

  private static final int LAYOUT_CUSTOMIMAGETITLELAYOUT = 13;

  private static final int LAYOUT_CUSTOMPERSONALITEM = 14;

  private static final int LAYOUT_DIALOGCOMMONAUDIOLAYOUT = 15;

  private static final int LAYOUT_DIALOGCOMMONEDITLAYOUT = 16;

  private static final int LAYOUT_DIALOGCOMMONLAYOUT = 17;

  private static final int LAYOUT_DIALOGCOMMONTEXTCHOOSELAYOUT = 18;

  private static final int LAYOUT_DIALOGCOMMONTIPLAYOUT = 19;

  private static final int LAYOUT_DIALOGCOMMONTITLEVIEW = 20;

  private static final int LAYOUT_DIALOGPICTIPLAYOUT = 21;

  private static final int LAYOUT_DIALOGTOASTTIP = 22;

  private static final int LAYOUT_DIALOGUSERXYVIEW = 23;

  private static final int LAYOUT_DIALOGVERSIONUP = 24;

  private static final int LAYOUT_DIALOGVERSIONUPVIEW = 25;

  private static final int LAYOUT_DOWNLOADDIALOGPOPALERT = 26;

  private static final int LAYOUT_EMPTYHOMEAPP = 27;

  private static final int LAYOUT_EMPTYVIEW = 28;

  private static final int LAYOUT_EMPTYVIEWAPPUSE = 29;

  private static final int LAYOUT_EMPTYVIEWRECYCLE = 30;

  private static final int LAYOUT_LAYOUTLOADINGDIALOG = 31;

  private static final int LAYOUT_POPCAMERALAYOUT = 32;

  private static final int LAYOUT_POPCOMMENTDELETELAYOUT = 33;

  private static final int LAYOUT_POPCOMMONTIPLAYOUT = 34;

  private static final int LAYOUT_POPCUSONLYTIME = 35;

  private static final int LAYOUT_POPCUSSELECTTIMETOPBAR = 36;

  private static final int LAYOUT_POPEDITNAMELAYOUT = 37;

  /**
   * This is the highest local number, and it equals both the layout count and the initial capacity
   * of both lookup tables. Adding a layout means adding a new constant, a put below, a switch case
   * and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_POPPICCHECKLAYOUT = 38;

  /**
   * Keys are app-wide R.layout ids and values are the local numbers above. The capacity of 38 is
   * only an initial size; the array grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Each put pairs one layout resource with its local number. If a put is missing, getDataBinder
    // returns null for that layout even though its case exists. If an R.layout key is put twice,
    // only the last value is kept.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bind_next_page_text, LAYOUT_BINDNEXTPAGETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bind_next_page_text_translate, LAYOUT_BINDNEXTPAGETEXTTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bind_sys_tool_bar, LAYOUT_BINDSYSTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bind_sys_tool_bar_trans_black, LAYOUT_BINDSYSTOOLBARTRANSBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bind_sys_tool_bar_trans_collect, LAYOUT_BINDSYSTOOLBARTRANSCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bind_sys_tool_bar_trans_title_black, LAYOUT_BINDSYSTOOLBARTRANSTITLEBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bind_sys_tool_bar_trans_white, LAYOUT_BINDSYSTOOLBARTRANSWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bind_sys_tool_bar_white, LAYOUT_BINDSYSTOOLBARWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bind_tool_bar_black_new, LAYOUT_BINDTOOLBARBLACKNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bind_tool_bar_trans_new, LAYOUT_BINDTOOLBARTRANSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bind_tool_bar_trans_new_black, LAYOUT_BINDTOOLBARTRANSNEWBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bind_tool_bar_white_new, LAYOUT_BINDTOOLBARWHITENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_image_title_layout, LAYOUT_CUSTOMIMAGETITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_personal_item, LAYOUT_CUSTOMPERSONALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_audio_layout, LAYOUT_DIALOGCOMMONAUDIOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_edit_layout, LAYOUT_DIALOGCOMMONEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_layout, LAYOUT_DIALOGCOMMONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_text_choose_layout, LAYOUT_DIALOGCOMMONTEXTCHOOSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_tip_layout, LAYOUT_DIALOGCOMMONTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_title_view, LAYOUT_DIALOGCOMMONTITLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pic_tip_layout, LAYOUT_DIALOGPICTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_toast_tip, LAYOUT_DIALOGTOASTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_xy_view, LAYOUT_DIALOGUSERXYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_version_up, LAYOUT_DIALOGVERSIONUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_version_up_view, LAYOUT_DIALOGVERSIONUPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_dialog_pop_alert, LAYOUT_DOWNLOADDIALOGPOPALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_home_app, LAYOUT_EMPTYHOMEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_view, LAYOUT_EMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_view_app_use, LAYOUT_EMPTYVIEWAPPUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_view_recycle, LAYOUT_EMPTYVIEWRECYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_dialog, LAYOUT_LAYOUTLOADINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_camera_layout, LAYOUT_POPCAMERALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_comment_delete_layout, LAYOUT_POPCOMMENTDELETELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_common_tip_layout, LAYOUT_POPCOMMONTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_cus_only_time, LAYOUT_POPCUSONLYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_cus_select_time_topbar, LAYOUT_POPCUSSELECTTIMETOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_edit_name_layout, LAYOUT_POPEDITNAMELAYOUT);
    // This is the last of 38 puts, one per constant above. The order of the puts has no effect on
    // lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_pic_check_layout, LAYOUT_POPPICCHECKLAYOUT);
  }

  /**
   * Returns the mappers of other libraries whose layouts and binding ids should also be
   * resolvable. A new list is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 fits the two mappers added. Because each call builds a fresh list, a caller that
    // changes it does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // This is the mapper for the androidx data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This second dependency comes from the com.chad.library package. Removing this line drops
    // that package's mapper from the returned list.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so 0 gives "_all". Any other id gives null, because SparseArray.get
    // returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds the binding for a single inflated root view. The steps are: layout id to local number,
   * a non-null tag check, then a switch where each case compares the tag to one exact string and
   * either constructs the binding or throws. When the layout is not in this module's table, it
   * returns null without reading the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.empty_view yields 28 (LAYOUT_EMPTYVIEW), while an id never put in the
    // table yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are this module's layouts; 0 skips straight to the final return of
    // null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from layouts
      // outside this table never reach the null-tag exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag cannot be matched to a binding class, so this
        // fails with an exception instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: the string literal's equals is called with the tag. A tag
      // that is not a String therefore compares false and falls through to the
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_BINDNEXTPAGETEXT: {
          // The whole string must match. A tag naming the right layout but with a different suffix
          // still throws.
          if ("layout/bind_next_page_text_0".equals(tag)) {
            return new BindNextPageTextBindingImpl(bindingComponent, view);
          }
          // The message names the expected layout and the received tag, so a view inflated from
          // the wrong layout can be identified.
          throw new IllegalArgumentException("The tag for bind_next_page_text is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDNEXTPAGETEXTTRANSLATE: {
          if ("layout/bind_next_page_text_translate_0".equals(tag)) {
            return new BindNextPageTextTranslateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bind_next_page_text_translate is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDSYSTOOLBAR: {
          if ("layout/bind_sys_tool_bar_0".equals(tag)) {
            return new BindSysToolBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bind_sys_tool_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDSYSTOOLBARTRANSBLACK: {
          if ("layout/bind_sys_tool_bar_trans_black_0".equals(tag)) {
            return new BindSysToolBarTransBlackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bind_sys_tool_bar_trans_black is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDSYSTOOLBARTRANSCOLLECT: {
          if ("layout/bind_sys_tool_bar_trans_collect_0".equals(tag)) {
            return new BindSysToolBarTransCollectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bind_sys_tool_bar_trans_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDSYSTOOLBARTRANSTITLEBLACK: {
          if ("layout/bind_sys_tool_bar_trans_title_black_0".equals(tag)) {
            return new BindSysToolBarTransTitleBlackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bind_sys_tool_bar_trans_title_black is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDSYSTOOLBARTRANSWHITE: {
          if ("layout/bind_sys_tool_bar_trans_white_0".equals(tag)) {
            return new BindSysToolBarTransWhiteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bind_sys_tool_bar_trans_white is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDSYSTOOLBARWHITE: {
          if ("layout/bind_sys_tool_bar_white_0".equals(tag)) {
            return new BindSysToolBarWhiteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bind_sys_tool_bar_white is invalid. Received: " + tag);
        }
        // The black, transparent and white toolbar cases below differ only in the tag string they
        // accept and the class they construct.
        case  LAYOUT_BINDTOOLBARBLACKNEW: {
          if ("layout/bind_tool_bar_black_new_0".equals(tag)) {
            return new BindToolBarBlackNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bind_tool_bar_black_new is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDTOOLBARTRANSNEW: {
          if ("layout/bind_tool_bar_trans_new_0".equals(tag)) {
            return new BindToolBarTransNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bind_tool_bar_trans_new is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDTOOLBARTRANSNEWBLACK: {
          if ("layout/bind_tool_bar_trans_new_black_0".equals(tag)) {
            return new BindToolBarTransNewBlackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bind_tool_bar_trans_new_black is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDTOOLBARWHITENEW: {
          if ("layout/bind_tool_bar_white_new_0".equals(tag)) {
            return new BindToolBarWhiteNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bind_tool_bar_white_new is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMIMAGETITLELAYOUT: {
          if ("layout/custom_image_title_layout_0".equals(tag)) {
            return new CustomImageTitleLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_image_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMPERSONALITEM: {
          if ("layout/custom_personal_item_0".equals(tag)) {
            return new CustomPersonalItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_personal_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONAUDIOLAYOUT: {
          if ("layout/dialog_common_audio_layout_0".equals(tag)) {
            return new DialogCommonAudioLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_audio_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONEDITLAYOUT: {
          if ("layout/dialog_common_edit_layout_0".equals(tag)) {
            return new DialogCommonEditLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_edit_layout is invalid. Received: " + tag);
        }
        // Other dialog_common tags share this prefix, but equals needs the whole string, so those
        // tags never match this case.
        case  LAYOUT_DIALOGCOMMONLAYOUT: {
          if ("layout/dialog_common_layout_0".equals(tag)) {
            return new DialogCommonLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONTEXTCHOOSELAYOUT: {
          if ("layout/dialog_common_text_choose_layout_0".equals(tag)) {
            return new DialogCommonTextChooseLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_text_choose_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONTIPLAYOUT: {
          if ("layout/dialog_common_tip_layout_0".equals(tag)) {
            return new DialogCommonTipLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_tip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONTITLEVIEW: {
          if ("layout/dialog_common_title_view_0".equals(tag)) {
            return new DialogCommonTitleViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_title_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPICTIPLAYOUT: {
          if ("layout/dialog_pic_tip_layout_0".equals(tag)) {
            return new DialogPicTipLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pic_tip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTOASTTIP: {
          if ("layout/dialog_toast_tip_0".equals(tag)) {
            return new DialogToastTipBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_toast_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERXYVIEW: {
          if ("layout/dialog_user_xy_view_0".equals(tag)) {
            return new DialogUserXyViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_xy_view is invalid. Received: " + tag);
        }
        // dialog_version_up and dialog_version_up_view are separate layouts with separate tags. A
        // root view from one fails the other's check.
        case  LAYOUT_DIALOGVERSIONUP: {
          if ("layout/dialog_version_up_0".equals(tag)) {
            return new DialogVersionUpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_version_up is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVERSIONUPVIEW: {
          if ("layout/dialog_version_up_view_0".equals(tag)) {
            return new DialogVersionUpViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_version_up_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADDIALOGPOPALERT: {
          if ("layout/download_dialog_pop_alert_0".equals(tag)) {
            return new DownloadDialogPopAlertBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for download_dialog_pop_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYHOMEAPP: {
          if ("layout/empty_home_app_0".equals(tag)) {
            return new EmptyHomeAppBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for empty_home_app is invalid. Received: " + tag);
        }
        // Worked case: with layoutId R.layout.empty_view and tag "layout/empty_view_0", this
        // returns a new EmptyViewBindingImpl. With tag "layout/empty_view_recycle_0" it throws
        // here, even though that tag is valid for case 30.
        case  LAYOUT_EMPTYVIEW: {
          if ("layout/empty_view_0".equals(tag)) {
            return new EmptyViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYVIEWAPPUSE: {
          if ("layout/empty_view_app_use_0".equals(tag)) {
            return new EmptyViewAppUseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_app_use is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYVIEWRECYCLE: {
          if ("layout/empty_view_recycle_0".equals(tag)) {
            return new EmptyViewRecycleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for empty_view_recycle is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADINGDIALOG: {
          if ("layout/layout_loading_dialog_0".equals(tag)) {
            return new LayoutLoadingDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCAMERALAYOUT: {
          if ("layout/pop_camera_layout_0".equals(tag)) {
            return new PopCameraLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pop_camera_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCOMMENTDELETELAYOUT: {
          if ("layout/pop_comment_delete_layout_0".equals(tag)) {
            return new PopCommentDeleteLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pop_comment_delete_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCOMMONTIPLAYOUT: {
          if ("layout/pop_common_tip_layout_0".equals(tag)) {
            return new PopCommonTipLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pop_common_tip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCUSONLYTIME: {
          if ("layout/pop_cus_only_time_0".equals(tag)) {
            return new PopCusOnlyTimeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pop_cus_only_time is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCUSSELECTTIMETOPBAR: {
          if ("layout/pop_cus_select_time_topbar_0".equals(tag)) {
            return new PopCusSelectTimeTopbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pop_cus_select_time_topbar is invalid. Received: " + tag);
        }
        case  LAYOUT_POPEDITNAMELAYOUT: {
          if ("layout/pop_edit_name_layout_0".equals(tag)) {
            return new PopEditNameLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pop_edit_name_layout is invalid. Received: " + tag);
        }
        // This is the last case. A positive local number with no case label falls out of the
        // switch to the final return of null.
        case  LAYOUT_POPPICCHECKLAYOUT: {
          if ("layout/pop_pic_check_layout_0".equals(tag)) {
            return new PopPicCheckLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pop_pic_check_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, or when a positive local
    // number has no matching case.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id through InnerLayoutIdLookup; 0
   * signals no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. HashMap would accept a null key, but this
    // keeps the answer the same as for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For "layout/pop_edit_name_layout_0" this gives R.layout.pop_edit_name_layout. For
    // "layout/pop_edit_name_layout_1" it gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Null is turned into 0 here because unboxing a null Integer would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a binding made over several root views. Only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view method; 0 means the layout is not one of this module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout with an untagged first view throws, the same as in the single-view
        // method.
        throw new RuntimeException("view must have a tag");
      }
    }
    // No multi-view case exists here, so every call that does not throw ends with null.
    return null;
  }

  /**
   * Holds binding variable names keyed by id, read by convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 1 matches its single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is registered as "_all"; no other id has a name in this table.
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor means the holder cannot be instantiated from outside this class; it
     * exists only to carry the static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Holds the tag-to-layout table read by getLayoutId. Its keys are the same strings the switch in
   * getDataBinder compares against, so the two must change together.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The requested capacity of 38 is rounded up to a table of 64 with the default load factor of
     * 0.75. That gives a threshold of 48, so all 38 entries fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Each entry is the inverse of one case in getDataBinder. For example, this tag maps to
      // R.layout.bind_next_page_text, which INTERNAL_LAYOUT_ID_LOOKUP maps to local number 1.
      sKeys.put("layout/bind_next_page_text_0", R.layout.bind_next_page_text);
      sKeys.put("layout/bind_next_page_text_translate_0", R.layout.bind_next_page_text_translate);
      sKeys.put("layout/bind_sys_tool_bar_0", R.layout.bind_sys_tool_bar);
      sKeys.put("layout/bind_sys_tool_bar_trans_black_0", R.layout.bind_sys_tool_bar_trans_black);
      sKeys.put("layout/bind_sys_tool_bar_trans_collect_0", R.layout.bind_sys_tool_bar_trans_collect);
      sKeys.put("layout/bind_sys_tool_bar_trans_title_black_0", R.layout.bind_sys_tool_bar_trans_title_black);
      sKeys.put("layout/bind_sys_tool_bar_trans_white_0", R.layout.bind_sys_tool_bar_trans_white);
      sKeys.put("layout/bind_sys_tool_bar_white_0", R.layout.bind_sys_tool_bar_white);
      sKeys.put("layout/bind_tool_bar_black_new_0", R.layout.bind_tool_bar_black_new);
      sKeys.put("layout/bind_tool_bar_trans_new_0", R.layout.bind_tool_bar_trans_new);
      sKeys.put("layout/bind_tool_bar_trans_new_black_0", R.layout.bind_tool_bar_trans_new_black);
      sKeys.put("layout/bind_tool_bar_white_new_0", R.layout.bind_tool_bar_white_new);
      sKeys.put("layout/custom_image_title_layout_0", R.layout.custom_image_title_layout);
      sKeys.put("layout/custom_personal_item_0", R.layout.custom_personal_item);
      sKeys.put("layout/dialog_common_audio_layout_0", R.layout.dialog_common_audio_layout);
      sKeys.put("layout/dialog_common_edit_layout_0", R.layout.dialog_common_edit_layout);
      sKeys.put("layout/dialog_common_layout_0", R.layout.dialog_common_layout);
      sKeys.put("layout/dialog_common_text_choose_layout_0", R.layout.dialog_common_text_choose_layout);
      sKeys.put("layout/dialog_common_tip_layout_0", R.layout.dialog_common_tip_layout);
      sKeys.put("layout/dialog_common_title_view_0", R.layout.dialog_common_title_view);
      sKeys.put("layout/dialog_pic_tip_layout_0", R.layout.dialog_pic_tip_layout);
      sKeys.put("layout/dialog_toast_tip_0", R.layout.dialog_toast_tip);
      sKeys.put("layout/dialog_user_xy_view_0", R.layout.dialog_user_xy_view);
      sKeys.put("layout/dialog_version_up_0", R.layout.dialog_version_up);
      sKeys.put("layout/dialog_version_up_view_0", R.layout.dialog_version_up_view);
      sKeys.put("layout/download_dialog_pop_alert_0", R.layout.download_dialog_pop_alert);
      sKeys.put("layout/empty_home_app_0", R.layout.empty_home_app);
      sKeys.put("layout/empty_view_0", R.layout.empty_view);
      sKeys.put("layout/empty_view_app_use_0", R.layout.empty_view_app_use);
      sKeys.put("layout/empty_view_recycle_0", R.layout.empty_view_recycle);
      sKeys.put("layout/layout_loading_dialog_0", R.layout.layout_loading_dialog);
      sKeys.put("layout/pop_camera_layout_0", R.layout.pop_camera_layout);
      sKeys.put("layout/pop_comment_delete_layout_0", R.layout.pop_comment_delete_layout);
      sKeys.put("layout/pop_common_tip_layout_0", R.layout.pop_common_tip_layout);
      sKeys.put("layout/pop_cus_only_time_0", R.layout.pop_cus_only_time);
      sKeys.put("layout/pop_cus_select_time_topbar_0", R.layout.pop_cus_select_time_topbar);
      sKeys.put("layout/pop_edit_name_layout_0", R.layout.pop_edit_name_layout);
      // This is the final entry: 38 puts in all, one per layout in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/pop_pic_check_layout_0", R.layout.pop_pic_check_layout);
    }

    /**
     * The private constructor keeps the holder from being instantiated outside this class.
     */
    private InnerLayoutIdLookup() {}
  }
}
