/*
 * Inflates a full-screen XPopup layout and, once created, gives its root view an empty click
 * listener.
 */
package com.mivalor.photoshop.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.mivalor.photoshop.R

/**
 * 工具页生成中的全屏遮罩弹窗。
 */
class ToolProcessingPopDialog(context: Context) : BasePopupView(context) {

    override fun getInnerLayoutId(): Int = R.layout.dialog_tool_processing_full

    /**
     * If root_view is not found, the ?. call skips setting the listener.
     */
    override fun onCreate() {
        super.onCreate()
        // 拦截遮罩上的点击
        findViewById<View?>(R.id.root_view)?.setOnClickListener { }
    }
}
