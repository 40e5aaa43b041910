/*
 * Routes to a tool screen and then closes itself without showing a layout. After injection,
 * "erase" opens the AI-erase route and every other tool_type opens the text-edit route; image_path
 * is forwarded unchanged.
 */
package com.mivalor.photoshop.mvvm.tool

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * EditorAct - 工具编辑分发页
 *
 * 根据 tool_type 分发到不同工具编辑页：
 * - erase: AI 消除
 * - 其他: 更改文字
 */
@Route(path = "/app/ROUTER_ACT_EDITOR")
class EditorAct : AppCompatActivity() {

    @Autowired(name = "tool_type")
    @JvmField
    var toolType: String = "text"

    @Autowired(name = "image_path")
    @JvmField
    var imagePath: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before toolType is read. Otherwise the defaults "text" and "" are
        // used and every launch opens text editing.
        ARouter.getInstance().inject(this)

        val targetRoute = when (toolType) {
            "erase" -> "/app/ROUTER_ACT_AI_ERASE"
            else -> "/app/ROUTER_ACT_TEXT_EDIT"
        }

        ARouter.getInstance()
            .build(targetRoute)
            .withString("image_path", imagePath)
            .navigation()
        finish()
    }
}
