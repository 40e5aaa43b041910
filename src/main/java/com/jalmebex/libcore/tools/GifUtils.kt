/*
 * Loads a GIF from a URL string or a resource id into an ImageView with Glide, plays it once, and
 * reports the result through CusSureInterface.onSureClink. Both overloads follow the same path:
 * check the inputs, post to the view's queue, choose a context Glide can load with, start the
 * load, and on success set the loop count and register an end-of-animation callback. A failed
 * check or a failed load reports false. True is reported only after the single play ends while the
 * view is still attached to a window.
 */
package com.jalmebex.libcore.tools

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.Target
import com.jalmebex.libcore.interfier.CusSureInterface
import com.jalmebex.libcore.utils.UIUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener

/**
 * Companion object, so callers use GifUtils.loadGifOnlyOnce without an instance; the class keeps
 * no state between calls.
 */
class GifUtils {
    companion object {
        //只播放一次gif的动画
        fun loadGifOnlyOnce(
            activity: Context,
            gifUrl: String,
            ivGif: ImageView,
            listen: CusSureInterface
        ) {
            // If UIUtils.isEmpty flags the context, the URL or the view, false is reported at once
            // on the caller's thread and nothing is loaded.
            if (UIUtils.isEmpty(activity) || UIUtils.isEmpty(gifUrl) || UIUtils.isEmpty(ivGif)) {
                listen.onSureClink(false)
                return
            }
            // 在主线程提交任务
            ivGif.post {
                // A finishing or destroyed Activity is replaced by its application context,
                // because Glide refuses to start a load for a destroyed Activity; any other
                // Context is used as it is.
                var safeActivity = activity
                if (safeActivity is Activity) {
                    if (safeActivity.isFinishing || safeActivity.isDestroyed) {
                        safeActivity = safeActivity.applicationContext
                    }
                }
                // Checked inside the posted block, so a view that has left its window before the
                // block runs gets false and no load starts.
                if (!ivGif.isAttachedToWindow) {
                    listen.onSureClink(false)
                    return@post
                }
                // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on
                // disk, so a repeat call for the same URL can skip the download.
                Glide.with(safeActivity)
                    .asGif()
                    .load(gifUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(object : RequestListener<GifDrawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<GifDrawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Posted through the view so the listener runs on the main thread;
                            // returning false still lets Glide apply its normal failure handling
                            // to the target.
                            ivGif.post {
                                listen.onSureClink(false)
                            }
                            return false
                        }

                        // Runs once the GIF is decoded, before Glide sets it on the view.
                        override fun onResourceReady(
                            resource: GifDrawable,
                            model: Any,
                            target: Target<GifDrawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // 设置只播放一次
                            resource.setLoopCount(1)
                            // 添加播放结束回调
                            resource.registerAnimationCallback(object :
                                Animatable2Compat.AnimationCallback() {
                                // Runs when the single loop finishes. The view may have been
                                // detached during playback, so attachment is checked again on the
                                // main thread before true is reported.
                                override fun onAnimationEnd(drawable: Drawable?) {
                                    ivGif.post {
                                        if (!ivGif.isAttachedToWindow) {
                                            listen.onSureClink(false)
                                            return@post
                                        }
                                        listen.onSureClink(true)
                                    }
                                }
                            })
                            // Returning false lets Glide set the drawable on ivGif and start it;
                            // returning true would leave displaying it to this code.
                            return false
                        }

                    }).into(ivGif)
            }
        }

        /**
         * Same flow as the URL overload, for a resource id; the id itself is not checked, so only
         * the context and the view guard the call.
         */
        fun loadGifOnlyOnce(
            activity: Context,
            gifRes: Int,
            ivGif: ImageView,
            listen: CusSureInterface
        ) {
            if (UIUtils.isEmpty(activity) || UIUtils.isEmpty(ivGif)) {
                listen.onSureClink(false)
                return
            }
            // Uses the same context fallback and attachment check as the URL overload.
            ivGif.post {
                var safeActivity = activity
                if (safeActivity is Activity) {
                    if (safeActivity.isFinishing || safeActivity.isDestroyed) {
                        safeActivity = safeActivity.applicationContext
                    }
                }
                if (!ivGif.isAttachedToWindow) {
                    listen.onSureClink(false)
                    return@post
                }
                Glide.with(safeActivity)
                    .asGif()
                    .load(gifRes)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(object : RequestListener<GifDrawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<GifDrawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            ivGif.post {
                                listen.onSureClink(false)
                            }
                            return false
                        }

                        override fun onResourceReady(
                            resource: GifDrawable,
                            model: Any,
                            target: Target<GifDrawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // 设置只播放一次
                            resource.setLoopCount(1)
                            // 添加播放结束回调
                            resource.registerAnimationCallback(object :
                                Animatable2Compat.AnimationCallback() {
                                override fun onAnimationEnd(drawable: Drawable?) {
                                    ivGif.post {
                                        if (!ivGif.isAttachedToWindow) {
                                            listen.onSureClink(false)
                                            return@post
                                        }
                                        listen.onSureClink(true)
                                    }
                                }
                            })
                            // Returning false hands the drawable to Glide to display and start, as
                            // in the URL overload.
                            return false
                        }

                    }).into(ivGif)
            }
        }
    }
}
