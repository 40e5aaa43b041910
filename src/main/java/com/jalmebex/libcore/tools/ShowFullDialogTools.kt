package com.jalmebex.libcore.tools

import android.content.Context
import b4.a_2
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.BasePopupView
import f4.d_2

/**
 * Shows an XPopup-based dialog with fixed builder settings and the caller's listener.
 */
object ShowFullDialogTools {
    fun showXPopFullDialog(
        activity: Context,
        cusPop: BasePopupView,
        listen: d_2
    ) {
        // Builds and shows the given popup; the two ScreenUtils.getScreenHeight() values are passed to f and h, and ScreenUtils.getScreenWidth()
        // to g.
        a_2.a_3(activity)
            .i(listen)
            .g(ScreenUtils.getScreenWidth())
            .d(false)
            .c(false)
            .e(true)
            .f(ScreenUtils.getScreenHeight())
            .h(ScreenUtils.getScreenHeight())
            .a(cusPop)
            .show()
    }
}
