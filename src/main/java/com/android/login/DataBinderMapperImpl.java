/*
 * Resolves the login module's layouts to their binding classes when views are bound. A static
 * table maps each R.layout id to a local constant from 1 to 9. getDataBinder uses that constant to
 * pick the binding class, after checking that the view's tag names the same layout. LayoutTagMap
 * turns such a tag back into a layout id for getLayoutId, and BrKeyMap turns local variable ids
 * into names. collectDependencies lists the mappers of other modules, which cover layouts this
 * table does not.
 */
package com.android.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.login.databinding.LgActBindPhoneBindingImpl;
import com.android.login.databinding.LgActMineTgSetBindingImpl;
import com.android.login.databinding.LgActivityLoginBindingImpl;
import com.android.login.databinding.LgActivityLoginNewBindingImpl;
import com.android.login.databinding.LgPopLoginAgreementBindingImpl;
import com.android.login.databinding.PopBindAccountLayoutBindingImpl;
import com.android.login.databinding.SetActivityAboutBindingImpl;
import com.android.login.databinding.SetActivityHeadUcropBindingImpl;
import com.android.login.databinding.SetActivityUserSettingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0
   * can only mean "not one of this module's layouts".
   */
  private static final int LAYOUT_LGACTBINDPHONE = 1;

  private static final int LAYOUT_LGACTMINETGSET = 2;

  private static final int LAYOUT_LGACTIVITYLOGIN = 3;

  private static final int LAYOUT_LGACTIVITYLOGINNEW = 4;

  private static final int LAYOUT_LGPOPLOGINAGREEMENT = 5;

  private static final int LAYOUT_POPBINDACCOUNTLAYOUT = 6;

  private static final int LAYOUT_SETACTIVITYABOUT = 7;

  private static final int LAYOUT_SETACTIVITYHEADUCROP = 8;

  private static final int LAYOUT_SETACTIVITYUSERSETTING = 9;

  /**
   * The initial capacity of 9 matches the nine entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lg_act_bind_phone, LAYOUT_LGACTBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lg_act_mine_tg_set, LAYOUT_LGACTMINETGSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lg_activity_login, LAYOUT_LGACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lg_activity_login_new, LAYOUT_LGACTIVITYLOGINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lg_pop_login_agreement, LAYOUT_LGPOPLOGINAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_bind_account_layout, LAYOUT_POPBINDACCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_activity_about, LAYOUT_SETACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_activity_head_ucrop, LAYOUT_SETACTIVITYHEADUCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_activity_user_setting, LAYOUT_SETACTIVITYUSERSETTING);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below, each from another package.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.jalmebex.libcore.DataBinderMapperImpl());
    result.add(new com.yalantis.ucrop.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids come back as 0, skip the block and fall through to the null at the end,
    // so only this module's nine layouts are handled here. Example: R.layout.set_activity_about
    // yields 7 and reaches the SetActivityAboutBindingImpl case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view records which layout it was inflated from; a view with no tag
      // cannot be matched and fails at once with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LGACTBINDPHONE: {
          // Each case accepts only the exact tag for its layout, ending in _0. Any other tag
          // throws an IllegalArgumentException that quotes the received tag; a view from a
          // different layout passed with this layout id is one such case.
          if ("layout/lg_act_bind_phone_0".equals(tag)) {
            return new LgActBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lg_act_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_LGACTMINETGSET: {
          if ("layout/lg_act_mine_tg_set_0".equals(tag)) {
            return new LgActMineTgSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lg_act_mine_tg_set is invalid. Received: " + tag);
        }
        case  LAYOUT_LGACTIVITYLOGIN: {
          if ("layout/lg_activity_login_0".equals(tag)) {
            return new LgActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lg_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_LGACTIVITYLOGINNEW: {
          if ("layout/lg_activity_login_new_0".equals(tag)) {
            return new LgActivityLoginNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lg_activity_login_new is invalid. Received: " + tag);
        }
        case  LAYOUT_LGPOPLOGINAGREEMENT: {
          if ("layout/lg_pop_login_agreement_0".equals(tag)) {
            return new LgPopLoginAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lg_pop_login_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_POPBINDACCOUNTLAYOUT: {
          if ("layout/pop_bind_account_layout_0".equals(tag)) {
            return new PopBindAccountLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_bind_account_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SETACTIVITYABOUT: {
          if ("layout/set_activity_about_0".equals(tag)) {
            return new SetActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_SETACTIVITYHEADUCROP: {
          if ("layout/set_activity_head_ucrop_0".equals(tag)) {
            return new SetActivityHeadUcropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_activity_head_ucrop is invalid. Received: " + tag);
        }
        case  LAYOUT_SETACTIVITYUSERSETTING: {
          if ("layout/set_activity_user_setting_0".equals(tag)) {
            return new SetActivityUserSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_activity_user_setting is invalid. Received: " + tag);
        }
      }
    }
    // Null means the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, so a caller can try another
    // mapper.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, and a match gives the layout id. For example,
    // "layout/lg_act_bind_phone_0" gives R.layout.lg_act_bind_phone.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 and 1 map to "_all" and "viewModel"; any other id has no entry, and SparseArray.get
    // returns null for it.
    return BrKeyMap.brKeys.get(localId);
  }

  public abstract static class BrKeyMap {
    public static final SparseArray<String> brKeys = new SparseArray<String>(2);

    static {
    brKeys.put(0, "_all");
    brKeys.put(1, "viewModel");
    }
  }

  public abstract static class LayoutTagMap {
    /**
     * Inverse of the tag check in getDataBinder: each key is the exact tag that getDataBinder
     * accepts, and each value is the layout id of that case. This keeps getLayoutId and
     * getDataBinder in agreement for all nine layouts.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(9);

    static {
    layoutIds.put("layout/lg_act_bind_phone_0", com.android.login.R.layout.lg_act_bind_phone);
    layoutIds.put("layout/lg_act_mine_tg_set_0", com.android.login.R.layout.lg_act_mine_tg_set);
    layoutIds.put("layout/lg_activity_login_0", com.android.login.R.layout.lg_activity_login);
    layoutIds.put("layout/lg_activity_login_new_0", com.android.login.R.layout.lg_activity_login_new);
    layoutIds.put("layout/lg_pop_login_agreement_0", com.android.login.R.layout.lg_pop_login_agreement);
    layoutIds.put("layout/pop_bind_account_layout_0", com.android.login.R.layout.pop_bind_account_layout);
    layoutIds.put("layout/set_activity_about_0", com.android.login.R.layout.set_activity_about);
    layoutIds.put("layout/set_activity_head_ucrop_0", com.android.login.R.layout.set_activity_head_ucrop);
    layoutIds.put("layout/set_activity_user_setting_0", com.android.login.R.layout.set_activity_user_setting);
    }
  }
}
