package com.mivalor.photoshop.tools

import android.view.MotionEvent
import android.widget.EditText
import androidx.core.widget.NestedScrollView

/**
 * 多行编辑框：获得焦点且多于一行时，触摸期间禁止父容器拦截事件，使编辑框自身可滚动。
 * 焦点进入时可选将外层滚动容器向下滚动。
 */
object MultilineEditHelper {

    /**
     * @param outerScroll 可选，页面主滚动容器；传入后在获得焦点时延迟 280ms 按需向下滚动（仅向下滚动）。
     */
    fun setup(editText: EditText, outerScroll: NestedScrollView? = null) {
        // Returning false leaves normal EditText handling, such as cursor placement and text
        // scrolling, intact.
        editText.setOnTouchListener { v, event ->
            if (v.hasFocus() && editText.lineCount > 1) {
                // A single-line field never blocks the parent, so the outer scroll still works
                // when touch starts on it.
                v.parent?.requestDisallowInterceptTouchEvent(true)
            }
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                // The block is released on UP or CANCEL so later gestures can scroll the parent
                // again.
                v.parent?.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        if (outerScroll != null) {
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // The 280 ms delay gives layout time to settle, for example after the keyboard
                    // opens, before positions are measured.
                    outerScroll.postDelayed({
                        val eLoc = IntArray(2)
                        editText.getLocationInWindow(eLoc)
                        val padPx = 80f * editText.resources.displayMetrics.density
                        val sLoc = IntArray(2)
                        outerScroll.getLocationInWindow(sLoc)
                        // dy is how far the field's bottom plus padPx lies below the container's
                        // visible bottom, both in window coordinates. A field already in view
                        // gives dy <= 0, so no scroll.
                        val dy = eLoc[1] + editText.height - (
                            sLoc[1] + outerScroll.height
                            ) + padPx
                        if (dy > 0f) {
                            outerScroll.smoothScrollBy(0, dy.toInt())
                        }
                    }, 280)
                }
            }
        }
    }
}
