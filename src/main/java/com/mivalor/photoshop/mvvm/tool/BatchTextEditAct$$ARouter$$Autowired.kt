/*
 * Fills BatchTextEditAct's injectedImagePaths from the launching intent's "image_paths"
 * serializable extra when ARouter calls inject, after fetching ARouter's SerializationService.
 */
package com.mivalor.photoshop.mvvm.tool

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

@Suppress("UNCHECKED_CAST")
class `BatchTextEditAct$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BatchTextEditAct
        // A missing extra gives null, while an extra of another type throws ClassCastException.
        substitute.injectedImagePaths = substitute.intent.getSerializableExtra("image_paths") as ArrayList<String>?
    }
}
