/*
 * Uploads an original image and an annotated image through HttpUtils.sendFileToOOS, then submits a
 * remove-watermark task with both URLs and one demand entry per area. When waiting for a result,
 * it polls the detail endpoint every 6 seconds until the task reports done with a URL or a failure
 * status. Otherwise it returns the task uuid right away. The counter pollGeneration and the field
 * activeTaskUuid together invalidate stale work: cancelPolling bumps the counter, clears the uuid
 * and removes the pending runnable, and each callback compares its captured value before acting.
 * Caller callbacks are always posted to the main looper.
 */
package com.mivalor.photoshop.mvvm.tool

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.jalmebex.libcore.bean.BaseBean
import com.jalmebex.libcore.bean.ChangeWordDetailItemBean
import com.jalmebex.libcore.bean.ChangeWordSubmitBean
import com.jalmebex.libcore.data.BaseAppApi
import com.jalmebex.libcore.network.rx.RxResultHelper
import com.jalmebex.libcore.utils.HttpUtils
import com.jalmebex.libcore.utils.RetrofitUtil
import com.jalmebex.libcore.utils.UIUtils
import com.mivalor.photoshop.bean.EditAreaBean
import com.mivalor.photoshop.bean.EditAreaType
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * AI 去印：上传原图与标注图 → 提交任务 → 按需轮询结果 url。
 */
class AiEraseViewModel(application: Application) : EditorViewModel(application) {

    /**
     * Retrofit service created once per view model and used for both submit and detail requests.
     */
    private val api: BaseAppApi = RetrofitUtil.getAppRetrofit().create(BaseAppApi::class.java)
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Only schedulePoll posts here, kept apart from mainHandler, which carries caller callbacks.
     */
    private val pollHandler = Handler(Looper.getMainLooper())

    /**
     * Uuid currently being polled; null means no polling, and poll work for any other uuid is
     * dropped.
     */
    private var activeTaskUuid: String? = null
    /**
     * Holds the single pending delayed poll so it can be removed before rescheduling or on cancel.
     */
    private var pollRunnable: Runnable? = null
    @Volatile
    private var pollGeneration = 0

    /**
     * Ensures onSuccess and onError run on the main thread whatever thread delivered the result.
     */
    private fun postMain(action: () -> Unit) {
        mainHandler.post { action.invoke() }
    }

    override fun onCleared() {
        cancelPolling()
        super.onCleared()
    }

    /**
     * In-flight detail requests are not disposed here; their onNext returns early because
     * activeTaskUuid no longer matches.
     */
    fun cancelPolling() {
        pollGeneration++
        activeTaskUuid = null
        pollRunnable?.let { pollHandler.removeCallbacks(it) }
        pollRunnable = null
    }

    /**
     * One map per area, with mode chosen by area type and empty content; for example, areas [RECT,
     * SMEAR] yield two maps in that order.
     */
    private fun buildDemandList(areas: List<EditAreaBean>): List<Map<String, String>> {
        return areas.map { area ->
            mapOf(
                "mode" to when (area.type) {
                    EditAreaType.RECT -> "蓝色框选模式"
                    EditAreaType.SMEAR -> "蓝色马克笔涂抹模式"
                },
                "content" to ""
            )
        }
    }

    /**
     * Cancels any earlier polling first, then waits for the final result URL.
     */
    fun startRemoveWatermark(
        originalPath: String,
        compositePath: String,
        ratio: String,
        areas: List<EditAreaBean>,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit,
    ) {
        cancelPolling()
        uploadAndSubmit(originalPath, compositePath, ratio, areas, waitResult = true, onSuccess, onError)
    }

    /**
     * Skips cancelPolling and the generation checks; onUuid gets the task uuid right after
     * submission.
     */
    fun submitRemoveWatermarkBatch(
        originalPath: String,
        compositePath: String,
        ratio: String,
        areas: List<EditAreaBean>,
        onUuid: (String) -> Unit,
        onError: (String) -> Unit,
    ) {
        uploadAndSubmit(originalPath, compositePath, ratio, areas, waitResult = false, onUuid, onError)
    }

    private fun uploadAndSubmit(
        originalLocalPath: String,
        compositeLocalPath: String,
        ratio: String,
        areas: List<EditAreaBean>,
        waitResult: Boolean,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit,
    ) {
        // The uploads run one after another: the composite is uploaded only after the original
        // succeeds.
        val generation = pollGeneration
        uploadToOss(originalLocalPath) { originalUrl ->
            if (originalUrl.isNullOrEmpty()) {
                postMain { onError.invoke("原图上传失败") }
                return@uploadToOss
            }
            uploadToOss(compositeLocalPath) { markUrl ->
                if (markUrl.isNullOrEmpty()) {
                    postMain { onError.invoke("标注图上传失败") }
                    return@uploadToOss
                }
                // Only when waiting: if cancelPolling ran during the uploads, the work is dropped
                // without calling either callback.
                if (waitResult && generation != pollGeneration) return@uploadToOss
                submitTask(originalUrl, markUrl, ratio, areas, waitResult, onSuccess, onError)
            }
        }
    }

    private fun submitTask(
        originalUrl: String,
        markUrl: String,
        ratio: String,
        areas: List<EditAreaBean>,
        waitResult: Boolean,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit,
    ) {
        val params = HashMap<String, Any>()
        params["ratio"] = ratio
        params["original_image"] = originalUrl
        params["watermark_image"] = markUrl
        params["demand"] = buildDemandList(areas)
        // Sent as the area count, for example 3 for three drawn areas.
        params["mark"] = areas.size
        // Captured again so a cancel during submission prevents polling from starting.
        val generation = pollGeneration

        RxResultHelper.getHttpObservable(lifecycleProvider, api.removeWatermarkSubmit(params))
            .subscribe(object : Observer<BaseBean<ChangeWordSubmitBean>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposadle(d)
                }

                override fun onNext(bean: BaseBean<ChangeWordSubmitBean>) {
                    val uuid = bean.data?.uuid
                    // Success requires a non-empty bean, code 1 and a non-empty uuid; otherwise
                    // the server msg, or a default text, goes to onError.
                    if (!UIUtils.isEmpty(bean) && bean.code == 1 && !uuid.isNullOrEmpty()) {
                        if (waitResult) {
                            if (generation == pollGeneration) startPolling(uuid, onSuccess, onError)
                        } else {
                            postMain { onSuccess.invoke(uuid) }
                        }
                    } else {
                        val msg = bean.msg ?: "任务提交失败"
                        postMain { onError.invoke(msg) }
                    }
                }

                override fun onError(e: Throwable) {
                    postMain { onError.invoke("网络异常，请重试") }
                }
                override fun onComplete() {
                }
            })
    }

    /**
     * Reduces the upload result to a URL or null; it is a URL only when status is "success" and
     * the URL is non-empty.
     */
    private fun uploadToOss(localPath: String, callback: (String?) -> Unit) {
        HttpUtils.sendFileToOOS(localPath) { status, url, _ ->
            if ("success" == status && !url.isNullOrEmpty()) {
                callback.invoke(url)
            } else {
                callback.invoke(null)
            }
        }
    }

    private fun startPolling(
        uuid: String,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit,
    ) {
        // Must be set before pollOnce, whose first guard compares against it.
        activeTaskUuid = uuid
        pollOnce(uuid, onSuccess, onError)
    }

    private fun pollOnce(
        uuid: String,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit,
    ) {
        if (activeTaskUuid != uuid) return

        val body = HashMap<String, Any>()
        body["uuid"] = uuid

        RxResultHelper.getHttpObservable(
            lifecycleProvider,
            api.removeWatermarkDetail(body)
        ).subscribe(object : Observer<BaseBean<Array<ChangeWordDetailItemBean>>> {
            override fun onSubscribe(d: Disposable) {
                addDisposadle(d)
            }

            override fun onNext(bean: BaseBean<Array<ChangeWordDetailItemBean>>) {
                if (activeTaskUuid != uuid) return

                // Only the first detail item is read; an empty or failed response schedules
                // another poll instead of reporting an error.
                val detail = bean.data?.firstOrNull()
                if (UIUtils.isEmpty(bean) || bean.code != 1 || detail == null) {
                    schedulePoll(uuid, onSuccess, onError)
                    return
                }

                // Polling ends only when the status is "done" with a URL, when it is one of the
                // three failure statuses, or when cancelPolling runs.
                when (detail.status) {
                    "done" -> {
                        val url = detail.url
                        if (!url.isNullOrEmpty()) {
                            cancelPolling()
                            postMain { onSuccess.invoke(url) }
                        } else {
                            schedulePoll(uuid, onSuccess, onError)
                        }
                    }

                    "fail", "error", "failed" -> {
                        cancelPolling()
                        postMain { onError.invoke("生成失败，请重试") }
                    }

                    else -> schedulePoll(uuid, onSuccess, onError)
                }
            }

            // Network errors also retry, but only while this uuid is still active.
            override fun onError(e: Throwable) {
                if (activeTaskUuid == uuid) {
                    schedulePoll(uuid, onSuccess, onError)
                }
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * Removing the old runnable first keeps at most one delayed poll pending.
     */
    private fun schedulePoll(
        uuid: String,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit,
    ) {
        if (activeTaskUuid != uuid) return
        pollRunnable?.let { pollHandler.removeCallbacks(it) }
        pollRunnable = Runnable { pollOnce(uuid, onSuccess, onError) }
        pollHandler.postDelayed(pollRunnable!!, POLL_INTERVAL_MS)
    }

    companion object {
        /**
         * Six seconds between the end of one detail response and the next request.
         */
        private const val POLL_INTERVAL_MS = 6_000L
    }
}
