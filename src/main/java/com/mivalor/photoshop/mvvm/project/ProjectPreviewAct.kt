/*
 * Shows one project image full-screen with its tool label, reached through the route that
 * ProjectListAct opens with image_url and tool_used. The image string selects the source.
 * "res:<id>" means a bundled drawable, and otherwise Glide is used, except that saving also
 * decodes paths starting with "/" from the file. Saving goes through ImageSaveHelper's permission
 * flow. It then rebuilds a bitmap from the same string on a background thread, writes it to the
 * public album and reports the result on the UI thread.
 */
package com.mivalor.photoshop.mvvm.project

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
import com.mivalor.photoshop.databinding.ActivityProjectPreviewBinding
import com.mivalor.photoshop.tools.ImageSaveHelper

@Route(path = "/app/ROUTER_ACT_PROJECT_PREVIEW")
class ProjectPreviewAct : BaseNewMVVMActivity<ActivityProjectPreviewBinding, BaseViewModel>() {

    /**
     * Filled from the image_url extra. If it stays empty, obtainBitmap returns null and saving
     * shows the failure toast.
     */
    @JvmField
    @Autowired(name = "image_url")
    var imageUrl: String = ""

    @JvmField
    @Autowired(name = "tool_used")
    var toolUsed: String = ""

    override fun getLayout(): Int {
        return R.layout.activity_project_preview
    }

    override fun initialViewClick() {
        dataBinding!!.btnClose.setOnClickListener {
            finish()
        }
        dataBinding!!.btnSave.setOnClickListener {
            if (UIUtils.isFastClick()) return@setOnClickListener
            checkStoragePermissionAndSave()
        }
    }

    private fun checkStoragePermissionAndSave() {
        // saveResultImage is passed to the helper as the callback rather than called directly,
        // together with the rationale text.
        ImageSaveHelper.runWithStoragePermission(
            this,
            "需要您授权文件读写权限，用于将图片保存到相册。"
        ) {
            saveResultImage()
        }
    }

    override fun initialViewData() {
        StatusBarUtils.with(this, true).init()
        UIUtils.setMargin(dataBinding!!.viewSys, 0, BarUtils.getStatusBarHeight(), 0, 0)
        dataBinding!!.tvTool.text = toolUsed
        loadPreviewImage(imageUrl)
    }

    // "res:<id>" points at a bundled drawable, anything else is loaded through Glide
    private fun loadPreviewImage(url: String) {
        if (url.startsWith("res:")) {
            // Example: "res:abc" and "res:0" both give 0, so the whole string, prefix included, is
            // handed to Glide.
            val resId = url.substring(4).toIntOrNull() ?: 0
            if (resId != 0) {
                dataBinding!!.ivPreview.setImageResource(resId)
                return
            }
        }
        GlideUtil.into(this, url, dataBinding!!.ivPreview, R.color.black)
    }

    // Absolute file paths, "res:<id>" drawables and remote urls are supported
    private fun obtainBitmap(url: String): Bitmap? {
        if (url.isEmpty()) return null
        if (url.startsWith("/")) {
            return BitmapFactory.decodeFile(url)
        }
        if (url.startsWith("res:")) {
            // Unlike loadPreviewImage, a non-numeric id here returns null instead of falling back
            // to Glide.
            val resId = url.substring(4).toIntOrNull() ?: return null
            return BitmapFactory.decodeResource(resources, resId)
        }
        return try {
            // submit().get() blocks until Glide delivers the bitmap, which is why saveResultImage
            // calls this from a worker thread.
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
        // Every exit path, including exceptions, hides the loading indicator and shows a toast
        // through runOnUiThread.
        Thread {
            try {
                val bitmap = obtainBitmap(imageUrl)
                if (bitmap == null) {
                    runOnUiThread {
                        hideLoading()
                        ToastUtil.show("图片保存失败")
                    }
                    return@Thread
                }
                val savedUrl = ImageSaveHelper.saveBitmapToPublicAlbum(this, bitmap, "DICM")
                // A locally decoded bitmap is recycled only after saving, since it is no longer
                // needed once written to the album; a Glide bitmap stays with Glide's cache.
                val decodedLocally = imageUrl.startsWith("/") || imageUrl.startsWith("res:")
                if (decodedLocally && !bitmap.isRecycled) bitmap.recycle()
                runOnUiThread {
                    hideLoading()
                    // A null or empty returned location counts as a failed save.
                    if (savedUrl.isNullOrEmpty()) {
                        ToastUtil.show("图片保存失败")
                    } else {
                        ToastUtil.show("已保存到系统相册")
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

}
