/*
 * Collects a handwriting sample image, a paper image, an aspect ratio and text, submits a
 * handwriting task, and then moves to the task list. Each pick in either image slot fills handPath
 * or paperPath and restyles the generate button. The button is enabled only when both paths are
 * set and no generation is running. A generate click claims the GenerateLoadingHelper slot, passes
 * the portrait consent check, validates the input, consumes credits and calls the view model
 * without waiting for a result. Every exit, whether success, failure or early return, goes through
 * endHandwriteSession to release the slot and restyle the button.
 */
package com.mivalor.photoshop.mvvm.tool

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalmebex.libcore.mvvm.BaseNewMVVMActivity
import com.jalmebex.libcore.utils.GlideUtil
import com.jalmebex.libcore.utils.StatusBarUtils
import com.jalmebex.libcore.utils.ToastUtil
import com.yalantis.ucrop.PhotoSelectTools
import com.mivalor.photoshop.R
import com.mivalor.photoshop.databinding.ActivityHandwriteBinding
import com.mivalor.photoshop.dialog.BgReplaceDemoDialog
import com.mivalor.photoshop.tools.AiTaskNavHelper
import com.mivalor.photoshop.tools.CreditTools
import com.mivalor.photoshop.tools.GenerateLoadingHelper
import com.mivalor.photoshop.tools.MultilineEditHelper
import com.mivalor.photoshop.tools.PortraitAuthHelper
import com.mivalor.photoshop.tools.ToolUiHelper
import com.mivalor.photoshop.tools.UserInfoRefreshHelper
import java.io.File

@Route(path = "/app/ROUTER_ACT_HANDWRITE")
class HandwriteAct : BaseNewMVVMActivity<ActivityHandwriteBinding, HandwriteViewModel>() {

    /**
     * Used as the ratio until the ratio list reports a choice, and passed to the view model
     * unchanged.
     */
    private var selectedRatio: String = "3:4"
    /**
     * An empty string means no image has been picked yet; generate and updateGenerateButtonStyle
     * both test for this.
     */
    private var handPath: String = ""
    private var paperPath: String = ""
    /**
     * Created on the first demo tap and reused afterwards, so repeated taps show one dialog
     * instead of stacking new ones.
     */
    private var demoDialog: BgReplaceDemoDialog? = null

    override fun initViewModel(): HandwriteViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
            .get(HandwriteViewModel::class.java)
    }

    override fun getLayout(): Int = R.layout.activity_handwrite

    override fun initialViewData() {
        StatusBarUtils.with(this, true).init()
        setStatusHeightMarginSystem(dataBinding.toolBar.barRoot, true)
        dataBinding.toolBar.toolBarTvTitle.text = "模拟手写体"

        ToolUiHelper.setupRatioList(dataBinding.rvRatio) {
            selectedRatio = it
        }
        refreshGenerateButtonText()
        // The button text is set once from the current credit data, then set again when the
        // refresh finishes, so it can change after the screen opens.
        CreditTools.refreshFunctionPoints { refreshGenerateButtonText() }
        updateGenerateButtonStyle()
        MultilineEditHelper.setup(dataBinding.etText, dataBinding.scrollContent)
    }

    override fun initialViewClick() {
        dataBinding.ivHand.setOnClickListener {
            // Both image slots share pick, so a cancelled pick leaves the earlier path, preview
            // and plus label as they were.
            pick {
                handPath = it
                GlideUtil.into(this, File(it), dataBinding.ivHand, R.color.black)
                dataBinding.tvHandPlus.visibility = View.GONE
                updateGenerateButtonStyle()
            }
        }

        dataBinding.ivPaper.setOnClickListener {
            pick {
                paperPath = it
                GlideUtil.into(this, File(it), dataBinding.ivPaper, R.color.black)
                dataBinding.tvPaperPlus.visibility = View.GONE
                updateGenerateButtonStyle()
            }
        }

        dataBinding.btnDemoHand.setOnClickListener { showDemoDialog() }
        dataBinding.btnDemoPaper.setOnClickListener { showDemoDialog() }

        dataBinding.btnGenerate.setOnClickListener {
            // tryBeginGenerate acts as a single-flight guard: a second click while a generation is
            // running stops here and leaves the running session untouched.
            if (!GenerateLoadingHelper.tryBeginGenerate()) return@setOnClickListener
            // When consent is still needed, ensureAgreed returns false and the session ends at
            // once. The agree callback then claims the slot again before calling generate, and the
            // decline callback ends the session again.
            if (!PortraitAuthHelper.ensureAgreed(this, {
                    if (GenerateLoadingHelper.tryBeginGenerate()) generate()
                }, {
                    endHandwriteSession()
                })) {
                endHandwriteSession()
                return@setOnClickListener
            }
            generate()
        }
    }

    private fun updateGenerateButtonStyle() {
        // All three conditions must hold. For example, with both images picked but a generation
        // still running, the button stays disabled and grey.
        val ready = handPath.isNotEmpty() && paperPath.isNotEmpty() && !GenerateLoadingHelper.isGenerating()
        dataBinding.btnGenerate.isEnabled = ready
        dataBinding.btnGenerate.helper.setBackgroundColorNormal(
            ContextCompat.getColor(this, if (ready) R.color.color_sys else android.R.color.darker_gray)
        )
        dataBinding.btnGenerate.setTextColor(
            ContextCompat.getColor(this, if (ready) R.color.white else R.color.color_999999)
        )
    }

    /**
     * Runs with the generate slot already claimed, so each early return must call
     * endHandwriteSession. Otherwise the slot stays taken and later clicks are ignored.
     */
    private fun generate() {
        if (handPath.isEmpty() || paperPath.isEmpty()) {
            ToastUtil.show("请上传笔迹图和纸张图")
            endHandwriteSession()
            return
        }
        val content = dataBinding.etText.text?.toString()?.trim() ?: ""
        if (content.isEmpty()) {
            ToastUtil.show("请输入文案")
            endHandwriteSession()
            return
        }
        // Credits are taken before any upload starts, and the error path below makes no call to
        // return them.
        if (!CreditTools.tryConsumeForTag("handwriting")) {
            endHandwriteSession()
            return
        }
        updateGenerateButtonStyle()
        showLoadingDialog("提交中")
        // The fifth argument, waitResult, is false. So onSuccess fires as soon as the server
        // accepts the task and receives its uuid, which is ignored here; the result is followed on
        // the task list screen.
        mViewModel.startHandwrite(
            handPath, paperPath, selectedRatio, content, false,
            onSuccess = {
                hideLoading()
                endHandwriteSession()
                UserInfoRefreshHelper.refreshFromServer()
                AiTaskNavHelper.goTaskListAfterSubmit(this@HandwriteAct)
            },
            onError = { msg ->
                hideLoading()
                endHandwriteSession()
                ToastUtil.show(msg)
            }
        )
    }

    private fun refreshGenerateButtonText() {
        dataBinding.btnGenerate.text = CreditTools.toolGenerateButtonText("handwriting")
    }

    private fun endHandwriteSession() {
        GenerateLoadingHelper.hide(this)
        GenerateLoadingHelper.finishGenerate()
        updateGenerateButtonStyle()
    }

    private fun showDemoDialog() {
        if (demoDialog == null) {
            demoDialog = BgReplaceDemoDialog(this, "sxt")
        }
        if (demoDialog?.isShowing == true) return
        demoDialog?.show()
    }

    private fun pick(onPicked: (String) -> Unit) {
        PhotoSelectTools.showPhotoOrCamera(this, false, 1, true) { _, _, path, _ ->
            if (path.isNullOrEmpty()) return@showPhotoOrCamera
            onPicked.invoke(path)
        }
    }

    override fun onDestroy() {
        // Releases the generate slot and stops any poll loop in the view model before the activity
        // is torn down.
        endHandwriteSession()
        mViewModel.cancelPolling()
        hideSoftBoard()
        super.onDestroy()
    }
}
