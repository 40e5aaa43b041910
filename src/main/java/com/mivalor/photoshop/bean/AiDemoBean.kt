package com.mivalor.photoshop.bean

/**
 * Holds resource ids and texts for a single AI demo card.
 */
data class AiDemoBean(
    val refRes: Int,          // 角色参考图
    val genRes: Int,          // 生成结果图
    val tagColorRes: Int,     // 标签色
    val arrowText: String,    // 箭头文字
    val title: String,        // 标题
    val subtitle: String,     // 副标题
    val placeholder: String,  // 输入框占位
)
