/*
 * Configures and starts the ad SDK. buildConfig supplies the app id, the app name and a
 * TTCustomController that decides which device data the SDK may read. initADConfig hands that
 * config to TTAdSdk.init, then calls TTAdSdk.start and reports the outcome through a
 * CusSureInterface. getAdSlot separately builds request parameters for a vertical ad sized to the
 * app screen.
 */
package com.jalmebex.libcore.tools

import android.util.Log

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.LocationProvider
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.jalmebex.libcore.AppContext
import com.jalmebex.libcore.interfier.CusSureInterface
import com.jalmebex.libcore.utils.DevicesIDUtil

object ADTools {

    private var mTTAdNative: TTAdNative? = null ///加载广告位
    private var cusMttFullVideoAd: TTFullScreenVideoAd? = null ///视频加载成功的广告

    //加载SDK配置
    fun buildConfig(): TTAdConfig {
        return TTAdConfig.Builder()
            .appId("YOUR_APP_ID")
            .appName("".toString() + AppUtils.getAppName())
            .supportMultiProcess(true)
            .customController(object : TTCustomController() {
                override fun isCanUseLocation(): Boolean {  //否定使用地理位置Api
                    return false
                }

                override fun getTTLocation(): LocationProvider? { //获取地理位置的经纬度
                    return null
                }

                override fun isCanUsePhoneState(): Boolean {
                    return true
                }

                override fun getDevImei(): String? {    //获取Imei的唯一标识
                    return DevicesIDUtil.getIMEI(AppContext.getInstance().context)
                }

                override fun isCanUseWriteExternal(): Boolean {
                    return super.isCanUseWriteExternal()
                }

                override fun getDevOaid(): String? { //获取oaid的唯一标识
                    return DevicesIDUtil.getOaid()
                }

                override fun alist(): Boolean {
                    return super.alist()
                }

                override fun isCanUseAndroidId(): Boolean {
                    return true
                }

                override fun getAndroidId(): String? { //获取手机的Android唯一ID
                    return DevicesIDUtil.getAndroidID()
                }

                override fun isCanUsePermissionRecordAudio(): Boolean {
                    return super.isCanUsePermissionRecordAudio()
                }

                override fun getMacAddress(): String? { //获取手机的Mac地址
                    return DevicesIDUtil.getMacAddress()
                }

                override fun isCanUseWifiState(): Boolean {
                    return true
                }
            })
            .build()
    }

    //设置广告参数
    fun getAdSlot(): AdSlot {
        return AdSlot.Builder()
            .setCodeId("YOUR_AD_CODE_ID")
            .setOrientation(TTAdConstant.VERTICAL)
            .setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight())
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
    }

    ///初始化SDK
    fun initADConfig(csi: CusSureInterface?) {
        // init must run before start; start then reports asynchronously through the callback
        // below.
        TTAdSdk.init(
            AppContext.getInstance().context,
            buildConfig()
        )
        //启动TTAdSdk
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                Log.d("UnitTest","初始化SDK成功")
                // csi may be null, in which case the result is only logged. The failure code and
                // message are not passed on, so the listener gets only true or false.
                csi?.onSureClink(true)
            }

            override fun fail(code: Int, msg: String) {
                Log.d("UnitTest","初始化SDK失败")
                csi?.onSureClink(false)
            }
        })
    }

}
