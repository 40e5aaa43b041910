/*
 * Shows the user's task list from the view model in a paged RecyclerView, forwarding load-more and
 * retry taps back to the view model. While the screen is resumed, a main-thread handler runs two
 * self-reposting loops. Every 10 s one asks the view model to poll generating tasks, and every 1 s
 * the other refreshes the adapter's progress display. Both loops do work only while the generating
 * count observed from the view model is above zero. Patched generating data is merged into the
 * displayed rows by index and uuid, so the rest of the list is not reloaded.
 */
package com.mivalor.photoshop.mvvm.task

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalmebex.libcore.mvvm.BaseNewMVVMActivity
import com.jalmebex.libcore.utils.StatusBarUtils
import com.mivalor.photoshop.R
import com.mivalor.photoshop.adapter.TaskListAdapter
import com.mivalor.photoshop.databinding.ActivityTaskListBinding

@Route(path = "/app/ROUTER_ACT_TASK_LIST")
class TaskListAct : BaseNewMVVMActivity<ActivityTaskListBinding, TaskListViewModel>() {

    override fun getLayout(): Int = R.layout.activity_task_list

    private var adapter: TaskListAdapter? = null
    /**
     * Latest value of generatingCount, with null stored as 0; it gates both loops so they do
     * nothing while no task is generating.
     */
    private var generating = 0

    private val pollHandler = Handler(Looper.getMainLooper())
    private val pollRunnable = object : Runnable {
        override fun run() {
            if (generating > 0) {
                mViewModel.pollGeneratingOnly()
            }
            // Reposts even when the count is zero, so polling picks up again once generating
            // becomes nonzero; only removeCallbacks ends the loop.
            pollHandler.postDelayed(this, POLL_INTERVAL_MS)
        }
    }
    private val progressTickRunnable = object : Runnable {
        override fun run() {
            if (generating > 0) {
                adapter?.notifyGeneratingProgress()
            }
            pollHandler.postDelayed(this, PROGRESS_TICK_MS)
        }
    }

    override fun initialViewClick() {
        dataBinding.toolBar.toolBarIvBack.setOnClickListener { finish() }
        dataBinding.btnBackHome.setOnClickListener {
            ARouter.getInstance().build("/app/main").navigation()
            finish()
        }
    }

    override fun initialViewData() {
        StatusBarUtils.with(this, true).init()
        setStatusHeightMarginSystem(dataBinding.toolBar.barRoot, true)
        dataBinding.toolBar.toolBarTvTitle.text = "任务列表"

        adapter = TaskListAdapter(R.layout.item_task_list)
        dataBinding.rvTasks.layoutManager = LinearLayoutManager(this)
        dataBinding.rvTasks.adapter = adapter

        // Keeps load-more from firing when the first page does not fill the screen.
        adapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            mViewModel.loadMore()
        }
        // A task with a null uuid is retried with an empty string.
        adapter?.onRetryClick = { item ->
            mViewModel.retry(item.uuid.orEmpty())
        }

        mViewModel.taskList.observe(this, Observer { tasks ->
            adapter?.setNewInstance(tasks?.toMutableList() ?: mutableListOf())
            val empty = tasks.isNullOrEmpty()
            dataBinding.tvEmpty.visibility = if (empty) View.VISIBLE else View.GONE
            dataBinding.rvTasks.visibility = if (empty) View.GONE else View.VISIBLE
        })

        mViewModel.generatingPatched.observe(this, Observer { _ ->
            val list = adapter ?: return@Observer
            // Snapshot and displayed rows are matched by position. A row is replaced only when the
            // same index holds the same uuid and the old row was generating or its status changed.
            // For example, index 2 going from generating to done is redrawn, while rows whose uuid
            // differs at that index are skipped.
            mViewModel.snapshotCache().forEachIndexed { i, fresh ->
                if (i < list.data.size) {
                    val old = list.data[i]
                    if (old.uuid == fresh.uuid) {
                        val statusChanged = fresh.status != old.status
                        if (old.isGenerating || statusChanged) {
                            list.data[i] = fresh
                            list.notifyItemChanged(i)
                        }
                    }
                }
            }
        })

        mViewModel.hasMore.observe(this, Observer { more ->
            if (more == true) {
                adapter?.loadMoreModule?.loadMoreComplete()
            } else {
                // A null or false value ends paging.
                adapter?.loadMoreModule?.loadMoreEnd(true)
            }
        })
        mViewModel.loadMoreFail.observe(this, Observer { fail ->
            if (fail == true) adapter?.loadMoreModule?.loadMoreFail()
        })
        mViewModel.generatingCount.observe(this, Observer { count ->
            generating = count ?: 0
        })

        // 首次进入拉取列表
        mViewModel.refresh(true)
    }

    override fun onResume() {
        super.onResume()
        startAutoRefresh()
    }

    override fun onPause() {
        // Loops halt while paused; the next onResume restarts each with its full initial delay.
        stopAutoRefresh()
        super.onPause()
    }

    private fun startAutoRefresh() {
        // Clearing first keeps a repeated resume from queuing a second copy of each loop, which
        // would double its rate.
        stopAutoRefresh()
        pollHandler.postDelayed(pollRunnable, POLL_INTERVAL_MS)
        pollHandler.postDelayed(progressTickRunnable, PROGRESS_TICK_MS)
    }

    private fun stopAutoRefresh() {
        pollHandler.removeCallbacks(pollRunnable)
        pollHandler.removeCallbacks(progressTickRunnable)
    }

    companion object {
        private const val POLL_INTERVAL_MS = 10_000L
        private const val PROGRESS_TICK_MS = 1_000L
    }
}
