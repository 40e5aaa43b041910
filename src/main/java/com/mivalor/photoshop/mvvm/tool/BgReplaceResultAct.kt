/*
 * Shows the background-replaced image whose address arrives in the "result_url" route extra. It
 * lets the user save that image to the system album or jump back to the main screen. Saving first
 * goes through the storage-permission helper. A worker thread then turns the address into a
 * Bitmap, writes it with ImageSaveHelper, and reports the outcome on the UI thread.
 */
package com.mivalor.photoshop.mvvm.tool

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalmebex.libcore.glide.GlideApp
import com.jalmebex.libcore.mvvm.BaseNewMVVMActivity
import com.jalmebex.libcore.mvvm.BaseViewModel
import com.jalmebex.libcore.utils.GlideUtil
import com.jalmebex.libcore.utils.StatusBarUtils
import com.jalmebex.libcore.utils.ToastUtil
import com.mivalor.photoshop.R
import com.mivalor.photoshop.databinding.ActivityBgReplaceResultBinding
import com.mivalor.photoshop.tools.ImageSaveHelper
import com.mivalor.photoshop.tools.ResultImageUiHelper

/**
 * 智能换背 - 结果展示页
 */
@Route(path = "/app/ROUTER_ACT_BG_REPLACE_RESULT")
class BgReplaceResultAct : BaseNewMVVMActivity<ActivityBgReplaceResultBinding, BaseViewModel>() {

    /**
     * Filled by the ARouter injector. If the extra is missing it stays empty, and obtainBitmap
     * then returns null, so saving shows the failure toast.
     */
    @Autowired(name = "result_url")
    @JvmField
    var resultUrl: String = ""

    override fun getLayout(): Int = R.layout.activity_bg_replace_result

    override fun initialViewClick() {
        dataBinding.toolBar.toolBarIvBack.setOnClickListener { finish() }

        dataBinding.btnSave.setOnClickListener { checkStoragePermissionAndSave() }

        dataBinding.btnHome.setOnClickListener { backHomeAndClear() }
    }

    override fun initialViewData() {
        StatusBarUtils.with(this, true).init()
        setStatusHeightMarginSystem(dataBinding.toolBar.barRoot, true)
        dataBinding.toolBar.toolBarTvTitle.text = "生成结果"

        ResultImageUiHelper.bindAdaptiveResult(
            dataBinding.ivResult,
            dataBinding.cardResult,
            resultUrl,
            R.color.black
        )
    }

    private fun checkStoragePermissionAndSave() {
        ImageSaveHelper.runWithStoragePermission(this,  tip = "需要您授权文件读写权限，用于将图片保存到相册。"){
            saveResultImage()
        }
    }

    /**
     * Resolution order: a leading "/" is a file path, a "res:" prefix is an integer resource id,
     * and anything else is loaded through Glide. It returns null for an empty address, an
     * unparsable id or a load failure. It must run off the main thread, because submit().get()
     * blocks until Glide finishes.
     */
    private fun obtainBitmap(url: String): Bitmap? {
        if (url.isEmpty()) return null

        // 1) 本地文件：/... 路径
        if (url.startsWith("/")) {
            return BitmapFactory.decodeFile(url)
        }

        // 2) 本地资源：res:<id>
        //    例子：res:2131230911
        if (url.startsWith("res:")) {
            val number = url.substring("res:".length)
            // For example, "res:abc" gives null from toIntOrNull, so the method returns null.
            val resId = number.toIntOrNull() ?: return null
            return BitmapFactory.decodeResource(resources, resId)
        }

        // 3) 其它情况：按网络 URL 下载
        return try {
            GlideApp.with(applicationContext)
                .asBitmap()
                .load(GlideUtil.normalizeImageUrl(url))
                .submit()
                .get()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun saveResultImage() {
        showLoading(true)
        // A plain thread is used because obtainBitmap may block on the network. Every UI change is
        // posted back through runOnUiThread.
        Thread {
            try {
                val bitmap = obtainBitmap(resultUrl)
                if (bitmap == null) {
                    runOnUiThread {
                        hideLoading()
                        ToastUtil.show("图片保存失败")
                    }
                    return@Thread
                }

                val savedUri = ImageSaveHelper.saveBitmapToPublicAlbum(this, bitmap, "DICM")

                // A locally decoded bitmap is recycled only after saving is done, because the save
                // reads its pixels; a Glide bitmap stays with Glide's cache.
                if ((resultUrl.startsWith("/") || resultUrl.startsWith("res:")) && !bitmap.isRecycled) bitmap.recycle()

                runOnUiThread {
                    hideLoading()
                    // The save counts as successful only when the returned value is non-null and
                    // non-empty.
                    if (savedUri != null && savedUri.isNotEmpty()) {
                        ToastUtil.show("已保存到系统相册")
                    } else {
                        ToastUtil.show("图片保存失败")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                runOnUiThread {
                    hideLoading()
                    ToastUtil.show("图片保存失败")
                }
            }
        }.start()
    }

    private fun backHomeAndClear() {
        ARouter.getInstance()
            .build("/app/main")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation()
        finish()
    }
}
