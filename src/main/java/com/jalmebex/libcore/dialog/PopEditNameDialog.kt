/*
 * Shows a full-screen centred popup for editing a nickname, prefilled with the given name, and
 * passes the accepted value to a CusValueInterface callback. show() builds and displays the window
 * first, then binds the inflated view and wires the close button, the confirm button, a live
 * character counter and a root tap. The confirm path and the root tap both go through
 * finishSoftBoard, which toggles the input method only when isSoftShowing judges the keyboard to
 * be visible.
 */
package com.jalmebex.libcore.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow

import androidx.databinding.DataBindingUtil

import com.jalmebex.libcore.R
import com.jalmebex.libcore.databinding.PopEditNameLayoutBinding
import com.jalmebex.libcore.dialog.CustomPopWindow.PopupWindowBuilder
import com.jalmebex.libcore.interfier.CusValueInterface
import com.jalmebex.libcore.utils.ToastUtil
import com.jalmebex.libcore.utils.UIUtils

class PopEditNameDialog(val context: Activity?, private val userName: String, val onClink: CusValueInterface) {

    fun show() {
        // A null Activity means nothing is shown and no listener is attached.
        if (context == null) {
            return
        }
        val contentView = LayoutInflater.from(context).inflate(R.layout.pop_edit_name_layout,null)
        val popupWindow: CustomPopWindow = PopupWindowBuilder(context).setView(contentView).size(-1, -1)
            .setAnimationStyle(R.style.pop_wind_center_anim_style).setBgDarkAlpha(0.7f)
            .setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED).setSoftInputMode(16).setOutsideTouchable(true)
            .enableBackgroundDark(true).create()
            .showAtLocation(contentView, Gravity.CENTER, 0, 0)
        val binding = DataBindingUtil.bind<PopEditNameLayoutBinding>(contentView)
        binding!!.ivClose.setOnClickListener {
            popupWindow.dissmiss()
        }
        // The watcher is added only after setText below, so the counter for a prefilled name is
        // written here by hand; for example, "Tom" shows "3/8".
        if (!UIUtils.isEmpty(userName)) {
            binding.tvNum.text = "" + userName.length + "/8"
        }

        binding.tvBtn.setOnClickListener {
            if (UIUtils.isFastClick()) {
                return@setOnClickListener
            }
            finishSoftBoard(context)
            // Input is accepted only when the raw text is non-empty and the result of
            // UIUtils.delEmptyStr is also non-empty. That processed value, not the raw text, goes
            // to onListenClink before the window is dismissed; otherwise a toast appears and the
            // popup stays open.
            if (!UIUtils.isEmpty(binding.etCode.text) && !TextUtils.isEmpty(
                    UIUtils.delEmptyStr(binding.etCode.text.toString())
                )
            ) {
                onClink.onListenClink(UIUtils.delEmptyStr(binding.etCode.text.toString()))
                popupWindow.dissmiss()
            } else {
                ToastUtil.show("请输入您的昵称")
            }
        }
        if (!TextUtils.isEmpty(userName)) {
            binding.etCode.setText(userName)
        }
        binding.etCode.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any non-empty text gets one set of border, background and text colours, and
                // empty text gets the other set, with the counter reset to "0/8".
                if (s.length > 0) {
                    binding.tvNum.text = "" + s.length + "/8"
                    binding.tvBtn.helper.setBorderColorNormal(Color.parseColor("#6B5448"))
                    binding.tvBtn.helper.setBackgroundColorNormal(Color.parseColor("#FFE39D"))
                    binding.tvBtn.setTextColor(Color.parseColor("#333333"))
                } else {
                    binding.tvNum.text = "0/8"
                    binding.tvBtn.helper.setBorderColorNormal(Color.parseColor("#BBBBBB"))
                    binding.tvBtn.helper.setBackgroundColorNormal(Color.parseColor("#EEEEEE"))
                    binding.tvBtn.setTextColor(Color.parseColor("#AAAAAA"))
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        binding.clRoot.setOnClickListener {
            finishSoftBoard(context)
        }
    }

    /**
     * toggleSoftInput flips the keyboard state, so it runs only when the keyboard is judged open;
     * while the keyboard is closed it would open it instead.
     */
    private fun finishSoftBoard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (isSoftShowing(activity)) {
            imm.toggleSoftInput(
                0,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    // 可见区域底部低于窗口高度的 2/3 时视为软键盘已弹出
    private fun isSoftShowing(activity: Activity): Boolean {
        // With a decor view 1800 px high, the threshold is 1200, so a visible frame ending at 1000
        // returns true and one ending at 1800 returns false.
        val screenHeight: Int = activity.window.decorView.height
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        return screenHeight * 2 / 3 > rect.bottom
    }
}
