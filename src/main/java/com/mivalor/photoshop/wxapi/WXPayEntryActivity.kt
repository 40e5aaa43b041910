/*
 * Receives the intent WeChat sends back after a payment, has the SDK parse it and call onResp,
 * then closes at once. The outcome is not stored; it reaches listeners only through the EventBus
 * message posted from onResp.
 */
package com.mivalor.photoshop.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jalmebex.libcore.eventbus.ChangeMessage
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * Where WeChat returns after a payment: the outcome goes to the waiting screens as
 * "PaySuccessApp", "PayCancelApp" or "PayFaildApp", with the value "wx".
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Responses to anything other than a payment post no message.
        if (resp.type != ConstantsAPI.COMMAND_PAY_BY_WX) return
        // Any code other than success or user cancel, such as a sent or auth failure, is reported
        // as a failure.
        val event = when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> "PaySuccessApp"
            BaseResp.ErrCode.ERR_USER_CANCEL -> "PayCancelApp"
            else -> "PayFaildApp"
        }
        EventBus.getDefault().post(ChangeMessage(event, "wx"))
    }
}
