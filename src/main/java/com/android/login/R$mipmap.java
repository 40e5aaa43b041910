/*
 * Maps each mipmap image name to a fixed int in the form that Android resource lookups such as
 * setImageResource take, so callers refer to images through these fields rather than raw numbers.
 * All 168 fields are public static int and hold consecutive values from 2131689472 to 2131689639.
 * The values are assigned one apart in the order the names sort as strings. The class has no
 * behavior and no instances; code reads the fields directly, and no call order matters.
 */
package com.android.login;

/**
 * Declared final with only static members, so it serves purely as a namespace: subclassing is
 * blocked and every lookup is a static field read.
 */
public final class R$mipmap {
  /**
   * The private constructor stops instantiation, since an instance would carry no state beyond the
   * static fields.
   */
  private R$mipmap() {}

  /**
   * The fields are not final, so they are not compile-time constants: Java rejects them as switch
   * case labels, so callers must compare with if/else instead, and each read fetches the field's
   * current value at run time.
   */
  public static int ic_launcher = 2131689472;

  /**
   * Each value is one more than the field before it, so ic_launcher at 2131689472 is followed by
   * ic_launcher_round at 2131689473. A value follows the name's position in the sorted list, not
   * anything in the name itself.
   */
  public static int ic_launcher_round = 2131689473;

  public static int img_about_icon_clear = 2131689474;

  public static int img_about_icon_tuisong = 2131689475;

  public static int img_about_icon_yinsi = 2131689476;

  public static int img_about_icon_yonghu = 2131689477;

  public static int img_add_pic_gary = 2131689478;

  public static int img_ai_add_pic = 2131689479;

  public static int img_ai_create_icon = 2131689480;

  public static int img_ai_edit_top = 2131689481;

  public static int img_ai_edit_top_2 = 2131689482;

  /**
   * The numbered img_ai_lgtj fields run from 2131689483 to 2131689486, so adding i minus 1 to
   * img_ai_lgtj_1 reaches entry i for i from 1 to 4. That holds only because no other name sorts
   * between them.
   */
  public static int img_ai_lgtj_1 = 2131689483;

  public static int img_ai_lgtj_2 = 2131689484;

  public static int img_ai_lgtj_3 = 2131689485;

  public static int img_ai_lgtj_4 = 2131689486;

  public static int img_ai_star_icon = 2131689487;

  public static int img_app_login_wx = 2131689488;

  public static int img_app_login_youke = 2131689489;

  public static int img_back_white = 2131689490;

  /**
   * img_choice_n and img_choice_p are adjacent, at 2131689491 and 2131689492, because n sorts
   * before p.
   */
  public static int img_choice_n = 2131689491;

  public static int img_choice_p = 2131689492;

  public static int img_create_loading_gif = 2131689493;

  public static int img_dialog_close_gray = 2131689494;

  public static int img_dialog_close_white_tm = 2131689495;

  public static int img_dialog_gray_close = 2131689496;

  public static int img_dialog_gt_1 = 2131689497;

  public static int img_dialog_gt_2 = 2131689498;

  public static int img_dialog_gt_3 = 2131689499;

  public static int img_dialog_gt_4 = 2131689500;

  public static int img_dialog_sys_color_close = 2131689501;

  public static int img_dialog_white_close = 2131689502;

  public static int img_edit_info_pic_line_xx = 2131689503;

  public static int img_empty_point = 2131689504;

  public static int img_go_right = 2131689505;

  public static int img_go_right_black = 2131689506;

  public static int img_go_right_gray = 2131689507;

  public static int img_home_act_top_bg = 2131689508;

  public static int img_home_ai_tag_icon = 2131689509;

  public static int img_home_banner = 2131689510;

  public static int img_home_bg = 2131689511;

  public static int img_home_center_line_gif = 2131689512;

  public static int img_home_grid_1 = 2131689513;

  public static int img_home_grid_2 = 2131689514;

  public static int img_home_grid_3 = 2131689515;

  public static int img_home_grid_4 = 2131689516;

  public static int img_home_mb_1 = 2131689517;

  public static int img_home_mb_2 = 2131689518;

  public static int img_home_mb_3 = 2131689519;

  public static int img_home_mb_4 = 2131689520;

  public static int img_home_mb_5 = 2131689521;

  public static int img_home_mb_6 = 2131689522;

  public static int img_home_star_icon = 2131689523;

  public static int img_home_title_left = 2131689524;

  public static int img_home_title_right = 2131689525;

  public static int img_home_top_bg = 2131689526;

  public static int img_ic_photo = 2131689527;

  public static int img_icon_edit_head = 2131689528;

  public static int img_item_choosed = 2131689529;

  public static int img_item_unchoose = 2131689530;

  public static int img_jf_buy_line = 2131689531;

  public static int img_jf_buy_line_icon = 2131689532;

  public static int img_jf_buy_select_icon = 2131689533;

  public static int img_jf_buy_wx = 2131689534;

  public static int img_jf_buy_zfb = 2131689535;

  public static int img_jf_top_bg = 2131689536;

  public static int img_load_empty = 2131689537;

  public static int img_login_ic_phone = 2131689538;

  public static int img_login_ic_yzm = 2131689539;

  public static int img_login_password = 2131689540;

  public static int img_login_phone = 2131689541;

  public static int img_login_pic_yzm = 2131689542;

  public static int img_login_top_bg = 2131689543;

  public static int img_login_type_dx = 2131689544;

  public static int img_login_type_wx = 2131689545;

  public static int img_login_type_yk = 2131689546;

  public static int img_login_yzm = 2131689547;

  /**
   * Each img_main_btn pair sits side by side with the _s name second, for example create at
   * 2131689548 and create_s at 2131689549, because a name that is a prefix of another sorts first.
   */
  public static int img_main_btn_create = 2131689548;

  public static int img_main_btn_create_s = 2131689549;

  public static int img_main_btn_home = 2131689550;

  public static int img_main_btn_home_s = 2131689551;

  public static int img_main_btn_mine = 2131689552;

  public static int img_main_btn_mine_s = 2131689553;

  public static int img_mine_head = 2131689554;

  public static int img_mine_id_ic_fz = 2131689555;

  public static int img_mine_info_edit = 2131689556;

  public static int img_mine_next_icon = 2131689557;

  public static int img_mine_open_vip_bg = 2131689558;

  public static int img_mine_vip_gif = 2131689559;

  public static int img_new_xy_dialog_bg = 2131689560;

  public static int img_new_xy_dialog_close = 2131689561;

  public static int img_new_xy_dialog_give_up = 2131689562;

  public static int img_new_xy_dialog_sure = 2131689563;

  public static int img_open_app_gif = 2131689564;

  public static int img_open_bg = 2131689565;

  /**
   * img_open_one_1 to _3 and img_open_one_gif1 to gif3 form two runs of three, 2131689566 to
   * 2131689568 and then 2131689569 to 2131689571, because digits sort before letters.
   */
  public static int img_open_one_1 = 2131689566;

  public static int img_open_one_2 = 2131689567;

  public static int img_open_one_3 = 2131689568;

  public static int img_open_one_gif1 = 2131689569;

  public static int img_open_one_gif2 = 2131689570;

  public static int img_open_one_gif3 = 2131689571;

  public static int img_pic_edit_blcj = 2131689572;

  public static int img_pic_edit_blcj_s = 2131689573;

  public static int img_pic_edit_delete = 2131689574;

  public static int img_pic_edit_hbj_dialog_center = 2131689575;

  public static int img_pic_edit_hbj_dialog_center_2 = 2131689576;

  public static int img_pic_edit_jf = 2131689577;

  public static int img_pic_edit_kx = 2131689578;

  public static int img_pic_edit_kx_s = 2131689579;

  public static int img_pic_edit_syb = 2131689580;

  public static int img_pic_edit_tm = 2131689581;

  public static int img_pic_edit_tm_s = 2131689582;

  public static int img_pic_edit_xyb = 2131689583;

  public static int img_task_time_icon = 2131689584;

  public static int img_tool_back = 2131689585;

  public static int img_tool_bar_share = 2131689586;

  public static int img_top_right_import_out = 2131689587;

  public static int img_trans_back = 2131689588;

  public static int img_user_xy_pic_bg = 2131689589;

  public static int img_user_xy_pic_title = 2131689590;

  public static int img_version_top_icon = 2131689591;

  public static int img_vio_center_bottom_bg = 2131689592;

  /**
   * The five img_vip_center_banner values, 2131689593 to 2131689597, are contiguous, so a loop
   * from banner_1 can add 0 to 4; img_vip_center_bottom_bg follows at 2131689598.
   */
  public static int img_vip_center_banner_1 = 2131689593;

  public static int img_vip_center_banner_2 = 2131689594;

  public static int img_vip_center_banner_3 = 2131689595;

  public static int img_vip_center_banner_4 = 2131689596;

  public static int img_vip_center_banner_5 = 2131689597;

  public static int img_vip_center_bottom_bg = 2131689598;

  public static int img_vip_tag_bg = 2131689599;

  public static int img_whgz_dg_icon = 2131689600;

  public static int img_whgz_dg_pl = 2131689601;

  /**
   * live_loading and live_loading_cancel, at 2131689602 and 2131689603, come after every img_ name
   * because l sorts after i.
   */
  public static int live_loading = 2131689602;

  public static int live_loading_cancel = 2131689603;

  /**
   * The progress frames sort as strings, not as numbers: progress_1 is 2131689604, progress_10 is
   * 2131689605 and progress_2 is 2131689615. Adding k to progress_1 therefore does not give frame
   * k+1, and callers that need frame order must reference each field by name.
   */
  public static int progress_1 = 2131689604;

  public static int progress_10 = 2131689605;

  public static int progress_11 = 2131689606;

  public static int progress_12 = 2131689607;

  public static int progress_13 = 2131689608;

  public static int progress_14 = 2131689609;

  public static int progress_15 = 2131689610;

  public static int progress_16 = 2131689611;

  public static int progress_17 = 2131689612;

  public static int progress_18 = 2131689613;

  public static int progress_19 = 2131689614;

  /**
   * progress_2 comes right after progress_19 at 2131689614, and progress_3 at 2131689626 follows
   * progress_29, so the single-digit frames are spread among the two-digit ones.
   */
  public static int progress_2 = 2131689615;

  public static int progress_20 = 2131689616;

  public static int progress_21 = 2131689617;

  public static int progress_22 = 2131689618;

  public static int progress_23 = 2131689619;

  public static int progress_24 = 2131689620;

  public static int progress_25 = 2131689621;

  public static int progress_26 = 2131689622;

  public static int progress_27 = 2131689623;

  public static int progress_28 = 2131689624;

  public static int progress_29 = 2131689625;

  public static int progress_3 = 2131689626;

  public static int progress_30 = 2131689627;

  public static int progress_31 = 2131689628;

  public static int progress_32 = 2131689629;

  public static int progress_4 = 2131689630;

  public static int progress_5 = 2131689631;

  public static int progress_6 = 2131689632;

  public static int progress_7 = 2131689633;

  public static int progress_8 = 2131689634;

  /**
   * progress_9 is the last of the 32 progress fields, at 2131689635, although progress_32 carries
   * the highest frame number at 2131689629; the run spans 2131689604 to 2131689635.
   */
  public static int progress_9 = 2131689635;

  /**
   * The two qrcode names sort with grid first because g precedes s, giving 2131689636 and
   * 2131689637.
   */
  public static int qrcode_default_grid_scan_line = 2131689636;

  public static int qrcode_default_scan_line = 2131689637;

  /**
   * switch_off at 2131689638 and switch_on at 2131689639 close the list; off sorts before on
   * because f precedes n.
   */
  public static int switch_off = 2131689638;

  public static int switch_on = 2131689639;
}
