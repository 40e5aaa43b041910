/*
 * Shows a caller-supplied XPopup view as a popup sized to the whole screen, and passes the
 * caller's XPopupCallback on to XPopup.
 */
package com.jalmebex.libcore.tools

import android.content.Context
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupCallback

object ShowFullDialogTools {
    /**
     * The screen size from ScreenUtils sets both the size limits and the fixed popup height;
     * isDestroyOnDismiss(true) makes XPopup release the popup when it closes.
     */
    fun showXPopFullDialog(
        activity: Context,
        cusPop: BasePopupView,
        listen: XPopupCallback
    ) {
        // Builds and shows the given popup, full screen, without a shadow, closed only by code.
        XPopup.Builder(activity)
            .setPopupCallback(listen)
            .maxWidth(ScreenUtils.getScreenWidth())
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .maxHeight(ScreenUtils.getScreenHeight())
            .popupHeight(ScreenUtils.getScreenHeight())
            .asCustom(cusPop)
            .show()
    }
}
