/*
 * Runs the launch screen: it plays a one-shot GIF, asks for agreement consent when it is missing,
 * then hands control to the view model and shows a splash ad. initialViewData starts a 3-second
 * timer and the GIF load, and both the timer and the GIF callback lead to enterPage, which the
 * isEnterPage flag lets through once. enterPage opens the consent dialog or calls startOpenData,
 * which registers the LiveData observers once and asks the view model for appAuthority. An
 * appState of "success" runs the one-time SDK setup and checkVision. A loadAD of "show" loads the
 * splash ad, and the ad failure and close callbacks call goNextPage.
 */
package com.mivalor.photoshop.mvvm.welcome

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.util.Log
import android.view.KeyEvent
import android.view.View
import com.arialyy.aria.core.Aria
import com.blankj.utilcode.util.NetworkUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.elronia.adstatistics.AdEventOne
import com.elronia.adstatistics.AdEventTwo
import com.elronia.adstatistics.FengliAdSDK
import com.jalmebex.libcore.AppContext
import com.jalmebex.libcore.db.DBHelper
import com.jalmebex.libcore.dialog.CommonTipDialog
import com.jalmebex.libcore.dialog.UserXYDialog
import com.jalmebex.libcore.interfier.CusSureInterface
import com.jalmebex.libcore.mvvm.BaseNewMVVMActivity
import com.jalmebex.libcore.tools.ADTools
import com.jalmebex.libcore.tools.CommonUtil
import com.jalmebex.libcore.tools.GifUtils
import com.jalmebex.libcore.tools.SDKTools
import com.jalmebex.libcore.utils.ActivityUtil
import com.jalmebex.libcore.utils.DevicesIDUtil
import com.jalmebex.libcore.utils.StatusBarUtils
import com.jalmebex.libcore.utils.ToastUtil
import com.jalmebex.libcore.utils.UIUtils
import com.tencent.smtt.sdk.QbSdk
import com.umeng.commonsdk.UMConfigure
import com.mivalor.photoshop.R
import com.mivalor.photoshop.databinding.ActivityWelcomeBinding

/**
 * @des 闪屏页
 */
class WelcomeActivity : BaseNewMVVMActivity<ActivityWelcomeBinding, WelcomeActivityVM>() {

    //初始化标记
    private var initOAIDSuccess = false
    /**
     * Set by the first enterPage call, so the timer and the GIF callback cannot both open the
     * dialog or load data.
     */
    private var isEnterPage = false
    /**
     * Kept apart from isEnterPage because startOpenData is also reached from the error text and
     * the dialogs, but the observers must be added only once.
     */
    private var isObserveInit = false
    private var timerGIf: CountDownTimer? = null
    private var commonTipDialog: CommonTipDialog? = null
    private var userXYDialog: UserXYDialog? = null
    override fun initialViewClick() {
        // The error text works as a retry button: without consent it reopens the consent dialog,
        // otherwise it runs startOpenData again, which repeats appAuthority.
        dataBinding.tvError.setOnClickListener {
            if (!UIUtils.isAgreeXY()) {
                dataBinding.llWelcome.post {
                    showUserXYDialog()
                }
                return@setOnClickListener
            }
            startOpenData()
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_welcome
    }

    override fun initialViewData() {
        StatusBarUtils.with(this, true).init()
        StatusBarUtils.setImmersiveStatusBar(this, true)
        // The view model gets the activity and these views here, before anything that calls into
        // it runs.
        mViewModel.setMActivity(this)
        mViewModel.setRootView(dataBinding.llWelcome)
        mViewModel.setTvError(dataBinding.tvError)
        // Closes every other open activity, so this screen is the only one left in the stack.
        ActivityUtil.getInstance().clearAllActivityWithout(WelcomeActivity::class.java)
        // The timer is started before the GIF load, so enterPage still runs after 3 s if the GIF
        // callback never comes or the load throws.
        countDownGIF()
        try {
            val showGif = R.mipmap.img_open_app_gif
            val ivGif = dataBinding.ivGif
            // The callback is posted through the root layout, so enterPage runs on the UI thread.
            GifUtils.loadGifOnlyOnce(this@WelcomeActivity, showGif, ivGif) {
                dataBinding.llWelcome.post {
                    enterPage()
                }
            }
        } catch (e: Exception) {
            // If the GIF load throws, the page is entered at once, and the later timer finish is
            // stopped by isEnterPage.
            enterPage()
        }
    }

    private fun initObserve() {
        mViewModel.loadAD.observe(this) {
            // Only the exact value "show" counts. The ad load is started, then the view model's
            // countdown starts next to it.
            if (!UIUtils.isEmpty(it) && it == "show") {
                showAD(ADTools.getAdSlot(), TTAdSdk.getAdManager().createAdNative(this))
                mViewModel.countDown()
            }
        }
        mViewModel.appState.observe(this) {
            if (!UIUtils.isEmpty(it) && it == "success") {
                initAppConfig()
                mViewModel.checkVision()
            }
        }
    }

    /**
     * Cancelling the timer stops onFinish from calling enterPage after the activity is gone.
     */
    override fun onDestroy() {
        CommonUtil.dismiss(userXYDialog)
        if (timerGIf != null) {
            timerGIf!!.cancel()
            timerGIf = null
        }
        super.onDestroy()
    }

    //同意协议后的初始化只执行一次
    private var initAppConfigState = false

    //app启动之后，初始化数据库、下载框架、X5内核、广告与统计SDK
    private fun initAppConfig() {
        //此配置在开启app第首次开启app才初始化，
        if (!initAppConfigState) {
            // The flag is set before any work, so a second "success" from appState skips the whole
            // block.
            initAppConfigState = true
            // The database is set up even without consent. The download framework, OAID, X5 and ad
            // SDKs are set up only after agreement.
            DBHelper.init(AppContext.getInstance().context)
            if (UIUtils.isAgreeXY()) {
                Aria.init(AppContext.getInstance().context);
                //OAID为空时通过友盟获取
                if (!initOAIDSuccess) {
                    initOAIDSuccess = true
                    if (UIUtils.isEmpty(AppContext.getInstance().spHelper.appOAID)) {
                        // The umeng setup and the OAID request run on a new thread. The result
                        // goes to notifyDeviceInfoJson from the umeng callback.
                        Thread {
                            SDKTools.InitUMConfigure()
                            UMConfigure.getOaid(AppContext.getInstance().context) {
                                notifyDeviceInfoJson(it)
                            }
                        }.start()
                    }
                }
                initTenX5()
                ADTools.initADConfig { }
                // Both ad statistics calls get the same app key, stored channel, user id and
                // device id. The conversion setup also gets the application context.
                FengliAdSDK.getInstance().initBDConvert(
                    AppContext.getInstance().context,
                    this@WelcomeActivity,
                    "wuhengaitu",
                    AppContext.getInstance().spHelper.getForeverValue("APP_CHANNEL"),
                    AppContext.getInstance().spHelper.userInfoBean.userId,
                    DevicesIDUtil.getDeviceIDAll(AppContext.getInstance().context)
                )
                FengliAdSDK.getInstance().init(
                    this@WelcomeActivity,
                    "wuhengaitu",
                    AppContext.getInstance().spHelper.getForeverValue("APP_CHANNEL"),
                    AppContext.getInstance().spHelper.userInfoBean.userId,
                    DevicesIDUtil.getDeviceIDAll(AppContext.getInstance().context)
                )
            }
        }
    }

    //X5内核环境初始化
    private fun initTenX5() {
        // TBS settings must be passed before initX5Environment, and the callback reacts to neither
        // init result.
        val map: MutableMap<String, Any> = HashMap()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
        //非Wifi情况下，主动下载x5内核
        QbSdk.setDownloadWithoutWifi(true)
        val cb: QbSdk.PreInitCallback = object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(b: Boolean) {}
            override fun onCoreInitFinished() {}
        }
        // x5内核初始化接口
        QbSdk.initX5Environment(applicationContext, cb)
    }

    /**
     * 保存OAID，只含0和-时视为空
     */
    private fun notifyDeviceInfoJson(GetOAID: String?) {
        // A null or empty OAID is ignored: nothing is stored and the device info is not refreshed.
        // For example, "0000-0000" becomes "" once zeros and dashes are stripped, so an empty OAID
        // is stored, while "a1b2-00" is stored as given.
        if (GetOAID != null && !UIUtils.isEmpty(GetOAID)) {
            if (UIUtils.isEmpty(GetOAID.replace("0", "").replace("-", ""))) {
                AppContext.getInstance().spHelper.setAppOAID("")
            } else {
                AppContext.getInstance().spHelper.setAppOAID(GetOAID)
            }
            UIUtils.setDeviceInfoJson()
        }
    }

    /**
     * 展示开屏广告
     */
    private fun showAD(adSlot: AdSlot, ttan: TTAdNative) {
        // The ad gets 3500 ms to load. Every failure path goes to goNextPage, so a missing ad
        // never blocks the launch.
        ttan.loadSplashAd(
            adSlot, object : TTAdNative.CSJSplashAdListener {
                // Nothing happens here; the ad is shown only when rendering succeeds.
                override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd) {
                }

                override fun onSplashLoadFail(error: CSJAdError) {
                    Log.d("csj_data", "error==" + error.code + "===" + error.msg);
                    mViewModel.goNextPage()
                }

                override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd?) {
                    if (csjSplashAd == null) {
                        //广告获取失败，直接进入下一页面
                        mViewModel.goNextPage()
                        return
                    }
                    val adContainer = dataBinding.flAd

                    adContainer.visibility = View.VISIBLE
                    // Old children are removed first, so a second render does not stack ad views
                    // in the container.
                    adContainer.removeAllViews()

                    //把Splash 添加到Container中
                    csjSplashAd.showSplashView(adContainer)
                    csjSplashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                        override fun onSplashAdShow(csjSplashAd: CSJSplashAd) {
                            Log.d("csj_data", "onSplashAdShow")
                            // Marks for the view model that the ad actually appeared, and reports
                            // the launch ad impression.
                            mViewModel.isShowADSuccess = true
                            FengliAdSDK.getInstance()
                                .adEvent(AdEventOne.LAUNCH, AdEventTwo.AD_SHOW)
                        }

                        override fun onSplashAdClick(csjSplashAd: CSJSplashAd) {
                            FengliAdSDK.getInstance()
                                .adEvent(AdEventOne.LAUNCH, AdEventTwo.AD_CLICK)
                        }

                        // Closing or skipping the ad is the normal way on to the next page.
                        override fun onSplashAdClose(csjSplashAd: CSJSplashAd, i: Int) {
                            Log.d("csj_data", "onSplashAdClose")
                            mViewModel.goNextPage()
                        }
                    })

                }

                override fun onSplashRenderFail(
                    csjSplashAd: CSJSplashAd,
                    csjAdError: CSJAdError
                ) {
                    mViewModel.goNextPage()
                }
            },
            3500
        )

    }

    @SuppressLint("SetTextI18n")
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A first back press, or one more than 1500 ms after the last, only shows a toast and
        // stores the time. Because mKeyTime starts at 0, the very first press always takes this
        // branch. A second press within 1.5 s closes all activities and ends the process.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mKeyTime > 1500) {
                mKeyTime = System.currentTimeMillis()
                ToastUtil.show("再按一次退出登录")
                return false
            } else { //小于1500则认为是用户在1.5秒内再次按了返回键
                ActivityUtil.getInstance().clearAllActivity()

                System.exit(0)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Before consent the error text is left alone. After it, the text shows or hides with
        // network connectivity on each resume.
        if (UIUtils.isAgreeXY()) {
            if (NetworkUtils.isConnected()) {
                dataBinding.tvError.visibility = View.GONE
            } else {
                dataBinding.tvError.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Time of the last back press, compared with the 1500 ms window in onKeyDown.
     */
    private var mKeyTime: Long = 0

    /**
     * 协议弹窗
     */
    private fun showUserXYDialog() {
        // With consent already given, no dialog is shown and loading starts directly.
        if (!UIUtils.isAgreeXY()) {
            CommonUtil.dismiss(userXYDialog)
            // On agreement, the flag is saved first. With no stored OAID, the OAID is fetched on a
            // new thread, and the store and startOpenData run on the UI thread only if the other
            // path has not yet set initOAIDSuccess. With an OAID stored, loading starts at once.
            userXYDialog = UserXYDialog(this, { b ->
                if (b) {
                    AppContext.getInstance().spHelper.setKeyValue("IS_AGREE_XY", true)
                    if (UIUtils.isEmpty(AppContext.getInstance().spHelper.appOAID)) {
                        Thread {
                            SDKTools.InitUMConfigure()
                            UMConfigure.getOaid(AppContext.getInstance().context) {
                                if (!initOAIDSuccess) {
                                    runOnUiThread {
                                        initOAIDSuccess = true
                                        notifyDeviceInfoJson(it)
                                        startOpenData()
                                    }
                                }
                            }
                        }.start()
                    } else {
                        startOpenData()
                    }
                } else {
                    // On refusal, a tip dialog opens. A true answer there reopens the consent
                    // dialog, and a false one goes on to startOpenData without consent.
                    dataBinding.llWelcome.post {
                        val context = this@WelcomeActivity.context
                        val sureContext = context.getString(R.string.user_xy_tip)
                        val cancel: CusSureInterface=CusSureInterface { b ->
                            if (b) {
                                showUserXYDialog()
                            } else {
                                startOpenData()
                            }
                        }
                            commonTipDialog = CommonTipDialog(
                                this@WelcomeActivity,
                                "温馨提示",
                                sureContext,
                                "坚持使用",
                                "继续了解协议",
                                cancel
                            )
                            commonTipDialog!!.show()
                    }
                }
            }).build()
            userXYDialog!!.show()
            return
        }
        startOpenData()
    }

    /**
     * 加载资源
     */
    private fun startOpenData() {
        if (!isObserveInit) {
            isObserveInit = true
            initObserve()
        }
        // Runs on every call, so retries repeat the authority request while the observers stay
        // single.
        mViewModel.appAuthority(this@WelcomeActivity)
    }

    /**
     * 自定义gif倒计时器，结束后进入页面
     */
    fun countDownGIF() {
        try {
            // Any running timer is cancelled before being replaced, so two timers never run.
            if (!UIUtils.isEmpty(timerGIf)) timerGIf!!.cancel()
            // Ticks every second but does nothing with them; only onFinish, after 3000 ms,
            // matters.
            timerGIf = object : CountDownTimer((3000).toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    enterPage()
                }
            }.start()
        } catch (e: Exception) {
        }
    }

    /**
     * 进入页面，未同意协议时先展示协议弹窗
     * isEnterPage 防止重复进入
     */
    fun enterPage() {
        // Later calls return without doing anything, whichever of the timer, the GIF or the error
        // handler comes first.
        if (!isEnterPage) {
            isEnterPage = true
            //未同意协议时展示协议弹窗
            if (!UIUtils.isAgreeXY()) {
                dataBinding.llWelcome.post {
                    showUserXYDialog()
                }
                return
            }
            startOpenData()
        }
    }
}
