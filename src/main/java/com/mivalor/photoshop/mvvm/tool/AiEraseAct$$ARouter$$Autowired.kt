/*
 * Sets AiEraseAct.injectedImagePath from the "image_path" extra during ARouter injection. If the
 * intent has no extras or no such key, the field stays as it was. A target of another type makes
 * the cast throw.
 */
package com.mivalor.photoshop.mvvm.tool

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AiEraseAct$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AiEraseAct
        substitute.injectedImagePath = substitute.intent.extras?.getString("image_path", substitute.injectedImagePath) ?: substitute.injectedImagePath
    }
}
