/*
 * Loads a result image into an ImageView and sets the container's ConstraintLayout dimensionRatio
 * to the image's width:height so the card matches the image's shape. The prefix of the source
 * string picks the route. "res:" plus an id loads a resource, and a leading "/" loads a local file
 * through Glide while its size is read from the file header. Anything else is treated as a remote
 * URL, and its ratio is applied once Glide delivers the drawable. The ratio is cleared first, so
 * until a size is known the container uses its layout without a ratio.
 */
package com.mivalor.photoshop.tools

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jalmebex.libcore.glide.GlideApp
import com.jalmebex.libcore.utils.GlideUtil
import java.io.File

/**
 * 预览 / 结果展示：按结果图的原始宽高比约束容器。
 */
object ResultImageUiHelper {

    private fun applyDimensionRatio(group: ViewGroup, w: Int, h: Int) {
        // Containers whose parent is not a ConstraintLayout are left unchanged.
        val clp = group.layoutParams as? ConstraintLayout.LayoutParams ?: return
        // For example, 1080 by 1440 gives "1080:1440", which ConstraintLayout treats the same as
        // 3:4.
        clp.dimensionRatio = "$w:$h"
        group.layoutParams = clp
    }

    private fun applyRatioFromDrawable(iv: ImageView, group: ViewGroup, drawable: Drawable?) {
        val dw = drawable?.intrinsicWidth ?: 0
        val dh = drawable?.intrinsicHeight ?: 0
        // Drawables without an intrinsic size, such as plain colours, report -1 and are skipped.
        if (dw <= 0 || dh <= 0) return
        applyDimensionRatio(group, dw, dh)
    }

    private fun applyRatioFromFile(iv: ImageView, group: ViewGroup, path: String) {
        // inJustDecodeBounds reads only the width and height, with no pixels; an unreadable file
        // leaves them non-positive, so no ratio is set.
        val opt = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, opt)
        val w = opt.outWidth
        val h = opt.outHeight
        if (w <= 0 || h <= 0) return
        applyDimensionRatio(group, w, h)
    }

    fun bindAdaptiveResult(imageView: ImageView, cardContainer: ViewGroup, url: String, placeHolder: Int) {
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.adjustViewBounds = true
        cardContainer.layoutParams?.let { lp ->
            if (lp is ConstraintLayout.LayoutParams) {
                // An empty ratio removes the ratio left by a previous image before the new one
                // loads.
                lp.dimensionRatio = ""
                cardContainer.layoutParams = lp
            }
        }
        when {
            url.startsWith("res:") -> {
                try {
                    // For example, "res:123" gives id 123; a non-numeric suffix throws and falls
                    // back to the placeholder without setting a ratio.
                    val id = url.substring(4).toInt()
                    imageView.setImageResource(id)
                    applyRatioFromDrawable(imageView, cardContainer, imageView.drawable)
                } catch (_: Exception) {
                    imageView.setImageResource(placeHolder)
                }
            }
            url.startsWith("/") -> {
                GlideApp.with(imageView.context)
                    .load(File(url))
                    .placeholder(placeHolder)
                    .error(placeHolder)
                    .fitCenter()
                    .into(imageView)
                // The ratio comes synchronously from the file header, independent of when Glide
                // finishes its asynchronous load.
                applyRatioFromFile(imageView, cardContainer, url)
            }
            else -> {
                GlideApp.with(imageView.context)
                    .load(GlideUtil.normalizeImageUrl(url))
                    .placeholder(placeHolder)
                    .error(placeHolder)
                    .fitCenter()
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean,
                        ): Boolean = false

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean {
                            // Returning false lets Glide still put the drawable into the view
                            // after the ratio is applied.
                            applyRatioFromDrawable(imageView, cardContainer, resource)
                            return false
                        }
                    })
                    .into(imageView)
            }
        }
    }
}
