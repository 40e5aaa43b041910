/*
 * Holds three static int identifiers for raw resource files, numbered consecutively from
 * 2131820544 in name order.
 */
package com.android.login;

public final class R$raw {
  private R$raw() {}

  public static int ps_click_music = 2131820544;

  public static int zeus_keep_res_live = 2131820545;

  public static int zxing_beep = 2131820546;
}
