/*
 * Describes one AI editing task: identity, type and source fields are fixed at creation, while
 * status, progress, result and failure fields are var and change as the task runs; the class is
 * Serializable.
 */
package com.mivalor.photoshop.bean

import java.io.Serializable

data class AiTaskBean(
    val id: String,           // 任务唯一 id
    val uuid: String,         // 构建model的uuid
    val taskType: String,     // TYPE_CHANGE_WORD / TYPE_REMOVE_WATERMARK
    val taskIndex: Int,       // 任务序号
    val title: String,        // 原文件标题
    val thumbPath: String,    // 缩略图路径
    val markCount: Int,       // 标记数量
    var status: String = STATUS_RUNNING,  // running / done / failed
    var progress: Int = 0,
    var resultUrl: String = "", // 生成结果图 URL（完成后填入）
    var originalPath: String = "",  // 原图缩略图（用于对比）
    var canRetry: Boolean = true,   // 是否可重试（失败时）
    var failMsg: String = "",
    val createTime: Long = System.currentTimeMillis(),
) : Serializable {
    companion object {
        const val TYPE_CHANGE_WORD = "change_word"
        const val TYPE_REMOVE_WATERMARK = "remove_watermark"

        const val STATUS_RUNNING = "running"
        const val STATUS_DONE = "done"
        const val STATUS_FAILED = "failed"

        /**
         * Returns the remove-watermark label only for TYPE_REMOVE_WATERMARK; every other string,
         * unknown ones included, falls back to the change-word label.
         */
        fun typeLabel(type: String) = if (type == TYPE_REMOVE_WATERMARK) "AI去印" else "无痕改字"
    }
}
