package com.mivalor.photoshop.application

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.multidex.MultiDex

import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity
import com.jalmebex.libcore.AppContext
import com.jalmebex.libcore.eventbus.ChangeMessage
import com.jalmebex.libcore.utils.UIUtils
import com.jalmebex.manager.BadgeUtils
import com.jalmebex.manager.FLCustomerServiceDelegate
import com.jalmebex.manager.FLCustomerServiceManager
import com.ss.android.downloadlib.activity.JumpKllkActivity
import com.ss.android.downloadlib.activity.TTDelegateActivity
import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity
import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity
import com.tencent.smtt.sdk.WebView
import com.umeng.commonsdk.UMConfigure

import org.greenrobot.eventbus.EventBus

import me.jessyan.autosize.AutoSizeConfig

class BaseApplication : Application() {


    companion object {
        @get:Synchronized
        var instance: BaseApplication? = null

        private const val TAG = "BaseApplication"

        /**
         * 1000 * 20 gives 20,000 ms, which is 20 seconds.
         */
        private const val HEART_BEAT_RATE = (1000 * 20).toLong()

        @JvmField
        var initSuccess = false
    }

    /**
     * MultiDex must be installed before any class from a secondary dex is loaded, so it runs right
     * after the base context is attached.
     */
    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    @SuppressLint("WakelockTimeout")
    override fun onCreate() {
        super.onCreate()
        // This is set first so the libraries initialised below can already reach the instance.
        instance = this

        //初始化组件化基础库
        AppContext.getInstance().init(this)
        LogUtils.getConfig().setLogSwitch(false)
        // WebView data directory suffixes are only available from Android P, so older versions
        // skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            webViewSetPath()
        }

        getChannelName(this)

        //适配今日头条
        initAutoSize()

        initKEService()
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    fun webViewSetPath() {
        // This repeats the caller's check so the method stays safe if it is called from elsewhere.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            val packageName = applicationContext.packageName
            // Only non-default processes get a suffix; sharing one WebView data directory across
            // processes is not allowed from P, so each secondary process uses its own.
            if (packageName != processName) { //判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    private fun initAutoSize() {
        // The layout is scaled to a 360x720 dp design and ignores the system font scale. The
        // listed ad and download activities are left out of scaling.
        AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(720)
                .setExcludeFontScale(true).setUseDeviceSize(false).setLog(false).setCustomFragment(
                true).externalAdaptManager.addCancelAdaptOfActivity(Stub_Activity::class.java)
                .addCancelAdaptOfActivity(Stub_SingleTask_Activity::class.java).addCancelAdaptOfActivity(
                        Stub_SingleTask_Activity_T::class.java).addCancelAdaptOfActivity(Stub_Standard_Activity::class.java).addCancelAdaptOfActivity(Stub_Standard_Activity_T::class.java).addCancelAdaptOfActivity(Stub_Standard_Landscape_Activity::class.java).addCancelAdaptOfActivity(Stub_Standard_Portrait_Activity::class.java).addCancelAdaptOfActivity(AppPrivacyPolicyActivity::class.java).addCancelAdaptOfActivity(AppDetailInfoActivity::class.java).addCancelAdaptOfActivity(TTDelegateActivity::class.java).addCancelAdaptOfActivity(JumpKllkActivity::class.java)
    }


    /**
     * "DEBUG2" is kept when the metadata is missing or reading it throws.
     */
    private var channel: String? = "DEBUG2"

    /**
     * get current app channel
     */
    private fun getChannelName(context: Context?): String? {
        if (context == null) {
            return null
        }
        try {
            val pm = context.packageManager
            if (pm != null) {
                val applicationInfo = pm.getApplicationInfo(context.packageName,
                        PackageManager.GET_META_DATA)
                val meta = applicationInfo.metaData
                if (meta != null) {
                    // If the key is absent, toString() on null stores the text "null" as the
                    // channel.
                    channel = meta["UMENG_CHANNEL"].toString()
                    AppContext
                            .getInstance().spHelper.setForeverValue("APP_CHANNEL", channel)
                }
                //友盟预初始化
                UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", channel)
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
        return channel
    }


    //初始化
    fun initKEService() {
        var isAgree = false
        isAgree=UIUtils.isAgreeXY()
        // Customer service is registered only after the user has agreed; otherwise it stays
        // unregistered for this launch.
        if (!isAgree){
            return
        }
        FLCustomerServiceManager.registerCustomerService(this, "wuhengaitu", false, object : FLCustomerServiceDelegate{
            override fun customerServiceUpdateCount(unReadMessageCount: Int) {
                // The stored count and the new count are compared as strings, so an unchanged
                // count does nothing.
                if (AppContext.getInstance().spHelper.getKeyValue("KF_MSG_NO_READ_NUM", 0).toString() != unReadMessageCount.toString()) {
                    // A count of zero never clears the badge or the stored value, so the last
                    // positive count remains.
                    if (unReadMessageCount>0) {
                        BadgeUtils.INSTANCE.setBadgeCount(AppContext.getInstance().context, unReadMessageCount)
                        AppContext.getInstance().spHelper.setKeyValue("KF_MSG_NO_READ_NUM", unReadMessageCount)
                        EventBus.getDefault().post(ChangeMessage("notifyMsgUnRead", "KFMessage"))
                    }
                }
            }
        },null)
    }


}
