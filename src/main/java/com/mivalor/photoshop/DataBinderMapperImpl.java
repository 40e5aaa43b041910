/*
 * Maps this module's layout resource ids and root-view tags to binding classes, so that a view
 * inflated from one of fifty layouts gets its matching binding object. A layout resource id is
 * first turned into a small local key from 1 to 50 through INTERNAL_LAYOUT_ID_LOOKUP, and
 * getDataBinder switches on that key; the root view's tag must then equal the tag text for that
 * layout, or an exception is thrown. InnerLayoutIdLookup runs the other way, from tag text back to
 * resource id, for getLayoutId, and InnerBrLookup turns the two binding-variable ids into their
 * names. collectDependencies lists five more mappers from other packages, and both getDataBinder
 * methods return null for layout ids missing from the table. Every table is static, filled once
 * when the class is initialised, and only read after that.
 */
package com.mivalor.photoshop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivalor.photoshop.databinding.ActivityAiResultBindingImpl;
import com.mivalor.photoshop.databinding.ActivityBgReplaceBindingImpl;
import com.mivalor.photoshop.databinding.ActivityBgReplaceResultBindingImpl;
import com.mivalor.photoshop.databinding.ActivityCreditHistoryBindingImpl;
import com.mivalor.photoshop.databinding.ActivityCreditPurchaseBindingImpl;
import com.mivalor.photoshop.databinding.ActivityEditorBindingImpl;
import com.mivalor.photoshop.databinding.ActivityFirstOpenBindingImpl;
import com.mivalor.photoshop.databinding.ActivityHandwriteBindingImpl;
import com.mivalor.photoshop.databinding.ActivityMainBindingImpl;
import com.mivalor.photoshop.databinding.ActivityPosterDetailBindingImpl;
import com.mivalor.photoshop.databinding.ActivityProjectListBindingImpl;
import com.mivalor.photoshop.databinding.ActivityProjectPreviewBindingImpl;
import com.mivalor.photoshop.databinding.ActivityTaskListBindingImpl;
import com.mivalor.photoshop.databinding.ActivityTextEditResultBindingImpl;
import com.mivalor.photoshop.databinding.ActivityUserInfoBindingImpl;
import com.mivalor.photoshop.databinding.ActivityVipCenterBindingImpl;
import com.mivalor.photoshop.databinding.ActivityWebLayoutBindingImpl;
import com.mivalor.photoshop.databinding.ActivityWelcomeBindingImpl;
import com.mivalor.photoshop.databinding.DialogBgReplaceDemoBindingImpl;
import com.mivalor.photoshop.databinding.DialogPortraitAuthBindingImpl;
import com.mivalor.photoshop.databinding.DialogToolBatchIntroBindingImpl;
import com.mivalor.photoshop.databinding.DialogToolIntroBindingImpl;
import com.mivalor.photoshop.databinding.DialogToolProcessingFullBindingImpl;
import com.mivalor.photoshop.databinding.FragmentAiBindingImpl;
import com.mivalor.photoshop.databinding.FragmentHomeBindingImpl;
import com.mivalor.photoshop.databinding.FragmentMineBindingImpl;
import com.mivalor.photoshop.databinding.FragmentWebBindingImpl;
import com.mivalor.photoshop.databinding.ItemAiInspirationBindingImpl;
import com.mivalor.photoshop.databinding.ItemAiTopBannerBindingImpl;
import com.mivalor.photoshop.databinding.ItemAiUploadBindingImpl;
import com.mivalor.photoshop.databinding.ItemCreditPackageBindingImpl;
import com.mivalor.photoshop.databinding.ItemCreditRecordBindingImpl;
import com.mivalor.photoshop.databinding.ItemEditorAreaInputBindingImpl;
import com.mivalor.photoshop.databinding.ItemEditorAreaInputDisplayBindingImpl;
import com.mivalor.photoshop.databinding.ItemEditorAreaInputEditBindingImpl;
import com.mivalor.photoshop.databinding.ItemHomeProjectBindingImpl;
import com.mivalor.photoshop.databinding.ItemHomeToolBindingImpl;
import com.mivalor.photoshop.databinding.ItemMainGridBtnStyleBindingImpl;
import com.mivalor.photoshop.databinding.ItemMineMenuBindingImpl;
import com.mivalor.photoshop.databinding.ItemPosterBindingImpl;
import com.mivalor.photoshop.databinding.ItemProjectWaterfallBindingImpl;
import com.mivalor.photoshop.databinding.ItemRatioBindingImpl;
import com.mivalor.photoshop.databinding.ItemRatioChipBindingImpl;
import com.mivalor.photoshop.databinding.ItemTaskListBindingImpl;
import com.mivalor.photoshop.databinding.ItemVipBannerBindingImpl;
import com.mivalor.photoshop.databinding.ItemVipPlanBindingImpl;
import com.mivalor.photoshop.databinding.LayoutToolProcessingBindingImpl;
import com.mivalor.photoshop.databinding.PageItemOneBindingImpl;
import com.mivalor.photoshop.databinding.PageItemThreeBindingImpl;
import com.mivalor.photoshop.databinding.PageItemTwoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's mapper base class. Instances carry no state of their own,
 * because every table lives in a static field that all instances share, so creating several
 * mappers costs nothing beyond the object itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout keys run from 1 to 50 in the same alphabetical order as the imports, the
   * switch cases and the tag map. They must stay above zero, because getDataBinder reads a lookup
   * result of 0 as a layout this mapper does not own. For example, LAYOUT_ACTIVITYAIRESULT is 1,
   * so looking up R.layout.activity_ai_result yields 1 and passes the greater-than-zero test.
   */
  private static final int LAYOUT_ACTIVITYAIRESULT = 1;

  private static final int LAYOUT_ACTIVITYBGREPLACE = 2;

  private static final int LAYOUT_ACTIVITYBGREPLACERESULT = 3;

  private static final int LAYOUT_ACTIVITYCREDITHISTORY = 4;

  private static final int LAYOUT_ACTIVITYCREDITPURCHASE = 5;

  private static final int LAYOUT_ACTIVITYEDITOR = 6;

  private static final int LAYOUT_ACTIVITYFIRSTOPEN = 7;

  private static final int LAYOUT_ACTIVITYHANDWRITE = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYPOSTERDETAIL = 10;

  private static final int LAYOUT_ACTIVITYPROJECTLIST = 11;

  private static final int LAYOUT_ACTIVITYPROJECTPREVIEW = 12;

  private static final int LAYOUT_ACTIVITYTASKLIST = 13;

  private static final int LAYOUT_ACTIVITYTEXTEDITRESULT = 14;

  private static final int LAYOUT_ACTIVITYUSERINFO = 15;

  private static final int LAYOUT_ACTIVITYVIPCENTER = 16;

  private static final int LAYOUT_ACTIVITYWEBLAYOUT = 17;

  private static final int LAYOUT_ACTIVITYWELCOME = 18;

  /**
   * Values 19 to 23 go to the dialog layouts. A new constant must not reuse a value held by
   * another one: two layouts sharing a key would land in the same switch case, and the one whose
   * tag differs from that case's expected text would always throw.
   */
  private static final int LAYOUT_DIALOGBGREPLACEDEMO = 19;

  private static final int LAYOUT_DIALOGPORTRAITAUTH = 20;

  private static final int LAYOUT_DIALOGTOOLBATCHINTRO = 21;

  private static final int LAYOUT_DIALOGTOOLINTRO = 22;

  private static final int LAYOUT_DIALOGTOOLPROCESSINGFULL = 23;

  private static final int LAYOUT_FRAGMENTAI = 24;

  private static final int LAYOUT_FRAGMENTHOME = 25;

  private static final int LAYOUT_FRAGMENTMINE = 26;

  private static final int LAYOUT_FRAGMENTWEB = 27;

  private static final int LAYOUT_ITEMAIINSPIRATION = 28;

  private static final int LAYOUT_ITEMAITOPBANNER = 29;

  private static final int LAYOUT_ITEMAIUPLOAD = 30;

  private static final int LAYOUT_ITEMCREDITPACKAGE = 31;

  private static final int LAYOUT_ITEMCREDITRECORD = 32;

  private static final int LAYOUT_ITEMEDITORAREAINPUT = 33;

  private static final int LAYOUT_ITEMEDITORAREAINPUTDISPLAY = 34;

  private static final int LAYOUT_ITEMEDITORAREAINPUTEDIT = 35;

  private static final int LAYOUT_ITEMHOMEPROJECT = 36;

  private static final int LAYOUT_ITEMHOMETOOL = 37;

  private static final int LAYOUT_ITEMMAINGRIDBTNSTYLE = 38;

  private static final int LAYOUT_ITEMMINEMENU = 39;

  private static final int LAYOUT_ITEMPOSTER = 40;

  private static final int LAYOUT_ITEMPROJECTWATERFALL = 41;

  private static final int LAYOUT_ITEMRATIO = 42;

  private static final int LAYOUT_ITEMRATIOCHIP = 43;

  private static final int LAYOUT_ITEMTASKLIST = 44;

  private static final int LAYOUT_ITEMVIPBANNER = 45;

  private static final int LAYOUT_ITEMVIPPLAN = 46;

  private static final int LAYOUT_LAYOUTTOOLPROCESSING = 47;

  private static final int LAYOUT_PAGEITEMONE = 48;

  private static final int LAYOUT_PAGEITEMTHREE = 49;

  /**
   * LAYOUT_PAGEITEMTWO holds the highest value, 50, which equals the number of entries and the
   * initial capacity given to both layout tables. Adding a layout takes a new constant, a put in
   * each of the two tables and a new switch case; leaving out any one of these makes the layout
   * fail to bind or fail to resolve its tag.
   */
  private static final int LAYOUT_PAGEITEMTWO = 50;

  /**
   * Keyed by the app-wide R.layout id and valued by the local key. SparseIntArray.get returns 0
   * for a missing key, which is why no local key uses 0. The 50 passed to the constructor is only
   * an initial capacity, so the table still grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // This static block depends on the field above already holding its array, which the text order
    // of static initialisers guarantees. Each put runs from resource id to local key, so
    // R.layout.activity_ai_result is stored with value 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.activity_ai_result, LAYOUT_ACTIVITYAIRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.activity_bg_replace, LAYOUT_ACTIVITYBGREPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.activity_bg_replace_result, LAYOUT_ACTIVITYBGREPLACERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.activity_credit_history, LAYOUT_ACTIVITYCREDITHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.activity_credit_purchase, LAYOUT_ACTIVITYCREDITPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.activity_editor, LAYOUT_ACTIVITYEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.activity_first_open, LAYOUT_ACTIVITYFIRSTOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.activity_handwrite, LAYOUT_ACTIVITYHANDWRITE);
    // Worked entry: R.layout.activity_main is stored with value 9, so getDataBinder later selects
    // the LAYOUT_ACTIVITYMAIN case for that id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.activity_poster_detail, LAYOUT_ACTIVITYPOSTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.activity_project_list, LAYOUT_ACTIVITYPROJECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.activity_project_preview, LAYOUT_ACTIVITYPROJECTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.activity_task_list, LAYOUT_ACTIVITYTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.activity_text_edit_result, LAYOUT_ACTIVITYTEXTEDITRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.activity_vip_center, LAYOUT_ACTIVITYVIPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.activity_web_layout, LAYOUT_ACTIVITYWEBLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.dialog_bg_replace_demo, LAYOUT_DIALOGBGREPLACEDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.dialog_portrait_auth, LAYOUT_DIALOGPORTRAITAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.dialog_tool_batch_intro, LAYOUT_DIALOGTOOLBATCHINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.dialog_tool_intro, LAYOUT_DIALOGTOOLINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.dialog_tool_processing_full, LAYOUT_DIALOGTOOLPROCESSINGFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.fragment_ai, LAYOUT_FRAGMENTAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.item_ai_inspiration, LAYOUT_ITEMAIINSPIRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.item_ai_top_banner, LAYOUT_ITEMAITOPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.item_ai_upload, LAYOUT_ITEMAIUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.item_credit_package, LAYOUT_ITEMCREDITPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.item_credit_record, LAYOUT_ITEMCREDITRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.item_editor_area_input, LAYOUT_ITEMEDITORAREAINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.item_editor_area_input_display, LAYOUT_ITEMEDITORAREAINPUTDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.item_editor_area_input_edit, LAYOUT_ITEMEDITORAREAINPUTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.item_home_project, LAYOUT_ITEMHOMEPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.item_home_tool, LAYOUT_ITEMHOMETOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.item_main_grid_btn_style, LAYOUT_ITEMMAINGRIDBTNSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.item_mine_menu, LAYOUT_ITEMMINEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.item_poster, LAYOUT_ITEMPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.item_project_waterfall, LAYOUT_ITEMPROJECTWATERFALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.item_ratio, LAYOUT_ITEMRATIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.item_ratio_chip, LAYOUT_ITEMRATIOCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.item_task_list, LAYOUT_ITEMTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.item_vip_banner, LAYOUT_ITEMVIPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.item_vip_plan, LAYOUT_ITEMVIPPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.layout_tool_processing, LAYOUT_LAYOUTTOOLPROCESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.page_item_one, LAYOUT_PAGEITEMONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.page_item_three, LAYOUT_PAGEITEMTHREE);
    // SparseIntArray.put replaces any earlier value for the same key, so if one resource id were
    // put twice, only the later key would count, and each resource id can select at most one case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivalor.photoshop.R.layout.page_item_two, LAYOUT_PAGEITEMTWO);
  }

  /**
   * Builds a new list on every call, so callers may change the returned list without affecting
   * later calls. It holds five mappers, one from each listed package, so that layouts and variable
   * ids declared in those modules can be looked up next to this module's. The initial capacity of
   * 5 matches the number of adds, and the list keeps the order in which they are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.android.login.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.jalmebex.libcore.DataBinderMapperImpl());
    result.add(new com.yalantis.ucrop.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id that is not in the table, SparseIntArray.get gives 0. The whole block is then
    // skipped and the method reaches the final return null without touching the view, so a null
    // view is dereferenced only for layout ids this mapper owns.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is what ties the inflated hierarchy to one particular layout file. It
      // is read once, before the switch, so a missing tag fails with the same message whichever of
      // the fifty layouts was requested.
      final Object tag = view.getTag();
      if(tag == null) {
        // This is a plain RuntimeException, while a tag that is present but wrong raises
        // IllegalArgumentException in the cases below. Code that catches only
        // IllegalArgumentException will not catch a missing tag.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls into the next one.
      // Because the lookup table only ever yields values 1 to 50 and each of those has a case, the
      // return null after the switch is reached only for ids that were not in the table.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAIRESULT: {
          // The equals call is made on the literal, so a tag that is not a String, or a String
          // with any other text, fails the comparison and leads to the throw rather than to a cast
          // error. The expected text is the same key that InnerLayoutIdLookup registers for this
          // layout.
          if ("layout/activity_ai_result_0".equals(tag)) {
            return new ActivityAiResultBindingImpl(component, view);
          }
          // The message includes the string form of the tag actually received. So a view tagged
          // layout/activity_main_0 that is passed with the activity_ai_result id reports that tag,
          // which points to the layout it was really inflated from.
          throw new IllegalArgumentException("The tag for activity_ai_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBGREPLACE: {
          if ("layout/activity_bg_replace_0".equals(tag)) {
            return new ActivityBgReplaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bg_replace is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBGREPLACERESULT: {
          if ("layout/activity_bg_replace_result_0".equals(tag)) {
            return new ActivityBgReplaceResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bg_replace_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREDITHISTORY: {
          if ("layout/activity_credit_history_0".equals(tag)) {
            return new ActivityCreditHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_credit_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREDITPURCHASE: {
          if ("layout/activity_credit_purchase_0".equals(tag)) {
            return new ActivityCreditPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_credit_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITOR: {
          if ("layout/activity_editor_0".equals(tag)) {
            return new ActivityEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRSTOPEN: {
          if ("layout/activity_first_open_0".equals(tag)) {
            return new ActivityFirstOpenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first_open is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHANDWRITE: {
          if ("layout/activity_handwrite_0".equals(tag)) {
            return new ActivityHandwriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_handwrite is invalid. Received: " + tag);
        }
        // Worked case: getDataBinder(component, view, R.layout.activity_main) gets local key 9,
        // lands here, and returns an ActivityMainBindingImpl only when the view's tag is exactly
        // layout/activity_main_0. Any other tag throws, even the tag of another valid layout.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTERDETAIL: {
          if ("layout/activity_poster_detail_0".equals(tag)) {
            return new ActivityPosterDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poster_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROJECTLIST: {
          if ("layout/activity_project_list_0".equals(tag)) {
            return new ActivityProjectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_project_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROJECTPREVIEW: {
          if ("layout/activity_project_preview_0".equals(tag)) {
            return new ActivityProjectPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_project_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKLIST: {
          if ("layout/activity_task_list_0".equals(tag)) {
            return new ActivityTaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTEDITRESULT: {
          if ("layout/activity_text_edit_result_0".equals(tag)) {
            return new ActivityTextEditResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_edit_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPCENTER: {
          if ("layout/activity_vip_center_0".equals(tag)) {
            return new ActivityVipCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBLAYOUT: {
          if ("layout/activity_web_layout_0".equals(tag)) {
            return new ActivityWebLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // The dialog layouts, keys 19 to 23, follow the same pattern as the activities. The
        // component argument is handed unchanged to the binding constructor, and the expected tag
        // is the layout name with the same prefix and suffix used in every other case.
        case  LAYOUT_DIALOGBGREPLACEDEMO: {
          if ("layout/dialog_bg_replace_demo_0".equals(tag)) {
            return new DialogBgReplaceDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bg_replace_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPORTRAITAUTH: {
          if ("layout/dialog_portrait_auth_0".equals(tag)) {
            return new DialogPortraitAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_portrait_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTOOLBATCHINTRO: {
          if ("layout/dialog_tool_batch_intro_0".equals(tag)) {
            return new DialogToolBatchIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tool_batch_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTOOLINTRO: {
          if ("layout/dialog_tool_intro_0".equals(tag)) {
            return new DialogToolIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tool_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTOOLPROCESSINGFULL: {
          if ("layout/dialog_tool_processing_full_0".equals(tag)) {
            return new DialogToolProcessingFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tool_processing_full is invalid. Received: " + tag);
        }
        // Fragment layouts, keys 24 to 27, go through the same check. A fragment root view whose
        // tag was replaced in code before binding reaches either the RuntimeException above or
        // this case's IllegalArgumentException and gets no binding.
        case  LAYOUT_FRAGMENTAI: {
          if ("layout/fragment_ai_0".equals(tag)) {
            return new FragmentAiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        // Keys 28 to 46 are item layouts. Every call builds a new binding object and nothing is
        // cached here, so binding the same view twice through this method yields two separate
        // objects.
        case  LAYOUT_ITEMAIINSPIRATION: {
          if ("layout/item_ai_inspiration_0".equals(tag)) {
            return new ItemAiInspirationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_inspiration is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAITOPBANNER: {
          if ("layout/item_ai_top_banner_0".equals(tag)) {
            return new ItemAiTopBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_top_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAIUPLOAD: {
          if ("layout/item_ai_upload_0".equals(tag)) {
            return new ItemAiUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREDITPACKAGE: {
          if ("layout/item_credit_package_0".equals(tag)) {
            return new ItemCreditPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_credit_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREDITRECORD: {
          if ("layout/item_credit_record_0".equals(tag)) {
            return new ItemCreditRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_credit_record is invalid. Received: " + tag);
        }
        // Keys 33, 34 and 35 belong to three editor area input layouts whose tags differ only in
        // their endings. Since equals needs the full text, a view tagged
        // item_editor_area_input_display_0 does not match this case and throws if passed with the
        // item_editor_area_input id.
        case  LAYOUT_ITEMEDITORAREAINPUT: {
          if ("layout/item_editor_area_input_0".equals(tag)) {
            return new ItemEditorAreaInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_editor_area_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITORAREAINPUTDISPLAY: {
          if ("layout/item_editor_area_input_display_0".equals(tag)) {
            return new ItemEditorAreaInputDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_editor_area_input_display is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITORAREAINPUTEDIT: {
          if ("layout/item_editor_area_input_edit_0".equals(tag)) {
            return new ItemEditorAreaInputEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_editor_area_input_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPROJECT: {
          if ("layout/item_home_project_0".equals(tag)) {
            return new ItemHomeProjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_project is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETOOL: {
          if ("layout/item_home_tool_0".equals(tag)) {
            return new ItemHomeToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINGRIDBTNSTYLE: {
          if ("layout/item_main_grid_btn_style_0".equals(tag)) {
            return new ItemMainGridBtnStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_grid_btn_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINEMENU: {
          if ("layout/item_mine_menu_0".equals(tag)) {
            return new ItemMineMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTER: {
          if ("layout/item_poster_0".equals(tag)) {
            return new ItemPosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_poster is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROJECTWATERFALL: {
          if ("layout/item_project_waterfall_0".equals(tag)) {
            return new ItemProjectWaterfallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_project_waterfall is invalid. Received: " + tag);
        }
        // item_ratio, key 42, and item_ratio_chip, key 43, are separate resource ids with separate
        // keys. A chip view passed with the item_ratio id therefore fails here with the item_ratio
        // message rather than being bound as a chip.
        case  LAYOUT_ITEMRATIO: {
          if ("layout/item_ratio_0".equals(tag)) {
            return new ItemRatioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ratio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRATIOCHIP: {
          if ("layout/item_ratio_chip_0".equals(tag)) {
            return new ItemRatioChipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ratio_chip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKLIST: {
          if ("layout/item_task_list_0".equals(tag)) {
            return new ItemTaskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPBANNER: {
          if ("layout/item_vip_banner_0".equals(tag)) {
            return new ItemVipBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPPLAN: {
          if ("layout/item_vip_plan_0".equals(tag)) {
            return new ItemVipPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_plan is invalid. Received: " + tag);
        }
        // Key 47 is the only layout here whose name itself begins with layout, so its tag reads
        // layout/layout_tool_processing_0. The doubled word is part of the text that must match
        // exactly.
        case  LAYOUT_LAYOUTTOOLPROCESSING: {
          if ("layout/layout_tool_processing_0".equals(tag)) {
            return new LayoutToolProcessingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tool_processing is invalid. Received: " + tag);
        }
        // The page keys are 48 for one, 49 for three and 50 for two, which follows the
        // alphabetical order used everywhere in this class. The constant values therefore say
        // nothing about the order in which the pages are shown.
        case  LAYOUT_PAGEITEMONE: {
          if ("layout/page_item_one_0".equals(tag)) {
            return new PageItemOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_item_one is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEITEMTHREE: {
          if ("layout/page_item_three_0".equals(tag)) {
            return new PageItemThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_item_three is invalid. Received: " + tag);
        }
        // This is the last case. Any new layout appended after key 50 needs its own case here,
        // otherwise its key would pass the greater-than-zero test, skip every case and return null
        // instead of a binding.
        case  LAYOUT_PAGEITEMTWO: {
          if ("layout/page_item_two_0".equals(tag)) {
            return new PageItemTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_item_two is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP. A null result tells the
    // caller that this mapper has no binding for that layout.
    return null;
  }

  /**
   * This is the reverse of the tag checks in getDataBinder: it turns a root-view tag back into its
   * R.layout id, and it returns 0 when the tag is unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 right away. The map holds no null key, so a lookup would give the same
    // result; the check only skips the map access.
    if (tag == null) {
      return 0;
    }
    // An unknown tag gets null from the map and is reported as 0, the same value used for a null
    // tag, so 0 means not found. The ternary unboxes only after the null test, which avoids a
    // NullPointerException. For example, layout/item_poster_0 gives R.layout.item_poster.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root variant of getDataBinder. A null or empty array returns null before any lookup, so
   * no index is read from an empty array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for layout ids in the table. A null views[0]
    // throws at getTag for those layouts, but is never touched for unknown ones.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // None of this module's layouts has a case in this variant, so after the tag check every path
    // returns null, including for known layout ids with correctly tagged views.
    return null;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. SparseArray.get returns null
   * for any id other than the two registered ones, so 1 gives viewModel, 0 gives _all, and 7 gives
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Static holder for the variable-name table. Its private constructor means it is never
   * instantiated; only its static field is read, by convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * The initial capacity of 2 matches the two entries put below. The array is written only
     * during class initialisation and read afterwards.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is registered as _all and id 1 as viewModel. convertBrIdToString hands these strings
      // back exactly as stored.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }

    private InnerBrLookup() {}
  }

  /**
   * Maps tag text to resource id and is read only by getLayoutId. Each key must be exactly the
   * string that the matching switch case compares against; otherwise getLayoutId and getDataBinder
   * would disagree about the same view.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A HashMap with initial capacity 50 for the 50 keys. It is written only inside the static
     * block, which finishes before any other thread can use the class, and after that it is only
     * read.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(50);

    static {
      // Round trip: layout/activity_ai_result_0 maps to R.layout.activity_ai_result, and passing
      // that id back to getDataBinder gives key 1 and a check for the same tag text.
      sKeys.put("layout/activity_ai_result_0", com.mivalor.photoshop.R.layout.activity_ai_result);
      sKeys.put("layout/activity_bg_replace_0", com.mivalor.photoshop.R.layout.activity_bg_replace);
      sKeys.put("layout/activity_bg_replace_result_0", com.mivalor.photoshop.R.layout.activity_bg_replace_result);
      sKeys.put("layout/activity_credit_history_0", com.mivalor.photoshop.R.layout.activity_credit_history);
      sKeys.put("layout/activity_credit_purchase_0", com.mivalor.photoshop.R.layout.activity_credit_purchase);
      sKeys.put("layout/activity_editor_0", com.mivalor.photoshop.R.layout.activity_editor);
      sKeys.put("layout/activity_first_open_0", com.mivalor.photoshop.R.layout.activity_first_open);
      sKeys.put("layout/activity_handwrite_0", com.mivalor.photoshop.R.layout.activity_handwrite);
      sKeys.put("layout/activity_main_0", com.mivalor.photoshop.R.layout.activity_main);
      sKeys.put("layout/activity_poster_detail_0", com.mivalor.photoshop.R.layout.activity_poster_detail);
      sKeys.put("layout/activity_project_list_0", com.mivalor.photoshop.R.layout.activity_project_list);
      sKeys.put("layout/activity_project_preview_0", com.mivalor.photoshop.R.layout.activity_project_preview);
      sKeys.put("layout/activity_task_list_0", com.mivalor.photoshop.R.layout.activity_task_list);
      sKeys.put("layout/activity_text_edit_result_0", com.mivalor.photoshop.R.layout.activity_text_edit_result);
      sKeys.put("layout/activity_user_info_0", com.mivalor.photoshop.R.layout.activity_user_info);
      sKeys.put("layout/activity_vip_center_0", com.mivalor.photoshop.R.layout.activity_vip_center);
      sKeys.put("layout/activity_web_layout_0", com.mivalor.photoshop.R.layout.activity_web_layout);
      sKeys.put("layout/activity_welcome_0", com.mivalor.photoshop.R.layout.activity_welcome);
      sKeys.put("layout/dialog_bg_replace_demo_0", com.mivalor.photoshop.R.layout.dialog_bg_replace_demo);
      sKeys.put("layout/dialog_portrait_auth_0", com.mivalor.photoshop.R.layout.dialog_portrait_auth);
      sKeys.put("layout/dialog_tool_batch_intro_0", com.mivalor.photoshop.R.layout.dialog_tool_batch_intro);
      sKeys.put("layout/dialog_tool_intro_0", com.mivalor.photoshop.R.layout.dialog_tool_intro);
      sKeys.put("layout/dialog_tool_processing_full_0", com.mivalor.photoshop.R.layout.dialog_tool_processing_full);
      sKeys.put("layout/fragment_ai_0", com.mivalor.photoshop.R.layout.fragment_ai);
      sKeys.put("layout/fragment_home_0", com.mivalor.photoshop.R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", com.mivalor.photoshop.R.layout.fragment_mine);
      sKeys.put("layout/fragment_web_0", com.mivalor.photoshop.R.layout.fragment_web);
      sKeys.put("layout/item_ai_inspiration_0", com.mivalor.photoshop.R.layout.item_ai_inspiration);
      sKeys.put("layout/item_ai_top_banner_0", com.mivalor.photoshop.R.layout.item_ai_top_banner);
      sKeys.put("layout/item_ai_upload_0", com.mivalor.photoshop.R.layout.item_ai_upload);
      sKeys.put("layout/item_credit_package_0", com.mivalor.photoshop.R.layout.item_credit_package);
      sKeys.put("layout/item_credit_record_0", com.mivalor.photoshop.R.layout.item_credit_record);
      sKeys.put("layout/item_editor_area_input_0", com.mivalor.photoshop.R.layout.item_editor_area_input);
      sKeys.put("layout/item_editor_area_input_display_0", com.mivalor.photoshop.R.layout.item_editor_area_input_display);
      sKeys.put("layout/item_editor_area_input_edit_0", com.mivalor.photoshop.R.layout.item_editor_area_input_edit);
      sKeys.put("layout/item_home_project_0", com.mivalor.photoshop.R.layout.item_home_project);
      sKeys.put("layout/item_home_tool_0", com.mivalor.photoshop.R.layout.item_home_tool);
      sKeys.put("layout/item_main_grid_btn_style_0", com.mivalor.photoshop.R.layout.item_main_grid_btn_style);
      sKeys.put("layout/item_mine_menu_0", com.mivalor.photoshop.R.layout.item_mine_menu);
      sKeys.put("layout/item_poster_0", com.mivalor.photoshop.R.layout.item_poster);
      sKeys.put("layout/item_project_waterfall_0", com.mivalor.photoshop.R.layout.item_project_waterfall);
      sKeys.put("layout/item_ratio_0", com.mivalor.photoshop.R.layout.item_ratio);
      sKeys.put("layout/item_ratio_chip_0", com.mivalor.photoshop.R.layout.item_ratio_chip);
      sKeys.put("layout/item_task_list_0", com.mivalor.photoshop.R.layout.item_task_list);
      sKeys.put("layout/item_vip_banner_0", com.mivalor.photoshop.R.layout.item_vip_banner);
      sKeys.put("layout/item_vip_plan_0", com.mivalor.photoshop.R.layout.item_vip_plan);
      sKeys.put("layout/layout_tool_processing_0", com.mivalor.photoshop.R.layout.layout_tool_processing);
      sKeys.put("layout/page_item_one_0", com.mivalor.photoshop.R.layout.page_item_one);
      sKeys.put("layout/page_item_three_0", com.mivalor.photoshop.R.layout.page_item_three);
      // HashMap.put keeps only the last value for a repeated key, so each tag must name one
      // layout. This final entry pairs with key 50 in the other table.
      sKeys.put("layout/page_item_two_0", com.mivalor.photoshop.R.layout.page_item_two);
    }

    /**
     * A private constructor, so this class serves only as a holder for the static table and cannot
     * be instantiated from outside.
     */
    private InnerLayoutIdLookup() {}
  }
}
