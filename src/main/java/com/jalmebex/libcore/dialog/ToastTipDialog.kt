/*
 * Shows a tip in a popup anchored to the top of the screen over a darkened background, and close()
 * lets the caller remove it later.
 */
package com.jalmebex.libcore.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import com.jalmebex.libcore.R
import com.jalmebex.libcore.databinding.DialogToastTipBinding
import com.jalmebex.libcore.dialog.CustomPopWindow.PopupWindowBuilder

class ToastTipDialog(val context: Context?, var tip: String?) {

    private lateinit var popup: CustomPopWindow

    /**
     * If show() never ran, or returned early for a null context, popup is still uninitialised and
     * accessing it throws; the catch turns that into a no-op.
     */
    fun close() {
        try {
            popup.dissmiss()
        } catch (e: Exception) {
        }
    }

    fun show() {
        if (context == null) {
            return
        }
        val contentView: View = LayoutInflater.from(context).inflate(R.layout.dialog_toast_tip, null)
        val binding = DataBindingUtil.bind<DialogToastTipBinding>(contentView)
        // A null tip is shown as the text "null", since Kotlin's toString on a null reference
        // returns that string.
        binding!!.tvTip.text = tip.toString()
        popup = PopupWindowBuilder(context).setView(contentView).size(-1, -2)
            .setAnimationStyle(R.style.pop_wind_center_anim_style).setBgDarkAlpha(0.9f)
            .setOutsideTouchable(true)
            .enableBackgroundDark(true).create()
            .showAtLocation(contentView, Gravity.TOP, 0, 0)

    }

}
