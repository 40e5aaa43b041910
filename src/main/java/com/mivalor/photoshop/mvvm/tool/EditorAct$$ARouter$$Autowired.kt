/*
 * Fills EditorAct's toolType and imagePath from the intent extras "tool_type" and "image_path".
 * Each field keeps its current value when the extras, the key or its value are missing.
 */
package com.mivalor.photoshop.mvvm.tool

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EditorAct$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as EditorAct
        substitute.toolType = substitute.intent.extras?.getString("tool_type", substitute.toolType) ?: substitute.toolType
        substitute.imagePath = substitute.intent.extras?.getString("image_path", substitute.imagePath) ?: substitute.imagePath
    }
}
