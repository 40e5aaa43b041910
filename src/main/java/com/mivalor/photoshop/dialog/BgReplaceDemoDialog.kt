/*
 * Shows a centered, cancellable dialog whose center image is chosen by the type passed in. Both
 * the close icon and the OK button only dismiss it. Tapping outside or pressing back also closes
 * it. The window is 90% of screen width, wraps its content in height and dims what lies behind it
 * by 0.6.
 */
package com.mivalor.photoshop.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalmebex.libcore.R
import com.jalmebex.libcore.dialog.BaseDialog
import com.jalmebex.libcore.utils.ScreenUtils
import com.mivalor.photoshop.databinding.DialogBgReplaceDemoBinding

class BgReplaceDemoDialog(
    private val activity: Activity,
    private val type: String
) : BaseDialog(activity, R.style.dialog_style) {

    private val binding: DialogBgReplaceDemoBinding =
        DialogBgReplaceDemoBinding.inflate(LayoutInflater.from(activity))

    init {
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        window?.apply {
            setGravity(Gravity.CENTER)
            // 占屏幕 90%
            val w = ScreenUtils.getScreenWidth(activity)
            // On a 1080 px wide screen this gives 972 px; toInt() truncates any fractional part of
            // the product.
            setLayout((w * 0.9f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            setDimAmount(0.6f)
        }

        // 关闭按钮
        binding.ivClose.setOnClickListener { dismiss() }
        // 确定按钮
        binding.btnOk.setOnClickListener { dismiss() }

        // Only the exact string "sxt" picks the second image; any other value falls back to the
        // default image.
        if ("sxt" == type) {
            binding.ivCenter.setImageResource(com.mivalor.photoshop.R.mipmap.img_pic_edit_hbj_dialog_center_2)
        } else {
            binding.ivCenter.setImageResource(com.mivalor.photoshop.R.mipmap.img_pic_edit_hbj_dialog_center)
        }
    }
}
