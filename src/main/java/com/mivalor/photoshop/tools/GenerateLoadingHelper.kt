/*
 * Tracks one generation run at a time with a lock-guarded flag and drives two loading indicators:
 * an overlay view in the layout that is shown or hidden by visibility, and a full-screen popup
 * that blocks interaction. Callers claim a run with tryBeginGenerate, show an indicator, and end
 * with finishGenerate, which clears the flag and dismisses the popup. fullPop holds at most one
 * popup, and showFull dismisses any earlier one before creating a new one.
 */
package com.mivalor.photoshop.tools

import android.app.Activity
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.jalmebex.libcore.tools.ShowFullDialogTools
import com.mivalor.photoshop.R
import com.mivalor.photoshop.dialog.ToolProcessingPopDialog

/**
 * 生成图加载层统一控制：
 * 1) 小圆圈：叠加在预览区的轻量展示
 * 2) 全屏遮罩：阻断交互的 XPopup 弹窗
 */
object GenerateLoadingHelper {

    /**
     * Volatile lets isGenerating see the latest value without taking the lock.
     */
    @Volatile
    private var generating: Boolean = false

    private val lock = Any()

    private var fullPop: ToolProcessingPopDialog? = null

    /** 当前是否处于生成过程中（含异步未完成）。 */
    fun isGenerating(): Boolean = generating

    /** 尝试开始一次生成：若已在生成中，返回 false。 */
    fun tryBeginGenerate(): Boolean {
        // The check and the set run under one lock, so two callers racing here cannot both get
        // true.
        synchronized(lock) {
            if (generating) return false
            generating = true
            return true
        }
    }

    /** 标记生成结束并关闭全屏遮罩。 */
    fun finishGenerate() {
        synchronized(lock) {
            generating = false
        }
        hideFull()
    }

    private fun findOverlay(activity: Activity): View? {
        return activity.findViewById(R.id.layout_processing)
    }

    /** 显示小圆圈叠加层（若布局中存在）。 */
    fun show(activity: Activity) {
        if (activity.isFinishing || activity.isDestroyed) return
        findOverlay(activity)?.visibility = View.VISIBLE
    }

    /** 隐藏小圆圈叠加层（若布局中存在）。 */
    fun hide(activity: Activity) {
        if (activity.isFinishing || activity.isDestroyed) return
        findOverlay(activity)?.visibility = View.GONE
    }

    /** 显示全屏遮罩（XPopup），阻断交互；可通过 [hideFull] 关闭。 */
    fun showFull(activity: Activity) {
        if (activity.isFinishing || activity.isDestroyed) return
        hideFull()
        val pop = ToolProcessingPopDialog(activity)
        fullPop = pop
        try {
            ShowFullDialogTools.showXPopFullDialog(
                activity,
                pop,
                object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView) {
                        // The identity check stops a late dismiss of an older popup from clearing
                        // the reference to a newer one.
                        if (fullPop === popupView) {
                            fullPop = null
                        }
                    }
                },
            )
        } catch (_: Exception) {
            // If showing throws, the reference is dropped so hideFull does not try to dismiss a
            // popup that never appeared.
            fullPop = null
        }
    }

    /** 关闭全屏遮罩（若存在）。 */
    fun hideFull() {
        try {
            // Errors from dismiss are swallowed, and fullPop is cleared whether or not dismiss
            // succeeded.
            fullPop?.dismiss()
        } catch (_: Exception) {
        }
        fullPop = null
    }
}
