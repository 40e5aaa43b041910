/*
 * Loads VIP plans, creates payment orders and refreshes the stored user profile through the app
 * API. Each request is wrapped by RxResultHelper with the lifecycle provider, and its subscription
 * is registered through addDisposadle. Results and failures are posted to single-shot live events
 * that the screen observes. Plan loading turns the server's paid packages into display-ready
 * VipPlanBean items with formatted prices.
 */
package com.mivalor.photoshop.mvvm.vip

import android.app.Application
import com.jalmebex.libcore.AppContext
import com.jalmebex.libcore.bean.BaseBean
import com.jalmebex.libcore.bean.OpenPayConfDataBean
import com.jalmebex.libcore.bean.PayDataBean
import com.jalmebex.libcore.bean.UserInfoBean
import com.jalmebex.libcore.bus.SingleLiveEvent
import com.jalmebex.libcore.data.BaseAppApi
import com.jalmebex.libcore.mvvm.BaseViewModel
import com.jalmebex.libcore.network.rx.RxResultHelper
import com.jalmebex.libcore.utils.RetrofitUtil
import com.jalmebex.libcore.utils.UIUtils
import com.mivalor.photoshop.bean.VipPlanBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class VipCenterViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Created once per ViewModel and shared by all three requests.
     */
    private val api = RetrofitUtil.getAppRetrofit().create(BaseAppApi::class.java)

    /**
     * Plans pair with loadError and orders pair with payError; postValue lets the network
     * callbacks publish from any thread.
     */
    val vipPlanList = SingleLiveEvent<ArrayList<VipPlanBean>>()
    val loadError = SingleLiveEvent<String>()
    val orderData = SingleLiveEvent<PayDataBean>()
    val payError = SingleLiveEvent<String>()

    /**
     * Drops the decimal part only for whole amounts, so 30.0 becomes "30" while 19.9 stays "19.9".
     */
    private fun formatPrice(price: Double): String =
        if (price % 1.0 == 0.0) price.toInt().toString() else price.toString()

    /** Creates an order and posts its pay data, or an error message on failure. */
    fun createOrder(vid: String, payType: String, from: String = "") {
        // The plan id and pay type are sent unchanged, with mode fixed to "app" and an empty
        // remark.
        val params = HashMap<String, Any>()
        params["vid"] = vid
        params["type"] = payType
        params["mode"] = "app"
        params["from"] = from
        params["remark"] = ""
        RxResultHelper.getHttpObservable(
            lifecycleProvider, api.createOrder(params)
        ).subscribe(object : Observer<BaseBean<PayDataBean>> {
            override fun onSubscribe(d: Disposable) = addDisposadle(d)
            // Falls back to a fixed network message when the exception carries no message.
            override fun onError(e: Throwable) { payError.postValue(e.message ?: "网络异常") }
            override fun onComplete() {}
            override fun onNext(bean: BaseBean<PayDataBean>) {
                // Success requires code 1, non-null data and a non-empty inner data field;
                // anything else posts the server message or a default text.
                if (!UIUtils.isEmpty(bean) && bean.code == 1
                    && bean.data != null && !UIUtils.isEmpty(bean.data.data)) {
                    orderData.postValue(bean.data)
                } else {
                    payError.postValue(bean.msg ?: "创建订单失败")
                }
            }
        })
    }

    fun loadVipPlans() {
        val params = HashMap<String, Any>()
        RxResultHelper.getHttpObservable(
            lifecycleProvider,
            api.getOpenPayConf(params)
        ).subscribe(object : Observer<BaseBean<OpenPayConfDataBean>> {
            override fun onSubscribe(d: Disposable) { addDisposadle(d) }
            override fun onError(e: Throwable) { loadError.postValue(e.message ?: "网络异常") }
            override fun onComplete() {}
            override fun onNext(bean: BaseBean<OpenPayConfDataBean>) {
                if (!UIUtils.isEmpty(bean) && bean.code == 1
                    && bean.data != null && !bean.data.paidPackage.isNullOrEmpty()) {
                    val list = ArrayList<VipPlanBean>()
                    // The isNullOrEmpty check above ensures the list is non-null here.
                    for (it in bean.data.paidPackage!!) {
                        // Null text fields become empty strings; only the original price gets the
                        // "¥" prefix, so 68.0 shows as "¥68".
                        list.add(VipPlanBean(
                            it.product ?: "",
                            it.name ?: "",
                            formatPrice(it.price),
                            "¥" + formatPrice(it.originalPrice),
                            it.tag ?: "",
                            it.memo ?: ""
                        ))
                    }
                    vipPlanList.postValue(list)
                } else {
                    // An empty package list is reported as a load error rather than as an empty
                    // plan list.
                    loadError.postValue(bean.msg ?: "暂无会员套餐")
                }
            }
        })
    }

    fun refreshUserInfo() {
        val params = HashMap<String, Any>()
        RxResultHelper.getHttpObservable(lifecycleProvider,
            api.refreshUserInfo(params)
        ).subscribe(object : Observer<BaseBean<UserInfoBean>> {
            override fun onSubscribe(d: Disposable) { addDisposadle(d) }
            // Failures are ignored, so the stored profile stays as it was.
            override fun onError(e: Throwable) {}
            override fun onComplete() {}
            override fun onNext(bean: BaseBean<UserInfoBean>) {
                if (!UIUtils.isEmpty(bean) && bean.code == 1 && bean.data != null) {
                    // Overwrites the profile kept by the shared preferences helper, and nothing is
                    // posted to observers.
                    AppContext.getInstance().getSPHelper().userInfoBean = bean.data
                }
            }
        })
    }
}
