/*
 * Keeps the user's portrait consent flag in shared preferences and shows a PortraitAuthDialog
 * while consent is missing. showingDialog keeps a single visible dialog, and onDialogDismiss
 * clears it only when called with that same instance.
 */
package com.mivalor.photoshop.tools

import android.app.Activity
import com.jalmebex.libcore.AppContext
import com.mivalor.photoshop.dialog.PortraitAuthDialog

/**
 * 人像授权：未同意时弹窗说明，同意状态保存在 SP 中。
 */
object PortraitAuthHelper {

    private var showingDialog: PortraitAuthDialog? = null

    internal fun onDialogDismiss(dialog: PortraitAuthDialog) {
        if (showingDialog === dialog) showingDialog = null
    }

    /**
     * Each read and write goes straight to the SP store under one key, and no value is cached
     * here.
     */
    var isAgreed: Boolean
        get() = AppContext.getInstance().getSPHelper().getKeyValue("IS_AGREE_PORTRAIT_AUTH", false)
        set(v) {
            AppContext.getInstance().getSPHelper().setKeyValue("IS_AGREE_PORTRAIT_AUTH", v)
        }

    /** 未同意则弹出说明；已同意则不展示。 */
    fun showWelcomeIfNeeded(activity: Activity) {
        if (isAgreed) return
        show(activity)
    }

    /**
     * 人像功能入口：已同意则返回 true；否则弹窗，用户同意后执行 [onAgreed]。
     * @param onRefused 用户拒绝时的回调。
     */
    fun ensureAgreed(activity: Activity, onAgreed: () -> Unit, onRefused: (() -> Unit)? = null): Boolean {
        // Returns true at once when consent exists; otherwise it returns false, and onAgreed may
        // run later from the dialog.
        if (isAgreed) return true
        show(activity, onAgreed, onRefused)
        return false
    }

    fun show(
        activity: Activity,
        onAgreed: (() -> Unit)? = null,
        onRefused: (() -> Unit)? = null,
    ) {
        if (activity.isFinishing || activity.isDestroyed) return
        // A call made while the dialog is still visible returns early, so the callbacks passed to
        // that call are never attached.
        showingDialog?.takeIf { it.isShowing }?.let { return }
        val dialog = PortraitAuthDialog(activity, onAgreed, onRefused)
        dialog.show()
        showingDialog = dialog
    }
}
