/*
 * Receives the intent WeChat sends back, has the SDK parse it and call onResp on this activity,
 * then closes at once. A granted authorisation's code is written to the shared preferences of
 * AppContext, where other screens can pick it up later.
 */
package com.mivalor.photoshop.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jalmebex.libcore.AppContext
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

/**
 * Where WeChat returns after a login or bind authorisation: a granted one is stored as
 * {"code": …} under "wx_result", which the login and settings screens read when they resume.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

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
        // Finishes right after the SDK call, so the activity never stays on screen.
        finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Only a granted authorisation is stored; a denied or cancelled one, or any other
        // response, leaves the stored value as it was.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            AppContext.getInstance().spHelper.setKeyValue("wx_result", JSONObject().put("code", resp.code).toString())
        }
    }
}
