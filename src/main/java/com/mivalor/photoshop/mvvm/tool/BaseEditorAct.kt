/*
 * Runs an image editor screen: an image, passed in or picked, is loaded into the editor canvas,
 * the user marks areas in rectangle, smear or ratio mode, and the subclass's generate() takes over
 * from there. Canvas callbacks for area, selection and history changes feed refreshBottomUi and
 * refreshUndoRedo, which recompute the undo/redo tints and the generate button's state and text.
 * Subclasses supply the title, area limit, start mode, credit tag and generation, and may override
 * hooks for validation, input overlays, deletion and readiness. Each generation is a
 * GenerateLoadingHelper session that is opened on tap and closed with cancelGenerateSession or
 * endGenerateSession, which onDestroy also calls.
 */
package com.mivalor.photoshop.mvvm.tool

import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.jalmebex.libcore.mvvm.BaseNewMVVMActivity
import com.jalmebex.libcore.utils.StatusBarUtils
import com.jalmebex.libcore.utils.ToastUtil
import com.yalantis.ucrop.PhotoSelectTools
import com.mivalor.photoshop.R
import com.mivalor.photoshop.adapter.EditorAreaInputAdapter
import com.mivalor.photoshop.adapter.RatioChipAdapter
import com.mivalor.photoshop.bean.EditAreaBean
import com.mivalor.photoshop.databinding.ActivityEditorBinding
import com.mivalor.photoshop.tools.CreditTools
import com.mivalor.photoshop.tools.GenerateLoadingHelper
import com.mivalor.photoshop.tools.PortraitAuthHelper
import com.mivalor.photoshop.tools.ToolUiHelper
import com.mivalor.photoshop.widget.EditorCanvasView
import com.mivalor.photoshop.widget.EditorDrawMode

abstract class BaseEditorAct : BaseNewMVVMActivity<ActivityEditorBinding, EditorViewModel>() {

    override fun getLayout(): Int = R.layout.activity_editor

    @JvmField
    var imagePath: String = ""

    /**
     * Path of the image on the canvas; while empty, tryAddRectModeGuide treats the screen as
     * having no image yet.
     */
    var currentPath = ""
    var currentMode = EditorDrawMode.SMEAR
    /**
     * Set together with currentMode in initialViewData and switchMode.
     */
    var lastEditMode = EditorDrawMode.SMEAR
    /**
     * Keeps the centred guide rectangle to one per activity instance, even if the user deletes it
     * afterwards.
     */
    private var hasAddedRectModeGuide: Boolean = false
    /**
     * Updated by the ratio list's onSelect callback; submitRatio reads it when a request is built.
     */
    var selectedRatio = ToolUiHelper.editorAspectRatios.first()
    /**
     * Reset to SQUARE each time switchMode enters RECT, and set by the three shape buttons.
     */
    private var selectedPresetShape = EditorCanvasView.PresetShape.SQUARE
    private var ratioAdapter: RatioChipAdapter? = null
    var areaInputAdapter: EditorAreaInputAdapter? = null

    abstract fun isTextMode(): Boolean
    abstract fun pageTitle(): String
    /**
     * Passed to the canvas through setMaxAreas; reaching it fires the area-limit toast.
     */
    abstract fun maxAreaCount(): Int
    abstract fun creditFunctionTag(): String
    /** 框选模式下载入图片且无区域时，自动添加一个居中引导框 */
    open fun enableRectModeFirstGuide(): Boolean = false

    /**
     * Applied twice in initialViewData: first directly, then again through switchMode once any
     * passed image is loaded.
     */
    abstract fun defaultDrawMode(): EditorDrawMode

    open fun enableInputOverlay(): Boolean = false

    open fun editInDisplay(): Boolean = false

    open fun isBatchMode(): Boolean = false

    open fun batchImageCount(): Int = 1

    override fun initialViewClick() {
        dataBinding.toolIvBack.setOnClickListener { finish() }

        dataBinding.btnPick.setOnClickListener { pickImage() }

        dataBinding.btnGenerate.setOnClickListener {
            // When tryBeginGenerate returns false the tap does nothing; every later return path
            // must close the session opened here.
            if (!GenerateLoadingHelper.tryBeginGenerate()) return@setOnClickListener
            if (!validateAreasBeforeGenerate(dataBinding.editorCanvas.areas)) {
                cancelGenerateSession()
                return@setOnClickListener
            } 
            // If ensureAgreed returns false, the session is cancelled straight away, so onAgreed
            // has to open a new one with tryBeginGenerate before it calls generate.
            val ok = PortraitAuthHelper.ensureAgreed(
                activity = this,
                onAgreed = {
                    if (GenerateLoadingHelper.tryBeginGenerate()) generate()
                },
                onRefused = { cancelGenerateSession() },
            )
            if (!ok) { 
                cancelGenerateSession() 
                return@setOnClickListener 
            }
            generate()
        }

        // Undo and redo change the areas, so refreshBottomUi rebinds the inputs and recomputes the
        // generate button afterwards.
        dataBinding.btnUndo.setOnClickListener {
            val editorCanvas = dataBinding.editorCanvas
            if (!editorCanvas.canUndo()) return@setOnClickListener
            editorCanvas.undo()
            refreshBottomUi()
        }

        dataBinding.btnRedo.setOnClickListener {
            val editorCanvas = dataBinding.editorCanvas
            if (!editorCanvas.canRedo()) return@setOnClickListener
            editorCanvas.redo()
            refreshBottomUi()
        }

        dataBinding.btnModeRect.setOnClickListener { switchMode(EditorDrawMode.RECT) }
        dataBinding.btnModeSmear.setOnClickListener { switchMode(EditorDrawMode.SMEAR) }
        dataBinding.btnModeRatio.setOnClickListener { switchMode(EditorDrawMode.RATIO) }

        // Each shape button records the shape, recolours the selector and adds a preset area of
        // that shape to the canvas right away.
        dataBinding.btnShapeCircle.setOnClickListener {
            selectedPresetShape = EditorCanvasView.PresetShape.CIRCLE
            updateShapeSelectorUi()
            dataBinding.editorCanvas.addPresetRect(selectedPresetShape)
        }
        dataBinding.btnShapeSquare.setOnClickListener {
            selectedPresetShape = EditorCanvasView.PresetShape.SQUARE
            updateShapeSelectorUi()
            dataBinding.editorCanvas.addPresetRect(selectedPresetShape)
        }
        dataBinding.btnShapeRect.setOnClickListener {
            selectedPresetShape = EditorCanvasView.PresetShape.RECT
            updateShapeSelectorUi()
            dataBinding.editorCanvas.addPresetRect(selectedPresetShape)
        }

        dataBinding.seekBrush.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Brush size is the seek progress plus 10, so progress 0 gives 10 and progress 40
                // gives 50.
                dataBinding.editorCanvas.setBrushSize(progress + 10)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })
        // The listener only fires on changes, so the bar's starting progress is applied here by
        // hand.
        dataBinding.editorCanvas.setBrushSize(dataBinding.seekBrush.progress + 10)
    }

    override fun initialViewData() {
        StatusBarUtils.with(this, true).init()
        setStatusHeightMarginSystem(dataBinding.toolIvBack, true)
        dataBinding.toolBarTvTitle.text = pageTitle()
        val editorCanvas = dataBinding.editorCanvas
        editorCanvas.setMaxAreas(maxAreaCount())
        val initMode = defaultDrawMode()
        editorCanvas.setDrawMode(initMode)
        currentMode = initMode
        lastEditMode = initMode

        ratioAdapter = ToolUiHelper.setupRatioList(
            rv = dataBinding.rvRatio,
            ratios = ToolUiHelper.editorAspectRatios,
            defaultSelected = selectedRatio,
            onSelect = { ratio ->
                selectedRatio = ratio
            },
        )

        // Only text mode builds the input adapter; the edit overlay container and the edit
        // callback are passed only when enableInputOverlay is true.
        if (isTextMode()) {
            areaInputAdapter = EditorAreaInputAdapter(
                inputsContainer = dataBinding.llAreaInputs,
                editOverlayContainer = dataBinding.llAreaInputsEdit.takeIf { enableInputOverlay() },
                onRequestEdit = if (enableInputOverlay()) {
                    { areaId -> onAreaInputRequestEdit(areaId) }
                } else null,
                onTextChanged = { id, text ->
                    editorCanvas.updateAreaText(id, text)
                    updateGenerateButton()
                },
                onDelete = { id ->
                    onBeforeAreaDelete(id)
                    editorCanvas.removeArea(id)
                },
                editInDisplay = editInDisplay(),
            )
            dataBinding.llAreaInputs.visibility = View.VISIBLE
        }

        // Any change to the areas rebinds the input list and re-evaluates the generate button
        // through refreshBottomUi.
        editorCanvas.setOnAreasChanged { refreshBottomUi() }
        editorCanvas.setOnSelectionChanged {
            if (isTextMode()) areaInputAdapter?.updateSelection(editorCanvas.selectedId)
        }
        editorCanvas.setOnHistoryChanged { refreshUndoRedo() }
        editorCanvas.setOnAreaLimitReached {
            // The toast text depends on text mode; in text mode it names a limit of three areas.
            ToastUtil.show(
                if (isTextMode()) "单次修改最多三个区域" else "已达区域上限"
            )
        }

        if (isTextMode()) dataBinding.tvEmptyHint.visibility = View.VISIBLE

        updateModeUi()
        refreshUndoRedo()
        updateGenerateButton()

        // Button text depends on credit points, so it is refreshed again once the points refresh
        // calls back.
        CreditTools.refreshFunctionPoints { updateGenerateButtonText() }

        // The passed image is loaded before the final switchMode, so either call can add the rect
        // guide, which needs a non-empty currentPath.
        if (imagePath.isNotEmpty()) {
            currentPath = imagePath
            loadImageToCanvas(currentPath)
        }

        switchMode(defaultDrawMode())
    }


    /** 覆写：输入校验失败时拦截 */
    open fun validateAreasBeforeGenerate(areas: List<EditAreaBean>): Boolean = true

    /** 覆写：编辑态输入框点击回调 */
    open fun onAreaInputRequestEdit(areaId: String) { }

    /** 覆写：删除区域前回调 */
    open fun onBeforeAreaDelete(areaId: String) { }

    abstract fun generate()

    val submitRatio: String
        get() = if (selectedRatio == "原图") "3:4" else selectedRatio

    private fun loadImageToCanvas(path: String) {
        // The pick button is hidden before decoding, so if decodeFile returns null it stays
        // hidden, currentPath keeps the new path and the canvas is left unchanged.
        dataBinding.btnPick.visibility = View.GONE
        val bitmap = BitmapFactory.decodeFile(path) ?: return
        dataBinding.editorCanvas.setImageBitmap(bitmap)
        // History starts again after the new bitmap is set, so undo cannot go back past the loaded
        // image.
        dataBinding.editorCanvas.initHistory()
        refreshUndoRedo()
        refreshBottomUi()
        tryAddRectModeGuide()
    }

    private fun pickImage() {
        PhotoSelectTools.showPhotoOrCamera(this, false, 1, true) { _, _, path, _ ->
            if (path.isNullOrEmpty()) return@showPhotoOrCamera
            currentPath = path
            loadImageToCanvas(currentPath)
        }
    }

    private fun switchMode(mode: EditorDrawMode) {
        if (mode == EditorDrawMode.RECT) {
            // Entering RECT always restarts the shape selection at SQUARE.
            selectedPresetShape = EditorCanvasView.PresetShape.SQUARE
        }
        val editorCanvas = dataBinding.editorCanvas
        lastEditMode = mode
        currentMode = mode
        editorCanvas.setDrawMode(mode)
        updateModeUi()
        // Switching modes may add the first-time guide if RECT is now active and an image is
        // loaded.
        tryAddRectModeGuide()
    }

    private fun tryAddRectModeGuide() {
        // The guide is added only when the subclass enables it, it has not been added yet, RECT is
        // active, an image path is set and the canvas has no areas.
        if (!enableRectModeFirstGuide()) return
        if (hasAddedRectModeGuide) return
        if (currentMode != EditorDrawMode.RECT) return
        if (currentPath.isEmpty()) return
        val editorCanvas = dataBinding.editorCanvas
        if (editorCanvas.areas.isNotEmpty()) return

        hasAddedRectModeGuide = true
        editorCanvas.addCenterGuideRect()
        refreshBottomUi()
    }

    /** 刷新生成按钮文案 */
    fun updateGenerateButtonText() {
        dataBinding.btnGenerate.text = if (isBatchMode()) {
            CreditTools.editorBatchGenerateButtonText(creditFunctionTag(), batchImageCount())
        } else {
            CreditTools.editorGenerateButtonText(creditFunctionTag())
        }
    }

    /** 输入就绪即可生成 */
    open fun isGenerateInputReady(areas: List<EditAreaBean>): Boolean = areas.isNotEmpty()

    private fun updateGenerateButton() {
        updateGenerateButtonText()
        // The button is enabled only when the subclass reports ready input and no generation is
        // running; the default readiness is at least one area.
        val enable = isGenerateInputReady(dataBinding.editorCanvas.areas) && !GenerateLoadingHelper.isGenerating()
        dataBinding.btnGenerate.isEnabled = enable
        if (enable) {
            dataBinding.btnGenerate.setTextColor(ContextCompat.getColor(this, R.color.white))
            dataBinding.btnGenerate.helper.setBackgroundColorNormal(ContextCompat.getColor(this, R.color.color_sys))
        } else {
            dataBinding.btnGenerate.setTextColor(Color.parseColor("#FFAAAAAA"))
            dataBinding.btnGenerate.helper.setBackgroundColorNormal(Color.parseColor("#FFEEEEEE"))
        }
    }

    fun showGenerateLoading() = GenerateLoadingHelper.show(this)

    fun hideGenerateLoading() = GenerateLoadingHelper.hide(this)

    /**
     * Closes the session without hiding the loading view, for paths that end before loading was
     * shown.
     */
    fun cancelGenerateSession() {
        GenerateLoadingHelper.finishGenerate()
        updateGenerateButton()
    }

    /** 隐藏加载并结束生成，恢复生成按钮状态 */
    fun endGenerateSession() {
        // Loading is hidden before the session ends so that updateGenerateButton sees the finished
        // state.
        hideGenerateLoading()
        GenerateLoadingHelper.finishGenerate()
        updateGenerateButton()
    }

    override fun onDestroy() {
        // Closes any open session when the screen is destroyed, so the helper does not stay in the
        // generating state afterwards.
        endGenerateSession()
        super.onDestroy()
    }

    private fun updateModeUi() {
        // All three mode icons are reset to their normal image first, then the active mode's icon
        // is swapped for its selected image.
        dataBinding.btnModeRect.setImageResource(R.mipmap.img_pic_edit_kx)
        dataBinding.btnModeSmear.setImageResource(R.mipmap.img_pic_edit_tm)
        dataBinding.btnModeRatio.setImageResource(R.mipmap.img_pic_edit_blcj)

        when (currentMode) {
            EditorDrawMode.RECT -> dataBinding.btnModeRect.setImageResource(R.mipmap.img_pic_edit_kx_s)
            EditorDrawMode.SMEAR -> dataBinding.btnModeSmear.setImageResource(R.mipmap.img_pic_edit_tm_s)
            EditorDrawMode.RATIO -> dataBinding.btnModeRatio.setImageResource(R.mipmap.img_pic_edit_blcj_s)
        }

        val showRatio = currentMode == EditorDrawMode.RATIO
        dataBinding.rvRatio.visibility = if (showRatio) View.VISIBLE else View.GONE
        // The shape selector is shown only outside text mode while RECT is active, and is
        // recoloured only when shown.
        val showShapeSelector = !isTextMode() && currentMode == EditorDrawMode.RECT
        dataBinding.layoutShapeSelector.visibility = if (showShapeSelector) View.VISIBLE else View.GONE
        if (showShapeSelector) updateShapeSelectorUi()
        dataBinding.layoutBrushSize.visibility = if (currentMode == EditorDrawMode.SMEAR) View.VISIBLE else View.GONE

        refreshBottomUi()
    }

    private fun updateShapeSelectorUi() {
        val selected = ContextCompat.getColor(this, R.color.color_sys)
        val normal = ContextCompat.getColor(this, R.color.color_999999)
        dataBinding.btnShapeCircle.setColorFilter(
            if (selectedPresetShape == EditorCanvasView.PresetShape.CIRCLE) selected else normal,
            PorterDuff.Mode.SRC_IN,
        )
        dataBinding.btnShapeSquare.setColorFilter(
            if (selectedPresetShape == EditorCanvasView.PresetShape.SQUARE) selected else normal,
            PorterDuff.Mode.SRC_IN,
        )
        dataBinding.btnShapeRect.setColorFilter(
            if (selectedPresetShape == EditorCanvasView.PresetShape.RECT) selected else normal,
            PorterDuff.Mode.SRC_IN,
        )
    }

    open fun refreshUndoRedo() {
        val editorCanvas = dataBinding.editorCanvas
        val enabledTint = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_333333))
        val disabledTint = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_999999))
        val canUndo = editorCanvas.canUndo()
        val canRedo = editorCanvas.canRedo()
        // Tint and enabled state come from the same canUndo and canRedo checks, so the look always
        // matches what a tap can do.
        ImageViewCompat.setImageTintList(dataBinding.btnUndo, if (canUndo) enabledTint else disabledTint)
        ImageViewCompat.setImageTintList(dataBinding.btnRedo, if (canRedo) enabledTint else disabledTint)
        dataBinding.btnUndo.isEnabled = canUndo
        dataBinding.btnRedo.isEnabled = canRedo
    }

    open fun refreshBottomUi() {
        val areas = dataBinding.editorCanvas.areas
        // In text mode the input list and the empty hint are shown in turn, and the inputs are
        // rebound with the canvas's current selection.
        if (isTextMode()) {
            val hasArea = areas.isNotEmpty()
            dataBinding.llAreaInputs.visibility = if (hasArea) View.VISIBLE else View.GONE
            dataBinding.tvEmptyHint.visibility = if (hasArea) View.GONE else View.VISIBLE
            val selectedId = dataBinding.editorCanvas.selectedId
            areaInputAdapter?.bindAreas(areas, selectedId)
        }
        // Runs in every mode, so area changes always re-check whether generation is allowed.
        updateGenerateButton()
    }

}
