/*
 * Shows a full-screen popup for choosing an image source and reports the choice to onClink as a
 * string: "camera" or "photo". The listener set on the builder sends an empty string whenever the
 * popup is dismissed.
 */
package com.jalmebex.libcore.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.databinding.DataBindingUtil

import com.jalmebex.libcore.R
import com.jalmebex.libcore.databinding.PopCameraLayoutBinding
import com.jalmebex.libcore.interfier.CusValueInterface

/**
 *Describ:选取图片弹框
 */
class PopCameraDialog(val context: Activity?, private val onClink: CusValueInterface) {
    fun show() {
        // A null Activity makes show return without showing anything.
        val context = context ?: return
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.pop_camera_layout, null)

        // The input-method and adjust-resize settings let the soft keyboard resize the layout
        // instead of covering it; the popup is built and shown in one chain.
        val window: CustomPopWindow = CustomPopWindow
            .PopupWindowBuilder(context)
            .setView(dialogView)
            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            .setAnimationStyle(R.style.pop_wind_center_anim_style)
            .setBgDarkAlpha(0.7f) // 控制亮度
            .setOutsideTouchable(true)
            .setOnDissmissListener { onClink.onListenClink("") }
            .setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED)
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
            .create()
            .showAtLocation(dialogView, Gravity.CENTER, 0, 0)

        var binding: PopCameraLayoutBinding = DataBindingUtil.bind(dialogView)!!

        // Tapping the background or the close text dismisses the popup without sending a choice.
        binding.clRoot.setOnClickListener {
            window.dissmiss()
        }
        // The choice is sent before dismissing, so it reaches the callback ahead of any empty
        // string from the dismiss listener.
        binding.tvCamera.setOnClickListener {
            onClink.onListenClink("camera")
            window.dissmiss()
        }
        binding.tvPhoto.setOnClickListener {
            onClink.onListenClink("photo")
            window.dissmiss()
        }
        binding.tvClose.setOnClickListener {
            window.dissmiss()
        }
    }
}
