/*
 * Batch text-replacement screen: the user marks up to three rectangles on each of several images,
 * types new text for them, and one change_word task is submitted per image. Image paths come in
 * through the injected list, and generate first checks readiness, then asks HttpUtils.checkCanUse
 * whether to go on. submitAllTasks loads each image onto the canvas, exports it and submits it
 * through TextEditViewModel, and a shared countdown triggers onBatchSubmitDone once. A text-input
 * overlay opens per area and sits above the keyboard using IME insets. inputOverlayVisible and
 * lastKeyboardHeight are shared between the inset callback and the show/hide methods.
 */
package com.mivalor.photoshop.mvvm.tool

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalmebex.libcore.AppContext
import com.jalmebex.libcore.utils.HttpUtils
import com.jalmebex.libcore.utils.ToastUtil
import com.jalmebex.libcore.utils.UIUtils
import com.mivalor.photoshop.bean.EditAreaBean
import com.mivalor.photoshop.tools.UserInfoRefreshHelper
import com.mivalor.photoshop.widget.EditorDrawMode
import java.util.concurrent.atomic.AtomicInteger

/**
 * 无痕改字 — 多图批量，选矩形区域并填写新文字。
 */
@Route(path = "/app/ROUTER_ACT_BATCH_TEXT_EDIT")
class BatchTextEditAct : BaseBatchEditorAct() {

    /**
     * Set by the ARouter injector from the "image_paths" extra; null when the extra is absent,
     * which initialViewData treats as an empty list.
     */
    @Autowired(name = "image_paths")
    @JvmField
    var injectedImagePaths: java.util.ArrayList<String>? = null

    /**
     * True from showInputOverlay until hideInputOverlay; it gates keyboard margin updates and
     * makes repeated hides no-ops.
     */
    private var inputOverlayVisible = false
    /**
     * Last positive IME bottom inset; zero means the keyboard is seen as closed, so a close is
     * handled once and repeated zero insets are ignored.
     */
    private var lastKeyboardHeight = 0

    override fun initialViewData() {
        // Paths are registered before super.initialViewData runs; a null injected list becomes an
        // empty batch.
        initBatchPaths(injectedImagePaths ?: emptyList())
        super.initialViewData()
        setupInputOverlay()
    }

    override fun initViewModel(): EditorViewModel {
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        // getTextViewModel casts mViewModel to TextEditViewModel, so this type must stay in sync
        // with that cast.
        return ViewModelProvider(this, factory)[TextEditViewModel::class.java]
    }

    private fun getTextViewModel(): TextEditViewModel = mViewModel as TextEditViewModel

    override fun onDestroy() {
        getTextViewModel().cancelPolling()
        dismissInputOverlayWithKeyboard()
        super.onDestroy()
    }

    override fun pageTitle(): String = "无痕改字"

    override fun batchTaskType(): String = "change_word"

    override fun creditFunctionTag(): String = "change_word"

    override fun maxAreaCount(): Int = 3

    override fun defaultDrawMode(): EditorDrawMode = EditorDrawMode.RECT

    override fun enableRectModeFirstGuide(): Boolean = true

    override fun isTextMode(): Boolean = true
    override fun enableInputOverlay(): Boolean = true

    /**
     * Both checks ignore the areas argument: readiness needs only a non-empty batch, and
     * validation covers every batch image.
     */
    override fun validateAreasBeforeGenerate(areas: List<EditAreaBean>): Boolean {
        return validateAllBatchImagesReady()
    }

    override fun isGenerateInputReady(areas: List<EditAreaBean>): Boolean {
        return batchImagePaths.isNotEmpty()
    }

    override fun generate() {
        if (batchImagePaths.isEmpty()) {
            ToastUtil.show("请先选择图片")
            cancelGenerateSession()
            return
        }
        if (!validateAllBatchImagesReady()) {
            cancelGenerateSession()
            return
        }
        showLoading(true)
        // 1 submits all images, 2 opens the member page, 3 opens the points mall, and any other
        // value just cancels; every non-submit branch cancels the generate session.
        HttpUtils.checkCanUse("change_word") { whatNext ->
            hideLoading()
            when (whatNext) {
                1 -> submitAllTasks()
                2 -> {
                    cancelGenerateSession()
                    UIUtils.goWebAct(AppContext.getInstance().spHelper.baseUrl + "/vip/page", "会员中心", "会员中心", "func_ai_text_modify")
                }
                3 -> {
                    cancelGenerateSession()
                    UIUtils.goWebAct(AppContext.getInstance().spHelper.baseUrl + "/vip/page", "积分商城", "积分商城", "func_ai_text_modify")
                }
                else -> cancelGenerateSession()
            }
        }
    }

    private fun submitAllTasks() {
        showLoadingDialog("提交中")
        // The current index is kept so the canvas can be restored after the loop has loaded every
        // other image onto it.
        val originalIdx = batchImageIndex
        saveCurrentBatchState()
        val total = batchImagePaths.size
        // Decremented once per image on export failure, submit success or submit failure, so only
        // the last completion calls onBatchSubmitDone. Example: 3 images, one export fails: 3→2 at
        // once, then the callbacks take it 2→1→0, giving success 2 and hasError true.
        val remaining = AtomicInteger(total)
        val success = AtomicInteger(0)
        var hasError = false
        batchImagePaths.forEachIndexed { index, path ->
            val areas = batchAreasMap[index] ?: emptyList()

            // 先加载对应图片到画布再导出
            loadBatchImageAt(index)
            // The export runs right after loadBatchImageAt, so the composite reflects the image at
            // this index.
            val compositePath = dataBinding.editorCanvas.exportCompositeToCacheFile()
            if (compositePath.isNullOrEmpty()) {
                hasError = true
                if (remaining.decrementAndGet() == 0) onBatchSubmitDone(success.get(), originalIdx, hasError)
                return@forEachIndexed
            }

            // Areas come from batchAreasMap, and an index with no saved entry submits an empty
            // list.
            getTextViewModel().submitChangeWordBatch(
                path, compositePath, submitRatio, areas,
                { openApiId ->
                    success.incrementAndGet()
                    if (remaining.decrementAndGet() == 0) onBatchSubmitDone(success.get(), originalIdx, hasError)
                },
                {
                    hasError = true
                    if (remaining.decrementAndGet() == 0) onBatchSubmitDone(success.get(), originalIdx, hasError)
                }
            )
        }
    }

    private fun onBatchSubmitDone(successCount: Int, originalIdx: Int, hasError: Boolean) {
        hideLoading()
        endGenerateSession()
        // 恢复到提交前的图片
        loadBatchImageAt(originalIdx)
        // One success is enough to refresh user info and open the task list; only a batch with
        // zero successes shows the failure toast.
        if (successCount > 0) {
            UserInfoRefreshHelper.refreshFromServer()
            navigateToTaskListSubmitted()
        } else {
            ToastUtil.show("任务提交失败")
        }
    }

    private fun setupInputOverlay() {
        dataBinding.inputTouchMask.setOnClickListener { dismissInputOverlayWithKeyboard() }
        // The insets are returned unconsumed after their IME bottom value is forwarded.
        ViewCompat.setOnApplyWindowInsetsListener(dataBinding.root) { _, windowInsets ->
            val imeHeight = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            onKeyboardHeightChanged(imeHeight)
            windowInsets
        }
        // Requests insets at once so the current keyboard height is delivered without waiting for
        // a change.
        ViewCompat.requestApplyInsets(dataBinding.root)
    }

    /**
     * Positive height: store it and lift the input panel by it if the overlay is open. Zero after
     * a positive height: the keyboard closed, so reset the margin and hide the overlay.
     */
    private fun onKeyboardHeightChanged(height: Int) {
        if (height > 0) {
            lastKeyboardHeight = height
            if (inputOverlayVisible) {
                UIUtils.setMargin(dataBinding.inputPanel, 0, 0, 0, height)
            }
        } else if (lastKeyboardHeight > 0) {
            lastKeyboardHeight = 0
            UIUtils.setMargin(dataBinding.inputPanel, 0, 0, 0, 0)
            if (inputOverlayVisible) {
                hideInputOverlay()
            }
        }
    }

    override fun onAreaInputRequestEdit(areaId: String) {
        showInputOverlay(areaId)
    }

    override fun onBeforeAreaDelete(areaId: String) {
        if (inputOverlayVisible) {
            hideInputOverlay()
        }
    }

    /**
     * hideInputOverlay is called directly because dismissInputOverlayWithKeyboard hides the
     * overlay only when the keyboard is already closed.
     */
    override fun onBeforeSwitchBatchImage() {
        dismissInputOverlayWithKeyboard()
        hideInputOverlay()
    }

    override fun refreshBottomUi() {
        super.refreshBottomUi()
        // While the overlay is open, the adapter is rebound so its rows follow the canvas areas
        // and selection.
        if (inputOverlayVisible) {
            val areas = dataBinding.editorCanvas.getAreas()
            val selectedId = dataBinding.editorCanvas.getSelectedId()
            areaInputAdapter?.bindEditAreas(areas, selectedId)
        }
    }

    private fun showInputOverlay(focusedId: String) {
        val areas = dataBinding.editorCanvas.getAreas()
        // With no areas the overlay stays closed and the visibility flag is not set.
        if (areas.isEmpty()) {
            return
        }
        inputOverlayVisible = true
        dataBinding.inputOverlay.visibility = View.VISIBLE
        areaInputAdapter?.bindEditAreas(areas, focusedId)
        areaInputAdapter?.updateSelection(focusedId)
        // Focus is posted to the panel's queue so it runs after the current binding work.
        dataBinding.inputPanel.post {
            areaInputAdapter?.focusEditText(focusedId)
        }
    }

    private fun hideInputOverlay() {
        if (!inputOverlayVisible) {
            return
        }
        inputOverlayVisible = false
        dataBinding.inputOverlay.visibility = View.GONE
        UIUtils.setMargin(dataBinding.inputPanel, 0, 0, 0, 0)

        // The input rows are cleared, then each area's text is passed to the adapter as display
        // text.
        val emptyAreas = emptyList<EditAreaBean>()
        areaInputAdapter?.bindEditAreas(emptyAreas)

        val areas = dataBinding.editorCanvas.getAreas()
        areas.forEach { area ->
            areaInputAdapter?.applyDisplayText(area.id, area.text)
        }
    }

    /**
     * With the keyboard open, hiding it brings a zero inset that closes the overlay in
     * onKeyboardHeightChanged; with it already closed, the overlay is hidden here.
     */
    private fun dismissInputOverlayWithKeyboard() {
        hideSoftBoard()
        if (lastKeyboardHeight == 0) {
            hideInputOverlay()
        }
    }
}
