/*
 * Injects the "pay_from" intent extra into VipCenterAct.payFrom, keeping the field's current value
 * when there are no extras or no such key.
 */
package com.mivalor.photoshop.mvvm.vip

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this injector by the name "<target class>$$ARouter$$Autowired".
class `VipCenterAct$$ARouter$$Autowired`  : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Casting any other target type throws ClassCastException.
        var substitute = target as VipCenterAct
        substitute.payFrom = substitute.intent.extras
            ?.getString("pay_from", substitute.payFrom)
            ?: substitute.payFrom
    }
}
