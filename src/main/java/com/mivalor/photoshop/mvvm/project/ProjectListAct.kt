/*
 * Shows the signed-in user's projects in a two-column staggered grid with pull-to-refresh and
 * load-more, and opens a preview when an item is tapped. The activity keeps its own page counter
 * and accumulated list. It asks ProjectListViewModel for a page, then reacts to two observed
 * results: one replaces or extends the list, and the other decides whether further pages may be
 * requested.
 */
package com.mivalor.photoshop.mvvm.project

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalmebex.libcore.bean.ProjectBean
import com.jalmebex.libcore.mvvm.BaseNewMVVMActivity
import com.jalmebex.libcore.utils.StatusBarUtils
import com.jalmebex.libcore.utils.UIUtils
import com.jalmebex.widget.RefreshRecycleView
import com.mivalor.photoshop.R
import com.mivalor.photoshop.adapter.ProjectWaterfallAdapter
import com.mivalor.photoshop.databinding.ActivityProjectListBinding

@Route(path = "/app/ROUTER_ACT_PROJECT_LIST")
class ProjectListAct : BaseNewMVVMActivity<ActivityProjectListBinding, ProjectListViewModel>() {

    private val projectList = ArrayList<ProjectBean>()
    private var adapter: ProjectWaterfallAdapter? = null
    /**
     * This is the page last requested. It is incremented before a load-more request, so when that
     * page's items arrive the list observer sees a value above 1 and appends them.
     */
    private var page = 1
    /**
     * Set from the has-more result. Once it is false, onLoadMore does nothing until a refresh
     * resets it.
     */
    private var haveMore = true

    override fun getLayout(): Int {
        return R.layout.activity_project_list
    }

    override fun initialViewClick() {
    }

    override fun initialViewData() {
        StatusBarUtils.with(this, true).init()
        setStatusHeightMarginSystem(dataBinding!!.toolBar.barRoot, true)
        dataBinding!!.toolBar.toolBarTvTitle.text = "全部作品"

        adapter = ProjectWaterfallAdapter(R.layout.item_project_waterfall)
        dataBinding!!.rvList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        dataBinding!!.rvList.adapter = adapter
        dataBinding!!.rvList.setLoadMoreEnable(true)
        dataBinding!!.rvList.setRefreshEnable(true)
        page = 1
        haveMore = true
        mViewModel.loadList(1)

        // The first page replaces the accumulated list, later pages are appended
        mViewModel.getProjectList().observe(this) { beanList ->
            if (page <= 1) projectList.clear()
            projectList.addAll(beanList)
            // Example: page 1 yields 20 items and page 2 yields 20 more, so the adapter receives a
            // 40-item copy.
            adapter?.setNewInstance(projectList.toMutableList())
        }
        mViewModel.getHasMore().observe(this) { haveMore = it }
        dataBinding!!.rvList.setListener(object : RefreshRecycleView.IOnScrollListener {
            override fun onLoadMore() {
                // Nothing is requested and the page counter is left unchanged when isFastClick
                // reports true or no further page exists.
                if (UIUtils.isFastClick() || !haveMore) return
                page++
                mViewModel.loadList(page)
            }

            override fun onRefresh() {
                page = 1
                haveMore = true
                mViewModel.loadList(page)
            }

            override fun onLoaded() {
            }
        })

        adapter?.setOnItemClickListener { _, _, position ->
            val bean = adapter!!.getItem(position)
            ARouter.getInstance().build("/app/ROUTER_ACT_PROJECT_PREVIEW")
                .withString("image_url", bean.image_url)
                .withString("tool_used", bean.tool_used)
                .navigation()
        }
    }

    override fun onDestroy() {
        dataBinding!!.rvList.setListener(null)
        super.onDestroy()
    }
}
