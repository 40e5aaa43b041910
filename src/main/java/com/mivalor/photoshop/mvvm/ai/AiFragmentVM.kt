/*
 * Runs AI image generation for one screen. For the image-to-image type it first uploads the local
 * images one at a time, then submits a generation task. It then either returns the task uuid at
 * once or polls the task detail every six seconds until the task is done or failed. A request
 * counter and the active task uuid together make stale uploads, submits and poll replies drop out,
 * because each new start cancels polling and bumps the counter. Every result or error callback is
 * posted to the main thread. The class also holds the mode and ratio settings and a fixed demo
 * list.
 */
package com.mivalor.photoshop.mvvm.ai

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.jalmebex.libcore.bean.BaseBean
import com.jalmebex.libcore.bean.ChangeWordDetailItemBean
import com.jalmebex.libcore.bean.ChangeWordSubmitBean
import com.jalmebex.libcore.bus.SingleLiveEvent
import com.jalmebex.libcore.data.BaseAppApi
import com.jalmebex.libcore.mvvm.BaseViewModel
import com.jalmebex.libcore.network.rx.RxResultHelper
import com.jalmebex.libcore.utils.HttpUtils
import com.jalmebex.libcore.utils.RetrofitUtil
import com.jalmebex.libcore.utils.UIUtils
import com.mivalor.photoshop.R
import com.mivalor.photoshop.bean.AiDemoBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.HashMap

class AiFragmentVM(application: Application) :
    BaseViewModel(application) {

    var showRatios = false

    private val baseAppApi: BaseAppApi = RetrofitUtil.getAppRetrofit().create(BaseAppApi::class.java)
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Poll runnables are posted here and removed by the exact reference held in pollRunnable. Both
     * handlers run on the main looper.
     */
    private val pollHandler = Handler(Looper.getMainLooper())

    /**
     * Holds only the most recently scheduled poll: schedulePoll replaces it and cancelPolling
     * clears it.
     */
    private var pollRunnable: Runnable? = null

    /** 当前轮询任务最终目标uuid */
    private var activeTaskUuid: String? = null

    /** Incremented by each startGenerateImages call; only the latest request may start polling. */
    @Volatile
    private var requestSeq = 0

    var aiMode = "i2i"

    var aspectRatio = "3:4"

    val generateResult = SingleLiveEvent<String>()

    /**
     * When returnAsSessionStart is true, onSuccess gets the final image URL after polling. When it
     * is false, onSuccess gets the task uuid right after submit. Only type "1" (TYPE_I2I) uploads
     * images; any other type submits with an empty URL list.
     */
    fun startGenerateImages(
        type: String,
        prompt: String,
        ratio: String,
        localImagePaths: List<String>,
        returnAsSessionStart: Boolean = true,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        // The old poll loop is stopped before the counter moves on, so its pending and in-flight
        // polls fail their uuid checks. Given, say, seq 3 here, an earlier call's seq 2 no longer
        // matches.
        cancelPolling()
        val seq = ++requestSeq
        if (type == TYPE_I2I) {
            if (localImagePaths.isEmpty()) {
                postMain { onError.invoke("图生图模式请先上传图片") }
                return
            }
            // The callback receives an empty list if any upload fails.
            uploadImagesSequentially(localImagePaths, 0, mutableListOf()) { imageUrls ->
                if (returnAsSessionStart && seq != requestSeq) return@uploadImagesSequentially
                if (imageUrls.isEmpty()) {
                    postMain { onError.invoke("图片上传失败，请重试") }
                } else {
                    submitGenerateTask(type, prompt, ratio, imageUrls, returnAsSessionStart, onSuccess, onError)
                }
            }
        } else {
            submitGenerateTask(type, prompt, ratio, emptyList(), returnAsSessionStart, onSuccess, onError)
        }
    }

    /**
     * Each upload's callback starts the next one, so the URLs keep the order of paths. With three
     * paths where the second fails, onDone gets an empty list and the third is never uploaded.
     */
    private fun uploadImagesSequentially(
        paths: List<String>,
        index: Int,
        collected: MutableList<String>,
        onDone: (List<String>) -> Unit
    ) {
        if (index >= paths.size) {
            onDone.invoke(collected)
            return
        }
        uploadToOss(paths[index]) { url ->
            if (url.isNullOrEmpty()) {
                onDone.invoke(emptyList())
                return@uploadToOss
            }
            collected.add(url)
            uploadImagesSequentially(paths, index + 1, collected, onDone)
        }
    }

    private fun uploadToOss(localPath: String, callback: (String?) -> Unit) {
        // Counts as success only when the code is "success" and the URL is non-empty; anything
        // else reports null.
        HttpUtils.sendFileToOOS(localPath) { resultCode, fileUrl, _ ->
            if (resultCode == "success" && !fileUrl.isNullOrEmpty()) {
                callback.invoke(fileUrl)
            } else {
                callback.invoke(null)
            }
        }
    }

    private fun submitGenerateTask(
        type: String,
        prompt: String,
        ratio: String,
        imageUrls: List<String>,
        waitResult: Boolean,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        // The counter is read at submit time, so a start call made while this request is in flight
        // makes the reply stale.
        val seq = requestSeq
        val body = HashMap<String, Any>().apply {
            this["image_urls"] = imageUrls
            this["ratio"] = ratio
            this["type"] = type
            this["prompt"] = prompt
            this["mark"] = 0
        }
        RxResultHelper
            .getHttpObservable(this.lifecycleProvider, baseAppApi.generateImagesSubmit(body))
            .subscribe(object : Observer<BaseBean<ChangeWordSubmitBean>> {
                override fun onSubscribe(d: Disposable) {
                    // Registered with the base view model so the request is tracked with its other
                    // disposables.
                    addDisposadle(d)
                }

                override fun onNext(bean: BaseBean<ChangeWordSubmitBean>) {
                    // A reply needs code 1 and a non-empty uuid; otherwise the server message, or
                    // a fallback text, goes to onError.
                    if (UIUtils.isEmpty(bean) || bean.code != 1 || bean.data == null || bean.data?.uuid.isNullOrEmpty()) {
                        postMain { onError.invoke(bean.msg ?: "任务提交失败") }
                        return
                    }
                    if (waitResult) {
                        // A stale reply is dropped silently and no polling starts.
                        if (seq != requestSeq) return
                        startPolling(bean.data.uuid, onSuccess, onError)
                    } else {
                        postMain { onSuccess.invoke(bean.data.uuid) }
                    }
                }

                override fun onError(e: Throwable) {
                    // The throwable is not passed on; the caller always gets the same network
                    // message.
                    postMain { onError.invoke("网络异常，请重试") }
                }

                override fun onComplete() {
                }
            })
    }

    private fun startPolling(
        taskUuid: String,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        // Set before the first poll so the guard in pollOnce lets it through.
        activeTaskUuid = taskUuid
        pollOnce(taskUuid, onSuccess, onError)
    }

    private fun pollOnce(
        uuid: String,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        // 任务已取消或已切换时不再查询
        if (activeTaskUuid != uuid) return

        val body = HashMap<String, Any>().apply {
            this["uuid"] = uuid
        }

        RxResultHelper
            .getHttpObservable(this.lifecycleProvider, baseAppApi.generateImagesDetail(body))
            .subscribe(object : Observer<BaseBean<Array<ChangeWordDetailItemBean>>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposadle(d)
                }

                override fun onNext(bean: BaseBean<Array<ChangeWordDetailItemBean>>) {
                    // Checked again because the reply can arrive after cancelPolling or after a
                    // newer task took over.
                    if (activeTaskUuid != uuid) return
                    // A non-success code is treated as "not ready yet" and retried, not as a
                    // failure.
                    if (UIUtils.isEmpty(bean) || bean.code != 1) {
                        schedulePoll(uuid, onSuccess, onError)
                        return
                    }
                    // Only the first item counts. Null data or an empty array gives a null status,
                    // which falls to the else branch and keeps polling.
                    val item = bean.data?.firstOrNull()
                    when (item?.status) {
                        "done" -> {
                            val url = item?.url
                            // A "done" status without a URL keeps polling instead of failing.
                            if (url.isNullOrEmpty()) {
                                schedulePoll(uuid, onSuccess, onError)
                            } else {
                                // Polling is cancelled before success is posted, so no further
                                // query is made for this uuid.
                                cancelPolling()
                                postMain { onSuccess.invoke(url) }
                            }
                        }

                        "failed", "fail", "error" -> {
                            // Any of the three failure spellings ends the loop with an error.
                            cancelPolling()
                            postMain { onError.invoke("生成失败，请重试") }
                        }

                        else -> {
                            // Any other status reschedules. No attempt limit is kept, so the loop
                            // runs until a terminal status, cancelPolling or onCleared.
                            schedulePoll(uuid, onSuccess, onError)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // Network errors are retried on the same interval while the task is still
                    // active.
                    if (activeTaskUuid == uuid) {
                        schedulePoll(uuid, onSuccess, onError)
                    }
                }

                override fun onComplete() {
                }
            })
    }

    private fun schedulePoll(
        queryUuid: String,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        if (activeTaskUuid != queryUuid) return
        // The previous pending poll is removed so at most one is queued.
        pollRunnable?.let { pollHandler.removeCallbacks(it) }
        val r = Runnable { pollOnce(queryUuid, onSuccess, onError) }
        pollRunnable = r
        pollHandler.postDelayed(r, POLL_INTERVAL_MS)
    }

    fun cancelPolling() {
        // Clearing the uuid makes any in-flight reply ignored by its own guard.
        activeTaskUuid = null
        pollRunnable?.let { pollHandler.removeCallbacks(it) }
        pollRunnable = null
    }

    private fun postMain(action: () -> Unit) {
        // Every callback to the caller goes through here, so UI code in onSuccess/onError runs on
        // the main thread.
        mainHandler.post { action.invoke() }
    }

    override fun onCleared() {
        // Stops the poll loop so no runnable outlives the view model.
        cancelPolling()
        super.onCleared()
    }

    fun getDemos(): List<AiDemoBean> = demos

    private val demos = listOf(
        AiDemoBean(
            R.mipmap.img_ai_edit_top,
            R.mipmap.img_ai_edit_top,
            R.color.ai_demo_tag1,
            "爆品图复刻",
            "爆品图复刻",
            "上传参考图，按百分比生成相似图片",
            "上传一张参考图，你可以跟我说：按参考图生成相似度90%的图片"
        ),
        AiDemoBean(
            R.mipmap.img_ai_edit_top,
            R.mipmap.img_ai_edit_top,
            R.color.ai_demo_tag2,
            "AI 商品图",
            "AI 商品图",
            "上传商品图，一键生成电商图",
            "上传一张你的商品图，然后跟我说：帮我生成中文的电商商品详情介绍图"
        )
    )

    companion object {
        private const val POLL_INTERVAL_MS = 6000L
        // The type value that requires uploaded images before submit.
        private const val TYPE_I2I = "1"
    }
}
