package com.mivalor.photoshop.mvvm.tool

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper

import com.jalmebex.libcore.data.BaseAppApi
import com.jalmebex.libcore.mvvm.BaseViewModel
import com.jalmebex.libcore.utils.RetrofitUtil

/**
 * 编辑页 ViewModel
 */
open class EditorViewModel(application: Application) : BaseViewModel(application) {

    /**
     * This api instance is not used by generate.
     */
    private val api: BaseAppApi = RetrofitUtil.getAppRetrofit().create(BaseAppApi::class.java)

    /**
     * 通用编辑生成
     *
     * 当前为模拟实现：延迟 2500ms 后回调成功并返回原图路径。
     *
     * @param context 上下文
     * @param toolType 工具类型
     * @param imagePath 图片路径
     * @param callback 结果回调 (成功, 结果路径)
     */
    fun generate(context: Context, toolType: String, imagePath: String, callback: (success: Boolean, resultPath: String) -> Unit) {
        // Nothing is requested: the callback always reports success with the input path after 2500
        // ms, on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            callback(true, imagePath)
        }, 2500)
    }
}
