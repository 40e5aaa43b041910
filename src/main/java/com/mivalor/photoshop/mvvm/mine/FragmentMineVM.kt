/*
 * Backs the mine screen by exposing the user info and the credit balance as SingleLiveEvents, and
 * by checking the app version through a callback. Credits are read from the points field, taken
 * either from the cached user info or from a refreshUserInfo response. They are stored in
 * CreditTools and then rebuilt into a CreditBalanceBean with the VIP flag before being posted.
 * loadCreditBalance and refreshUserInfo return at once when no user is logged in.
 */
package com.mivalor.photoshop.mvvm.mine

import android.app.Activity
import android.app.Application
import com.jalmebex.libcore.AppContext
import com.jalmebex.libcore.bean.AppVersionBean
import com.jalmebex.libcore.bean.BaseBean
import com.jalmebex.libcore.bean.CreditBalanceBean
import com.jalmebex.libcore.bean.UserInfoBean
import com.jalmebex.libcore.bus.SingleLiveEvent
import com.jalmebex.libcore.data.BaseAppApi
import com.jalmebex.libcore.mvvm.BaseViewModel
import com.jalmebex.libcore.network.rx.RxResultHelper
import com.jalmebex.libcore.utils.RetrofitUtil
import com.jalmebex.libcore.utils.UIUtils
import com.mivalor.photoshop.tools.CreditTools
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class FragmentMineVM(application: Application) : BaseViewModel(application) {

    private val baseAppApi: BaseAppApi

    /**
     * The setters replace these instances, so observers attached to an old instance get no later
     * posts.
     */
    private var userBean = SingleLiveEvent<UserInfoBean>()
    private var creditBalance = SingleLiveEvent<CreditBalanceBean>()

    fun getUserBean(): SingleLiveEvent<UserInfoBean> {
        return userBean
    }

    fun setUserBean(userBean: SingleLiveEvent<UserInfoBean>) {
        this.userBean = userBean
    }

    fun getCreditBalance(): SingleLiveEvent<CreditBalanceBean> {
        return creditBalance
    }

    fun setCreditBalance(creditBalance: SingleLiveEvent<CreditBalanceBean>) {
        this.creditBalance = creditBalance
    }
    /**
     * Reads credits back from CreditTools, so it reflects whatever setCredits stored just before.
     * is_member is 1 for a VIP user and 0 otherwise.
     */
    private fun mockBalance(): CreditBalanceBean {
        val balance = CreditBalanceBean()
        balance.credits = CreditTools.getCredits()
        balance.is_member = if (UIUtils.isVip()) 1 else 0
        return balance
    }

    init {
        baseAppApi = RetrofitUtil.getAppRetrofit().create(BaseAppApi::class.java)
    }
    /**
     * The callback gets the data only when the response is non-empty and its code is 1. Any other
     * response, and any error, gives it null.
     */
    fun checkVersion(activity: Activity, callback: (AppVersionBean?) -> Unit) {
        // Sends an empty parameter map.
        val map: MutableMap<String?, Any?> = HashMap()
        RxResultHelper.getHttpObservable (
                lifecycleProvider,
                baseAppApi.getVerSion(map)
        ).subscribe(object : Observer<BaseBean<AppVersionBean?>?> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(userInfoBeanBaseBean: BaseBean<AppVersionBean?>) {
                if (!UIUtils.isEmpty(userInfoBeanBaseBean)
                        && userInfoBeanBaseBean.code == 1
                ) {
                    callback.invoke(userInfoBeanBaseBean.data)
                } else {
                    callback.invoke(null)
                }
            }
            // Errors are reported as the same null the caller sees for a failed response.
            override fun onError(e: Throwable) {
                callback.invoke(null)
            }

            override fun onComplete() {

            }
        })
    }


    fun loadCreditBalance() {
        if (!UIUtils.isLogin()) {
            return
        }
        // Uses the locally cached user info and makes no network call.
        val userInfo: UserInfoBean = AppContext.getInstance().spHelper.userInfoBean

        // A null points value gives 0, and any exception thrown by the conversion also gives 0.
        val pointsVal = try {
            userInfo.points?.toInt() ?: 0
        } catch (e: Exception) {
            0
        }
        // Must come before mockBalance, which reads the credits back.
        CreditTools.setCredits(pointsVal)
        creditBalance.postValue(mockBalance())
    }
    fun refreshUserInfo(){
        if (!UIUtils.isLogin()) {
            return
        }else {
          val map: MutableMap<String?, Any?> = HashMap()
            RxResultHelper.getHttpObservable (
                lifecycleProvider,
                baseAppApi.refreshUserInfo(map)
            ).subscribe(object : Observer<BaseBean<UserInfoBean?>?> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(userInfoBeanBaseBean: BaseBean<UserInfoBean?>) {
                    // Unless the code is 1 and data is non-null, neither the cache nor any live
                    // data changes.
                    if (!UIUtils.isEmpty(userInfoBeanBaseBean)
                        && userInfoBeanBaseBean.code == 1
                        && userInfoBeanBaseBean.data != null
                    ) {
                        // Update local cache first
                        AppContext.getInstance().spHelper.userInfoBean =
                            userInfoBeanBaseBean.data!!

                        // Refresh credit balance
                        val balance = userInfoBeanBaseBean.data
                        // Uses the same conversion as loadCreditBalance, so null or a failed
                        // conversion gives 0 credits.
                        val pointsVal = try {
                            balance?.points?.toInt() ?: 0
                        } catch (e: Exception) {
                            0
                        }
                        // Stored before mockBalance reads it back.
                        CreditTools.setCredits(pointsVal)
                        creditBalance.postValue(mockBalance())

                        // Posted last, after the cache and the balance are updated.
                        userBean.postValue(userInfoBeanBaseBean.data)
                    }
                }

                // A failed request leaves the cache and both live data values as they were.
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
        }
    }

}
