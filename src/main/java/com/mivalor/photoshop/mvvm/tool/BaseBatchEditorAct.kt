/*
 * Keeps a list of image paths on one shared editing canvas and lets the user step between the
 * images with previous and next buttons. Each image keeps its own drawn areas. Before the index
 * changes, the canvas areas are copied into batchAreasMap under the old index. Loading an image
 * then either restores that copy or starts a fresh history. Subclasses call initBatchPaths before
 * the base initialViewData. validateAllBatchImagesReady gates generation by checking every image's
 * saved areas.
 */
package com.mivalor.photoshop.mvvm.tool

import android.graphics.BitmapFactory
import android.graphics.RectF
import android.view.View

import com.jalmebex.libcore.utils.ToastUtil
import com.mivalor.photoshop.bean.EditAreaBean
import com.mivalor.photoshop.tools.AiTaskNavHelper
import com.mivalor.photoshop.tools.CreditTools
import com.mivalor.photoshop.widget.EditorDrawMode

/**
 * 批量编辑基类：同一套工具条 / 画框 / 生成入口，在多张图间切换编辑。
 * 每张图独立保留框选画面（[batchAreasMap]）。
 */
abstract class BaseBatchEditorAct : BaseEditorAct() {

    /**
     * Holds only non-empty paths, in the given order; a position in this list is both a
     * batchImageIndex value and a batchAreasMap key.
     */
    val batchImagePaths = ArrayList<String>()
    /** 当前展示的图片下标 */
    var batchImageIndex: Int = 0

    /**
     * Only saveCurrentBatchState writes here, so an image that was never left or validated has no
     * entry and loads with a fresh canvas history.
     */
    val batchAreasMap = HashMap<Int, List<EditAreaBean>>()

    override fun isBatchMode(): Boolean = true
    /**
     * Never reports zero: an empty list still counts as one image.
     */
    override fun batchImageCount(): Int = batchImagePaths.size.coerceAtLeast(1)

    open fun onBeforeSwitchBatchImage() = Unit

    abstract fun batchTaskType(): String

    /**
     * Resets the index to 0 and sets imagePath to the first kept path, or to an empty string when
     * no path is kept; existing entries in batchAreasMap are not cleared.
     */
    fun initBatchPaths(paths: List<String>) {
        batchImagePaths.clear()
        batchImagePaths.addAll(paths.filter { it.isNotEmpty() })
        batchImageIndex = 0
        imagePath = batchImagePaths.firstOrNull().orEmpty()
    }

    override fun initialViewClick() {
        super.initialViewClick()
        dataBinding.btnPrevImage.setOnClickListener { switchBatchImage(batchImageIndex - 1) }
        dataBinding.btnNextImage.setOnClickListener { switchBatchImage(batchImageIndex + 1) }
    }

    override fun initialViewData() {
        super.initialViewData()
        setupBatchToolbar()
        updateBatchIndexUi()
        updateBatchNavUi()
    }

    private fun setupBatchToolbar() {
        dataBinding.tvBatchIndex.visibility = View.VISIBLE
        dataBinding.toolBarTvTitle.visibility = View.GONE
        dataBinding.viewTopLine.visibility = View.VISIBLE
        dataBinding.btnPrevImage.visibility = View.VISIBLE
        dataBinding.btnNextImage.visibility = View.VISIBLE
    }

    /**
     * Out-of-range targets are ignored, so the buttons can pass index ±1 without bounds checks;
     * the hook and the save run before the index changes, so the snapshot is stored under the
     * image being left.
     */
    private fun switchBatchImage(index: Int) {
        if (index !in batchImagePaths.indices) return
        onBeforeSwitchBatchImage()
        saveCurrentBatchState()
        batchImageIndex = index
        loadBatchImageAt(index)
        updateBatchIndexUi()
        updateBatchNavUi()
    }

    private fun updateBatchIndexUi() {
        val total = batchImagePaths.size.coerceAtLeast(1)
        // With index 1 and three paths this shows "2/3"; an empty list shows "1/1".
        dataBinding.tvBatchIndex.text = "${batchImageIndex + 1}/$total"
        dataBinding.btnGenerate.text =
            CreditTools.editorBatchGenerateButtonText(creditFunctionTag(), total)
    }

    private fun updateBatchNavUi() {
        val total = batchImagePaths.size
        dataBinding.btnPrevImage.isEnabled = batchImageIndex > 0
        dataBinding.btnPrevImage.alpha = if (batchImageIndex > 0) 1f else 0.4f
        // With three paths and index 2, next is disabled and dimmed to 0.4; with no paths both
        // buttons are disabled.
        dataBinding.btnNextImage.isEnabled = batchImageIndex < total - 1
        dataBinding.btnNextImage.alpha = if (batchImageIndex < total - 1) 1f else 0.4f
    }

    /**
     * Does not change batchImageIndex, so a caller that loads other images only for export must
     * reload the current one afterwards.
     */
    fun loadBatchImageAt(index: Int) {
        val path = batchImagePaths.getOrNull(index) ?: return
        currentPath = path
        dataBinding.btnPick.visibility = View.GONE
        val bitmap = BitmapFactory.decodeFile(path) ?: return
        dataBinding.editorCanvas.setImageBitmap(bitmap)
        val areas = batchAreasMap[index]
        // An empty saved list is treated like no entry: history is reset and, in rect mode with
        // the guide enabled, a centre guide rectangle is added.
        if (!areas.isNullOrEmpty()) {
            dataBinding.editorCanvas.restoreAreasSnapshot(areas)
        } else {
            dataBinding.editorCanvas.initHistory()
            if (enableRectModeFirstGuide() && currentMode == EditorDrawMode.RECT) {
                dataBinding.editorCanvas.addCenterGuideRect()
            }
        }
        refreshUndoRedo()
        refreshBottomUi()
    }

    fun saveCurrentBatchState() {
        if (batchImagePaths.isEmpty()) return
        // Stores a copy, not the canvas list, so drawing on another image later cannot alter this
        // snapshot.
        batchAreasMap[batchImageIndex] = deepCopyAreas(dataBinding.editorCanvas.areas)
    }

    /** 深拷贝框选区域，避免与画布共用矩形和路径对象。 */
    private fun deepCopyAreas(list: List<EditAreaBean>): List<EditAreaBean> =
        list.map {
            EditAreaBean(
                it.id,
                it.type,
                it.rect?.let { rect -> RectF(rect) },
                it.rectShape,
                it.copyPath(),
                it.text,
                it.strokeWidth
            )
        }

    /** 校验全部图片并跳转到出错图（用于生成拦截）。 */
    fun validateAllBatchImagesReady(): Boolean {
        saveCurrentBatchState()
        batchImagePaths.forEachIndexed { index, _ ->
            val areas = batchAreasMap[index].orEmpty()
            if (areas.isEmpty()) {
                ToastUtil.show("图${index + 1}还没处理，请处理后再生成")
                // Images are checked in order, so the first failing one is reported and put on
                // screen; the switch is skipped when it is already shown.
                if (index != batchImageIndex) switchBatchImage(index)
                return false
            }
            if (isTextMode()) {
                val missingTextIndex = areas.indexOfFirst { it.text.trim().isEmpty() }
                if (missingTextIndex >= 0) {
                    ToastUtil.show("图${index + 1}第${missingTextIndex + 1}个框选没有输入修改描述")
                    if (index != batchImageIndex) switchBatchImage(index)
                    return false
                }
            }
        }
        return true
    }

    fun navigateToTaskListSubmitted() {
        AiTaskNavHelper.goTaskListAfterSubmit(this)
    }
}
