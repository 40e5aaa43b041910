/*
 * Runs the watermark-removal editor over several images whose paths are injected through ARouter.
 * Generation first checks every image's areas. It then asks the server whether the feature can be
 * used, and if so submits one task per image. Each image is loaded onto the canvas in turn,
 * exported to a cache file and sent with its own saved areas. An atomic countdown collects the
 * results; at zero, the original image is restored and the task list opens if any task succeeded.
 */
package com.mivalor.photoshop.mvvm.tool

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

@Route(path = "/app/ROUTER_ACT_BATCH_AI_ERASE")
class BatchAiEraseAct : BaseBatchEditorAct() {
    @Autowired(name = "image_paths") @JvmField
    var injectedImagePaths: ArrayList<String>? = null

    private val eraseViewModel: AiEraseViewModel
        get() = mViewModel as AiEraseViewModel

    override fun creditFunctionTag(): String = "remove_watermark"
    override fun batchTaskType(): String = "remove_watermark"
    override fun isTextMode(): Boolean = false
    override fun maxAreaCount(): Int = 20
    override fun pageTitle(): String = "AI去印"
    override fun defaultDrawMode(): EditorDrawMode = EditorDrawMode.SMEAR
    override fun enableRectModeFirstGuide(): Boolean = true
    override fun initViewModel(): EditorViewModel =
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[AiEraseViewModel::class.java]

    override fun initialViewData() {
        // Sets the paths before the base setup so the index label and nav buttons read the real
        // batch; a missing extra gives an empty batch.
        initBatchPaths(injectedImagePaths ?: emptyList())
        super.initialViewData()
    }

    /**
     * Ready as soon as any image exists; the per-image area check is left to
     * validateAreasBeforeGenerate.
     */
    override fun isGenerateInputReady(areas: List<EditAreaBean>): Boolean =
        batchImagePaths.isNotEmpty()

    override fun validateAreasBeforeGenerate(areas: List<EditAreaBean>): Boolean =
        validateAllBatchImagesReady()

    override fun generate() {
        if (batchImagePaths.isEmpty()) {
            ToastUtil.show("请先选择图片")
            cancelGenerateSession()
            return
        }
        // On failure the validator has already shown a message and switched to the first image
        // that needs work.
        if (!validateAllBatchImagesReady()) {
            cancelGenerateSession()
            return
        }
        showLoading(true)
        HttpUtils.checkCanUse("remove_watermark") { status ->
            hideLoading()
            // Only status 1 submits; 2 and 3 end the session and open the same /vip/page web page
            // under different titles, and any other value just ends the session.
            when (status) {
                1 -> submitAllTasks()
                2 -> {
                    cancelGenerateSession()
                    UIUtils.goWebAct(
                        AppContext.getInstance().getSPHelper().getBaseUrl() + "/vip/page",
                        "会员中心",
                        "会员中心",
                        "func_ai_object_erase"
                    )
                }
                3 -> {
                    cancelGenerateSession()
                    UIUtils.goWebAct(
                        AppContext.getInstance().getSPHelper().getBaseUrl() + "/vip/page",
                        "积分商城",
                        "积分商城",
                        "func_ai_object_erase"
                    )
                }
                else -> cancelGenerateSession()
            }
        }
    }

    private fun submitAllTasks() {
        showLoadingDialog("提交中")
        // Export goes through the shared canvas, so the loop replaces what is shown; this index is
        // kept so that image is reloaded at the end.
        val returnIndex = batchImageIndex
        saveCurrentBatchState()
        // Decremented once per image on export failure, success or failure, and onBatchSubmitDone
        // runs when it reaches zero; for example, three images with one failed export and two
        // successful requests finish with successCount 2.
        val remaining = AtomicInteger(batchImagePaths.size)
        val successCount = AtomicInteger(0)
        var hasFailed = false

        batchImagePaths.forEachIndexed { index, path ->
            val areas = batchAreasMap[index].orEmpty()
            loadBatchImageAt(index)
            val exportPath = dataBinding.editorCanvas.exportCompositeToCacheFile()
            // A failed export still counts down, so the batch can finish without a request for
            // this image.
            if (exportPath.isNullOrEmpty()) {
                hasFailed = true
                if (remaining.decrementAndGet() == 0) {
                    onBatchSubmitDone(successCount.get(), returnIndex, hasFailed)
                }
                return@forEachIndexed
            }
            eraseViewModel.submitRemoveWatermarkBatch(
                path,
                exportPath,
                submitRatio,
                areas,
                {
                    successCount.incrementAndGet()
                    if (remaining.decrementAndGet() == 0) {
                        onBatchSubmitDone(successCount.get(), returnIndex, hasFailed)
                    }
                },
                {
                    hasFailed = true
                    if (remaining.decrementAndGet() == 0) {
                        onBatchSubmitDone(successCount.get(), returnIndex, hasFailed)
                    }
                }
            )
        }
    }

    private fun onBatchSubmitDone(successCount: Int, returnIndex: Int, hasFailed: Boolean) {
        hideLoading()
        endGenerateSession()
        loadBatchImageAt(returnIndex)
        // A single success counts as submitted: user info is refreshed and the task list opens;
        // the failure toast appears only when nothing succeeded.
        if (successCount > 0) {
            UserInfoRefreshHelper.refreshFromServer()
            navigateToTaskListSubmitted()
        } else {
            ToastUtil.show("任务提交失败")
        }
    }

    override fun onDestroy() {
        // Stops the view model's polling before the activity is torn down.
        eraseViewModel.cancelPolling()
        super.onDestroy()
    }
}
