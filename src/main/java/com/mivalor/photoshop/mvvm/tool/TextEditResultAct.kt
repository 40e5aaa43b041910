/*
 * Shows a generated result image, lets the user hold a button to compare it with the original, and
 * saves the result to the photo album. The preview shows `resultUrl` by default and switches to
 * `originalPath` only while a press is held. Saving first goes through a storage-permission
 * helper. It then loads the bitmap on a worker thread and reports the outcome on the UI thread.
 */
package com.mivalor.photoshop.mvvm.tool

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.MotionEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalmebex.libcore.glide.GlideApp
import com.jalmebex.libcore.mvvm.BaseNewMVVMActivity
import com.jalmebex.libcore.mvvm.BaseViewModel
import com.jalmebex.libcore.utils.GlideUtil
import com.jalmebex.libcore.utils.StatusBarUtils
import com.jalmebex.libcore.utils.ToastUtil
import com.mivalor.photoshop.R
import com.mivalor.photoshop.databinding.ActivityTextEditResultBinding
import com.mivalor.photoshop.tools.ImageSaveHelper
import com.mivalor.photoshop.tools.ResultImageUiHelper

@Route(path = "/app/ROUTER_ACT_TEXT_EDIT_RESULT")
class TextEditResultAct : BaseNewMVVMActivity<ActivityTextEditResultBinding, BaseViewModel>() {

    /**
     * Result location: a file path, a "res:" resource reference or a URL, as handled by
     * `obtainBitmap`.
     */
    @Autowired(name = "result_url")
    @JvmField
    var resultUrl: String = ""

    /**
     * When empty, the compare button is dimmed and disabled.
     */
    @Autowired(name = "original_path")
    @JvmField
    var originalPath: String = ""

    override fun getLayout(): Int = R.layout.activity_text_edit_result

    override fun initialViewClick() {
        dataBinding.toolBar.toolBarIvBack.setOnClickListener { finish() }

        dataBinding.btnSave.setOnClickListener {
            checkStoragePermissionAndSave()
        }

        setupCompareTouch()
    }

    override fun initialViewData() {
        StatusBarUtils.with(this, true).init()
        setStatusHeightMarginSystem(dataBinding.toolBar.barRoot, true)
        dataBinding.toolBar.toolBarTvTitle.text = "生成成功"
        showResultPreview()
    }

    private fun setupCompareTouch() {
        if (originalPath.isEmpty()) {
            dataBinding.btnCompare.alpha = 0.4f
            dataBinding.btnCompare.isEnabled = false
            return
        }
        // Consumes any long click so holding the button does nothing beyond the comparison.
        dataBinding.btnCompare.setOnLongClickListener { true }
        // DOWN shows the original and the badge; UP or CANCEL restores the result. Other actions
        // such as MOVE return false.
        dataBinding.btnCompare.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    dataBinding.tvCompareBadge.visibility = View.VISIBLE
                    showOriginalPreview()
                    true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    dataBinding.tvCompareBadge.visibility = View.GONE
                    showResultPreview()
                    true
                }
                else -> false
            }
        }
    }

    private fun showOriginalPreview() {
        bindPreview(originalPath)
    }

    private fun showResultPreview() {
        bindPreview(resultUrl)
    }

    /**
     * An empty path is ignored, so the image currently shown stays in place.
     */
    private fun bindPreview(path: String) {
        if (path.isEmpty()) return
        ResultImageUiHelper.bindAdaptiveResult(
            dataBinding.ivResult,
            dataBinding.cardResult,
            path,
            R.color.transparent
        )
    }

    private fun checkStoragePermissionAndSave() {
        ImageSaveHelper.runWithStoragePermission(
            this,
            "需要您授权文件读写权限，用于将图片保存到相册。"
        ) {
            saveResultImage()
        }
    }

    /**
     * Runs off the main thread because decoding and Glide's blocking `submit().get()` must not
     * block the UI. Every outcome, including exceptions, hides loading on the UI thread.
     */
    private fun saveResultImage() {
        showLoading(true)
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
                val savedPath = ImageSaveHelper.saveBitmapToPublicAlbum(this, bitmap, "DICM")
                // A locally decoded bitmap is recycled once written, whatever the save result; a
                // Glide bitmap stays with Glide's cache.
                if ((resultUrl.startsWith("/") || resultUrl.startsWith("res:")) && !bitmap.isRecycled) {
                    bitmap.recycle()
                }
                runOnUiThread {
                    hideLoading()
                    if (!savedPath.isNullOrEmpty()) {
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

    /**
     * Picks the source by prefix: a leading "/" decodes a file, and "res:" parses the rest as a
     * resource id. For example, "res:abc" returns null because `toIntOrNull` fails. Anything else
     * is loaded through Glide, and a load failure returns null.
     */
    private fun obtainBitmap(path: String): Bitmap? {
        if (path.isEmpty()) return null
        if (path.startsWith("/")) {
            return BitmapFactory.decodeFile(path)
        }
        if (path.startsWith("res:")) {
            val resId = path.substring(4).toIntOrNull() ?: return null
            return BitmapFactory.decodeResource(resources, resId)
        }
        return try {
            GlideApp.with(applicationContext)
                .asBitmap()
                .load(GlideUtil.normalizeImageUrl(path))
                .submit()
                .get()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
