/*
 * Shows a centered popup with a title, scrollable content and up to two buttons, built through
 * CustomPopWindow with a dimmed background and outside-touch dismissal. Nothing appears until show
 * is called, and a null context makes show do nothing. Each button dismisses the popup and then
 * passes false (cancel) or true (sure) to the callback.
 */
package com.jalmebex.libcore.dialog

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jalmebex.libcore.R
import com.jalmebex.libcore.databinding.PopCommonTipLayoutBinding
import com.jalmebex.libcore.interfier.CusSureInterface

/**
 *Describ:提示框
 */
class CommonTipDialog(
    val context: Context?,
    val title: String,
    private val contentText: String,
    private val leftBtnText: String,
    private val rightBtnText: String,
    private val onClink: CusSureInterface
) {
    fun show(){

        val context = context?:return
        var popView =
            LayoutInflater.from(context).inflate(R.layout.pop_common_tip_layout, null)

        // The popup is created and shown before the binding is made, so the texts below are filled
        // into views that are already on screen.
        val window: CustomPopWindow = CustomPopWindow
            .PopupWindowBuilder(context)
            .setView(popView)
            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setAnimationStyle(R.style.pop_wind_center_anim_style)
            .setBgDarkAlpha(0.7f) // 控制亮度
            .setOutsideTouchable(true)
            .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
            .create().showAtLocation(popView, Gravity.CENTER, 0, 0)
        val binding: PopCommonTipLayoutBinding = DataBindingUtil.bind(popView)!!


        // A scrolling movement method lets long content scroll inside the text view instead of
        // being cut off.
        binding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance())

        // An empty label hides its button and also the shared divider line. The labels are still
        // assigned below, which has no visible effect on a hidden button.
        if (leftBtnText.isEmpty()) {
            binding.viewBottomLine.visibility = View.GONE
            binding.tvCancel.visibility = View.GONE
        }
        if (rightBtnText.isEmpty()) {
            binding.viewBottomLine.visibility = View.GONE
            binding.tvSure.visibility = View.GONE
        }
        binding.tvCancel.text = leftBtnText
        binding.tvSure.text = rightBtnText
        binding.tvTitle.text = title
        binding.tvContent.text = contentText

        binding.tvCancel.setOnClickListener {
            window.dissmiss()
            onClink.onSureClink(false)
        }
        binding.tvSure.setOnClickListener {
            window.dissmiss()
            onClink.onSureClink(true)
        }
    }
}
