/*
 * Sends the user to ARouter screens, both after an AI task has been submitted and when a finished
 * task's result is opened. The submit path shows a toast, opens the task list and can finish the
 * calling activity. The result path picks a result screen from the item's type.
 */
package com.mivalor.photoshop.tools

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.jalmebex.libcore.bean.AiTaskItemBean
import com.jalmebex.libcore.utils.ToastUtil

/**
 * AI工具提交任务成功后的统一跳转：任务提交成功
 */
object AiTaskNavHelper {

    fun goTaskListAfterSubmit(activity: Activity?, finish: Boolean = true) {
        ToastUtil.show("任务已提交")
        ARouter.getInstance().build("/app/ROUTER_ACT_TASK_LIST").navigation()
        // A null activity only skips finishing; the toast and navigation still happen.
        if (finish && activity != null) {
            activity.finish()
        }
    }

    fun openResultPage(item: AiTaskItemBean) {
        val resultUrl = item.result_image_url.orEmpty()
        // Items without a result URL show a toast and never navigate.
        if (resultUrl.isEmpty()) {
            ToastUtil.show("暂无结果图")
            return
        }
        // Only change_word also passes the original image; every other type, including null, opens
        // the background-replace result screen unless it is ai_generate_images.
        when (item.type) {
            "change_word" -> {
                ARouter.getInstance().build("/app/ROUTER_ACT_TEXT_EDIT_RESULT")
                    .withString("result_url", resultUrl)
                    .withString("original_path", item.original_image.orEmpty())
                    .navigation()
            }
            "ai_generate_images" -> {
                ARouter.getInstance().build("/app/ROUTER_ACT_AI_RESULT")
                    .withString("result_url", resultUrl)
                    .navigation()
            }
            else -> {
                ARouter.getInstance().build("/app/ROUTER_ACT_BG_REPLACE_RESULT")
                    .withString("result_url", resultUrl)
                    .navigation()
            }
        }
    }
}
