/*
 * Stateless singleton that sets or clears the app icon badge count through ShortcutBadger; a null
 * context is ignored, and any exception is printed and swallowed.
 */
package com.jalmebex.manager;

import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadger;

public final class BadgeUtils {

    public static final BadgeUtils INSTANCE = new BadgeUtils();

    private BadgeUtils() {
    }

    public final void removeBadge(Context context) {
        if (context == null) return;
        try {
            ShortcutBadger.removeCount(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置角标数字
     *
     * @param number 显示的数字
     */
    public final void setBadgeCount(Context context, int number) {
        if (context == null) return;
        try {
            // Zero or negative counts clear the badge instead of applying one, e.g. 0 calls
            // removeBadge and 5 shows 5.
            if (number <= 0) {
                removeBadge(context);
            } else {
                ShortcutBadger.applyCount(context, number);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
