/*
 * Drives the profile screen's server actions: binding a guest account to a phone number or a
 * WeChat login, editing nickname and avatar, reloading the profile, logging out and deleting the
 * account. Server calls use the Retrofit API wrapped by RxResultHelper, and their Observer
 * callbacks close the loading dialog and show toasts. Every successful edit or bind ends in
 * refreshUserInfo, which saves the new profile and posts it to userBean. WeChat binding is a
 * chain: loginWX sends the auth request, the code it yields must be passed to getAccessToken,
 * which fetches a token, then the profile, then binds. The wx_bind_pending preference and
 * clinkIsWX mark that chain as in progress and are cleared at each of its end points.
 */
package com.mivalor.photoshop.mvvm.mine.info

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.alibaba.android.arouter.launcher.ARouter
import com.jalmebex.libcore.AppContext
import com.jalmebex.libcore.bean.BaseBean
import com.jalmebex.libcore.bean.UserInfoBean
import com.jalmebex.libcore.bus.SingleLiveEvent
import com.jalmebex.libcore.data.BaseAppApi
import com.jalmebex.libcore.mvvm.BaseViewModel
import com.jalmebex.libcore.network.rx.RxResultHelper
import com.jalmebex.libcore.utils.ActivityUtil
import com.jalmebex.libcore.utils.RetrofitUtil
import com.jalmebex.libcore.utils.ToastUtil
import com.jalmebex.libcore.utils.UIUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject

class UserInfoViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Created once per view model from the shared app Retrofit instance; every server call below
     * goes through it.
     */
    private val baseAppApi: BaseAppApi = RetrofitUtil.getAppRetrofit().create(BaseAppApi::class.java)
    /**
     * Bound to the main looper so OkHttp callbacks, which run on background threads, can hand UI
     * work back to the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Receives each freshly loaded profile from refreshUserInfo.
     */
    var userBean = SingleLiveEvent<UserInfoBean>()
    /**
     * Must be set before loginWX is called, or that method only shows a toast and returns.
     */
    var wxApi: IWXAPI? = null
    /**
     * Set when a WeChat auth request is sent and reset by clearWxBindPending on every success or
     * failure path of the bind chain.
     */
    var clinkIsWX = false

    /**
     * Type "2" marks a phone bind; the openid and profile fields go out as empty strings.
     */
    fun bindPhoneAccount(mobile: String, code: String) {
        requestBind(
            buildBindMap(
                type = "2",
                mobile = mobile,
                code = code
            )
        )
    }

    fun deleteAccount() {
        showDialog()
        val map = hashMapOf<String, Any>()
        RxResultHelper.getHttpObservable(lifecycleProvider, baseAppApi.deleteAccount(map))
            .subscribe(object : Observer<BaseBean<Any>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: BaseBean<Any>) {
                    dismissDialog()
                    // Code 1 is the only value treated as success; any other code, or an empty
                    // body, shows the failure toast.
                    if (!UIUtils.isEmpty(t) && t.code == 1) {
                        ToastUtil.show("账号注销成功，应用自动退出关闭")
                        AppContext.getInstance().spHelper.deleteUserInfo()
                        ActivityUtil.getInstance().clearAllActivity()
                        // Stored user info is deleted and all activities are closed before the
                        // process is killed, so the next launch starts without a session.
                        System.exit(0)
                    } else {
                        ToastUtil.show("注销失败")
                    }
                }

                override fun onError(e: Throwable) {
                    dismissDialog()
                    ToastUtil.show(e.message ?: "网络异常")
                }

                override fun onComplete() {}
            })
    }

    /**
     * Step two of the WeChat chain: exchanges the auth code for an access token and openid. The
     * dialog opened here stays up until getWXUserInfo gets its answer.
     */
    fun getAccessToken(code: String) {
        showDialog()
        val url = "https://api.weixin.qq.com/sns/oauth2/access_token?" +
                "appid=YOUR_WX_APP_ID&" +
                "secret=YOUR_WX_APP_SECRET&" +
                "code=$code&" +
                "grant_type=authorization_code"
        val client = OkHttpClient()
        client.newCall(
            Request.Builder().url(url).get().build()
        ).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnMain {
                    dismissDialog()
                    clearWxBindPending()
                    ToastUtil.show("微信授权异常")
                }
            }

            // Runs on an OkHttp background thread, so every UI step is wrapped in runOnMain.
            override fun onResponse(call: Call, response: Response) {
                // A missing body becomes an empty string, which JSONObject rejects, so it lands in
                // the catch branch below.
                val json = response.body?.string().orEmpty()
                try {
                    val accessInfo = JSONObject(json)
                    // The token endpoint answers errors with an errcode field instead of an HTTP
                    // failure, so its presence is treated as a failed auth.
                    if (accessInfo.has("errcode")) {
                        runOnMain {
                            dismissDialog()
                            clearWxBindPending()
                            ToastUtil.show("微信授权异常")
                        }
                    } else {
                        // Called straight from the background thread; it only queues another
                        // request, so no main-thread switch is needed here.
                        getWXUserInfo(
                            accessInfo.getString("access_token"),
                            accessInfo.getString("openid")
                        )
                    }
                } catch (e: Exception) {
                    runOnMain {
                        dismissDialog()
                        clearWxBindPending()
                        ToastUtil.show("微信授权异常")
                    }
                }
            }
        })
    }

    /**
     * The logout request is fire-and-forget: its result is ignored.
     */
    fun loginOutClink() {
        RxResultHelper.getHttpObservable(
            lifecycleProvider, baseAppApi.loginOut(hashMapOf())
        ).subscribe(object : Observer<BaseBean<Any>> {
            override fun onNext(t: BaseBean<Any>) {}

            override fun onSubscribe(d: Disposable) {}

            override fun onError(e: Throwable) {}

            override fun onComplete() {}

        })
        // Runs right after subscribing, so the login screen opens whether or not the logout call
        // succeeds.
        ARouter.getInstance().build("/app_login/ROUTER_ACT_LOGIN").navigation()
    }

    /**
     * Step one of the WeChat chain; the auth response comes back outside this class.
     */
    fun loginWX() {
        val api = wxApi ?: run {
            ToastUtil.show("微信初始化失败")
            return
        }
        // The toast only shows when both checks say WeChat is missing.
        if (!UIUtils.isWeixinAvilible(AppContext.getInstance().context) && !api.isWXAppInstalled) {
            ToastUtil.show("请安装微信")
        } else {
            clinkIsWX = true
            // Persisted so the pending-bind state outlives this view model while the user is in
            // the WeChat app.
            AppContext.getInstance().spHelper.setKeyValue("wx_bind_pending", "1")
            val req = SendAuth.Req().apply {
                scope = "snsapi_userinfo"
                state = "wechat_sdk_demo_test"
            }
            api.sendReq(req)
        }
    }

    /**
     * Unlike modifyUserName this opens no dialog, though modifyProfile still dismisses one on
     * reply.
     */
    fun modifyHeadPic(resultImage: String) {
        val map = hashMapOf<String, Any>()
        map["avatar"] = resultImage
        modifyProfile(map)
    }

    fun modifyUserName(nickname: String) {
        showDialog()
        val map = hashMapOf<String, Any>()
        map["nickname"] = nickname
        modifyProfile(map)
    }

    /**
     * Errors are only logged, so a failed reload leaves userBean and the stored profile unchanged.
     */
    fun refreshUserInfo() {
        val map = hashMapOf<String, Any>()
        RxResultHelper.getHttpObservable(
            lifecycleProvider, baseAppApi.refreshUserInfo(map)
        ).subscribe(object : Observer<BaseBean<UserInfoBean>> {

            override fun onSubscribe(d: Disposable) {}

            override fun onNext(t: BaseBean<UserInfoBean>) {
                if (!UIUtils.isEmpty(t) && t.code == 1) {
                    // A success reply with null data changes nothing; otherwise the profile is
                    // saved before it is posted.
                    t.data?.let {
                        AppContext.getInstance().spHelper.userInfoBean = it
                        userBean.postValue(it)
                    }
                }
            }

            override fun onError(e: Throwable) {
                Log.d("UserInfoViewModel", e.message ?: "")
            }

            override fun onComplete() {}
        })
    }

    /**
     * Final step of the WeChat chain; runs on the main thread because getWXUserInfo calls it
     * inside runOnMain.
     */
    private fun bindWeChatAccount(openid: String, nickname: String, headImg: String) {
        // Without an openid there is nothing to bind, so the pending flag is cleared and no
        // request is sent.
        if (openid.isEmpty()) {
            clearWxBindPending()
            ToastUtil.show("微信授权异常")
            return
        }
        requestBind(
            buildBindMap(
                type = "1",
                openid = openid,
                nick = nickname,
                head = headImg
            )
        )
    }

    /**
     * Builds the full body for both bind types: fields that do not apply, and all apple_ fields,
     * are always sent as empty strings. For example type "1" with openid "o1" sends mobile "" and
     * code "".
     */
    private fun buildBindMap(
        type: String,
        openid: String = "",
        nick: String = "",
        head: String = "",
        mobile: String = "",
        code: String = ""
    ): HashMap<String, Any> {
        // Falls back to an empty token when no user info is stored, leaving the server to reject
        // the bind.
        val token = AppContext.getInstance().spHelper.userInfoBean?.token.orEmpty()
        return hashMapOf(
            "type" to type,
            "token" to token,
            "openid" to openid,
            "nick" to nick,
            "head" to head,
            "mobile" to mobile,
            "code" to code,
            "apple_openid" to "",
            "apple_nick" to "",
            "apple_head" to ""
        )
    }

    /**
     * Resets both pending markers together; every failure and final result of the WeChat chain
     * calls it.
     */
    private fun clearWxBindPending() {
        clinkIsWX = false
        AppContext.getInstance().spHelper.setKeyValue("wx_bind_pending", "")
    }

    /**
     * Step three of the WeChat chain: loads nickname and avatar URL for the openid.
     */
    private fun getWXUserInfo(accessToken: String, openid: String) {
        val client = OkHttpClient()
        client.newCall(
            Request.Builder()
                .url("https://api.weixin.qq.com/sns/userinfo?access_token=$accessToken&openid=$openid")
                .get()
                .build()
        ).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnMain {
                    dismissDialog()
                    clearWxBindPending()
                    ToastUtil.show("微信授权异常")
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val json = response.body?.string().orEmpty()
                // All parsing happens on the main thread so bindWeChatAccount and the dialog calls
                // it makes run there.
                runOnMain {
                    dismissDialog()
                    // Dismissed before any check, so requestBind can open a fresh dialog for the
                    // bind request.
                    if (UIUtils.isEmpty(json)) {
                        clearWxBindPending()
                        ToastUtil.show("微信授权异常")
                        return@runOnMain
                    }
                    try {
                        val infoJson = JSONObject(json)
                        if (infoJson.has("errcode")) {
                            clearWxBindPending()
                            ToastUtil.show("微信授权异常")
                            return@runOnMain
                        }
                        // If the profile lacks openid, the one from the token step is used;
                        // missing nickname or avatar become empty strings.
                        bindWeChatAccount(
                            infoJson.optString("openid", openid),
                            infoJson.optString("nickname"),
                            infoJson.optString("headimgurl")
                        )
                    } catch (e: Exception) {
                        clearWxBindPending()
                        ToastUtil.show("微信授权异常")
                    }
                }
            }
        })
    }

    /**
     * Shared by avatar and nickname edits; a success triggers refreshUserInfo so userBean shows
     * the change.
     */
    private fun modifyProfile(map: HashMap<String, Any>) {
        RxResultHelper.getHttpObservable(
            lifecycleProvider, baseAppApi.modifyUserInfo(map)
        ).subscribe(object : Observer<BaseBean<Any>> {

            override fun onSubscribe(d: Disposable) {}

            override fun onNext(t: BaseBean<Any>) {
                dismissDialog()
                // A failure reply shows the server's msg when present.
                if (!UIUtils.isEmpty(t) && t.code == 1) {
                    refreshUserInfo()
                    ToastUtil.show("修改成功")
                } else {
                    ToastUtil.show(t.msg ?: "修改失败")
                }
            }

            override fun onError(e: Throwable) {
                dismissDialog()
                ToastUtil.show(e.message ?: "网络异常")
            }

            override fun onComplete() {}
        })
    }

    /**
     * Ends both bind types; the pending flag is cleared on every reply, success or not.
     */
    private fun requestBind(map: HashMap<String, Any>) {
        showDialog()
        RxResultHelper.getHttpObservable(lifecycleProvider, baseAppApi.bindGuestAccount(map))
            .subscribe(object : Observer<BaseBean<Any>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: BaseBean<Any>) {
                    dismissDialog()
                    clearWxBindPending()
                    if (!UIUtils.isEmpty(t) && t.code == 1) {
                        ToastUtil.show("绑定成功")
                        refreshUserInfo()
                    } else {
                        ToastUtil.show(t.msg ?: "绑定失败")
                    }
                }

                override fun onError(e: Throwable) {
                    dismissDialog()
                    clearWxBindPending()
                    ToastUtil.show(e.message ?: "网络异常")
                }

                override fun onComplete() {}
            })
    }

    // Runs the block directly on the main thread, otherwise posts it there.
    private fun runOnMain(block: () -> Unit) {
        // Threads without a looper, such as OkHttp's callback threads, get null here and so take
        // the posting branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post { block() }
        }
    }
}
