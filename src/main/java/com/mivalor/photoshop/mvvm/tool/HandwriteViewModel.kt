/*
 * Uploads two images, submits a handwriting task and can poll its status until it yields a result
 * url or fails. startHandwrite chains the two uploads and then submitTask. With waitResult,
 * submitTask passes the returned uuid to startPolling, which drives pollOnce and schedulePoll on a
 * main-looper handler every 6 seconds. Two fields guard against stale work: requestSeq, advanced
 * by cancelPolling, lets waiting calls drop results that belong to an older call, and
 * activeTaskUuid stops the poll loop once it is cleared or replaced. All callbacks reach the
 * caller through postMain.
 */
package com.mivalor.photoshop.mvvm.tool

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.jalmebex.libcore.bean.BaseBean
import com.jalmebex.libcore.bean.ChangeWordDetailItemBean
import com.jalmebex.libcore.bean.ChangeWordSubmitBean
import com.jalmebex.libcore.data.BaseAppApi
import com.jalmebex.libcore.mvvm.BaseViewModel
import com.jalmebex.libcore.network.rx.RxResultHelper
import com.jalmebex.libcore.utils.HttpUtils
import com.jalmebex.libcore.utils.RetrofitUtil
import com.jalmebex.libcore.utils.UIUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class HandwriteViewModel(application: Application) : BaseViewModel(application) {

    private val api = RetrofitUtil.getAppRetrofit().create(BaseAppApi::class.java)
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Carries only the pending poll runnable, while mainHandler carries the caller callbacks; both
     * run on the main thread.
     */
    private val pollHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the single delayed poll, so it can be removed before a new one is scheduled or when
     * polling is cancelled.
     */
    private var pollRunnable: Runnable? = null
    /**
     * Set by startPolling and cleared by cancelPolling; each poll step compares its own uuid with
     * this value and stops when they differ.
     */
    private var activeTaskUuid: String? = null
    /**
     * Advanced by cancelPolling; a request that waits for its result and finds a different value
     * than it started with is stale and stops. One that does not wait is always submitted.
     */
    @Volatile
    private var requestSeq = 0

    companion object {
        private const val POLL_INTERVAL_MS = 6000L
    }

    // Without waitResult, onSuccess gets the task uuid right after submit; with it, the result url after polling.
    fun startHandwrite(
        handPath: String,
        blankPath: String,
        ratio: String,
        content: String,
        waitResult: Boolean = true,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        // Stops any earlier poll loop and advances requestSeq, so the seq read on the next line
        // identifies this call.
        cancelPolling()
        val seq = requestSeq
        uploadToOss(handPath) { handUrl ->
            if (waitResult && seq != requestSeq) return@uploadToOss
            if (handUrl.isNullOrEmpty()) {
                postMain { onError.invoke("笔迹图上传失败") }
                return@uploadToOss
            }
            // The second upload starts only after the first has succeeded, so the two run in
            // sequence and each failure reports its own message.
            uploadToOss(blankPath) { blankUrl ->
                if (waitResult && seq != requestSeq) return@uploadToOss
                if (blankUrl.isNullOrEmpty()) {
                    postMain { onError.invoke("空白信纸图上传失败") }
                    return@uploadToOss
                }
                submitTask(handUrl, blankUrl, ratio, content, waitResult, onSuccess, onError)
            }
        }
    }

    fun cancelPolling() {
        requestSeq++
        activeTaskUuid = null
        pollRunnable?.let { pollHandler.removeCallbacks(it) }
        pollRunnable = null
    }

    override fun onCleared() {
        cancelPolling()
        super.onCleared()
    }

    private fun uploadToOss(path: String, onUploaded: (String?) -> Unit) {
        HttpUtils.sendFileToOOS(path) { state, url, _ ->
            if ("success" == state && !url.isNullOrEmpty()) {
                onUploaded.invoke(url)
            } else {
                onUploaded.invoke(null)
            }
        }
    }

    private fun submitTask(
        handUrl: String,
        blankUrl: String,
        ratio: String,
        content: String,
        waitResult: Boolean,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        // Read again here; for a waiting call it matches the seq from startHandwrite unless
        // cancelPolling ran between the uploads and the submit.
        val seq = requestSeq
        val params = HashMap<String, Any>()
        params["hand_image"] = handUrl
        params["blank_image"] = blankUrl
        params["ratio"] = ratio
        params["content"] = content

        RxResultHelper.getHttpObservable(lifecycleProvider, api.handwritingSubmit(params))
            .subscribe(object : Observer<BaseBean<ChangeWordSubmitBean>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposadle(d)
                }

                override fun onNext(bean: BaseBean<ChangeWordSubmitBean>) {
                    if (waitResult && seq != requestSeq) return
                    // The submit succeeds only with code 1 and a non-empty uuid; otherwise the
                    // server msg, or a fallback message, goes to onError.
                    if (UIUtils.isEmpty(bean) || bean.code != 1 ||
                        bean.data?.uuid.isNullOrEmpty()
                    ) {
                        postMain {
                            onError.invoke(bean.msg ?: "任务提交失败")
                        }
                        return
                    }
                    if (waitResult) {
                        startPolling(bean.data.uuid, onSuccess, onError)
                    } else {
                        postMain { onSuccess.invoke(bean.data.uuid) }
                    }
                }

                override fun onError(e: Throwable) {
                    if (waitResult && seq != requestSeq) return
                    postMain { onError.invoke("网络异常，请重试") }
                }

                override fun onComplete() {}
            })
    }

    private fun startPolling(
        taskUuid: String,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        // Set before the first poll so that pollOnce's uuid check passes. Starting polling for
        // another task makes the old loop stop at its next check.
        activeTaskUuid = taskUuid
        pollOnce(taskUuid, onSuccess, onError)
    }

    private fun pollOnce(
        uuid: String,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        // A cancelled or replaced task stops polling.
        if (activeTaskUuid != uuid) return
        val params = HashMap<String, Any>()
        params["uuid"] = uuid
        RxResultHelper.getHttpObservable(lifecycleProvider, api.handwritingDetail(params))
            .subscribe(object : Observer<BaseBean<Array<ChangeWordDetailItemBean>>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposadle(d)
                }

                override fun onNext(bean: BaseBean<Array<ChangeWordDetailItemBean>>) {
                    // Checked again when the response arrives, because cancelPolling may run while
                    // the request is in flight.
                    if (activeTaskUuid != uuid) return
                    // A bad response, a missing detail item, an unknown status or a done status
                    // without a url each lead to another poll. The loop ends only on done with a
                    // url, a failure status or a cancel.
                    if (UIUtils.isEmpty(bean) || bean.code != 1) {
                        schedulePoll(uuid, onSuccess, onError)
                        return
                    }
                    val detail = bean.data?.firstOrNull()
                    if (detail == null) {
                        schedulePoll(uuid, onSuccess, onError)
                        return
                    }
                    when (detail.status) {
                        "done" -> {
                            val base64 = detail.url
                            if (base64.isNullOrEmpty()) {
                                schedulePoll(uuid, onSuccess, onError)
                            } else {
                                // cancelPolling clears activeTaskUuid before the success callback
                                // is posted, so no further poll can run for this task.
                                cancelPolling()
                                postMain { onSuccess.invoke(base64) }
                            }
                        }
                        "failed", "fail", "error" -> {
                            cancelPolling()
                            postMain { onError.invoke("生成失败，请重试") }
                        }
                        else -> schedulePoll(uuid, onSuccess, onError)
                    }
                }

                override fun onError(e: Throwable) {
                    // Network errors are retried after the interval while the task is still
                    // active; polling calls onError only for a failure status.
                    if (activeTaskUuid == uuid) {
                        schedulePoll(uuid, onSuccess, onError)
                    }
                }

                override fun onComplete() {}
            })
    }

    private fun schedulePoll(
        taskUuid: String,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        // Catches a cancel that happened while the last poll request was in flight.
        if (activeTaskUuid != taskUuid) return
        // Removing the previous runnable keeps at most one delayed poll pending for this view
        // model.
        pollRunnable?.let { pollHandler.removeCallbacks(it) }
        pollRunnable = Runnable { pollOnce(taskUuid, onSuccess, onError) }
        pollHandler.postDelayed(pollRunnable!!, POLL_INTERVAL_MS)
    }

    private fun postMain(action: () -> Unit) {
        // Every callback is routed through here, so onSuccess and onError run on the main looper
        // as a later message, never inside the network callback itself.
        mainHandler.post { action.invoke() }
    }
}
