/*
 * Fetches one page of production records and publishes the items and a has-more flag through two
 * events that ProjectListAct observes. If the user is not signed in, the response is not a
 * success, or the request errors, both events receive an empty list and false. The activity then
 * clears or keeps its list as usual and stops paging.
 */
package com.mivalor.photoshop.mvvm.project

import android.app.Application

import com.jalmebex.libcore.bean.BaseBean
import com.jalmebex.libcore.bean.ProductionRecordDataBean
import com.jalmebex.libcore.bean.ProjectBean
import com.jalmebex.libcore.bus.SingleLiveEvent
import com.jalmebex.libcore.data.BaseAppApi
import com.jalmebex.libcore.mvvm.BaseViewModel
import com.jalmebex.libcore.network.rx.RxResultHelper
import com.jalmebex.libcore.utils.RetrofitUtil
import com.jalmebex.libcore.utils.UIUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ProjectListViewModel(application: Application) : BaseViewModel(application) {

    private val baseAppApi = RetrofitUtil.getAppRetrofit().create(BaseAppApi::class.java)
    private val projectList = SingleLiveEvent<List<ProjectBean>>()
    private val hasMore = SingleLiveEvent<Boolean>()
    var page = 1

    fun loadList(page: Int) {
        this.page = page
        if (!UIUtils.isLogin()) {
            projectList.postValue(arrayListOf())
            hasMore.postValue(false)
            return
        }
        val map = hashMapOf<String, Any>()
        map["page"] = page
        // Each request asks for 20 items, with page numbering starting at 1 as ProjectListAct uses
        // it.
        map["page_num"] = 20
        RxResultHelper.getHttpObservable(getLifecycleProvider(), baseAppApi.getProductionRecord(map))
            .subscribe(object : Observer<BaseBean<ProductionRecordDataBean>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(bean: BaseBean<ProductionRecordDataBean>) {
                    // A response counts as success only when code is 1 and data is present. A null
                    // data.list is posted as an empty page.
                    if (!UIUtils.isEmpty(bean) && bean.code == 1 && bean.data != null) {
                        val list = bean.data?.list ?: arrayListOf()
                        // Items without a recorded tool show their tag instead
                        list.forEach {
                            if (it.tool_used.isNullOrEmpty()) {
                                // When tag is also null, tool_used becomes empty, and that empty
                                // text is what the preview screen shows.
                                it.tool_used = it.tag ?: ""
                            }
                        }
                        projectList.postValue(list)
                        // Further paging is allowed only when has_next equals 1. Any other or
                        // missing value posts false.
                        hasMore.postValue(bean.data?.has_next == 1)
                    } else {
                        projectList.postValue(arrayListOf())
                        hasMore.postValue(false)
                    }
                }

                override fun onError(e: Throwable) {
                    projectList.postValue(arrayListOf())
                    hasMore.postValue(false)
                }

                override fun onComplete() {
                }
            })
    }

    fun getProjectList(): SingleLiveEvent<List<ProjectBean>> {
        return projectList
    }

    fun getHasMore(): SingleLiveEvent<Boolean> {
        return hasMore
    }
}
