/*
 * Fills TextEditResultAct.resultUrl from "result_url" and originalPath from "original_path" during
 * ARouter injection. Each field keeps its current value when the intent has no extras or lacks
 * that key. The cast throws if the target is another type.
 */
package com.mivalor.photoshop.mvvm.tool

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TextEditResultAct$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TextEditResultAct
        substitute.resultUrl = substitute.intent.extras?.getString("result_url", substitute.resultUrl) ?: substitute.resultUrl
        substitute.originalPath = substitute.intent.extras?.getString("original_path", substitute.originalPath) ?: substitute.originalPath
    }
}
