/*
 * Runs the home tab: a four-entry tool grid, a horizontal list of recent projects, a two-column
 * poster grid and a task entry, each of which leads on to other screens through ARouter paths.
 * initialViewData builds the three adapters, asks HomeFragmentVM for projects, posters and the
 * task summary, then observes its LiveData to fill the adapters and switch empty states.
 * initialViewClick attaches the tool-grid listener with a safe call, so it only takes effect if
 * initToolGrid has already created toolAdapter. Most entry points check the login first; the tool
 * dialogs then open the photo picker and pass the chosen paths to single or batch editors.
 */
package com.mivalor.photoshop.mvvm.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.jalmebex.libcore.mvvm.BaseNewMVVMFragment
import com.jalmebex.libcore.utils.UIUtils
import com.yalantis.ucrop.PhotoSelectTools
import com.mivalor.photoshop.R
import com.mivalor.photoshop.adapter.HomeProjectAdapter
import com.mivalor.photoshop.adapter.HomeToolAdapter
import com.mivalor.photoshop.adapter.PosterAdapter
import com.mivalor.photoshop.bean.HomeToolBean
import com.mivalor.photoshop.databinding.FragmentHomeBinding
import com.mivalor.photoshop.dialog.ToolBatchIntroDialog
import com.mivalor.photoshop.dialog.ToolIntroDialog
import com.mivalor.photoshop.mvvm.main.MainActivity

/**
 * Registers this fragment under the given ARouter path so other code can build it by that string.
 */
@Route(path = "/app/ROUTER_FRAGMENT_HOME")
class HomeFragment : BaseNewMVVMFragment<FragmentHomeBinding, HomeFragmentVM>() {

    /**
     * The adapters are set in the init methods; the click lambdas use !! because they only run
     * after their adapter exists.
     */
    private var toolAdapter: HomeToolAdapter? = null
    private var projectAdapter: HomeProjectAdapter? = null
    private var posterAdapter: PosterAdapter? = null

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = R.layout.fragment_home

    override fun initialViewClick() {
        dataBinding.bannerTextEdit.setOnClickListener { showTextEditSheet() }
        dataBinding.btnAiTextEdit.setOnClickListener { showTextEditSheet() }
        // Only works when the host is MainActivity; with any other host the click does nothing.
        dataBinding.bannerAiEmpower.setOnClickListener { (activity as? MainActivity)?.switchMainTab(1) }
        dataBinding.layoutTaskEntry.setOnClickListener {
            if (!UIUtils.isLogin()) {
                UIUtils.goLogin()
                return@setOnClickListener
            }
            ARouter.getInstance().build("/app/ROUTER_ACT_TASK_LIST").navigation()
        }
        // If toolAdapter is still null here, no listener is attached and the tool grid ignores
        // taps.
        toolAdapter?.setOnItemClickListener { _, _, position ->
            if (!UIUtils.isLogin()) {
                UIUtils.goLogin()
                return@setOnItemClickListener
            }
            // The routeType strings must match those set in initToolGrid; any other value falls
            // through and does nothing.
            when (toolAdapter!!.data[position].routeType) {
                "erase" -> showEraseSheet()
                "handwrite" -> showHandwriteSheet()
                "bg" -> showBgSheet()
                "ai" -> (activity as? MainActivity)?.switchMainTab(1)
            }
        }
        dataBinding.tvRecentMore.setOnClickListener {
            if (!UIUtils.isLogin()) {
                UIUtils.goLogin()
                return@setOnClickListener
            }
            ARouter.getInstance().build("/app/ROUTER_ACT_PROJECT_LIST").navigation()
        }
    }

    override fun initialViewData() {
        // Pushes viewSys down by the value from BarUtils.getStatusBarHeight() so the content sits below the status area.
        UIUtils.setMargin(dataBinding.viewSys, 0, BarUtils.getStatusBarHeight(), 0, 0)
        // The adapters are built before the loads and observers below, so the observers never meet
        // a null adapter once data arrives.
        initToolGrid()
        initRecentList()
        initPosters()
        mViewModel.loadRecentProjects()
        mViewModel.loadPosters()
        mViewModel.loadTaskSummary()

        // Bound to the view lifecycle, so each observer is removed when its view is destroyed.
        mViewModel.projectList.observe(viewLifecycleOwner) { list ->
            projectAdapter?.setNewInstance(ArrayList(list.orEmpty().filterNotNull()))
            // Computed from the unfiltered list, before null entries are dropped for the adapter.
            val hasProjects = !list.isNullOrEmpty()
            dataBinding.rvRecent.visibility = if (hasProjects) View.VISIBLE else View.GONE
            dataBinding.layoutEmptyProjects.visibility = if (hasProjects) View.GONE else View.VISIBLE
            // The section stays visible even with no projects, so the empty placeholder can show.
            dataBinding.llRecentSection.visibility = View.VISIBLE
            // The "more" link needs at least four items: with 3 projects it is hidden, with 4 it
            // shows.
            dataBinding.tvRecentMore.visibility =
                if (hasProjects && (list?.size ?: 0) >= 4) View.VISIBLE else View.GONE
        }
        mViewModel.posterList.observe(viewLifecycleOwner) { list ->
            posterAdapter?.setNewInstance(ArrayList(list.orEmpty().filterNotNull()))
            // A null or empty list hides the grid and shows the hint text instead.
            val hasPosters = !list.isNullOrEmpty()
            dataBinding.rvPosters.visibility = if (hasPosters) View.VISIBLE else View.GONE
            dataBinding.tvPosterHint.visibility = if (hasPosters) View.GONE else View.VISIBLE
        }
        // All three observers are tied to viewLifecycleOwner, so they stop when this fragment's
        // view is destroyed.
        mViewModel.taskSummary.observe(viewLifecycleOwner) { summary ->
            val unseen = summary?.first ?: 0
            // The pair holds the unseen count first and the running count second; a null summary
            // becomes 0 and 0, which shows the no-task text.
            val running = summary?.second ?: 0
            bindTaskEntry(unseen, running)
        }
    }

    /**
     * Projects and task counts are reloaded on every resume, so they refresh after returning from
     * an editor; posters are only loaded once in initialViewData.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.loadRecentProjects()
        mViewModel.loadTaskSummary()
    }

    /**
     * 任务入口三种状态：
     * - 有生成中：显示数量角标与「N个生成中」
     * - 无生成中但有任务：显示「查看任务」，无角标
     * - 都没有：显示「暂无任务」，无角标
     */
    private fun bindTaskEntry(unseen: Int, running: Int) {
        // The entry is made visible for every state, including when both counts are zero.
        dataBinding.layoutTaskEntry.visibility = View.VISIBLE
        if (running > 0) {
            dataBinding.tvTaskCount.visibility = View.VISIBLE
            dataBinding.tvTaskCount.text = running.toString()
            dataBinding.tvTaskRunning.text = "${running}个生成中"
            // Running work takes priority, so unseen is ignored: running 3 gives a badge of "3"
            // and the running-count text for 3.
            return
        }
        dataBinding.tvTaskCount.visibility = View.GONE
        // The badge text is cleared as well as hidden, so a stale count cannot reappear if
        // visibility changes elsewhere.
        dataBinding.tvTaskCount.text = ""
        dataBinding.tvTaskRunning.text = if (unseen > 0) "查看任务" else "暂无任务"
    }

    private fun initToolGrid() {
        // Each routeType here drives the when branch in initialViewClick; only the AI entry
        // carries a badge.
        val tools = mutableListOf(
            HomeToolBean("AI 去印", R.mipmap.img_home_grid_1, routeType = "erase"),
            HomeToolBean("手写体", R.mipmap.img_home_grid_2, routeType = "handwrite"),
            HomeToolBean("智能换背", R.mipmap.img_home_grid_3, routeType = "bg"),
            HomeToolBean("AI生图", R.mipmap.img_home_grid_4, badge = "Hot", routeType = "ai"),
        )
        toolAdapter = HomeToolAdapter(R.layout.item_home_tool)
        // Four columns put all four tools in a single row.
        dataBinding.rvTools.layoutManager = GridLayoutManager(context, 4)
        dataBinding.rvTools.adapter = toolAdapter
        toolAdapter!!.setNewInstance(tools)
    }

    private fun initRecentList() {
        projectAdapter = HomeProjectAdapter(R.layout.item_home_project)
        // Recent projects scroll sideways in a single row.
        dataBinding.rvRecent.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        dataBinding.rvRecent.adapter = projectAdapter
        projectAdapter?.setOnItemClickListener { _, _, position ->
            val item = projectAdapter!!.getItem(position)
            ARouter.getInstance()
                .build("/app/ROUTER_ACT_PROJECT_PREVIEW")
                .withString("image_url", item.image_url)
                .withString("tool_used", item.tool_used)
                .navigation()
        }
    }

    private fun initPosters() {
        posterAdapter = PosterAdapter(R.layout.item_poster)
        dataBinding.rvPosters.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        dataBinding.rvPosters.adapter = posterAdapter
        posterAdapter?.setOnItemClickListener { _, _, position ->
            val item = posterAdapter!!.getItem(position)
            // The preview screen gets the poster id, title and cover URL as string extras.
            ARouter.getInstance()
                .build("/app/ROUTER_ACT_POSTER_DETAIL")
                .withString("poster_id", item.id)
                .withString("poster_title", item.title)
                .withString("cover_url", item.cover_url)
                .navigation()
        }
    }

    private fun showTextEditSheet() {
        if (!UIUtils.isLogin()) {
            UIUtils.goLogin()
            return
        }
        // The dialog offers a batch or a single path; both lead to the "text" editors.
        ToolBatchIntroDialog(
            requireActivity(),
            "无痕改字",
            "图片文字随心改，无痕生成新内容",
            R.mipmap.img_dialog_gt_1,
            onBatchSelect = { pickBatchAndOpenEditor("text") },
            onSingleSelect = { pickAndOpenEditor("text") },
        ).show()
    }

    private fun showEraseSheet() {
        if (!UIUtils.isLogin()) {
            UIUtils.goLogin()
            return
        }
        ToolBatchIntroDialog(
            requireActivity(),
            "AI消除填充",
            "一键消除水印，自动 AI 填充",
            R.mipmap.img_dialog_gt_2,
            onBatchSelect = { pickBatchAndOpenEditor("erase") },
            onSingleSelect = { pickAndOpenEditor("erase") },
        ).show()
    }

    private fun pickAndOpenEditor(type: String) {
        // Login is checked again because this can run from a dialog callback after the earlier
        // check.
        if (!UIUtils.isLogin()) {
            UIUtils.goLogin()
            return
        }
        // At most one image is allowed; a null or empty path means nothing was picked and no
        // navigation happens.
        PhotoSelectTools.showPhotoOrCamera(requireActivity(), false, 1, true) { _, _, photo, _ ->
            if (!photo.isNullOrEmpty()) {
                // Only "erase" picks the erase screen; any other type opens the text editor.
                val target = if (type == "erase") {
                    "/app/ROUTER_ACT_AI_ERASE"
                } else {
                    "/app/ROUTER_ACT_TEXT_EDIT"
                }
                ARouter.getInstance().build(target)
                    .withString("image_path", photo)
                    .navigation()
            }
        }
    }

    /** 选择最多 9 张图片后进入对应的批量编辑页 */
    private fun pickBatchAndOpenEditor(type: String) {
        if (!UIUtils.isLogin()) {
            UIUtils.goLogin()
            return
        }
        // Up to nine images may be picked, and the list in the fourth callback argument is passed
        // on whole.
        PhotoSelectTools.showPhotoOrCamera(requireActivity(), false, 9, true) { _, _, _, photos ->
            if (!photos.isNullOrEmpty()) {
                val target = if (type == "erase") {
                    "/app/ROUTER_ACT_BATCH_AI_ERASE"
                } else {
                    "/app/ROUTER_ACT_BATCH_TEXT_EDIT"
                }
                // The batch screens receive all chosen paths as a string array list under
                // "image_paths".
                ARouter.getInstance().build(target)
                    .withStringArrayList("image_paths", photos)
                    .navigation()
            }
        }
    }

    private fun showHandwriteSheet() {
        // No login check here: it is only reached from the tool grid listener, which has already
        // checked.
        ToolIntroDialog(
            requireActivity(),
            "模拟手写体",
            "上传笔迹与纸张，生成手写效果",
            R.mipmap.img_dialog_gt_3,
            "单图修改",
        ) {
            ARouter.getInstance().build("/app/ROUTER_ACT_HANDWRITE").navigation()
        }.show()
    }

    private fun showBgSheet() {
        // Like the handwrite dialog, its single action button only navigates; no photo is picked
        // here.
        ToolIntroDialog(
            requireActivity(),
            "自动抠图换背景",
            "智能抠图并替换背景",
            R.mipmap.img_dialog_gt_4,
            "单图修改",
        ) {
            ARouter.getInstance().build("/app/ROUTER_ACT_BG_REPLACE").navigation()
        }.show()
    }
}
