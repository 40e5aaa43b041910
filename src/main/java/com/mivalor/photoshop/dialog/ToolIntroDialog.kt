/*
 * Shows a bottom-anchored, full-width sheet with a title, description, preview image and one
 * action button whose label defaults to "选择照片". Tapping the action dismisses the sheet and then
 * runs onSelectPhoto. The close icon and back press only close it.
 */
package com.mivalor.photoshop.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import com.jalmebex.libcore.R
import com.jalmebex.libcore.dialog.BaseDialog
import com.jalmebex.libcore.utils.ScreenUtils
import com.mivalor.photoshop.databinding.DialogToolIntroBinding

class ToolIntroDialog(
    private val activity: Activity,
    private val title: String,
    private val desc: String,
    @DrawableRes private val previewResId: Int = 0,
    private val actionText: String = "选择照片",
    private val onSelectPhoto: () -> Unit
) : BaseDialog(activity, R.style.dialog_style) {

    private val binding: DialogToolIntroBinding =
        DialogToolIntroBinding.inflate(LayoutInflater.from(activity))

    init {
        setContentView(binding.root)
        setCancelable(true)

        window?.apply {
            setGravity(Gravity.BOTTOM)
            // Width is the screen width in pixels; height wraps the content.
            setLayout(ScreenUtils.getScreenWidth(activity), android.view.WindowManager.LayoutParams.WRAP_CONTENT)
            setDimAmount(0.6f)
        }

        binding.tvTitle.text = title
        binding.tvDesc.text = desc
        binding.btnAction.text = actionText
        // previewResId defaults to 0, and setImageResource(0) clears the drawable, so the preview
        // stays empty unless a resource is given.
        binding.ivPreview.setImageResource(previewResId)

        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnAction.setOnClickListener {
            dismiss()
            onSelectPhoto.invoke()
        }
    }
}
