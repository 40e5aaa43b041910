/*
 * When ARouter injects the target, copies the "result_url" string extra into
 * BgReplaceResultAct.resultUrl. The current value is kept when extras are null or the key is
 * absent.
 */
package com.mivalor.photoshop.mvvm.tool

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BgReplaceResultAct$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BgReplaceResultAct
        substitute.resultUrl = substitute.intent.extras?.getString("result_url", substitute.resultUrl) ?: substitute.resultUrl
    }
}
