/*
 * Checks whether the user may use the remove-watermark feature for the picked image and the areas
 * drawn on the editor canvas, then hands the original image and an exported composite to
 * AiEraseViewModel as a batch task. Each branch of generate, including the asynchronous callbacks,
 * finishes with either cancelGenerateSession or endGenerateSession. Result code 1 from
 * HttpUtils.checkCanUse leads to submission. Codes 2 and 3 open a web page, and any other code
 * just cancels. On success, user info is refreshed from the server and the user is sent to the
 * task list. onDestroy cancels any polling the view model holds.
 */
package com.mivalor.photoshop.mvvm.tool

import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalmebex.libcore.AppContext
import com.jalmebex.libcore.utils.HttpUtils
import com.jalmebex.libcore.utils.ToastUtil
import com.jalmebex.libcore.utils.UIUtils
import com.mivalor.photoshop.tools.AiTaskNavHelper
import com.mivalor.photoshop.tools.UserInfoRefreshHelper
import com.mivalor.photoshop.widget.EditorDrawMode

@Route(path = "/app/ROUTER_ACT_AI_ERASE")
class AiEraseAct : BaseEditorAct() {

    @JvmField
    @Autowired(name = "image_path")
    var injectedImagePath: String = ""

    override fun pageTitle(): String = "AI去印"

    /**
     * Passed to HttpUtils.checkCanUse in generate to decide which branch runs.
     */
    override fun creditFunctionTag(): String = "remove_watermark"

    override fun isTextMode(): Boolean = false

    override fun maxAreaCount(): Int = 20

    /**
     * Uses AndroidViewModelFactory because AiEraseViewModel takes an Application in its
     * constructor, and the instance is scoped to this activity.
     */
    override fun initViewModel(): EditorViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[AiEraseViewModel::class.java]
    }

    /**
     * Relies on mViewModel holding the instance built by initViewModel; any other type would make
     * this cast throw ClassCastException.
     */
    private val eraseViewModel: AiEraseViewModel
        get() = mViewModel as AiEraseViewModel

    /**
     * The routed path is copied into imagePath before super.initialViewData runs, so the base
     * setup sees it.
     */
    override fun initialViewData() {
        imagePath = injectedImagePath
        super.initialViewData()
    }

    override fun defaultDrawMode(): EditorDrawMode = EditorDrawMode.SMEAR

    override fun enableRectModeFirstGuide(): Boolean = true

    /**
     * Validation failures end the session at once; past them, work continues inside the
     * checkCanUse callback.
     */
    override fun generate() {
        if (currentPath.isEmpty()) {
            ToastUtil.show("请先选择图片")
            cancelGenerateSession()
            return
        }
        // This same areas list is later sent to the view model, so the submitted demand count
        // matches what was drawn at tap time.
        val areas = dataBinding.editorCanvas.areas
        if (areas.isEmpty()) {
            ToastUtil.show("请先框选或涂抹需要处理的区域")
            cancelGenerateSession()
            return
        }
        // The loading indicator shown here is hidden first thing in the callback, whatever the
        // result code is.
        showLoading(true)
        HttpUtils.checkCanUse(creditFunctionTag()) { result ->
            hideLoading()
            when (result) {
                1 -> {
                    // Exporting may yield null or an empty path; either case aborts before any
                    // upload happens.
                    val compositePath = dataBinding.editorCanvas.exportCompositeToCacheFile()
                    if (compositePath.isNullOrEmpty()) {
                        ToastUtil.show("生成标注图失败")
                        cancelGenerateSession()
                        return@checkCanUse
                    }
                    showLoadingDialog("提交中")
                    // The batch call does not poll, so the success callback receives only a task
                    // uuid, which is ignored here in favor of the task list.
                    eraseViewModel.submitRemoveWatermarkBatch(
                        currentPath,
                        compositePath,
                        submitRatio,
                        areas,
                        { _: String ->
                            hideLoading()
                            endGenerateSession()
                            UserInfoRefreshHelper.refreshFromServer()
                            AiTaskNavHelper.goTaskListAfterSubmit(this)
                        },
                        { msg: String ->
                            hideLoading()
                            endGenerateSession()
                            ToastUtil.show(msg)
                        }
                    )
                }

                // Codes 2 and 3 open the same baseUrl + "/vip/page" address with different titles
                // and the same last argument.
                2 -> {
                    cancelGenerateSession()
                    UIUtils.goWebAct(
                        "${AppContext.getInstance().spHelper.baseUrl}/vip/page",
                        "会员中心",
                        "会员中心",
                        "func_ai_object_erase"
                    )
                }

                3 -> {
                    cancelGenerateSession()
                    UIUtils.goWebAct(
                        "${AppContext.getInstance().spHelper.baseUrl}/vip/page",
                        "积分商城",
                        "积分商城",
                        "func_ai_object_erase"
                    )
                }

                else -> cancelGenerateSession()
            }
        }
    }

    /**
     * Bumps the view model's generation and removes any pending poll before the activity is torn
     * down.
     */
    override fun onDestroy() {
        eraseViewModel.cancelPolling()
        super.onDestroy()
    }
}
