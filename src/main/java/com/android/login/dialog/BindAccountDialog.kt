/*
 * Shows a popup at the bottom of the screen and maps its two choices to fixed strings, which are
 * passed to onPick after the popup closes. The close view dismisses the popup without calling
 * onPick, so the caller is told only about an actual choice.
 */
package com.android.login.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.android.login.R
import com.android.login.databinding.PopBindAccountLayoutBinding
import com.jalmebex.libcore.dialog.CustomPopWindow

/**
 * The sheet that asks which account to bind: "phone" for a phone number, "wechat" for WeChat.
 * Closing it reports nothing.
 */
class BindAccountDialog(private val activity: Activity, private val onPick: (String?) -> Unit) {

    fun show(anchor: View) {
        val view = LayoutInflater.from(activity).inflate(R.layout.pop_bind_account_layout, null)
        val binding: PopBindAccountLayoutBinding = DataBindingUtil.bind(view)!!
        val window = CustomPopWindow.PopupWindowBuilder(activity)
            .setView(view)
            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setBgDarkAlpha(0.7f)
            .setOutsideTouchable(true)
            .enableBackgroundDark(true)
            .create()
            .showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
        // onPick's parameter is nullable, but these listeners only ever pass "phone" or "wechat".
        binding.tv1.setOnClickListener {
            window.dissmiss()
            onPick("phone")
        }
        binding.tv2.setOnClickListener {
            window.dissmiss()
            onPick("wechat")
        }
        binding.tvClose.setOnClickListener { window.dissmiss() }
    }
}
