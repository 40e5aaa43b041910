/*
 * Stand-in for AndroidAutoSize (not served here): it keeps the design size and the activities
 * left out of adaptation that the app configures, and reports the status bar height; it does not
 * rescale screens.
 */
package me.jessyan.autosize.utils;

import android.content.res.Resources;

public final class ScreenUtils {
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
