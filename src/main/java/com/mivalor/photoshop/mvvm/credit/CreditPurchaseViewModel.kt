/*
 * Sends three payment-related requests through the app's Retrofit API and turns each response into
 * a one-shot event or a local save. Each call wraps its API observable with RxResultHelper, bound
 * to this view model's lifecycle provider, and registers the subscription through addDisposadle.
 * createOrder reports through orderData or payError, loadPlan posts to planData, and
 * refreshUserInfo writes the user to the shared preferences helper.
 */
package com.mivalor.photoshop.mvvm.credit

import android.app.Application

import com.jalmebex.libcore.AppContext
import com.jalmebex.libcore.bean.BaseBean
import com.jalmebex.libcore.bean.PayDataBean
import com.jalmebex.libcore.bean.PaymentPlanDataBean
import com.jalmebex.libcore.bean.UserInfoBean
import com.jalmebex.libcore.bus.SingleLiveEvent
import com.jalmebex.libcore.data.BaseAppApi
import com.jalmebex.libcore.mvvm.BaseViewModel
import com.jalmebex.libcore.network.rx.RxResultHelper
import com.jalmebex.libcore.utils.RetrofitUtil
import com.jalmebex.libcore.utils.UIUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.HashMap

/**
 * 购买 ViewModel：创建订单、加载套餐、刷新用户信息。
 */
class CreditPurchaseViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Created once when the view model is built and reused by all three requests.
     */
    private val api = RetrofitUtil.getAppRetrofit().create(BaseAppApi::class.java)

    /**
     * Observers receive each posted value once; postValue lets the Observer callbacks deliver from
     * any thread.
     */
    val planData = SingleLiveEvent<PaymentPlanDataBean>()
    val orderData = SingleLiveEvent<PayDataBean>()
    /**
     * Holds either the server's message or the exception's message, with fixed fallback text when
     * either is null.
     */
    val payError = SingleLiveEvent<String>()

    fun createOrder(vid: String, payType: String, from: String = "") {
        val map = HashMap<String, Any>()
        map["vid"] = vid
        map["type"] = payType
        // The mode is always "app" and the remark is always empty; from is empty when the caller
        // omits it.
        map["mode"] = "app"
        map["from"] = from
        map["remark"] = ""
        RxResultHelper
            .getHttpObservable(getLifecycleProvider(), api.createOrder(map))
            .subscribe(object : Observer<BaseBean<PayDataBean>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposadle(d)
                }

                override fun onNext(bean: BaseBean<PayDataBean>) {
                    // Success needs code 1, non-null data and a non-empty inner payload; for
                    // example, code 1 with an empty inner payload still goes to payError.
                    if (!UIUtils.isEmpty(bean) &&
                            bean.getCode() == 1 &&
                            bean.getData() != null &&
                            !UIUtils.isEmpty(bean.getData().getData())) {
                        orderData.postValue(bean.getData())
                    } else {
                        payError.postValue(bean.getMsg() ?: "创建订单失败")
                    }
                }

                override fun onError(e: Throwable) {
                    payError.postValue(e.message ?: "网络异常")
                }

                override fun onComplete() {}
            })
    }

    fun loadPlan() {
        // The request is sent with an empty parameter map.
        val map = HashMap<String, Any>()
        RxResultHelper
            .getHttpObservable(getLifecycleProvider(), api.getPaymentPlan(map))
            .subscribe(object : Observer<BaseBean<PaymentPlanDataBean>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposadle(d)
                }

                override fun onNext(bean: BaseBean<PaymentPlanDataBean>) {
                    // A failed or non-1 response posts nothing, so planData observers see no
                    // change.
                    if (!UIUtils.isEmpty(bean) && bean.getCode() == 1 && bean.getData() != null) {
                        planData.postValue(bean.getData())
                    }
                }

                // Errors are dropped here, so a failed plan load never reaches payError.
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * 刷新用户信息并保存到本地。
     */
    fun refreshUserInfo() {
        val map = HashMap<String, Any>()
        RxResultHelper
            .getHttpObservable(getLifecycleProvider(), api.refreshUserInfo(map))
            .subscribe(object : Observer<BaseBean<UserInfoBean>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposadle(d)
                }

                override fun onNext(bean: BaseBean<UserInfoBean>) {
                    if (!UIUtils.isEmpty(bean) &&
                            bean.getCode() == 1 &&
                            bean.getData() != null) {
                        // Saved through the global AppContext, so other code reading the helper
                        // sees the refreshed user; on failure the previously saved info stays.
                        AppContext.getInstance()
                            .getSPHelper().setUserInfoBean(bean.getData())
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

}
