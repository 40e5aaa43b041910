/*
 * Fills ProjectPreviewAct.imageUrl from the "image_url" extra and toolUsed from "tool_used". Each
 * field falls back to its own current value when the intent has no extras or lacks that key.
 * Passing any other target makes the cast throw.
 */
package com.mivalor.photoshop.mvvm.project

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ProjectPreviewAct$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ProjectPreviewAct
        substitute.imageUrl = substitute.intent.extras?.getString("image_url", substitute.imageUrl) ?: substitute.imageUrl
        substitute.toolUsed = substitute.intent.extras?.getString("tool_used", substitute.toolUsed) ?: substitute.toolUsed
    }
}
