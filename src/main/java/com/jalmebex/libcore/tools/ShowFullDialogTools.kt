package com.jalmebex.libcore.tools

import android.content.Context
import b4.a_2
import com.blankj.utilcode.util.y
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
        // Builds and shows the given popup; the two y.c() values are passed to f and h, and y.d()
        // to g.
        a_2.a_3(activity)
            .i(listen)
            .g(y.d())
            .d(false)
            .c(false)
            .e(true)
            .f(y.c())
            .h(y.c())
            .a(cusPop)
            .show()
    }
}
