/*
 * Runs the startup chain as LiveData signals for the screen. appAuthority ends by posting
 * "success" to appState. checkVision leads to goOn, which either posts "show" to loadAD or moves
 * on at once. After that, countDown's timer or an ad result reaches goNextPage. The callbacks
 * touch views and navigate only through the references handed over by the setters, so these should
 * be set before the requests answer. isGoNext lets only the first goNextPage call navigate.
 */
package com.mivalor.photoshop.mvvm.welcome

import android.app.Activity
import android.app.Application
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.jalmebex.libcore.AppContext
import com.jalmebex.libcore.bean.AppConfigBean
import com.jalmebex.libcore.bean.AppVersionBean
import com.jalmebex.libcore.bean.BaseBean
import com.jalmebex.libcore.data.BaseAppApi
import com.jalmebex.libcore.dialog.VersionUpDialog
import com.jalmebex.libcore.mvvm.BaseViewModel
import com.jalmebex.libcore.network.rx.RxResultHelper
import com.jalmebex.libcore.utils.HttpUtils
import com.jalmebex.libcore.utils.RetrofitUtil
import com.jalmebex.libcore.utils.UIUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * The splash screen's steps: the app's authority and configuration, the version check, the
 * splash ad (after consent) with its fallback timer, and the page that comes next.
 */
class WelcomeActivityVM(app: Application) : BaseViewModel(app) {
    /** "show" once the splash ad may be loaded. */
    val loadAD = MutableLiveData<String>()

    /** "success" once the authority and configuration have been read. */
    val appState = MutableLiveData<String>()

    /** Set when the splash ad was really shown. */
    var isShowADSuccess = false

    /**
     * This is null until setMActivity is called. While it is null, checkVision skips the dialog
     * and the finish() calls do nothing.
     */
    private var mActivity: Activity? = null
    private var rootView: View? = null
    private var tvError: TextView? = null
    /**
     * Latches on the first goNextPage call, so the timer, the ad path and goOn cannot navigate
     * twice.
     */
    private var isGoNext = false
    private var timer: CountDownTimer? = null
    private val api: BaseAppApi = RetrofitUtil.getAppRetrofit().create(BaseAppApi::class.java)

    fun setMActivity(activity: Activity) {
        mActivity = activity
    }

    fun setRootView(view: View) {
        rootView = view
    }

    fun setTvError(view: TextView) {
        tvError = view
    }

    /** Reads the authority, then the configuration; a failure shows tvError, whose tap retries. */
    fun appAuthority(activity: Activity) {
        val sp = AppContext.getInstance().spHelper
        val params: MutableMap<String, Any> = HashMap()
        // The configuration request starts only when the authority answer has code 1. Any other
        // code becomes an error carrying the server's msg, which ends in onError.
        val authority = api.appAuthority(params, sp.token).flatMap<BaseBean<AppConfigBean>> {
            if (it.code != 1) Observable.error(IllegalStateException(it.msg)) else api.sysConfig(HashMap())
        }
        RxResultHelper.getHttpObservable(lifecycleProvider, authority)
            .subscribe(object : Observer<BaseBean<AppConfigBean>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposadle(d)
                }

                override fun onNext(result: BaseBean<AppConfigBean>) {
                    // A code-1 answer without data also counts as a failure, so appState never
                    // turns "success" without a saved configuration.
                    if (result.code != 1 || result.data == null) {
                        showError()
                        return
                    }
                    // The configuration is saved before appState changes, so observers of
                    // "success" read the new configuration.
                    sp.setSysConfigBean(result.data)
                    tvError?.visibility = View.GONE
                    appState.value = "success"
                }

                // Network failures and a failed authority code in either request all arrive here.
                override fun onError(e: Throwable) {
                    showError()
                }

                override fun onComplete() {}
            })
    }

    /** Offers the newer version when the server has one; the app goes on when it is closed or when there is none. */
    fun checkVision() {
        RxResultHelper.getHttpObservable(lifecycleProvider, api.getVerSion(HashMap()))
            .subscribe(object : Observer<BaseBean<AppVersionBean>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposadle(d)
                }

                override fun onNext(result: BaseBean<AppVersionBean>) {
                    val activity = mActivity
                    val version = result.data
                    // The dialog needs a successful answer with data and a live, unfinished
                    // activity. In every other case, and on errors, startup continues, so a failed
                    // check never blocks it.
                    if (result.code == 1 && version != null && activity != null && !activity.isFinishing) {
                        // Startup resumes only when the dialog calls the lambda passed here.
                        VersionUpDialog(activity, version) { goOn() }.build().show()
                    } else {
                        goOn()
                    }
                }

                override fun onError(e: Throwable) {
                    goOn()
                }

                override fun onComplete() {}
            })
    }

    /** After consent the splash ad comes first; without it the next page opens at once. */
    private fun goOn() {
        if (UIUtils.isAgreeXY()) loadAD.value = "show" else goNextPage()
    }

    /** The fallback while the splash ad loads: the next page opens unless the ad was shown. */
    fun countDown() {
        // Cancelling first means a repeated call restarts the wait, rather than leaving two timers
        // that could each fire.
        timer?.cancel()
        // Ticks every second but acts only at the end, so with AD_WAIT_MS at 5000 the fallback
        // fires after five seconds.
        timer = object : CountDownTimer(AD_WAIT_MS, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                if (!isShowADSuccess) goNextPage()
            }
        }.start()
    }

    /**
     * Opens, once, the first-start guide; else the main screen for a signed-in user; else, as the
     * guide's last page does, a guest login when the release is approved and the user agreed, and
     * the login screen otherwise. The splash screen then closes.
     */
    fun goNextPage() {
        if (isGoNext) return
        isGoNext = true
        // Stops the fallback timer so its onFinish cannot run after navigation has begun.
        timer?.cancel()
        val sp = AppContext.getInstance().spHelper
        val router = ARouter.getInstance()
        when {
            // The flag defaults to true, so a fresh install sees the guide. It is only read here.
            sp.getForeverValue("IS_FIRST_OPEN", true) -> router.build("/app/ROUTER_ACT_FIRST_OPEN").navigation(mActivity)
            UIUtils.isLogin() -> router.build("/app/main").navigation(mActivity)
            // Without approval or consent, the login screen opens directly and the guest check is
            // skipped.
            !UIUtils.isApprovedState() || !UIUtils.isAgreeXY() -> UIUtils.goLogin()
            else -> {
                // The guest check answers through a callback, so the screen finishes inside it.
                // The return stops the finish() below from closing the screen before the answer
                // arrives.
                HttpUtils.isOnlyYKLogin { isLogin ->
                    if (isLogin) router.build("/app/main").navigation(mActivity) else UIUtils.goLogin()
                    mActivity?.finish()
                }
                return
            }
        }
        mActivity?.finish()
    }

    private fun showError() {
        tvError?.visibility = View.VISIBLE
    }

    override fun onCleared() {
        // Cancels a pending timer so onFinish cannot navigate after the view model is cleared.
        timer?.cancel()
        super.onCleared()
    }

    companion object {
        /** How long the splash ad may take before the next page opens anyway. */
        private const val AD_WAIT_MS = 5000L
    }
}
