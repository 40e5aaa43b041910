/*
 * Builds a full-screen confirm dialog from an optional title, description and button labels;
 * whenever UIUtils.isEmpty reports a text as empty, the view for that text is hidden. The back key
 * and outside touches are blocked, so only the close icon and the two buttons act. The buttons
 * report true (right) or false (left) to the callback. They dismiss the dialog first only when
 * dismissOnClick is set.
 */
package com.jalmebex.libcore.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jalmebex.libcore.R
import com.jalmebex.libcore.databinding.DialogCommonLayoutBinding
import com.jalmebex.libcore.interfier.CusSureInterface
import com.jalmebex.libcore.utils.UIUtils

/**
 * 展示通用Dialog
 */
class CommonDialog(
        context: Activity,
        title: String = "",
        des: String = "",
        leftText: String = "取消",
        rightText: String = "确定",
        centerDes: Boolean = false,
        dismissOnClick: Boolean = true,
        showClose:Boolean = true,
        listenClinkRight: CusSureInterface
) : Dialog(context, R.style.FullScreenDialogTheme) {
    val hostActivity: Activity
    private lateinit var binding: DialogCommonLayoutBinding

    init {
        hostActivity = context
        val dialogWindow = window
        if (dialogWindow != null) {
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_common_layout, null)
        setContentView(view)
        binding = DataBindingUtil.bind(view)!!
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // Consuming the back key keeps the dialog on screen until a button or the close icon
        // dismisses it.
        this.setOnKeyListener { dialog, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK }
        if (UIUtils.isEmpty(title)) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.text = title
        }
        if (UIUtils.isEmpty(des)) {
            binding.tvDes.visibility = View.GONE
        } else {
            binding.tvDes.text = des
        }
        if (UIUtils.isEmpty(leftText)) {
            binding.tvLeft.visibility = View.GONE
        } else {
            binding.tvLeft.text = leftText
        }
        // centerDes only centers the description text; otherwise the gravity stays as the layout
        // defines it.
        if(centerDes){
            binding.tvDes.gravity = Gravity.CENTER
        }else{
            binding.tvLeft.text = leftText
        }
        if (UIUtils.isEmpty(rightText)) {
            binding.tvRight.visibility = View.GONE
        } else {
            binding.tvRight.text = rightText
        }
        if(showClose){
            binding.ivClose.visibility = View.VISIBLE
        }else{
            binding.ivClose.visibility = View.GONE
        }
        // The close icon dismisses without calling the listener, so in that case the callback
        // receives neither true nor false.
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvRight.setOnClickListener {
            // When dismissOnClick is false the dialog stays open after the callback runs, and the
            // caller must dismiss it.
            if (dismissOnClick) {
                dismiss()
            }
            listenClinkRight.onSureClink(true)
        }
        binding.tvLeft.setOnClickListener {
            if (dismissOnClick) {
                dismiss()
            }
            listenClinkRight.onSureClink(false)
        }

    }
}
