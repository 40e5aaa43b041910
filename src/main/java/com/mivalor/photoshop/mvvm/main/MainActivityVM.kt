/*
 * View model for the main screen. At construction it builds a BaseAppApi client from the shared
 * app Retrofit instance and keeps it.
 */
package com.mivalor.photoshop.mvvm.main

import android.app.Activity
import android.app.Application
import com.jalmebex.libcore.data.BaseAppApi
import com.jalmebex.libcore.mvvm.BaseViewModel
import com.jalmebex.libcore.utils.RetrofitUtil

class MainActivityVM(application: Application) : BaseViewModel(application){
    private var mainActivity: Activity? = null
    private val  baseAppApi: BaseAppApi
    init {
        baseAppApi = RetrofitUtil.getAppRetrofit().create(BaseAppApi::class.java)
    }
}
