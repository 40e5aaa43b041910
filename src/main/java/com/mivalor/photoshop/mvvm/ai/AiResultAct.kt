/*
 * Shows one generated image, passed in as the route argument result_url, and can save it to the
 * system album. Saving runs only after the storage-permission helper grants access, then works on
 * a background thread. It gets a bitmap by the kind of path: an absolute file path, "res:" plus a
 * resource id, or else a URL loaded synchronously through Glide. It writes that bitmap and reports
 * the outcome with a toast on the UI thread. The loading indicator shown before saving is hidden
 * on every outcome.
 */
package com.mivalor.photoshop.mvvm.ai

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.jalmebex.libcore.glide.GlideApp
import com.jalmebex.libcore.mvvm.BaseNewMVVMActivity
import com.jalmebex.libcore.mvvm.BaseViewModel
import com.jalmebex.libcore.utils.GlideUtil
import com.jalmebex.libcore.utils.StatusBarUtils
import com.jalmebex.libcore.utils.ToastUtil
import com.jalmebex.libcore.utils.UIUtils
import com.mivalor.photoshop.R
import com.mivalor.photoshop.databinding.ActivityAiResultBinding
import com.mivalor.photoshop.tools.ImageSaveHelper
import com.mivalor.photoshop.tools.ResultImageUiHelper

@Route(path = "/app/ROUTER_ACT_AI_RESULT")
class AiResultAct : BaseNewMVVMActivity<ActivityAiResultBinding, BaseViewModel>() {

    @JvmField
    @Autowired(name = "result_url")
    var resultUrl: String = ""

    override fun getLayout(): Int = R.layout.activity_ai_result

    override fun initialViewClick() {
        dataBinding.ivBack.setOnClickListener { finish() }
        dataBinding.btnBack.setOnClickListener { finish() }
        dataBinding.btnSave.setOnClickListener { checkStoragePermissionAndSave() }
    }

    override fun initialViewData() {
        StatusBarUtils.with(this, true).init()
        // Pushes the spacer view down by the status bar height.
        UIUtils.setMargin(dataBinding.viewSys, 0, BarUtils.getStatusBarHeight(), 0, 0)
        loadResult()
    }

    private fun loadResult() {
        ResultImageUiHelper.bindAdaptiveResult(
            dataBinding.ivResult,
            dataBinding.cardResult,
            resultUrl,
            R.color.black
        )
    }

    private fun checkStoragePermissionAndSave() {
        // saveResultImage is reached only through the helper's callback.
        ImageSaveHelper.runWithStoragePermission(this, "需要您授权文件读写权限，用于将图片保存到相册。") { saveResultImage() }
    }

    private fun saveResultImage() {
        showLoading(true)
        // File decoding and Glide's blocking get() run here rather than on the main thread.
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
                // A null or empty returned path means the write failed.
                val path = ImageSaveHelper.saveBitmapToPublicAlbum(this, bitmap, "DICM")
                // A bitmap decoded here is recycled once it has been written, freeing its memory
                // before the thread ends; a Glide-loaded bitmap is left to Glide.
                if ((resultUrl.startsWith("/") || resultUrl.startsWith("res:")) && !bitmap.isRecycled) bitmap.recycle()
                runOnUiThread {
                    hideLoading()
                    if (!path.isNullOrEmpty()) {
                        ToastUtil.show("已保存到系统相册")
                    } else {
                        ToastUtil.show("图片保存失败")
                    }
                }
            } catch (e: Exception) {
                // Any exception from loading or writing ends with the same failure toast, and the
                // loading indicator is still hidden.
                e.printStackTrace()
                runOnUiThread {
                    hideLoading()
                    ToastUtil.show("图片保存失败")
                }
            }
        }.start()
    }

    /**
     * Maps the path to a source, for example "/sdcard/a.png" to a file decode, "res:123" to
     * resource id 123, and anything else to a network or URI load. An empty path, or "res:abc",
     * returns null.
     */
    private fun obtainBitmap(resultPath: String): Bitmap? {
        if (resultPath.isEmpty()) return null
        return when {
            resultPath.startsWith("/") -> BitmapFactory.decodeFile(resultPath)
            resultPath.startsWith("res:") -> {
                // substring(4) drops the four-character "res:" prefix; a non-numeric rest gives
                // null.
                val resId = resultPath.substring(4).toIntOrNull() ?: return null
                BitmapFactory.decodeResource(resources, resId)
            }

            else -> {
                try {
                    // The URL is normalized first. submit().get() blocks until Glide finishes, and
                    // any load failure becomes null.
                    GlideApp.with(applicationContext)
                        .asBitmap()
                        .load(GlideUtil.normalizeImageUrl(resultPath))
                        .submit()
                        .get()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }
    }
}
