/*
 * Holds one static int, 2131755008, that names a plural-string resource for resource lookups.
 */
package com.android.login;

public final class R$plurals {
  private R$plurals() {}

  public static int mtrl_badge_content_description = 2131755008;
}
