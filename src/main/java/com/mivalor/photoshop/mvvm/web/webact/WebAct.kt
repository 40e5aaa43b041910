/*
 * Hosts a routed WebView screen that loads a page chosen by the intent's url, title and type
 * extras, with custom chrome and view clients and a JavaScript bridge exposed to the page as
 * "app". Most page loads carry the shared header map filled by initWebHeader. Customer-service
 * pages instead get a Base64-encoded JSON of user and device fields appended to the URL. Payment
 * runs through the view model: onListenClink starts orders, incoming ACTION_VIEW links and
 * onResume trigger a delayed order check guarded by checkOrder and out_trade_no, and
 * checkPayReturn drives reloads and result dialogs. File chooser results arrive in
 * onActivityResult and either answer or cancel the chrome client's pending callback. EventBus
 * registration starts in initialViewData and ends in onDestroy.
 */
package com.mivalor.photoshop.mvvm.web.webact

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.AppUtils
import com.jalmebex.libcore.AppContext
import com.jalmebex.libcore.config.AppConfig
import com.jalmebex.libcore.dialog.CommonTitleBtnDialog
import com.jalmebex.libcore.eventbus.ChangeMessage
import com.jalmebex.libcore.interfier.CusKeyValueInterface
import com.jalmebex.libcore.interfier.CusWebClintInterface
import com.jalmebex.libcore.mvvm.BaseNewMVVMActivity
import com.jalmebex.libcore.tools.XXPermissionsTools
import com.jalmebex.libcore.utils.Base64Util
import com.jalmebex.libcore.utils.DevicesIDUtil
import com.jalmebex.libcore.utils.JsonUtil
import com.jalmebex.libcore.utils.ScreenUtils
import com.jalmebex.libcore.utils.StatusBarUtils
import com.jalmebex.libcore.utils.UIUtils
import com.jalmebex.manager.BadgeUtils
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.mivalor.photoshop.R
import com.mivalor.photoshop.databinding.ActivityWebLayoutBinding
import com.mivalor.photoshop.mvvm.web.BaseWebChromeClient
import com.mivalor.photoshop.mvvm.web.BaseWebJSInterface
import com.mivalor.photoshop.mvvm.web.BaseWebViewClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 路由传参跳入的WEB ACT
 */
@Route(path = "/app/ROUTER_ACT_WEB")
class WebAct : BaseNewMVVMActivity<ActivityWebLayoutBinding, WebViewModel>(),
    CusKeyValueInterface, CusWebClintInterface {
    /**
     * Route extras captured in initialViewData; url is loaded again on a "webReload" event.
     */
    private var url: String? = ""
    private var title: String? = ""
    /**
     * Selects the load branch, the header policy and the eventBusMessage behaviour;
     * getString("type").toString() turns a missing extra into the text "null", which falls into
     * the default branch.
     */
    private var type: String = ""

    /**
     * Both stay empty strings; selectType is passed through to the dialogs and selectTypeTitle is
     * spliced into the success message.
     */
    private val selectType = ""
    private val selectTypeTitle = ""


    /**
     * Shared map passed to every loadUrl(url, header); initWebHeader only adds or overwrites
     * entries and never clears them, so it stays empty until a non-agreement type fills it.
     */
    private val header = HashMap<String, String>()
    /**
     * Created in initialViewData; sendUriData dereferences it with !!, so file results must not
     * arrive before that.
     */
    private var chromeClient: BaseWebChromeClient? = null
    /**
     * Kept so showCommonDialog can refuse to open a second dialog while one is showing.
     */
    private var commonTitleBtnDialog:CommonTitleBtnDialog? = null

    /**
     * Builds a fresh map on each call, separate from header, holding channel, session, profile,
     * version and device fields. Callers JSON-encode it, Base64-encode it as utf-8 and append it
     * to a customer-service URL. Both "access_token" and "token" carry the same token, and
     * "loginName" and "nickname" both carry nick.
     */
    private fun getKFHead(): HashMap<String, String> {
        val header1 = HashMap<String, String>()
        val userInfoBean = AppContext.getInstance().spHelper.userInfoBean
        header1["ksChannel"] = AppContext.getInstance().spHelper.getForeverValue("ksChannel")
        header1["ttchannel"] = AppContext.getInstance().spHelper.getForeverValue("ttchannel")
        header1["access_token"] = AppContext.getInstance().spHelper.token
        header1["avatar"] = userInfoBean.heading
        header1["binding"] = userInfoBean.bindType
        header1["loginName"] = userInfoBean.nick
        header1["loginType"] = userInfoBean.loginType
        header1["nickname"] = userInfoBean.nick
        header1["platform"] = "android"
        header1["tjr"] = ""
        header1["token"] = AppContext.getInstance().spHelper.token
        header1["uid"] = AppContext.getInstance().spHelper.userId
        header1["vip"] = userInfoBean.isVip
        header1["vipStatus"] = userInfoBean.vipStatus
        header1["vip_et"] = userInfoBean.expTime
        header1["version"] = AppUtils.getAppVersionName()
        header1["register_source"] = AppContext.getInstance().spHelper.getForeverValue("APP_CHANNEL")
        header1["channel"] = AppContext.getInstance().spHelper.getForeverValue("APP_CHANNEL")
        header1["device"] = DevicesIDUtil.getDeviceIDAll(AppContext.getInstance().context)
        return header1
    }

    /**
     * On Android 11 and later without all-files access, this only opens the system settings page
     * for this package. The photo permission check runs only when that access is already held or
     * on older versions.
     */
    private fun getXXPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // 先判断有没有权限
            if (!Environment.isExternalStorageManager()) {
                val intent = Intent()
                intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.setData(Uri.parse("package:" + context.packageName))
                startActivity(intent)
            } else {
                XXPermissionsTools.permissionPhotoCheck(this) { }
            }
        } else {
            XXPermissionsTools.permissionPhotoCheck(this) { }
        }
    }

    /**
     * `"" + type` turns null into "null", so a null type still fills the map. For the three
     * agreement and policy types the map is left exactly as it was.
     */
    private fun initWebHeader(type: String?) {
        val typeStr = "" + type
        if (typeStr != "服务协议" && typeStr != "用户协议" && typeStr != "隐私政策") {
            val deviceIDAll = DevicesIDUtil.getDeviceIDAll(AppContext.getInstance().context)
            header["ttchannel"] = AppContext.getInstance().spHelper.getForeverValue("ttchannel")
            header["ksChannel"] = AppContext.getInstance().spHelper.getForeverValue("ksChannel")
            header["channel"] = AppContext.getInstance().spHelper.getForeverValue("APP_CHANNEL")
            header["device"] = deviceIDAll
            header["token"] = AppContext.getInstance().spHelper.token
            header["access-token"] = AppContext.getInstance().spHelper.token
            header["version"] = "" + AppUtils.getAppVersionName()
            // Status bar height converted to dp and sent as text, so the page can lay out under
            // the immersive bar.
            header["top-h"] = "" + UIUtils.px2dp(ScreenUtils.getStatusHeight(this))
        }
    }

    /**
     * Every path ends either by delivering exactly one Uri or by calling disFileValueCallback, so
     * a pending page file chooser is always answered, including when an exception is thrown.
     */
    private fun sendUriData(data: Intent?) {
        if (data != null && data.data != null) {
            try {
                val uri: Uri? = data.data
                val realPathFromUri = uri.toString()
                if (chromeClient!!.fileChooserCallback != null) {
                    chromeClient!!.run {
                        this.fileChooserCallback.onReceiveValue(arrayOf(uri!!))
                    }
                } else {
                    chromeClient!!.disFileValueCallback()
                }
            } catch (e: Exception) {
                chromeClient!!.disFileValueCallback()
            }
        } else {
            chromeClient!!.disFileValueCallback()
        }
    }

    /**
     * checkOrder is set before the 5000 ms delay, so an onResume during the wait cannot queue a
     * second check. Nothing happens until out_trade_no is non-empty. After the delay, the work is
     * posted onto rlRoot so that dismissing the dialog and calling checkPayOrder run on the view's
     * UI queue.
     */
    private fun showCheckOrderLoading() {
        if (!mViewModel!!.checkOrder) {
            if (!UIUtils.isEmpty(mViewModel!!.out_trade_no)) {
                mViewModel!!.checkOrder = true
                showLoadingDialog("支付结果检测中,请稍等")
                Handler().postDelayed({
                    dataBinding!!.rlRoot.post(Runnable {
                        cancelLoadingDialog()
                        mViewModel!!.checkPayOrder()
                    })
                }, 5000)
            }
        }
    }

    /**
     * title可多个
     */
    private fun showCommonDialog(action:String,selectType:String, vararg title: String) {
        // Prevents stacking dialogs when events arrive in quick succession.
        if(commonTitleBtnDialog?.isShowing == true) return
        try {
            // Reads title[0] through title[4], so callers must pass five strings. With fewer, the
            // index exception is swallowed by the empty catch and nothing is shown.
            commonTitleBtnDialog = CommonTitleBtnDialog(
                this,
                title[0],
                title[1],
                title[2],
                title[3],
                title[4]
            ) { isBTN ->
                commonTitleBtnDialog!!.dismiss()
                // Only the "支付确认" dialog acts on its button; pressing the affirmative button
                // starts the order check, and every other dialog just dismisses.
                if(""+action == "支付确认") {
                    if (isBTN) {
                        showCheckOrderLoading()
                    }
                }
            }
            // The show is posted to rlRoot, so it runs from the root view's message queue rather
            // than immediately.
            dataBinding!!.rlRoot.post(Runnable {
                commonTitleBtnDialog!!.showAtLocation(dataBinding!!.rlRoot, Gravity.CENTER, 0, 0)
            })
        } catch (_: Exception) {}
    }

    override fun getLayout(): Int {
        return R.layout.activity_web_layout
    }

    override fun initialViewClick() {
        // Walks back through web history first and closes the screen only when there is none left,
        // the same rule as the page's "back" action.
        dataBinding!!.toolBarIvBackWeb.setOnClickListener {
            if (dataBinding!!.viewWeb.canGoBack()) {
                dataBinding!!.viewWeb.goBack()
            } else {
                finish()
            }
        }

        // Empty results are ignored. "success" reloads the vip page, but only when type is "会员中心",
        // and then shows the success dialog. Any other non-empty value shows the failure dialog.
        mViewModel!!.checkPayReturn.observe(this) {
            if (!UIUtils.isEmpty(it)) {
                if (it == "success") {
                    //会员中心页面支付成功后重新加载会员页
                    if (!UIUtils.isEmpty(type)) {
                        if (type == "会员中心") {
                            // Refills header so the reload carries the token and channel values
                            // currently stored in spHelper.
                            initWebHeader("会员中心")
                            if (dataBinding!!.viewSys != null) {
                                dataBinding!!.viewSys.visibility = View.GONE
                                dataBinding!!.viewWeb.loadUrl(
                                    AppContext.getInstance().spHelper.baseUrl + "/vip/page",
                                    header
                                )
                            }
                        }
                    }
                    // 支付成功
                    showCommonDialog("支付成功",selectType,"支付成功","恭喜您成功开通"+selectTypeTitle+",已获取全部会员权益，感谢支持！","","知道了","")
                } else {
                    // 支付失败
                    showCommonDialog("支付失败",selectType,"支付失败","如果您确认已支付，可能是订单延迟导致，请10分钟后重启APP查看，如有疑问，请在我的-联系客服处理","","知道了","")
                }
            }
        }
    }

    /**
     * The wxApi instance is created and registered only when the view model has none.
     */
    override fun initialViewData() {
        //微信渠道注册微信
        if (mViewModel!!.wxApi == null) {
            mViewModel!!.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
            mViewModel!!.wxApi.registerApp("YOUR_WX_APP_ID")
        }
        // Paired with the unregister in onDestroy; eventBusMessage receives nothing before this
        // line.
        EventBus.getDefault().register(this)

        // 外部通过链接跳转进来
        val intent: Intent = this.intent
        val action: String? = intent.action
        // For a link opened from outside, out_trade_no comes from the query; when the parameter is
        // absent it is null, and showCheckOrderLoading's emptiness check skips the check.
        if (Intent.ACTION_VIEW == action) {
            val uri = intent.data
            if (uri != null) {
                //去服务器校验当前订单状态
                mViewModel!!.out_trade_no = uri.getQueryParameter("out_trade_no")
                showCheckOrderLoading()
            }
        }

        val bundle = this@WebAct.getIntent().extras
        if (bundle != null) {
            url = bundle.getString("url")
            title = bundle.getString("title")
            type = bundle.getString("type").toString()
            // A missing pay_from becomes "" rather than null.
            mViewModel!!.payFrom = bundle.getString("pay_from") ?: ""
        }
        StatusBarUtils.with(this, true).init()
        StatusBarUtils.setImmersiveStatusBar(this, true)

        // viewSys is sized to the status bar height so it acts as a spacer beneath the immersive
        // status bar; branches below show or hide it.
        val params = dataBinding!!.viewSys.layoutParams as RelativeLayout.LayoutParams
        params.height = me.jessyan.autosize.utils.ScreenUtils.getStatusBarHeight()
        dataBinding!!.viewSys.layoutParams = params;

        // Both clients and the JS bridge get this activity as their listener, which is how
        // onListenClink and onWebClintListen get called; the view client also receives type.
        chromeClient = BaseWebChromeClient(this, dataBinding!!.viewWeb, this)
        dataBinding!!.viewWeb.setWebChromeClient(chromeClient)
        val client: BaseWebViewClient? =
            BaseWebViewClient(this, mViewModel, dataBinding!!.viewWeb, this, type)
        dataBinding!!.viewWeb.setWebViewClient(client)
        // The page's scripts can call this object as `app`.
        dataBinding!!.viewWeb.addJavascriptInterface(
            BaseWebJSInterface(this, dataBinding!!.viewWeb, this), "app"
        )

        //键盘监听
        KeyboardUtils.registerSoftInputChangedListener(this) {
            // A positive height is the soft keyboard's size, used as the WebView's bottom margin
            // so input fields stay visible; 0 resets the margin when the keyboard closes.
            if (it > 0) {
                UIUtils.setMargin(dataBinding!!.viewWeb, 0, 0, 0, it)
            } else {
                UIUtils.setMargin(dataBinding!!.viewWeb, 0, 0, 0, 0)
            }
        }

        dataBinding!!.toolBarTvTitle.text = if (!UIUtils.isEmpty(title)) title else ""

        // Runs the page's paynotice function with argument 1 through a javascript: URL.
        dataBinding!!.toolBarTvTitle.setOnClickListener { //调用H5的paynotice方法
            val url = "javascript:paynotice(" + "1" + ")"
            dataBinding!!.viewWeb.loadUrl(url)
        }

        // Fills header before the branches below; the customer-service branch ignores it.
        initWebHeader(type)
        if (!UIUtils.isEmpty(url)) {
            val typeStr = "" + type
            when (typeStr) {
                "在线客服", "联系客服" -> {
                    dataBinding!!.viewSys.visibility = View.VISIBLE
                    dataBinding!!.mRelativeLayoutTitle.visibility = View.VISIBLE
                    // The Base64 text is appended directly to url with no separator, and no header
                    // map is sent.
                    dataBinding!!.viewWeb.loadUrl(url + Base64Util.encode(JsonUtil.toJson(getKFHead()),"utf-8"));
                }

                "会员中心" -> {
                    // The member page runs full screen, with both the spacer and the title bar
                    // hidden.
                    dataBinding!!.viewSys.visibility = View.GONE
                    dataBinding!!.mRelativeLayoutTitle.visibility = View.GONE
                    dataBinding!!.viewWeb.loadUrl(url, header)
                }

                "开屏续订ZFB" -> {
                    // Only reachable when bundle was non-null, because otherwise type keeps its ""
                    // default. A missing payOrder extra becomes the text "null". This page loads
                    // without headers.
                    mViewModel!!.selectPayWeb = true
                    mViewModel!!.out_trade_no = "" + bundle!!.getString("payOrder")
                    dataBinding!!.mRelativeLayoutTitle.visibility = View.VISIBLE
                    dataBinding!!.viewSys.visibility = View.VISIBLE
                    dataBinding!!.viewWeb.loadUrl(url)
                }
                else -> {
                    dataBinding!!.viewSys.visibility = View.VISIBLE
                    dataBinding!!.mRelativeLayoutTitle.visibility = View.VISIBLE
                    dataBinding!!.viewWeb.loadUrl(url, header)
                }
            }
        }

        //清除客服未读红点提醒
        if(("" + title).contains("客服")) {
            AppContext.getInstance().spHelper.setKeyValue("KF_MSG_NO_READ_NUM", 0)
            BadgeUtils.INSTANCE.removeBadge(this)
        }
    }

    /**
     * requestCode and resultCode are not checked. If neither the mount permission nor all photo
     * permissions are granted, the pending callback is cancelled and permission is requested.
     * Otherwise the data goes to sendUriData, where a cancelled pick with null data also cancels.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val isCanCheckManage =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS
            ) == PackageManager.PERMISSION_GRANTED
        val isCanNormal = UIUtils.checkPermissionAllGranted(this, AppConfig.PHOTO_PERMISSIONS)
        if (!isCanCheckManage && !isCanNormal) {
            chromeClient?.disFileValueCallback()
            getXXPermissions()
        } else {
            sendUriData(data)
        }
    }

    override fun onDestroy() {
        // Wrapped so that a failed unregister cannot stop super.onDestroy from running.
        try {
            EventBus.getDefault().unregister(this)
        } catch (_: Exception) {

        }

        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMessage(changeMessage: ChangeMessage) {
        try {
            // Empty messages or an empty isChange are ignored. Any exception in the handlers below
            // is printed instead of propagating.
            if (UIUtils.isEmpty(changeMessage) || UIUtils.isEmpty(changeMessage.isChange)) return
            when ("" + changeMessage.isChange) {
                "goVipCenter" -> {
                    // For the "开屏续订ZFB" flow, this posts "openPayCheck" and closes instead of
                    // reloading the vip page.
                    if (type == "开屏续订ZFB") {
                        EventBus.getDefault().post(ChangeMessage("openPayCheck"))
                        finish()
                    } else {
                        initWebHeader(type = "会员中心")
                        if (dataBinding!!.viewSys != null) {
                            dataBinding!!.viewSys.visibility = View.GONE
                            dataBinding!!.viewWeb.loadUrl(
                                AppContext.getInstance().spHelper.baseUrl + "/vip/page",
                                header
                            )
                        }
                    }
                }
                "paySuccess" -> {//支付成功，paySuccess
                    //弹窗询问是否已成功支付，确认后查询订单结果
                    showCommonDialog("支付确认","","是否已成功支付","您是否已成功支付,成功支付请点击【是】，我们将会验证订单结果","否","是","")
                }

                "webReload" -> {
                    //外部触发刷新H5
                    initWebHeader(type)
                    // Reloads the original route url with freshly filled headers, not the page
                    // currently shown.
                    dataBinding!!.viewWeb.loadUrl(url, header)
                }

                "PaySuccessApp" -> {
                    // Only the "wx" value marks success. postValue delivers it to the
                    // checkPayReturn observer on the main thread. refreshUserInfo runs for every
                    // value.
                    if ("wx" == "" + changeMessage.value) {
                        mViewModel!!.youmengMD()
                        mViewModel!!.checkPayReturn.postValue("success")
                    }
                    mViewModel!!.refreshUserInfo()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dispatches actions reported by the web clients and the bridge. type picks the action; the
     * meaning of key and value depends on it.
     */
    override fun onListenClink(key: String, value: String, type: String) {
        when ("" + type) {
            "openwebact" -> {
                UIUtils.goWebAct(key, value, value)
            }
            "recharge" -> {
                // value is split on "==" and trailing empty pieces are dropped. For example,
                // "A==B" gives arr[0]="A" and arr[1]="B", while "A==" and "A" both leave one
                // element, so "" is passed as the sixth argument.
                val arr: Array<String> =
                    value.split("==".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (arr.size > 1) {
                    mViewModel!!.createPayOrder(
                        this,
                        dataBinding!!.viewWeb,
                        key,
                        arr[0],
                        "app",
                        arr[1],
                        dataBinding!!.viewSys)
                } else {
                    mViewModel!!.createPayOrder(
                        this,
                        dataBinding!!.viewWeb,
                        key,
                        arr[0],
                         "app",
                        "", dataBinding!!.viewSys)
                }
            }

            "recharge_web" -> {
                mViewModel!!.createPayOrderWeb(this,dataBinding!!.viewWeb,key,value,  dataBinding!!.viewSys)
            }

            "refresh" -> {
                dataBinding!!.viewWeb.reload()
            }

            "contact" -> {
                // Updates the title field, not the toolbar text; the page then loads the
                // configured kf address plus the encoded profile.
                this.title = "在线客服"
                dataBinding!!.viewWeb.loadUrl(
                    AppContext.getInstance().spHelper.sysConfigBean.kf + Base64Util.encode(JsonUtil.toJson(getKFHead()),"utf-8")
                )
            }

            "close" -> {
                finish()
            }

            "goToLogin" -> {
                UIUtils.goLogin()
            }

            "back", "backNext" -> {
                if (dataBinding!!.viewWeb.canGoBack()) {
                    dataBinding!!.viewWeb.goBack()
                } else {
                    finish()
                }
            }
            "openUrl" -> {
                // Here key is the address to load and value is the toolbar title; an empty value
                // clears the title.
                dataBinding!!.viewWeb.loadUrl(key, header)
                dataBinding!!.toolBarTvTitle.text = if (UIUtils.isEmpty(value)) "" else value
            }

            "reload" -> {
                dataBinding!!.viewWeb.reload()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground reruns the guarded check, so it fires once an order number
        // is set and no check has started yet.
        showCheckOrderLoading()
    }

    /**
     * A page titled "会员中心" hides the spacer and the title bar; any other title shows both. Either
     * way the toolbar shows the page title.
     */
    override fun onWebClintListen(webTitle: String, webUrl: String, logoUrl: String) {
        if ("" + webTitle == "会员中心") {
            dataBinding!!.viewSys.visibility = View.GONE
            dataBinding!!.mRelativeLayoutTitle.visibility = View.GONE
        } else {
            dataBinding!!.viewSys.visibility = View.VISIBLE
            dataBinding!!.mRelativeLayoutTitle.visibility = View.VISIBLE
        }
        dataBinding!!.toolBarTvTitle.text = "" + webTitle
    }

    override fun onWebSourceListen(sourceType: String, dataList: MutableList<String>) {

    }

    companion object {
        private const val TAG = "WebAct"
    }
}
