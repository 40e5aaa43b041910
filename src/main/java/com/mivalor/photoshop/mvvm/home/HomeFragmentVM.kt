/*
 * A view model that supplies the home screen with three streams: hot poster templates built
 * locally, recent projects from the production-record endpoint, and a pair of task counts from the
 * AI task list endpoint. Each load method writes only to its own SingleLiveEvent, so a screen
 * observes the event and then calls the matching loader. The two network loaders check login first
 * and share one Retrofit service. A rejected response or an error falls back to mock projects or
 * to a (0, 0) pair.
 */
package com.mivalor.photoshop.mvvm.home

import android.app.Application

import com.jalmebex.libcore.bean.AiTaskListDataBean
import com.jalmebex.libcore.bean.BaseBean
import com.jalmebex.libcore.bean.PosterTemplateBean
import com.jalmebex.libcore.bean.ProductionRecordDataBean
import com.jalmebex.libcore.bean.ProjectBean
import com.jalmebex.libcore.bus.SingleLiveEvent
import com.jalmebex.libcore.data.BaseAppApi
import com.jalmebex.libcore.mvvm.BaseViewModel
import com.jalmebex.libcore.network.rx.RxResultHelper
import com.jalmebex.libcore.utils.RetrofitUtil
import com.jalmebex.libcore.utils.UIUtils
import com.mivalor.photoshop.R


import io.reactivex.Observer
import io.reactivex.disposables.Disposable


/**
 * 首页聚合：海报模板（mock）、最近项目、我的任务统计（接口）
 */
class HomeFragmentVM(application: Application) : BaseViewModel(application) {

    /**
     * Created once per view model and used by both network loaders.
     */
    private val baseAppApi = RetrofitUtil.getAppRetrofit().create(BaseAppApi::class.java)

    /**
     * Gets an empty list when logged out, the server list on success, or the mock list otherwise.
     */
    val projectList = SingleLiveEvent<List<ProjectBean?>?>()
    val posterList = SingleLiveEvent<List<PosterTemplateBean?>?>()
    /**
     * First is the task count and second is the number still generating, read from the AI task
     * list data.
     */
    val taskSummary = SingleLiveEvent<Pair<Int, Int>?>()

    /**
     * 热点海报 mock 数据
     */
    private fun mockPosters(): List<PosterTemplateBean?> {
        val list: MutableList<PosterTemplateBean?> = ArrayList()
        // The range 0..5 is inclusive, so this builds six posters with ids "0" to "5" and titles
        // numbered 1 to 6.
        for (i in 0..5) {
            val bean = PosterTemplateBean()
            bean.setId(i.toString())
            bean.setTitle("热点海报 " + (i + 1))
            // The cover value is "pic" plus the index, for example "pic0".
            bean.setCover_url("pic" + i)
            bean.setCategory("hot")
            list.add(bean)
        }
        return list
    }

    /**
     * 最近项目 mock 数据（接口失败或返回异常时兜底）
     */
    private fun mockProjects(): List<ProjectBean?> {
        val list: MutableList<ProjectBean?> = ArrayList()
        // Four titles give four mock projects with ids "mock_0" to "mock_3".
        val titles = arrayOf("无痕改字", "AI 去印", "模拟手写", "智能换背")
        for (i in titles.indices) {
            val bean = ProjectBean()
            bean.setId("mock_$i")
            bean.setTool_used(titles[i])
            // 用 res: 前缀标识本地资源 id
            bean.setImage_url("res:" + R.drawable.img_home_project_demo)
            // Each entry is i hours older than now. For example, mock_2 is 7,200,000 ms earlier.
            bean.setCreated_at(System.currentTimeMillis() - i * 3600_000L)
            list.add(bean)
        }
        return list
    }

    /**
     * 加载热点海报模板（mock）
     */
    fun loadPosters() {
        val params = HashMap<String, Any>()
        params["page"] = 1
        params["page_size"] = 20
        // The list is built locally, so no login check or network request takes place.
        posterList.postValue(mockPosters())
    }

    /**
     * 加载最近的生产记录（项目），未登录返回空列表，接口异常使用 mock 兜底
     */
    fun loadRecentProjects() {
        // A logged-out user gets an empty list, not the mock fallback.
        if (!UIUtils.isLogin()) {
            projectList.postValue(emptyList())
            return
        }
        val params = HashMap<String, Any>()
        params["page"] = 1
        params["page_num"] = 10
        RxResultHelper.getHttpObservable(lifecycleProvider, baseAppApi.getProductionRecord(params))
            .subscribe(object : Observer<BaseBean<ProductionRecordDataBean>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(bean: BaseBean<ProductionRecordDataBean>) {
                    // Success means a non-empty bean with code 1 and non-null data. Any other
                    // response posts the mock list.
                    if (!UIUtils.isEmpty(bean) && bean.getCode() == 1 && bean.getData() != null) {
                        var list = bean.getData().getList()
                        // A successful response with a null list posts an empty list, not mock
                        // data.
                        if (list == null) {
                            list = ArrayList()
                        }
                        // tool_used 为空时用 tag 补齐；有 time 时 created_at 置 0
                        for (b in list) {
                            if (b.getTool_used().isNullOrEmpty()) {
                                b.setTool_used(b.getTag() ?: "")
                            }
                            if (b.getTime() != null) {
                                b.setCreated_at(0L)
                            }
                        }
                        projectList.postValue(list)
                    } else {
                        projectList.postValue(mockProjects())
                    }
                }

                // A network or parsing failure gives the same mock list as a rejected response.
                override fun onError(e: Throwable) {
                    projectList.postValue(mockProjects())
                }

                override fun onComplete() {}
            })
    }

    /**
     * 加载 AI 任务列表，用于统计任务数量与生成中数量；接口异常降级为 0 统计
     */
    fun loadTaskSummary() {
        // A logged-out user gets (0, 0) with no request sent.
        if (!UIUtils.isLogin()) {
            taskSummary.postValue(Pair(0, 0))
            return
        }
        val params = HashMap<String, Any>()
        params["page"] = 1
        params["page_size"] = 15
        RxResultHelper.getHttpObservable(lifecycleProvider, baseAppApi.getAiTaskList(params))
            .subscribe(object : Observer<BaseBean<AiTaskListDataBean>> {
                override fun onSubscribe(d: Disposable) {
                    // Passes the subscription to the base view model through addDisposadle.
                    addDisposadle(d)
                }

                override fun onNext(bean: BaseBean<AiTaskListDataBean>) {
                    // The same success test as for projects. If it fails, the counts drop to (0,
                    // 0).
                    if (!UIUtils.isEmpty(bean) && bean.getCode() == 1 && bean.getData() != null) {
                        taskSummary.postValue(
                            Pair(
                                bean.getData().getCount(),
                                bean.getData().getGenerating()
                            )
                        )
                    } else {
                        taskSummary.postValue(Pair(0, 0))
                    }
                }

                override fun onError(e: Throwable) {
                    taskSummary.postValue(Pair(0, 0))
                }

                override fun onComplete() {}
            })
    }
}
