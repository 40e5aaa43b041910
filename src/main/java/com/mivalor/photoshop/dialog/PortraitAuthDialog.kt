/*
 * Asks the user to agree to a portrait authorization and reports the outcome through two optional
 * callbacks. Back press and outside touch are disabled, so the close icon, give-up button and
 * confirm button are the only ways out. Confirming sets PortraitAuthHelper.isAgreed, dismisses,
 * then calls onAgreed. The other two dismiss, then call onDismissWithoutAgree. Because dismiss()
 * is overridden, PortraitAuthHelper.onDialogDismiss runs on each of these exits before the dialog
 * closes.
 */
package com.mivalor.photoshop.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import com.jalmebex.libcore.R
import com.jalmebex.libcore.dialog.BaseDialog
import com.mivalor.photoshop.databinding.DialogPortraitAuthBinding
import com.mivalor.photoshop.tools.PortraitAuthHelper

class PortraitAuthDialog(
    private val activity: Activity,
    private val onAgreed: (() -> Unit)? = null,
    private val onDismissWithoutAgree: (() -> Unit)? = null
) : BaseDialog(activity, R.style.dialog_style) {

    private val binding: DialogPortraitAuthBinding =
        DialogPortraitAuthBinding.inflate(LayoutInflater.from(activity))

    init {
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        window?.apply {
            setGravity(Gravity.CENTER)
            setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT)
            setDimAmount(0.55f)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        binding.ivClose.setOnClickListener { dismissWithoutAgree() }
        binding.btnGiveUp.setOnClickListener { dismissWithoutAgree() }
        binding.btnSure.setOnClickListener {
            // The flag is set before dismiss(), so it is already true when onDialogDismiss runs.
            PortraitAuthHelper.isAgreed = true
            dismiss()
            onAgreed?.invoke()
        }
    }

    /**
     * Shared by the close icon and the give-up button so both behave the same.
     */
    private fun dismissWithoutAgree() {
        dismiss()
        onDismissWithoutAgree?.invoke()
    }

    override fun dismiss() {
        PortraitAuthHelper.onDialogDismiss(this)
        super.dismiss()
    }
}
