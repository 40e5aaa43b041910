/*
 * Creates a BaseAppApi service from RetrofitUtil.getAppRetrofit() when the view model is built and
 * exposes it as api.
 */
package com.melvolio.shoujigps.mvvm.other.firstopen

import android.app.Application

import com.jalmebex.libcore.data.BaseAppApi
import com.jalmebex.libcore.mvvm.BaseViewModel
import com.jalmebex.libcore.utils.RetrofitUtil

class FirstOpenVM(application: Application) :
    BaseViewModel(application){

    val api = RetrofitUtil.getAppRetrofit().create(BaseAppApi::class.java)
}
