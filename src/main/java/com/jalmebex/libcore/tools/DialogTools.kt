/*
 * Helpers for showing dialogs. showCommonDialog keeps at most one CommonDialog showing through a
 * shared static field, dismissing the previous one before creating and showing the next. The two
 * XPopup helpers show a caller-built BasePopupView at full screen width and height, with no
 * shadow, no drag and destruction on dismiss. They differ only in who decides whether an outside
 * touch closes the popup and in how dismissal is reported.
 */
package com.jalmebex.libcore.tools

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context

import com.lxj.xpopup.XPopup

import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.BasePopupView
import com.jalmebex.libcore.dialog.CommonDialog
import com.jalmebex.libcore.interfier.CusSureInterface

import com.lxj.xpopup.interfaces.SimpleCallback

object DialogTools {
    /**
     * Holds an Activity-backed dialog across calls and is replaced on every call to
     * showCommonDialog.
     */
    @SuppressLint("StaticFieldLeak")
    private var commonDialog: CommonDialog? = null

    fun showCommonDialog(
        activity: Activity,
        title: String = "",
        des: String = "",
        leftText: String = "取消",
        rightText: String = "确定",
        cancelable: Boolean = false,
        canceledOnTouchOutside: Boolean = true,
        cancelOnBack: Boolean = false,
        listenClinkRight : CusSureInterface,
    ) {
        if (commonDialog != null && commonDialog?.isShowing == true) {
            try {
                commonDialog!!.dismiss()
            } catch (e: IllegalArgumentException) {
                // The previous dialog's window went away with its Activity.
            }
        }
        commonDialog = CommonDialog(
            activity,
            title,
            des,
            leftText,
            rightText,
            cancelable,
            canceledOnTouchOutside,
            cancelOnBack,
            listenClinkRight
        )
        commonDialog!!.show()
    }

    /**
     * 不可触摸关闭，关闭后回调 listenClose
     */
    fun showXPopFullDialog(activity: Context,cusPop: BasePopupView,listenClose : CusSureInterface){
        // Outside touches cannot close this popup, so dismissal comes from the popup itself; on
        // each dismiss the listener receives true after the base callback runs.
        XPopup.Builder(activity).setPopupCallback(object : SimpleCallback() {
            override fun onDismiss(popupView: BasePopupView) {
                super.onDismiss(popupView)
                listenClose.onSureClink(true)
            }
        }).maxWidth(ScreenUtils.getScreenWidth())
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)    //是否可以触摸关闭
            .isDestroyOnDismiss(true)
            .enableDrag(false)
            .maxHeight(ScreenUtils.getScreenHeight())
            .popupHeight(ScreenUtils.getScreenHeight())
            .asCustom(cusPop).show()
    }

    /**
     * 是否可触摸关闭由 cancelable 决定
     */
    fun showXPopFullDialogCanClose(activity: Context,cancelable : Boolean,cusPop: BasePopupView,listen : SimpleCallback){
        // The caller's SimpleCallback receives all popup events directly, with no wrapping.
        XPopup.Builder(activity).setPopupCallback(listen).maxWidth(ScreenUtils.getScreenWidth())
            .hasShadowBg(false)
            .dismissOnTouchOutside(cancelable)    //是否可直接触摸关闭
            .isDestroyOnDismiss(true)
            .enableDrag(false)
            .maxHeight(ScreenUtils.getScreenHeight())
            .popupHeight(ScreenUtils.getScreenHeight())
            .asCustom(cusPop).show()
    }


}
