/*
 * Copies the launching intent's "pay_from" extra into CreditPurchaseAct.payFrom when ARouter
 * injects its autowired fields.
 */
package com.mivalor.photoshop.mvvm.credit

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CreditPurchaseAct$$ARouter$$Autowired` : ISyringe{

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CreditPurchaseAct
        // A missing extras bundle or key leaves payFrom at its current value, which is empty by
        // default.
        substitute.payFrom = substitute.intent.extras?.getString("pay_from", substitute.payFrom) ?: substitute.payFrom

    }
}
