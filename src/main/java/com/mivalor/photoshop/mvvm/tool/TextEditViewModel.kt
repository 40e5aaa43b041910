/*
 * Uploads an original image and an annotated image, submits a text-change task built from the
 * marked areas, and then either returns the task uuid or polls the task until a result URL
 * arrives. uploadAndSubmit runs the two uploads one after the other and then calls submitTask.
 * With waitResult set, submitTask hands off to startPolling, and pollOnce keeps rescheduling
 * itself through schedulePoll until the task reaches a final status. activeTaskUuid,
 * pendingRequest and pollRunnable are shared: clearing activeTaskUuid turns every queued or
 * in-flight poll into a no-op. Every success and failure callback is posted to the main thread.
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

class TextEditViewModel(application: Application) : EditorViewModel(application) {

    private val api = RetrofitUtil.getAppRetrofit().create(BaseAppApi::class.java)
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Polling has its own handler, so removeCallbacks on it only drops queued polls and never the
     * result posts queued on mainHandler.
     */
    private val pollHandler = Handler(Looper.getMainLooper())

    /**
     * Gives each area type the fixed label sent as "mode". The when has no else branch, so any new
     * EditAreaType constant needs a branch added here before the code compiles.
     */
    private val EditAreaBean.modeText: String
        get() = when (type) {
            EditAreaType.RECT -> "蓝色框选模式"
            EditAreaType.SMEAR -> "蓝色马克笔涂抹模式"
        }

    /**
     * Builds one map per area, in list order, holding the area's mode label and its text.
     */
    private fun buildDemandList(areas: List<EditAreaBean>): List<Map<String, String>> {
        return areas.map { area ->
            mapOf(
                "mode" to area.modeText,
                "content" to area.text
            )
        }
    }

    /**
     * Holds the uuid being polled, or null when nothing is polled. Every poll step compares it
     * with its own uuid and stops on a mismatch.
     */
    private var activeTaskUuid: String? = null
    /**
     * Holds the success lambda of the most recent startChangeWord call. startPolling compares
     * against it by reference.
     */
    private var pendingRequest: ((String) -> Unit)? = null
    private var pollRunnable: Runnable? = null

    /**
     * The uuid is cleared first, so responses still in flight are dropped, and then any queued
     * poll is removed. pendingRequest is left as it is.
     */
    fun cancelPolling() {
        activeTaskUuid = null
        pollRunnable?.let { pollHandler.removeCallbacks(it) }
        pollRunnable = null
    }

    override fun onCleared() {
        cancelPolling()
        super.onCleared()
    }

    /**
     * @param onUuid 仅批量模式回调，返回 uuid
     */
    fun submitChangeWordBatch(
        originalPath: String,
        compositePath: String,
        ratio: String,
        areas: List<EditAreaBean>,
        onUuid: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        // With waitResult false, onUuid gets the uuid as soon as the submit succeeds. Nothing is
        // polled and activeTaskUuid is not touched.
        uploadAndSubmit(
            originalPath,
            compositePath,
            ratio,
            areas,
            waitResult = false,
            onUuid,
            onError
        )
    }

    fun startChangeWord(
        originalPath: String,
        compositePath: String,
        ratio: String,
        areas: List<EditAreaBean>,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        cancelPolling()
        // Wrapping onSuccess gives each call a distinct identity. For example, if call A and then
        // call B are made before A's submit answers, pendingRequest holds B's lambda, so A's
        // answer stops in startPolling.
        val request: (String) -> Unit = { onSuccess(it) }
        pendingRequest = request
        uploadAndSubmit(
            originalPath,
            compositePath,
            ratio,
            areas,
            waitResult = true,
            request,
            onError
        )
    }

    private fun uploadAndSubmit(
        originalImagePath: String,
        watermarkImagePath: String,
        ratio: String,
        marks: List<EditAreaBean>,
        waitResult: Boolean,
        onResult: (String) -> Unit,
        onFailure: (String) -> Unit
    ) {
        // The annotated image is uploaded only after the original succeeds. If either upload
        // fails, its message is posted and the task is never submitted.
        uploadToOss(originalImagePath) { originalUrl ->
            if (originalUrl.isNullOrEmpty()) {
                mainHandler.post { onFailure("原图上传失败") }
                return@uploadToOss
            }

            uploadToOss(watermarkImagePath) { watermarkUrl ->
                if (watermarkUrl.isNullOrEmpty()) {
                    mainHandler.post { onFailure("标注图上传失败") }
                    return@uploadToOss
                }

                submitTask(
                    originalUrl,
                    watermarkUrl,
                    ratio,
                    marks,
                    waitResult,
                    onResult,
                    onFailure
                )
            }
        }
    }

    /**
     * Reduces the upload result to a URL, or to null when the status is not "success" or the URL
     * is empty.
     */
    private fun uploadToOss(path: String, callback: (String?) -> Unit) {
        HttpUtils.sendFileToOOS(
            path
        ) { status, url, _ ->
            if ("success" == status && !url.isNullOrEmpty()) {
                callback.invoke(url)
            } else {
                callback.invoke(null)
            }
        }
    }

    private fun submitTask(
        originalImageUrl: String,
        watermarkImageUrl: String,
        ratio: String,
        marks: List<EditAreaBean>,
        waitResult: Boolean,
        onResult: (String) -> Unit,
        onFailure: (String) -> Unit
    ) {
        // "mark" carries the number of areas, while "demand" carries their per-area mode and text.
        val params = hashMapOf<String, Any>(
            "ratio" to ratio,
            "original_image" to originalImageUrl,
            "watermark_image" to watermarkImageUrl,
            "demand" to buildDemandList(marks),
            "mark" to marks.size
        )

        RxResultHelper.getHttpObservable(lifecycleProvider, api.changeWordSubmit(params))
            .subscribe(object : Observer<BaseBean<ChangeWordSubmitBean?>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposadle(d)
                }

                override fun onNext(bean: BaseBean<ChangeWordSubmitBean?>) {
                    val uuid = bean.data?.uuid
                    // Only code 1 together with a non-empty uuid counts as accepted. Anything else
                    // reports the server's msg, or the fallback text when msg is null.
                    if (!UIUtils.isEmpty(bean) && bean.code == 1 && !uuid.isNullOrEmpty()) {
                        if (waitResult) {
                            startPolling(uuid, onResult, onFailure)
                        } else {
                            mainHandler.post { onResult.invoke(uuid) }
                        }
                    } else {
                        mainHandler.post { onFailure.invoke(bean.msg ?: "任务提交失败") }
                    }
                }

                // A failed submit is reported once and is not retried.
                override fun onError(e: Throwable) {
                    mainHandler.post { onFailure.invoke("网络异常，请重试") }
                }

                override fun onComplete() {}
            })
    }

    companion object {
        private const val POLL_INTERVAL_MS = 6_000L
    }

    private fun startPolling(
        uuid: String,
        onSuccess: (String) -> Unit,
        onFailure: (String) -> Unit
    ) {
        // Drops a submit that a later startChangeWord call has superseded.
        if (pendingRequest !== onSuccess) return
        activeTaskUuid = uuid
        pollOnce(uuid, onSuccess, onFailure)
    }

    private fun schedulePoll(
        uuid: String,
        onSuccess: (String) -> Unit,
        onFailure: (String) -> Unit
    ) {
        // Nothing is scheduled once the uuid is no longer active. Removing the old runnable first
        // keeps at most one poll queued.
        if (activeTaskUuid != uuid) return
        pollRunnable?.let { pollHandler.removeCallbacks(it) }
        pollRunnable = Runnable { pollOnce(uuid, onSuccess, onFailure) }
        pollHandler.postDelayed(pollRunnable!!, POLL_INTERVAL_MS)
    }

    private fun pollOnce(
        uuid: String,
        onSuccess: (String) -> Unit,
        onFailure: (String) -> Unit
    ) {
        if (activeTaskUuid != uuid) return

        val params = hashMapOf<String, Any>("uuid" to uuid)
        RxResultHelper.getHttpObservable(lifecycleProvider, api.changeWordDetail(params))
            .subscribe(object : Observer<BaseBean<Array<ChangeWordDetailItemBean?>?>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposadle(d)
                }

                override fun onNext(bean: BaseBean<Array<ChangeWordDetailItemBean?>?>) {
                    // Checked again because the response can arrive after cancelPolling or after a
                    // newer task has started.
                    if (activeTaskUuid != uuid) return

                    // A bad response leads to another poll, not a failure. There is no attempt
                    // cap, so polling continues until a final status, cancelPolling or onCleared.
                    if (UIUtils.isEmpty(bean) || bean.code != 1) {
                        schedulePoll(uuid, onSuccess, onFailure)
                        return
                    }

                    // Only the first item is read. A null item or any status other than those
                    // listed below schedules another poll.
                    val item = bean.data?.firstOrNull()
                    when (item?.status) {
                        "done" -> {
                            val resultUrl = item?.url
                            if (resultUrl.isNullOrEmpty()) {
                                schedulePoll(uuid, onSuccess, onFailure)
                            } else {
                                // Polling is cancelled before the success is posted, so no further
                                // poll runs.
                                cancelPolling()
                                mainHandler.post { onSuccess.invoke(resultUrl) }
                            }
                        }
                        "failed", "fail", "error" -> {
                            cancelPolling()
                            mainHandler.post { onFailure.invoke("生成失败，请重试") }
                        }
                        else -> schedulePoll(uuid, onSuccess, onFailure)
                    }
                }

                // Network errors are retried after the interval, but only while this uuid is still
                // active.
                override fun onError(e: Throwable) {
                    if (activeTaskUuid == uuid) {
                        schedulePoll(uuid, onSuccess, onFailure)
                    }
                }

                override fun onComplete() {}
            })
    }
}
