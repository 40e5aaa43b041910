/*
 * Simulates a generation step: after a 2-second delay on the main thread, it reports success and
 * returns the same local path it was given.
 */
package com.mivalor.photoshop.mvvm.tool

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.jalmebex.libcore.mvvm.BaseViewModel

class ToolGenerateViewModel(application: Application) : BaseViewModel(application) {


    // 模拟生成，延迟后返回原图地址
    fun mockGenerate(localPath: String, callback: (success: Boolean, newLocalPath: String) -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({
            callback(true, localPath)
        }, 2000)
    }
}
