/*
 * Shows a full-screen dialog with a transparent background that neither the back key nor an
 * outside touch can close. Each of the two buttons dismisses the dialog and then reports to the
 * callback: true for the right button and false for the left.
 */
package com.jalmebex.libcore.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.jalmebex.libcore.R
import com.jalmebex.libcore.databinding.DialogCommonAudioLayoutBinding
import com.jalmebex.libcore.interfier.CusSureInterface

class CommonAudioDialog(context: Activity, listenClinkRight: CusSureInterface) : Dialog(context, R.style.FullScreenDialogTheme) {
    val hostActivity:Activity
    private lateinit var binding: DialogCommonAudioLayoutBinding
    init {
        hostActivity = context
        val dialogWindow = window
        if (dialogWindow != null) {
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_common_audio_layout, null)
        setContentView(view)
        // The view is already inflated and set as content, so bind only attaches a binding to it;
        // the !! throws if the layout is not a data-binding layout.
        binding = DataBindingUtil.bind(view)!!
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // Returning true for the back key consumes it, so together with setCancelable(false) only
        // the buttons can close the dialog.
        this.setOnKeyListener { dialog, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK }
        binding.tvRight.setOnClickListener {
            dismiss()
            listenClinkRight.onSureClink(true)
        }
        binding.tvLeft.setOnClickListener {
            dismiss()
            listenClinkRight.onSureClink(false)
        }

    }
}
