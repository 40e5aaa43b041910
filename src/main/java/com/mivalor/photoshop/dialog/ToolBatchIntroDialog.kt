/*
 * Shows a bottom-anchored, full-width sheet with a title, description and preview image, and
 * offers two buttons that lead to the batch or the single callback. Each button dismisses the
 * sheet before invoking its callback, while the close icon only dismisses. The sheet is
 * cancellable, so back press closes it without calling either callback.
 */
package com.mivalor.photoshop.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import com.jalmebex.libcore.R
import com.jalmebex.libcore.dialog.BaseDialog
import com.jalmebex.libcore.utils.ScreenUtils
import com.mivalor.photoshop.databinding.DialogToolBatchIntroBinding

class ToolBatchIntroDialog(
    private val activity: Activity,
    private val title: String,
    private val desc: String,
    @DrawableRes private val previewResId: Int,
    private val onBatchSelect: () -> Unit,
    private val onSingleSelect: () -> Unit
) : BaseDialog(activity, R.style.dialog_style) {

    private val binding: DialogToolBatchIntroBinding =
        DialogToolBatchIntroBinding.inflate(LayoutInflater.from(activity))

    init {
        setContentView(binding.root)
        setCancelable(true)

        window?.apply {
            setGravity(Gravity.BOTTOM)
            // Width is the screen width in pixels rather than MATCH_PARENT; height wraps the
            // content.
            setLayout(ScreenUtils.getScreenWidth(activity), android.view.WindowManager.LayoutParams.WRAP_CONTENT)
            setDimAmount(0.6f)
        }

        binding.tvTitle.text = title
        binding.tvDesc.text = desc
        binding.ivPreview.setImageResource(previewResId)

        binding.ivClose.setOnClickListener { dismiss() }
        // Dismissing first means the callback runs with this sheet already closing, so it can open
        // another screen or dialog.
        binding.btnBatch.setOnClickListener {
            dismiss()
            onBatchSelect.invoke()
        }
        binding.btnSingle.setOnClickListener {
            dismiss()
            onSingleSelect.invoke()
        }
    }
}
