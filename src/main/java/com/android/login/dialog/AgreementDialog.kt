/*
 * Inflates and binds the consent popup, then shows it centred over the activity's decor view on a
 * dimmed background. It wires four text views: two open web pages whose addresses come from the
 * system config in AppContext, and two close the popup. Only the agree view runs the callback, and
 * only after the popup has closed.
 */
package com.android.login.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.android.login.R
import com.android.login.databinding.LgPopLoginAgreementBinding
import com.jalmebex.libcore.AppContext
import com.jalmebex.libcore.dialog.CustomPopWindow
import com.jalmebex.libcore.utils.UIUtils

/**
 * Asks for consent to the two agreements before a login: "agree" closes it and reports, "disagree"
 * only closes it, and the two agreement names open their pages.
 */
class AgreementDialog(private val activity: Activity, private val onAgree: () -> Unit) {

    fun show() {
        val view = LayoutInflater.from(activity).inflate(R.layout.lg_pop_login_agreement, null)
        // The !! turns a null bind result into an exception, so the inflated layout has to be a
        // data-binding layout.
        val binding: LgPopLoginAgreementBinding = DataBindingUtil.bind(view)!!
        val window = CustomPopWindow.PopupWindowBuilder(activity)
            .setView(view)
            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setBgDarkAlpha(0.7f)
            .setOutsideTouchable(true)
            .enableBackgroundDark(true)
            .create()
            .showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
        // The config object is fetched once when show runs. The link listeners read their
        // addresses from that same object when they are clicked.
        val config = AppContext.getInstance().spHelper.sysConfigBean
        binding.tvXieyi.setOnClickListener { UIUtils.goWebAct(config.useragreement, "用户协议", "用户协议") }
        binding.tvYinsi.setOnClickListener { UIUtils.goWebAct(config.privacypolicy, "隐私政策", "隐私政策") }
        binding.tvAgree.setOnClickListener {
            window.dissmiss()
            onAgree()
        }
        binding.tvAgreeUn.setOnClickListener { window.dissmiss() }
    }
}
