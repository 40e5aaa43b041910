/*
 * Runs the background-replace screen. The user picks a subject image and a background image, types
 * the subject to keep and a change request, chooses a ratio, then taps generate. A tap first takes
 * GenerateLoadingHelper's generating flag, then passes the portrait-consent check, input
 * validation and a server usage check. The result code of that check decides whether to submit
 * through the view model, open a web page, or stop. Every exit path calls endBgReplaceSession, so
 * the flag is released and the button state is recomputed.
 */
package com.mivalor.photoshop.mvvm.tool

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalmebex.libcore.AppContext
import com.jalmebex.libcore.mvvm.BaseNewMVVMActivity
import com.jalmebex.libcore.utils.GlideUtil
import com.jalmebex.libcore.utils.HttpUtils
import com.jalmebex.libcore.utils.StatusBarUtils
import com.jalmebex.libcore.utils.ToastUtil
import com.jalmebex.libcore.utils.UIUtils
import com.yalantis.ucrop.PhotoSelectTools
import com.mivalor.photoshop.R
import com.mivalor.photoshop.databinding.ActivityBgReplaceBinding
import com.mivalor.photoshop.dialog.BgReplaceDemoDialog
import com.mivalor.photoshop.tools.AiTaskNavHelper
import com.mivalor.photoshop.tools.CreditTools
import com.mivalor.photoshop.tools.GenerateLoadingHelper
import com.mivalor.photoshop.tools.PortraitAuthHelper
import com.mivalor.photoshop.tools.ToolUiHelper
import com.mivalor.photoshop.tools.UserInfoRefreshHelper
import java.io.File

/**
 * 智能换背
 */
@Route(path = "/app/ROUTER_ACT_BG_REPLACE")
class BgReplaceAct : BaseNewMVVMActivity<ActivityBgReplaceBinding, BgReplaceViewModel>() {

    /**
     * subjectPath and bgPath stay empty until a pick returns a non-empty path. Both must be set to
     * enable the button and to pass the check in generate.
     */
    private var subjectPath: String = ""
    private var bgPath: String = ""
    /**
     * The ratio sent with the request; it is overwritten by whatever the ratio list reports.
     */
    private var selectedRatio: String = "3:4"

    /** 结束换背会话并恢复按钮 */
    private fun endBgReplaceSession() {
        // The flag must be finished before restyling, because updateGenerateButtonStyle reads
        // isGenerating and would otherwise keep the button disabled.
        GenerateLoadingHelper.hide(this)
        GenerateLoadingHelper.finishGenerate()
        updateGenerateButtonStyle()   // ← 更新按钮样式
    }



    private var demoDialog: BgReplaceDemoDialog? = null

    private fun updateGenerateButtonStyle() {
        // For example, a subject set with bgPath still empty gives false: the button is grey,
        // disabled, and its text is color_999999.
        val hasBoth = subjectPath.isNotEmpty() && bgPath.isNotEmpty() && !GenerateLoadingHelper.isGenerating()

        dataBinding.btnGenerate.isEnabled = hasBoth
        dataBinding.btnGenerate.helper.setBackgroundColorNormal(
            ContextCompat.getColor(this,
                if (hasBoth) R.color.color_sys else android.R.color.darker_gray  // 这里用 color_sys
            )
        )
        dataBinding.btnGenerate.setTextColor(
            ContextCompat.getColor(this,
                if (hasBoth) R.color.white else R.color.color_999999
            )
        )
    }

    override fun getLayout(): Int = R.layout.activity_bg_replace

    override fun initialViewClick() {
        dataBinding.ivSubject.setOnClickListener {
            // The callback only runs with a non-empty path, so cancelling the picker keeps the
            // previous selection and preview.
            pick {
                subjectPath = it
                GlideUtil.into(this, File(it), dataBinding.ivSubject, R.color.black)
                dataBinding.tvSubjectPlus.visibility = View.GONE
                updateGenerateButtonStyle()
            }
        }
        dataBinding.ivBg.setOnClickListener {
            pick {
                bgPath = it
                GlideUtil.into(this, File(it), dataBinding.ivBg, R.color.black)
                dataBinding.tvBgPlus.visibility = View.GONE
                updateGenerateButtonStyle()
            }
        }
        dataBinding.btnDemoSubject.setOnClickListener { showDemoDialog() }
        dataBinding.btnDemoBg.setOnClickListener { showDemoDialog() }

        dataBinding.btnGenerate.setOnClickListener {
            // 1. 先标记正在生成
            if (!GenerateLoadingHelper.tryBeginGenerate()) return@setOnClickListener

            // 2. 画像增强校验，如果用户未同意，等待回调
            val proceed = PortraitAuthHelper.ensureAgreed(
                activity = this,
                onAgreed = {
                    // 同意后重新开始生成
                    if (GenerateLoadingHelper.tryBeginGenerate()) {
                        generate()
                    }
                },
                onRefused = {
                    // 用户拒绝 → 必须恢复按钮
                    endBgReplaceSession()
                }
            )
            // When consent is still pending, the flag taken above is released now. onAgreed later
            // takes it again through a fresh tryBeginGenerate before calling generate.
            if (!proceed) {
                // 立即弹出同意弹窗，本次生成尚未开始，必须恢复按钮
                endBgReplaceSession()
                return@setOnClickListener
            }
            // 如果 proceed == true（说明已经同意或已确认过）
            generate()
        }
    }

    override fun initialViewData() {
        StatusBarUtils.with(this, true).init()
        setStatusHeightMarginSystem(dataBinding.toolBar.barRoot, true)
        dataBinding.toolBar.toolBarTvTitle.text = "智能换背"

        // Each selection in the ratio list replaces selectedRatio.
        ToolUiHelper.setupRatioList(dataBinding.rvRatio) { selectedRatio = it }
        refreshGenerateButtonText()
        // The text is set once from current data, then again after the function points finish
        // refreshing.
        CreditTools.refreshFunctionPoints {
            refreshGenerateButtonText()
        }
        updateGenerateButtonStyle() // 初始化时设为灰色

    }

    private fun showDemoDialog() {
        if (demoDialog == null) {
            // The dialog is built lazily once and reused; the isShowing check stops a second show
            // while it is open.
            demoDialog = BgReplaceDemoDialog(this, "hbj")
        }
        if (demoDialog?.isShowing == true) return
        demoDialog?.show()
    }

    private fun refreshGenerateButtonText() {
        dataBinding.btnGenerate.text = CreditTools.toolGenerateButtonText("change_background")
    }

    private fun generate() {
        // The click has already taken the generating flag, so every validation failure must end
        // the session before returning.
        if (subjectPath.isEmpty() || bgPath.isEmpty()) {
            ToastUtil.show("请上传主体图和背景图")
            endBgReplaceSession()
            return
        }
        val subject = dataBinding.etSubjects.text?.toString()?.trim().orEmpty()
        if (subject.isEmpty()) {
            ToastUtil.show("请填写保留的主体")
            endBgReplaceSession()
            return
        }
        val prompt = dataBinding.etPrompt.text?.toString()?.trim().orEmpty()
        if (prompt.isEmpty()) {
            ToastUtil.show("请填写修改要求")
            endBgReplaceSession()
            return
        }

        showLoading(true)
        // Result 1 submits. Results 2 and 3 open the same base URL path with different titles. Any
        // other value just ends the session.
        HttpUtils.checkCanUse("change_background") { result ->
            hideLoading()
            when (result) {
                1 -> {
                    // isGenerating is still true here, so this keeps the button disabled while the
                    // request is being submitted.
                    updateGenerateButtonStyle()
                    showLoadingDialog("提交中")
                    // With waitResult false, success goes straight to the task list after
                    // refreshing user info. Errors show the message as a toast.
                    mViewModel.startChangeBackground(
                        originalPath = this.subjectPath,
                        backgroundPath = this.bgPath,
                        ratio = selectedRatio,
                        mainBody = subject,
                        content = prompt,
                        waitResult = false,
                        onSuccess = { _ ->
                            hideLoading()
                            endBgReplaceSession()   // ← 关键：恢复按钮

                            // 刷新用户信息
                            UserInfoRefreshHelper.refreshFromServer()

                            AiTaskNavHelper.goTaskListAfterSubmit(this)
                        },
                        onError = {
                            hideLoading()
                            endBgReplaceSession()
                            ToastUtil.show(it)
                        }
                    )
                }
                2 -> {
                    // 跳转会员中心页
                    endBgReplaceSession()   // 恢复按钮
                    UIUtils.goWebAct(
                        AppContext.getInstance().spHelper.getBaseUrl() + "/vip/page",
                        "会员中心",
                        "会员中心",
                        "func_ai_background_replace"
                    )
                }
                3 -> {
                    // 跳转积分商城页
                    endBgReplaceSession()
                    UIUtils.goWebAct(
                        AppContext.getInstance().spHelper.getBaseUrl() + "/vip/page",
                        "积分商城",
                        "积分商城",
                        "func_ai_background_replace"
                    )
                }
                else -> {
                    endBgReplaceSession()
                }
            }
        }

    }
    private fun pick(onPick: (String) -> Unit) {
        // Null or empty paths from the picker are dropped, so onPick never receives an empty
        // string.
        PhotoSelectTools.showPhotoOrCamera(this, false, 1, true) { _, _, path, _ ->
            if (!path.isNullOrEmpty()) onPick.invoke(path)
        }
    }

    override fun onDestroy() {
        // Releases the generating flag and stops view-model polling, so neither outlives this
        // screen.
        endBgReplaceSession()
        mViewModel.cancelPolling()
        demoDialog?.dismiss()
        demoDialog = null
        hideSoftBoard()
        super.onDestroy()
    }

    override fun initViewModel(): BgReplaceViewModel? {
        // Uses the application-backed factory, so the view model is scoped to this activity and
        // gets the Application.
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(BgReplaceViewModel::class.java)
    }
}
