/*
 * Shows a full-screen popup holding a WebView. The WebView loads the page given by the yzm field
 * of the stored system config. Its JavaScript gets a LibWebJSInterface, built from the WebView and
 * onClink, under the name app. close dismisses that popup, so show must run first. getPicCode is a
 * separate path: it fetches an image code from the API, keeps the response in picBean and draws
 * the decoded bitmap into the ImageView it is given.
 */
package com.jalmebex.libcore.dialog

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil

import com.jalmebex.libcore.AppContext
import com.jalmebex.libcore.R
import com.jalmebex.libcore.bean.BaseBean
import com.jalmebex.libcore.bean.PicCodeBean
import com.jalmebex.libcore.data.BaseAppApi
import com.jalmebex.libcore.databinding.PopPicCheckLayoutBinding
import com.jalmebex.libcore.interfier.CusKeyValueInterface
import com.jalmebex.libcore.interfier.LibWebJSInterface
import com.jalmebex.libcore.network.rx.RxResultHelper
import com.jalmebex.libcore.utils.BitMapUtils
import com.jalmebex.libcore.utils.RetrofitUtil
import com.jalmebex.libcore.utils.ToastUtil
import com.jalmebex.libcore.utils.UIUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 *Describ:展示PopWindow
 */
class PicCheckDialog(val context: Context, phone: String, private val onClink: CusKeyValueInterface) {
    /**
     * Holds the last accepted image-code response; it is set only in getPicCode's onNext, when the
     * code equals 1.
     */
    private var picBean: PicCodeBean? = null
    /**
     * Assigned in show; calling close before show throws UninitializedPropertyAccessException.
     */
    private lateinit var popup: CustomPopWindow
    private val apiService: BaseAppApi =
            RetrofitUtil.getAppRetrofit().create(BaseAppApi::class.java)

    private fun getPicCode(ivCode: ImageView) {
        val hashMap: HashMap<String, String> = HashMap()
        // Sends an empty parameter map. The Disposable passed to onSubscribe is not kept, so this
        // request cannot be cancelled from here.
        RxResultHelper.getHttpObservable(context, apiService.getPicCode(hashMap))
                .subscribe(object : Observer<BaseBean<PicCodeBean>> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(bean: BaseBean<PicCodeBean>) {
                        if (!UIUtils.isEmpty(bean)) {
                            // Responses with any other code are ignored silently, and the image
                            // stays unchanged.
                            if (bean.code == 1) {
                                picBean = bean.data
                                val bitMap: Bitmap = BitMapUtils.base64ToBitmap(bean.data?.code)
                                ivCode.setImageBitmap(bitMap)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        // A failure only shows a toast with its message, and picBean keeps its
                        // previous value.
                        ToastUtil.show("" + e.message)
                    }

                })
    }

    fun close() {
        popup.dissmiss()
    }

    fun show() {

        var popView =
                LayoutInflater.from(context).inflate(R.layout.pop_pic_check_layout, null)

        popup = CustomPopWindow
                .PopupWindowBuilder(context)
                .setView(popView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.pop_wind_center_anim_style)
                .setBgDarkAlpha(0.7f) // 控制亮度
                .setOutsideTouchable(true)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .create().showAtLocation(popView, Gravity.CENTER, 0, 0)
        val binding: PopPicCheckLayoutBinding = DataBindingUtil.bind(popView)!!

        val webSettings = binding.viewWeb.settings
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        binding.viewWeb.addJavascriptInterface(LibWebJSInterface(binding.viewWeb,onClink), "app")
        binding.viewWeb.loadUrl(AppContext.getInstance().getSPHelper().getSysConfigBean().yzm)
    }
}
