/*
 * Shows a bigkoo pickerview date-and-time wheel picker with all six wheels, year through second,
 * inside the anchor view's window, and returns the chosen moment as a millisecond timestamp
 * string. Each call parses the optional preset timestamp into a Calendar, builds a picker with a
 * custom button layout, stores it in the object's pvTime field and shows it. The layout's buttons
 * reach the picker only through that field, so it must be assigned before the picker is shown.
 * Both public methods run the same steps.
 */
package com.jalmebex.libcore.tools

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.jalmebex.libcore.R
import com.jalmebex.libcore.interfier.CusValueInterface
import com.jalmebex.libcore.utils.TimeUtils
import com.jalmebex.libcore.utils.UIUtils
import java.util.Calendar

object TimeSelectTools {

    /**
     * Holds the last picker built by either method. A later call replaces it, and any picker still
     * on screen then has its buttons act on the newer one, because they read this field when
     * clicked.
     */
    private var pvTime: TimePickerView? = null

    /**
     * Does nothing, and never calls the listener, when the anchor's context is not an Activity.
     */
    @JvmStatic
    fun showTimeHourMinuteSelectDialog(
        anchorView: View,
        selectTimeLong: String,
        listen: CusValueInterface
    ) {
        val context = anchorView.context
        // Only a direct Activity passes this check; a context that merely wraps one gives null.
        val activity = if (context is Activity) context else null
        activity?.let { act ->

            //时间选择器
            val startDate: Calendar = Calendar.getInstance()
            // Month index 0 is January, so this is 1 January 1900, keeping the current time of
            // day.
            startDate.set(1900, 0, 1)

            val endDate: Calendar = Calendar.getInstance()

            // 获取当前时间
            var selectedDate: Calendar = Calendar.getInstance()

            // When UIUtils.isEmpty rejects the string, or the string is "0", the picker opens at
            // the current moment.
            if (!UIUtils.isEmpty(selectTimeLong) && selectTimeLong != "0") {
                val currentTimeString = TimeUtils.stampToTime(selectTimeLong)
                // stampToTime gives yyyyMMdd, e.g. "20240315" gives year 2024, month index 2 and
                // day 15.
                if (currentTimeString != null && currentTimeString.length >= 8) {

                    // Parsing expects digits; a non-numeric piece makes toInt throw
                    // NumberFormatException, and no picker is shown.
                    val currentYear = currentTimeString.substring(0, 4).toInt() // 年

                    val currentMonth =
                        currentTimeString.substring(4, 6).toInt() - 1 // 月 (月份是从 0 开始的，所以减 1)

                    val currentDay =
                        currentTimeString.substring(currentTimeString.length - 2).toInt() // 日

                    // Only year, month and day are set; hour, minute and second keep their values
                    // from Calendar.getInstance(), so "20240315" opens on 15 March 2024 at the
                    // current clock time.
                    selectedDate.set(currentYear, currentMonth, currentDay)
                }
            }

            // The local val shadows the field, so the buttons below use the qualified field, which
            // is set only after build() returns.
            val pvTime =
                TimePickerBuilder(act, { date, v ->
                    // 时间选择回调，单位是毫秒
                    listen.onListenClink(date.time.toString())
                })
                    .setDecorView(anchorView.rootView as ViewGroup)
                    .setOutSideCancelable(false)
                    .setType(booleanArrayOf(true, true, true, true, true, true))
                    .setDate(selectedDate)
                    .setLayoutRes(R.layout.pop_cus_only_time) { v ->
                        val btnCancel: View = v.findViewById(R.id.btnCancel)
                        // Cancel closes the picker without calling the listener; touching outside
                        // does not close it, because setOutSideCancelable is false.
                        btnCancel.setOnClickListener {
                            this@TimeSelectTools.pvTime?.dismiss()
                        }

                        val btnSubmit: View = v.findViewById(R.id.btnSubmit)
                        // returnData makes the picker pass its current wheel date to the selection
                        // lambda given to TimePickerBuilder, which forwards date.time as the
                        // string result.
                        btnSubmit.setOnClickListener {
                            // The selection is reported before the picker closes.
                            this@TimeSelectTools.pvTime?.returnData()
                            this@TimeSelectTools.pvTime?.dismiss()
                        }
                    }
                    .setContentTextSize(15)
                    .setItemVisibleCount(5)
                    .setLineSpacingMultiplier(3f)
                    .setDividerColor(ContextCompat.getColor(act, R.color.transparent))
                    .setTextColorOut(ContextCompat.getColor(act, R.color.color_timer_select_text_line))
                    .setTextColorCenter(ContextCompat.getColor(act, R.color.color_timer_select_text_daily))
                    .setTitleColor(ContextCompat.getColor(act, R.color.color_timer_select_text))
                    .setBgColor(ContextCompat.getColor(act, R.color.transparent))
                    .build()
            // Assigned before show, so the field already points at this picker by the time its
            // buttons can be pressed.
            this@TimeSelectTools.pvTime = pvTime
            // The picker appears inside the decor view set above, the anchor's root view, which is
            // cast to ViewGroup and throws ClassCastException if it is not one.
            pvTime?.show(anchorView)
        }
    }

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

            // The same preset rule applies: an empty value or "0" keeps the current moment.
            if (!UIUtils.isEmpty(selectTimeLong) && selectTimeLong != "0") {
                val currentTimeString = TimeUtils.stampToTime(selectTimeLong)
                if (currentTimeString != null && currentTimeString.length >= 8) {

                    val currentYear = currentTimeString.substring(0, 4).toInt() // 年

                    val currentMonth =
                        currentTimeString.substring(4, 6).toInt() - 1 // 月 (月份是从 0 开始的，所以减 1)

                    val currentDay =
                        currentTimeString.substring(currentTimeString.length - 2).toInt() // 日

                    selectedDate.set(currentYear, currentMonth, currentDay)
                }
            }

            val pvTime =
                TimePickerBuilder(act, { date, v ->
                    // 时间选择回调，单位是毫秒
                    listen.onListenClink(date.time.toString())
                })
                    .setDecorView(anchorView.rootView as ViewGroup)
                    .setOutSideCancelable(false)
                    .setType(booleanArrayOf(true, true, true, true, true, true))
                    .setDate(selectedDate)
                    .setLayoutRes(R.layout.pop_cus_only_time) { v ->
                        val btnCancel: View = v.findViewById(R.id.btnCancel)
                        btnCancel.setOnClickListener {
                            this@TimeSelectTools.pvTime?.dismiss()
                        }

                        val btnSubmit: View = v.findViewById(R.id.btnSubmit)
                        btnSubmit.setOnClickListener {
                            this@TimeSelectTools.pvTime?.returnData()
                            this@TimeSelectTools.pvTime?.dismiss()
                        }
                    }
                    .setContentTextSize(15)
                    .setItemVisibleCount(5)
                    .setLineSpacingMultiplier(3f)
                    .setDividerColor(ContextCompat.getColor(act, R.color.transparent))
                    .setTextColorOut(ContextCompat.getColor(act, R.color.color_timer_select_text_line))
                    .setTextColorCenter(ContextCompat.getColor(act, R.color.color_timer_select_text_daily))
                    .setTitleColor(ContextCompat.getColor(act, R.color.color_timer_select_text))
                    .setBgColor(ContextCompat.getColor(act, R.color.transparent))
                    .build()
            // Stores this picker in the shared field that the buttons of both methods read.
            this@TimeSelectTools.pvTime = pvTime
            pvTime?.show(anchorView)
        }
    }
}
