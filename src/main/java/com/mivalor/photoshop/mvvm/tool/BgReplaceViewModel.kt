/*
 * Turns two local images into a background-replaced result. It uploads the original and then the
 * background, submits a job with both remote URLs, and then either hands back the job uuid or
 * polls the job detail until a URL or a failure status arrives. The poll loop is pollOnce and
 * schedulePoll running on the main looper. It shares activeTaskUuid and pollRunnable: each step
 * checks that the uuid still matches, so cancelPolling ends the loop, and it runs before a new
 * job, on a final result and in onCleared. Every user callback goes through postMain.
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

/**
 * 更换背景 ViewModel
 *
 * 完整流水线：
 *   1. 上传原图与背景图到 OSS
 *   2. 提交任务，拿到 uuid
 *   3. 轮询获取生成结果
 *   4. 回调用户
 *
 * 轮询间隔：每 6 秒查询一次
 */
class BgReplaceViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The delay is counted from each finished detail request, because the next poll is scheduled
     * only after a response or an error. The real period is therefore 6 s plus the request time.
     */
    companion object {
        /** 轮询间隔，毫秒 */
        private const val POLL_INTERVAL_MS = 6_000L
    }

    private val api: BaseAppApi =
        RetrofitUtil.getAppRetrofit().create(BaseAppApi::class.java)

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * This handler is kept apart from mainHandler so it carries only the pending poll Runnable.
     * Because it is on the main looper, every scheduled pollOnce starts on the main thread.
     */
    private val pollHandler = Handler(Looper.getMainLooper())

    /** 当前正在轮询的任务 uuid，用于取消 */
    private var activeTaskUuid: String? = null
    /**
     * At most one poll is queued at a time. schedulePoll removes the previous Runnable before
     * posting a new one, and cancelPolling removes it and clears this field.
     */
    private var pollRunnable: Runnable? = null

    private fun postMain(block: () -> Unit) {
        mainHandler.post(block)
    }

    /** 把本地文件路径上传到 OSS，返回远程 URL；失败时回调 null */
    private fun uploadToOss(path: String, onResult: (String?) -> Unit) {
        HttpUtils.sendFileToOOS(path) { status, url, _ ->
            if ("success" == status && !url.isNullOrEmpty()) {
                onResult(url)
            } else {
                onResult(null)
            }
        }
    }

    /**
     * 提交更换背景任务
     * @param originalPath 原图本地路径
     * @param backgroundPath 背景图本地路径
     * @param ratio 出图比例
     * @param mainBody 主体参数
     * @param content 文字描述
     * @param waitResult true=提交后立即开始轮询直至完成，false=只提交返回 uuid
     */
    fun startChangeBackground(
        originalPath: String,
        backgroundPath: String,
        ratio: String,
        mainBody: String,
        content: String,
        waitResult: Boolean = true,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        // 取消旧任务
        cancelPolling()

        // 1. 上传原图
        uploadToOss(originalPath) { originalUrl ->
            if (originalUrl.isNullOrEmpty()) {
                postMain { onError("原图上传失败") }
                // This returns only from this lambda, so the background image is never uploaded
                // after the original fails.
                return@uploadToOss
            }
            // 2. 上传背景图
            uploadToOss(backgroundPath) { bgUrl ->
                if (bgUrl.isNullOrEmpty()) {
                    postMain { onError("背景图上传失败") }
                    return@uploadToOss
                }
                // 3. 提交任务
                submitTask(originalUrl, bgUrl, ratio, mainBody, content, waitResult, onSuccess, onError)
            }
        }
    }

    /** 提交任务到后端，waitResult=true 则开始轮询 */
    private fun submitTask(
        originalUrl: String,
        bgUrl: String,
        ratio: String,
        mainBody: String,
        content: String,
        waitResult: Boolean,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        val params = HashMap<String, Any>()
        params["original_image"] = originalUrl
        params["background_image"] = bgUrl
        params["ratio"] = ratio
        params["main_body"] = mainBody
        params["content"] = content

        RxResultHelper.getHttpObservable(lifecycleProvider, api.changeBackgroundSubmit(params))
            .subscribe(object : Observer<BaseBean<ChangeWordSubmitBean>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposadle(d)
                }

                override fun onNext(bean: BaseBean<ChangeWordSubmitBean>) {
                    val data = bean.data
                    // The job counts as submitted only when UIUtils.isEmpty(bean) is false, code
                    // is 1 and uuid is non-empty. For example, code 1 with an empty uuid still
                    // reports bean.msg, or the fallback text when msg is null.
                    if (UIUtils.isEmpty(bean) || bean.code != 1 || data?.uuid.isNullOrEmpty()) {
                        postMain { onError(bean.msg ?: "任务提交失败") }
                        return
                    }
                    val uuid = data!!.uuid
                    // With waitResult false, onSuccess receives the job uuid instead of a result
                    // URL, and no polling starts.
                    if (waitResult) {
                        startPolling(uuid, onSuccess, onError)
                    } else {
                        postMain { onSuccess(uuid) }
                    }
                }

                override fun onError(e: Throwable) {
                    // Any failure of the submit request gets the same fixed message, and the
                    // submission is not retried.
                    postMain { onError("网络异常，请重试") }
                }

                override fun onComplete() {
                }
            })
    }

    /** 每 6 秒轮询一次结果，直到 status=done / failed / fail / error 或 uuid 被取消 */
    private fun startPolling(
        uuid: String,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        // This is set before the first request so that the uuid checks in pollOnce and
        // schedulePoll pass. The first poll runs at once, with no delay.
        activeTaskUuid = uuid
        pollOnce(uuid, onSuccess, onError)
    }

    private fun pollOnce(
        uuid: String,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        if (activeTaskUuid != uuid) return
        val params = HashMap<String, Any>()
        params["uuid"] = uuid
        RxResultHelper.getHttpObservable(lifecycleProvider, api.changeBackgroundDetail(params))
            .subscribe(object : Observer<BaseBean<Array<ChangeWordDetailItemBean>>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposadle(d)
                }

                override fun onNext(bean: BaseBean<Array<ChangeWordDetailItemBean>>) {
                    // The uuid is checked again because the job may be cancelled or replaced while
                    // this request is in flight.
                    if (activeTaskUuid != uuid) return
                    // A missing body or a code other than 1 does not end the job. Like request
                    // errors and unknown statuses, it only schedules another poll, and there is no
                    // limit on attempts.
                    if (UIUtils.isEmpty(bean) || bean.code != 1) {
                        // 请求未成功时继续轮询
                        schedulePoll(uuid, onSuccess, onError)
                        return
                    }
                    // Only the first array element is read. A null or empty array gives a null
                    // status, which falls to the else branch and polls again.
                    val item = bean.data?.firstOrNull()
                    when (item?.status) {
                        "done" -> {
                            val url = item!!.url
                            // A "done" status with an empty URL is treated as not ready and is
                            // polled again.
                            if (!url.isNullOrEmpty()) {
                                cancelPolling()
                                postMain { onSuccess(url) }
                            } else {
                                schedulePoll(uuid, onSuccess, onError)
                            }
                        }
                        "failed", "fail", "error" -> {
                            cancelPolling()
                            postMain { onError("生成失败，请重试") }
                        }
                        else -> {
                            schedulePoll(uuid, onSuccess, onError)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    schedulePoll(uuid, onSuccess, onError)
                }

                override fun onComplete() {
                }
            })
    }

    private fun schedulePoll(
        uuid: String,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        if (activeTaskUuid != uuid) return
        pollRunnable?.let { pollHandler.removeCallbacks(it) }
        pollRunnable = Runnable { pollOnce(uuid, onSuccess, onError) }
        pollHandler.postDelayed(pollRunnable!!, POLL_INTERVAL_MS)
    }

    /** 取消当前还在进行的轮询 */
    fun cancelPolling() {
        activeTaskUuid = null
        // Clearing activeTaskUuid is what stops a detail request already in flight from continuing
        // the loop; removeCallbacks only drops the queued poll. Uploads and the submit request are
        // not stopped here.
        pollRunnable?.let { pollHandler.removeCallbacks(it) }
        pollRunnable = null
    }

    override fun onCleared() {
        cancelPolling()
        super.onCleared()
    }
}
