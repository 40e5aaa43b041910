/*
 * Hosts the text-edit tool: the user marks up to three rectangle or brush areas on an image, types
 * a description for each, and submits them for generation. `generate` runs in a fixed order: it
 * checks the image, checks the areas, exports an annotated composite, and asks the server whether
 * "change_word" may be used. Only a result of 1 reaches `goSubmit`. An input overlay of per-area
 * text fields sits above the soft keyboard. It is driven by the shared `inputOverlayVisible` and
 * `lastKeyboardHeight` state, which window-inset events and user actions both update.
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
import com.mivalor.photoshop.tools.AiTaskNavHelper
import com.mivalor.photoshop.tools.UserInfoRefreshHelper
import com.mivalor.photoshop.widget.EditorDrawMode

/**
 * 无痕改字：框选或涂抹需要修改的区域并输入修改描述。
 */
@Route(path = "/app/ROUTER_ACT_TEXT_EDIT")
class TextEditAct : BaseEditorAct() {

    /**
     * Route extra "image_path"; `initialViewData` copies it into `imagePath` before the base setup
     * runs.
     */
    @Autowired(name = "image_path")
    @JvmField
    var injectedImagePath: String = ""

    /**
     * True only between `showInputOverlay` and `hideInputOverlay`; it gates keyboard margin
     * updates and adapter rebinding.
     */
    private var inputOverlayVisible = false
    /**
     * Last non-zero IME bottom inset in pixels; 0 means the keyboard is treated as closed.
     */
    private var lastKeyboardHeight = 0

    /**
     * The cast holds because `initViewModel` supplies a `TextEditViewModel`.
     */
    private val textViewModel: TextEditViewModel
        get() = mViewModel as TextEditViewModel

    override fun initViewModel(): EditorViewModel {
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory)[TextEditViewModel::class.java]
    }

    override fun pageTitle(): String = "无痕改字"

    override fun creditFunctionTag(): String = "change_word"

    override fun maxAreaCount(): Int = 3

    override fun defaultDrawMode(): EditorDrawMode = EditorDrawMode.RECT

    override fun enableInputOverlay(): Boolean = true

    override fun isTextMode(): Boolean = true

    override fun enableRectModeFirstGuide(): Boolean = true

    /**
     * Ready only when there is at least one area and every area has non-blank text.
     */
    override fun isGenerateInputReady(areas: List<EditAreaBean>): Boolean {
        return areas.isNotEmpty() && findFirstAreaMissingDescriptionIndex(areas) == null
    }

    /**
     * For area texts ["a", " ", ""], the missing index is 2, so the toast names the second
     * selection and generation stops.
     */
    override fun validateAreasBeforeGenerate(areas: List<EditAreaBean>): Boolean {
        val missingIndex = findFirstAreaMissingDescriptionIndex(areas) ?: return true
        ToastUtil.show("第${missingIndex}个框选没有输入修改描述")
        return false
    }

    override fun initialViewData() {
        // Set before `super` so the base setup already sees the injected path.
        imagePath = injectedImagePath
        super.initialViewData()
        setupInputOverlay()
    }

    /**
     * Every early exit calls `cancelGenerateSession`; a submission ends the session through
     * `endGenerateSession` in either `goSubmit` callback instead.
     */
    override fun generate() {
        if (currentPath.isEmpty()) {
            ToastUtil.show("请先选择图片")
            cancelGenerateSession()
            return
        }
        val areas = dataBinding.editorCanvas.getAreas()
        if (areas.isEmpty()) {
            ToastUtil.show("请先框选或涂抹需要修改的区域")
            cancelGenerateSession()
            return
        }
        // Exported before the server check so the callback can capture the composite's file path.
        val compositePath = dataBinding.editorCanvas.exportCompositeToCacheFile()
        if (compositePath.isNullOrEmpty()) {
            ToastUtil.show("生成标注图失败")
            cancelGenerateSession()
            return
        }
        showLoading(true)
        // The callback hides loading first, then branches: 1 submits, 2 opens the membership page,
        // 3 opens the points mall, and any other value just cancels the session.
        HttpUtils.checkCanUse("change_word") { i ->
            hideLoading()
            when (i) {
                1 -> goSubmit(compositePath, areas)
                2 -> {
                    cancelGenerateSession()
                    UIUtils.goWebAct(
                        AppContext.getInstance().getSPHelper().getBaseUrl() + "/vip/page",
                        "会员中心",
                        "会员中心",
                        "func_ai_text_modify"
                    )
                }
                3 -> {
                    cancelGenerateSession()
                    UIUtils.goWebAct(
                        AppContext.getInstance().getSPHelper().getBaseUrl() + "/vip/page",
                        "积分商城",
                        "积分商城",
                        "func_ai_text_modify"
                    )
                }
                else -> cancelGenerateSession()
            }
        }
    }

    /**
     * Polling is stopped and the keyboard and overlay are dismissed before the base teardown runs.
     */
    override fun onDestroy() {
        textViewModel.cancelPolling()
        dismissInputOverlayWithKeyboard()
        super.onDestroy()
    }

    override fun onAreaInputRequestEdit(areaId: String) {
        showInputOverlay(areaId)
    }

    /**
     * Closes the overlay so the adapter does not stay bound to an area that is being deleted.
     */
    override fun onBeforeAreaDelete(areaId: String) {
        if (inputOverlayVisible) {
            hideInputOverlay()
        }
    }

    /**
     * The adapter is rebound only while the overlay is shown, keeping its rows and selection in
     * step with the canvas.
     */
    override fun refreshBottomUi() {
        super.refreshBottomUi()
        if (inputOverlayVisible) {
            val currentAreas = dataBinding.editorCanvas.getAreas()
            val currentSelectedId = dataBinding.editorCanvas.getSelectedId()
            areaInputAdapter?.bindEditAreas(currentAreas, currentSelectedId)
        }
    }

    private fun setupInputOverlay() {
        dataBinding.inputTouchMask.setOnClickListener {
            dismissInputOverlayWithKeyboard()
        }
        // Reports the IME bottom inset on every dispatch and returns the insets unchanged;
        // `requestApplyInsets` then triggers a first dispatch.
        ViewCompat.setOnApplyWindowInsetsListener(dataBinding.root) { _, insets ->
            val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            onKeyboardHeightChanged(imeHeight)
            insets
        }
        ViewCompat.requestApplyInsets(dataBinding.root)
    }

    /**
     * Does nothing when the canvas has no areas.
     */
    private fun showInputOverlay(selectedAreaId: String) {
        val currentAreas = dataBinding.editorCanvas.getAreas()
        if (currentAreas.isEmpty()) return
        inputOverlayVisible = true
        dataBinding.inputOverlay.visibility = View.VISIBLE
        areaInputAdapter?.bindEditAreas(currentAreas, selectedAreaId)
        areaInputAdapter?.updateSelection(selectedAreaId)
        // Focus is posted so it happens after the rebinding has laid out the rows.
        dataBinding.inputPanel.post {
            areaInputAdapter?.focusEditText(selectedAreaId)
        }
    }

    /**
     * Safe to call twice because of the guard. It resets the panel margin, empties the adapter,
     * then re-applies each area's text for display.
     */
    private fun hideInputOverlay() {
        if (!inputOverlayVisible) return
        inputOverlayVisible = false
        dataBinding.inputOverlay.visibility = View.GONE
        UIUtils.setMargin(dataBinding.inputPanel, 0, 0, 0, 0)
        areaInputAdapter?.bindEditAreas(emptyList())
        dataBinding.editorCanvas.getAreas().forEach { area ->
            areaInputAdapter?.applyDisplayText(area.id, area.text)
        }
    }

    /**
     * For example, an inset of 800 stores 800 and, if the overlay is shown, lifts the panel by
     * 800. A later 0 resets it to 0, clears the margin and hides the overlay. Further zeros are
     * ignored because `lastKeyboardHeight` is already 0.
     */
    private fun onKeyboardHeightChanged(eventHeight: Int) {
        if (eventHeight > 0) {
            lastKeyboardHeight = eventHeight
            if (inputOverlayVisible) {
                UIUtils.setMargin(dataBinding.inputPanel, 0, 0, 0, lastKeyboardHeight)
            }
        } else if (lastKeyboardHeight > 0) {
            lastKeyboardHeight = 0
            UIUtils.setMargin(dataBinding.inputPanel, 0, 0, 0, 0)
            if (inputOverlayVisible) {
                hideInputOverlay()
            }
        }
    }

    /**
     * With the keyboard open, the overlay closes later through the zero-inset event; with it
     * already closed, the overlay is hidden here directly.
     */
    private fun dismissInputOverlayWithKeyboard() {
        hideSoftBoard()
        if (lastKeyboardHeight == 0) {
            hideInputOverlay()
        }
    }

    /**
     * Returns a 1-based index for the user-facing message, or null when all areas have text.
     * Whitespace-only text counts as missing.
     */
    private fun findFirstAreaMissingDescriptionIndex(areas: List<EditAreaBean>): Int? {
        areas.forEachIndexed { index, area ->
            if (area.text.trim().isEmpty()) {
                return index + 1
            }
        }
        return null
    }

    /**
     * Sends the source image (`currentPath`) and the annotated composite (`path`) together with
     * the areas; both callbacks dismiss loading and end the session.
     */
    private fun goSubmit(path: String, areas: List<EditAreaBean>) {
        showLoadingDialog("提交中")
        textViewModel.submitChangeWordBatch(
            currentPath,
            path,
            submitRatio,
            areas,
            { _ ->
                // 提交成功后清理弹窗和会话状态，刷新用户信息并跳转任务列表
                hideLoading()
                endGenerateSession()
                UserInfoRefreshHelper.refreshFromServer()
                AiTaskNavHelper.goTaskListAfterSubmit(this)
            },
            { msg ->
                hideLoading()
                endGenerateSession()
                ToastUtil.show(msg)
            }
        )
    }
}
