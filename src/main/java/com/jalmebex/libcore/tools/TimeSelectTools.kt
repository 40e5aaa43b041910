package com.jalmebex.libcore.tools

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.jalmebex.libcore.R
import com.jalmebex.libcore.interfier.CusValueInterface
import com.jalmebex.libcore.utils.TimeUtils
import com.jalmebex.libcore.utils.UIUtils
import d0.a_2
import h0.b_2
import java.util.Calendar

object TimeSelectTools {

    /**
     * Holds the last built picker so the custom layout buttons can reach it; each new dialog
     * replaces it.
     */
    private var pvTime: b_2? = null

    @JvmStatic
    fun showTimeHourMinuteSelectDialog(
        anchorView: View,
        selectTimeLong: String,
        listen: CusValueInterface
    ) {
        val context = anchorView.context
        val activity = if (context is Activity) context else null
        // Only an Activity context opens a picker; any other context makes this call do nothing,
        // and the listener is never called.
        activity?.let { act ->

            //时间选择器
            val startDate: Calendar = Calendar.getInstance()
            // Month is zero-based in Calendar, so (1900, 0, 1) is 1 January 1900. startDate and
            // endDate are built but not passed to the picker.
            startDate.set(1900, 0, 1)

            val endDate: Calendar = Calendar.getInstance()

            // 获取当前时间
            var selectedDate: Calendar = Calendar.getInstance()

            // An empty stamp or "0" leaves the picker preset to the current moment.
            if (!UIUtils.isEmpty(selectTimeLong) && selectTimeLong != "0") {
                val currentTimeString = TimeUtils.stampToTime(selectTimeLong)
                // Assumes stampToTime gives a compact date starting yyyyMM and ending in a
                // two-digit day, e.g. "20240315" gives year 2024, month index 2 and day 15.
                // Non-digit text at those positions makes toInt throw.
                if (currentTimeString != null && currentTimeString.length >= 10) {

                    val currentYear = currentTimeString.substring(0, 4).toInt() // 年

                    val currentMonth =
                        currentTimeString.substring(4, 6).toInt() - 1 // 月 (月份是从 0 开始的，所以减 1)

                    val currentDay =
                        currentTimeString.substring(currentTimeString.length - 2).toInt() // 日

                    // Only the date part is replaced; hour, minute and second stay those of now.
                    selectedDate.set(currentYear, currentMonth, currentDay)
                }
            }

            // The local val shadows the field, so the buttons below use the qualified field, which
            // is set only after a() returns.
            val pvTime =
                a_2(act, { date, v ->
                    // 时间选择回调，单位是毫秒
                    listen.onListenClink(date.time.toString())
                })
                    .e(anchorView.rootView as ViewGroup)
                    .j(false)
                    .n(booleanArrayOf(true, true, true, true, true, true))
                    .d(selectedDate)
                    .h(R.layout.pop_cus_only_time) { v ->
                        val btnCancel: View = v.findViewById(R.id.btnCancel)
                        btnCancel.setOnClickListener {
                            this@TimeSelectTools.pvTime?.f()
                        }

                        val btnSubmit: View = v.findViewById(R.id.btnSubmit)
                        btnSubmit.setOnClickListener {
                            // Submit calls z, which the buttons assume delivers the selection,
                            // then f to dismiss; the order is kept so the value is reported before
                            // closing.
                            this@TimeSelectTools.pvTime?.z()
                            this@TimeSelectTools.pvTime?.f()
                        }
                    }
                    .c(15)
                    .g(5)
                    .i(3f)
                    .f(ContextCompat.getColor(act, R.color.transparent))
                    .l(ContextCompat.getColor(act, R.color.color_timer_select_text_line))
                    .k(ContextCompat.getColor(act, R.color.color_timer_select_text_daily))
                    .m(ContextCompat.getColor(act, R.color.color_timer_select_text))
                    .b(ContextCompat.getColor(act, R.color.transparent))
                    .a()
            // Stored before showing so the buttons act on this picker and not an older one.
            this@TimeSelectTools.pvTime = pvTime
            pvTime?.u(anchorView)
        }
    }

    /**
     * Same body as the hour-minute picker, with the same layout, flags and colours; the two differ
     * only in name.
     */
    @JvmStatic
    fun showTimeHourMinuteWeakDialog(
        anchorView: View,
        selectTimeLong: String,
        listen: CusValueInterface
    ) {
        val context = anchorView.context
        val activity = if (context is Activity) context else null
        activity?.let { act ->

            //时间选择器
            val startDate: Calendar = Calendar.getInstance()
            startDate.set(1900, 0, 1)

            val endDate: Calendar = Calendar.getInstance()

            // 获取当前时间
            var selectedDate: Calendar = Calendar.getInstance()

            // Same preset rule: empty or "0" keeps the current moment, otherwise the parsed date
            // replaces it.
            if (!UIUtils.isEmpty(selectTimeLong) && selectTimeLong != "0") {
                val currentTimeString = TimeUtils.stampToTime(selectTimeLong)
                if (currentTimeString != null && currentTimeString.length >= 10) {

                    val currentYear = currentTimeString.substring(0, 4).toInt() // 年

                    val currentMonth =
                        currentTimeString.substring(4, 6).toInt() - 1 // 月 (月份是从 0 开始的，所以减 1)

                    val currentDay =
                        currentTimeString.substring(currentTimeString.length - 2).toInt() // 日

                    selectedDate.set(currentYear, currentMonth, currentDay)
                }
            }

            val pvTime =
                a_2(act, { date, v ->
                    // 时间选择回调，单位是毫秒
                    listen.onListenClink(date.time.toString())
                })
                    .e(anchorView.rootView as ViewGroup)
                    .j(false)
                    .n(booleanArrayOf(true, true, true, true, true, true))
                    .d(selectedDate)
                    .h(R.layout.pop_cus_only_time) { v ->
                        val btnCancel: View = v.findViewById(R.id.btnCancel)
                        btnCancel.setOnClickListener {
                            this@TimeSelectTools.pvTime?.f()
                        }

                        val btnSubmit: View = v.findViewById(R.id.btnSubmit)
                        btnSubmit.setOnClickListener {
                            this@TimeSelectTools.pvTime?.z()
                            this@TimeSelectTools.pvTime?.f()
                        }
                    }
                    .c(15)
                    .g(5)
                    .i(3f)
                    .f(ContextCompat.getColor(act, R.color.transparent))
                    .l(ContextCompat.getColor(act, R.color.color_timer_select_text_line))
                    .k(ContextCompat.getColor(act, R.color.color_timer_select_text_daily))
                    .m(ContextCompat.getColor(act, R.color.color_timer_select_text))
                    .b(ContextCompat.getColor(act, R.color.transparent))
                    .a()
            this@TimeSelectTools.pvTime = pvTime
            pvTime?.u(anchorView)
        }
    }
}
