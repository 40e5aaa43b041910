/*
 * Pages through the AI task list from the server into an in-memory cache and publishes the list,
 * paging state and counts to the UI through one-shot live events. refresh and loadMore both go
 * through load, which either replaces or extends the cache. pollGeneratingOnly re-fetches the
 * first page, sized to cover the cache, and patches only the items still generating. retry
 * resubmits one task and then refreshes. The shared loading flag makes load, loadMore and
 * pollGeneratingOnly return at once while another of these requests is in flight.
 */
package com.mivalor.photoshop.mvvm.task

import android.app.Application
import com.jalmebex.libcore.bean.AiTaskItemBean
import com.jalmebex.libcore.bean.AiTaskListDataBean
import com.jalmebex.libcore.bean.BaseBean
import com.jalmebex.libcore.bus.SingleLiveEvent
import com.jalmebex.libcore.data.BaseAppApi
import com.jalmebex.libcore.mvvm.BaseViewModel
import com.jalmebex.libcore.network.rx.RxResultHelper
import com.jalmebex.libcore.utils.RetrofitUtil
import com.jalmebex.libcore.utils.ToastUtil
import com.jalmebex.libcore.utils.UIUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class TaskListViewModel(application: Application) : BaseViewModel(application) {

    private val api = RetrofitUtil.getAppRetrofit().create(BaseAppApi::class.java)

    /**
     * Each post is a fresh copy of cache, so observers never hold the list that later loads and
     * polls mutate.
     */
    val taskList = SingleLiveEvent<List<AiTaskItemBean>>()
    /** 轮询 patch：列表有任务状态变更时通知 UI 刷新 */
    val generatingPatched = SingleLiveEvent<Boolean>()
    val hasMore = SingleLiveEvent<Boolean>()
    val generatingCount = SingleLiveEvent<Int>()
    val totalCount = SingleLiveEvent<Int>()
    val loadMoreFail = SingleLiveEvent<Boolean>()

    /**
     * The last page that loaded successfully; it changes only on a good response, so a failed
     * loadMore asks for the same next page again.
     */
    private var page = 1
    private val pageSize = 15

    /**
     * Set just before a request and cleared in both onNext and onError, so a finished or failed
     * call unblocks the next one.
     */
    @Volatile
    private var loading = false

    /**
     * Taken from has_next == 1 on each successful load; a failed refresh in onNext sets it to
     * false.
     */
    @Volatile
    private var hasNextPage = false

    private val cache: ArrayList<AiTaskItemBean> = ArrayList()

    /**
     * Returns a copy, so callers can iterate while polls replace entries in cache.
     */
    fun snapshotCache(): List<AiTaskItemBean> = cache.toList()

    fun refresh(showLoading: Boolean = true) {
        load(targetPage = 1, reset = true, showLoading = showLoading)
    }

    fun loadMore() {
        if (loading) return
        if (!hasNextPage) {
            hasMore.postValue(false)
            return
        }
        // For example, after page 2 has loaded, this requests page 3 and appends it.
        load(targetPage = page + 1, reset = false, showLoading = false)
    }

    /**
     * With reset true the result replaces cache; otherwise it is appended. showLoading controls
     * the dialog and whether a failure toasts.
     */
    fun load(targetPage: Int, reset: Boolean, showLoading: Boolean) {
        if (loading) return
        loading = true
        if (showLoading) showDialog("加载中")

        val params = HashMap<String, Any>()
        params["page"] = targetPage
        params["page_size"] = pageSize

        RxResultHelper.getHttpObservable(lifecycleProvider, api.getAiTaskList(params)).subscribe(object : Observer<BaseBean<AiTaskListDataBean>> {
            override fun onSubscribe(d: Disposable) {
                addDisposadle(d)
            }

            override fun onNext(bean: BaseBean<AiTaskListDataBean>) {
                loading = false
                if (showLoading) {
                    dismissDialog()
                }
                if (UIUtils.isEmpty(bean) || bean.code != 1 || bean.data == null) {
                    // A failed silent load-more raises no toast; it only signals loadMoreFail.
                    if (showLoading || reset) {
                        ToastUtil.show(if (bean.msg == null) "请求失败" else bean.msg)
                    }
                    if (reset) {
                        cache.clear()
                        hasNextPage = false
                        taskList.postValue(emptyList())
                        hasMore.postValue(false)
                    } else {
                        loadMoreFail.postValue(true)
                    }
                    return
                }
                // page advances only here, after the response is validated.
                this@TaskListViewModel.page = targetPage
                val listData = bean.data.list ?: ArrayList()
                // Every item in one response gets the same client sync timestamp.
                val syncAtMs = System.currentTimeMillis()
                for (item in listData) {
                    item.setClientSyncAtMs(syncAtMs)
                }
                // For example, 15 cached items plus a page of 15 gives 30 when appending, or 15 on
                // refresh.
                if (reset) cache.clear()
                cache.addAll(listData)
                hasNextPage = bean.data.has_next == 1
                taskList.postValue(cache.toList())
                hasMore.postValue(hasNextPage)
                generatingCount.postValue(bean.data.generating)
                totalCount.postValue(bean.data.count)
            }

            override fun onError(e: Throwable) {
                loading = false
                if (showLoading) {
                    dismissDialog()
                }
                // A failed refresh posts an empty list and no more pages; a failed load-more only
                // signals loadMoreFail.
                if (reset) {
                    ToastUtil.show("网络异常")
                    taskList.postValue(emptyList())
                    hasMore.postValue(false)
                } else {
                    loadMoreFail.postValue(true)
                }
            }

            override fun onComplete() {

            }
        })
    }

    /** 本地无生成中条目时跳过；原地合并列表，不替换 [cache] 实例 */
    fun pollGeneratingOnly() {
        // Shares the loading guard with load, so a poll never overlaps a page load.
        if (loading) return
        // This is the same list object, not a copy.
        val snapshot = cache
        if (snapshot.none { it.isGenerating }) {
            generatingCount.postValue(0)
            return
        }
        loading = true
        val params = HashMap<String, Any>()
        params["page"] = 1
        // Covers every cached item in one request. With 40 cached the size is 40; with 3 cached it
        // is 15.
        params["page_size"] = cache.size.coerceAtLeast(pageSize)
        RxResultHelper.getHttpObservable(lifecycleProvider, api.getAiTaskList(params))
            .subscribe(object : Observer<BaseBean<AiTaskListDataBean>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposadle(d)
                }

                override fun onNext(bean: BaseBean<AiTaskListDataBean>) {
                    loading = false
                    // Poll failures are silent and leave the cache unchanged.
                    if (UIUtils.isEmpty(bean) || bean.code != 1 || bean.data == null) {
                        return
                    }
                    val listData = bean.data.list ?: ArrayList()
                    val syncAtMs = System.currentTimeMillis()
                    for (item in listData) {
                        item.setClientSyncAtMs(syncAtMs)
                    }
                    // Items with a null or empty uuid are dropped. If a uuid repeats, the last
                    // item wins.
                    val freshByUuid = listData.associateBy { it.uuid ?: "" }.filterKeys { it.isNotEmpty() }
                    var mutated = false
                    // Only local items that are still generating are patched. Server items missing
                    // from cache are not added, and missing ones are not removed.
                    for (i in cache.indices) {
                        val local = cache[i]
                        if (!local.isGenerating) continue
                        val key = local.uuid ?: continue
                        if (key.isEmpty()) continue
                        val fresh = freshByUuid[key] ?: continue
                        // Any change in status, second, result image or error message replaces the
                        // entry in place. Otherwise only its sync timestamp is refreshed.
                        if (fresh.status != local.status
                            || fresh.second != local.second
                            || fresh.result_image_url != local.result_image_url
                            || fresh.err_msg != local.err_msg
                        ) {
                            cache[i] = fresh
                            mutated = true
                        } else {
                            local.setClientSyncAtMs(syncAtMs)
                        }
                    }
                    generatingCount.postValue(bean.data.generating)
                    totalCount.postValue(bean.data.count)
                    // The UI is told to redraw only when at least one entry was replaced.
                    if (mutated) {
                        generatingPatched.postValue(true)
                    }
                }

                override fun onError(e: Throwable) {
                    loading = false
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Does not check loading. The refresh it triggers after a success goes through load and
     * returns at once if a request is already running.
     */
    fun retry(uuid: String) {
        if (uuid.isEmpty()) {
            ToastUtil.show("任务无效")
            return
        }
        showDialog("重试中")
        val params = HashMap<String, Any>()
        params["uuid"] = uuid
        RxResultHelper.getHttpObservable(lifecycleProvider, api.retryAiTask(params))
            .subscribe(object : Observer<BaseBean<AiTaskItemBean>> {
                override fun onSubscribe(d: Disposable) {
                    addDisposadle(d)
                }

                override fun onNext(bean: BaseBean<AiTaskItemBean>) {
                    dismissDialog()
                    // code 1 counts as success; any other code shows the server message, or a
                    // fallback text.
                    if (UIUtils.isEmpty(bean) || bean.code != 1) {
                        ToastUtil.show(if (bean.msg == null) "重试失败" else bean.msg)
                        return
                    }
                    ToastUtil.show(if (bean.msg == null) "已重新提交" else bean.msg)
                    refresh(showLoading = true)
                }

                override fun onError(e: Throwable) {
                    dismissDialog()
                    ToastUtil.show("网络异常")
                }

                override fun onComplete() {
                }
            })
    }
}
