/*
 * Keeps a list of AI image tasks as JSON in shared preferences and polls the server for the ones
 * still running. Every change reads the whole stored list, edits a copy and writes it back through
 * saveTasks, which then tells the registered listeners on the main thread. Adding tasks starts a
 * poll loop on the main looper. Each round sends one detail request per running task that has a
 * uuid. The responses update status and progress through updateTask, and the loop ends itself once
 * no running task is left.
 */
package com.mivalor.photoshop.tools

import android.os.Handler
import android.os.Looper
import com.google.gson.reflect.TypeToken
import com.jalmebex.libcore.AppContext
import com.jalmebex.libcore.bean.BaseBean
import com.jalmebex.libcore.bean.ChangeWordDetailItemBean
import com.jalmebex.libcore.data.BaseAppApi
import com.jalmebex.libcore.utils.JsonUtil
import com.jalmebex.libcore.utils.RetrofitUtil
import com.jalmebex.libcore.utils.UIUtils
import com.mivalor.photoshop.bean.AiTaskBean
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

object AiTaskManager {

    /**
     * Delay between poll rounds; the first round runs as soon as ensurePolling posts it.
     */
    private const val POLL_INTERVAL_MS = 5000L

    private val api = RetrofitUtil.getAppRetrofit().create(BaseAppApi::class.java)
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Both handlers use the main looper, so poll rounds and listener callbacks run on the same
     * thread.
     */
    private val pollHandler = Handler(Looper.getMainLooper())

    /**
     * Set only while a poll loop is scheduled; ensurePolling checks it so a second loop is never
     * started.
     */
    private var pollRunnable: Runnable? = null
    /**
     * Copy-on-write, so notifyChanged can iterate even while a listener adds or removes itself.
     */
    private val listeners = CopyOnWriteArrayList<() -> Unit>()

    /**
     * Deserializes the full list on every call; an absent or empty stored value, or a null parse
     * result, yields an empty list.
     */
    fun getTasks(): List<AiTaskBean> {
        val json = AppContext.getInstance().spHelper.getKeyValue("APP_AI_TASK_LIST", "")
        if (json.isNullOrEmpty()) return emptyList()
        return JsonUtil.parseJsonToList<AiTaskBean>(json, object : TypeToken<List<AiTaskBean>>() {}.type) ?: emptyList()
    }

    /**
     * Replaces the stored list as a whole, and every mutation ends here, so listeners hear once
     * per change.
     */
    private fun saveTasks(list: List<AiTaskBean>) {
        AppContext.getInstance().spHelper.setKeyValue("APP_AI_TASK_LIST", JsonUtil.toJson(list))
        notifyChanged()
    }

    fun addTask(task: AiTaskBean) {
        val list = getTasks().toMutableList()
        // Newest task goes first, keeping the list ordered newest to oldest.
        list.add(0, task)
        saveTasks(list)
        ensurePolling()
    }

    fun addTasks(tasks: List<AiTaskBean>) {
        if (tasks.isEmpty()) return
        val list = getTasks().toMutableList()
        // The batch keeps its own order ahead of the existing tasks, e.g. existing [C] plus [A, B]
        // gives [A, B, C].
        list.addAll(0, tasks)
        saveTasks(list)
        ensurePolling()
    }

    /**
     * The block receives the current stored item and returns its replacement; only the first task
     * with that id is replaced, and an unknown id causes no save and no notification.
     */
    fun updateTask(taskId: String, block: (AiTaskBean) -> AiTaskBean) {
        val list = getTasks().toMutableList()
        val index = list.indexOfFirst { it.id == taskId }
        if (index < 0) return
        val item = list[index]
        val updated = block.invoke(item)
        list[index] = updated
        saveTasks(list)
    }

    fun removeTask(taskId: String) {
        // Saves and notifies even when no task had that id.
        val list = getTasks().filter { it.id != taskId }
        saveTasks(list)
    }

    /** 返回 (任务总数, 运行中任务数) */
    fun getSummary(): Pair<Int, Int> {
        val list = getTasks()
        val running = list.count { it.status == "running" }
        return list.size to running
    }

    fun addListener(listener: () -> Unit) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: () -> Unit) {
        listeners.remove(listener)
    }

    /**
     * Posted rather than called directly, so listeners always run on the main thread.
     */
    private fun notifyChanged() {
        mainHandler.post {
            listeners.forEach { listener -> listener.invoke() }
        }
    }

    /**
     * The first round runs immediately, and each round reschedules itself five seconds later for
     * as long as pollRunnable stays set.
     */
    fun ensurePolling() {
        if (pollRunnable != null) return
        pollRunnable = Runnable {
            pollAllOnce()
            // pollAllOnce may have stopped polling when no task is running
            pollRunnable?.let { pollHandler.postDelayed(it, POLL_INTERVAL_MS) }
        }
        pollHandler.post(pollRunnable!!)
    }

    /**
     * Clears the guard as well as any pending round, so a later ensurePolling starts a fresh loop.
     */
    fun stopPolling() {
        pollRunnable?.let { pollHandler.removeCallbacks(it) }
        pollRunnable = null
    }

    private fun pollAllOnce() {
        // Tasks without a uuid are skipped because the detail request is keyed by it; when none
        // qualify, stopPolling nulls pollRunnable and the current round does not reschedule.
        val runningTasks = getTasks().filter { it.status == "running" && it.uuid.isNotEmpty() }
        if (runningTasks.isEmpty()) {
            stopPolling()
            return
        }
        // Requests go out without waiting for earlier ones, so responses may arrive in any order.
        runningTasks.forEach { task -> pollTask(task) }
    }

    private fun pollTask(task: AiTaskBean) {
        val map = HashMap<String, Any>()
        map["uuid"] = task.uuid
        // Only remove_watermark has its own detail endpoint; every other taskType is queried
        // through changeWordDetail.
        val ob = if (task.taskType == "remove_watermark") {
            api.removeWatermarkDetail(map)
        } else {
            api.changeWordDetail(map)
        }
        // The request runs on the io scheduler and results arrive on the main thread, so
        // updateTask writes happen there.
        ob.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseBean<Array<ChangeWordDetailItemBean>>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(resultBean: BaseBean<Array<ChangeWordDetailItemBean>>) {
                    // A missing body or a code other than 1 does not fail the task; it only
                    // advances the progress bar.
                    if (UIUtils.isEmpty(resultBean) || resultBean.code != 1) {
                        bumpProgress(task.id)
                        return
                    }
                    // Only the first detail item is read; null or empty data falls through to the
                    // else branch.
                    val detail = resultBean.data?.firstOrNull()
                    when (detail?.status) {
                        "done" -> {
                            val url = detail.url ?: ""
                            updateTask(task.id) {
                                it.copy(status = "done", progress = 100, resultUrl = url)
                            }
                        }
                        "failed", "fail", "error" -> {
                            // All three failure spellings store the same failed state; retry is
                            // offered only when the original path is known.
                            updateTask(task.id) {
                                it.copy(
                                    status = "failed",
                                    canRetry = it.originalPath.isNotEmpty(),
                                    failMsg = "生成失败"
                                )
                            }
                        }
                        else -> bumpProgress(task.id)
                    }
                }

                // Network errors also just advance progress; the task stays running and is polled
                // again next round.
                override fun onError(e: Throwable) {
                    bumpProgress(task.id)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Adds 8 per unfinished poll and caps at 95, so only a done result reaches 100; e.g. 90
     * becomes 95, and 95 stays 95.
     */
    private fun bumpProgress(taskId: String) {
        updateTask(taskId) {
            val p = minOf(it.progress + 8, 95)
            it.copy(progress = p)
        }
    }

    /**
     * The local id is a new random UUID, separate from the server uuid; the title counts from one,
     * e.g. index 0 gives "任务 #1".
     */
    fun createTaskBean(
        uuid: String,
        taskType: String,
        index: Int,
        thumbPath: String,
        count: Int,
        originalPath: String
    ): AiTaskBean {
        return AiTaskBean(
            id = UUID.randomUUID().toString(),
            uuid = uuid,
            taskType = taskType,
            title = "任务 #${index + 1}",
            taskIndex = index,
            thumbPath = thumbPath,
            markCount = count,
            originalPath = originalPath
        )
    }
}
