/*
 * Reads the serializable "image_paths" extra into BatchAiEraseAct.injectedImagePaths as a list of
 * strings. Unlike the string extras, a missing key sets the field to null. The element type is not
 * verified at runtime, which is why the unchecked-cast warning is suppressed.
 */
package com.mivalor.photoshop.mvvm.tool

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

@Suppress("UNCHECKED_CAST")
class `BatchAiEraseAct$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BatchAiEraseAct
        substitute.injectedImagePaths = substitute.intent.getSerializableExtra("image_paths") as ArrayList<String>?
    }
}
