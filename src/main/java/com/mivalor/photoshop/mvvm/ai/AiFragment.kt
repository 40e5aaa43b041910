/*
 * Runs an AI image-generation screen with two modes: image-to-image needs a prompt plus one to
 * three picked photos, and text-to-image needs only a prompt. Mode, aspect ratio and ratio-panel
 * visibility live on the view model, while the picked photo paths and the current banner page live
 * in the fragment. Every input change ends in updateGenerateBtn, which decides whether generating
 * is allowed. A generate tap claims a shared generate slot, passes a consent check, validates
 * input and login in doGenerate, asks the server whether the feature may be used, and only then
 * submits; each exit path releases the slot. A top banner auto-advances on the main thread, and
 * its current page chooses the title, subtitle, dots and prompt hint.
 */
package com.mivalor.photoshop.mvvm.ai

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.jalmebex.libcore.AppContext
import com.jalmebex.libcore.mvvm.BaseNewMVVMFragment
import com.jalmebex.libcore.utils.HttpUtils
import com.jalmebex.libcore.utils.ToastUtil
import com.jalmebex.libcore.utils.UIUtils
import com.yalantis.ucrop.PhotoSelectTools
import com.mivalor.photoshop.R
import com.mivalor.photoshop.adapter.AiInspirationAdapter
import com.mivalor.photoshop.adapter.AiTopBannerAdapter
import com.mivalor.photoshop.adapter.AiUploadAdapter
import com.mivalor.photoshop.adapter.RatioChipAdapter
import com.mivalor.photoshop.bean.AiDemoBean
import com.mivalor.photoshop.databinding.FragmentAiBinding
import com.mivalor.photoshop.tools.AiTaskNavHelper
import com.mivalor.photoshop.tools.CreditTools
import com.mivalor.photoshop.tools.GenerateLoadingHelper
import com.mivalor.photoshop.tools.MultilineEditHelper
import com.mivalor.photoshop.tools.PortraitAuthHelper
import com.mivalor.photoshop.tools.UserInfoRefreshHelper

/**
 * Registered under this route path so the screen can be looked up and built through ARouter rather
 * than constructed directly.
 */
@Route(path = "/app/ROUTER_FRAGMENT_AI")
class AiFragment : BaseNewMVVMFragment<FragmentAiBinding, AiFragmentVM>() {

    /**
     * Bound to the main looper, so the carousel runnable touches views on the UI thread. It is
     * cleared in onPause and onDestroyView so no page change is posted to a hidden or destroyed
     * view.
     */
    private val carouselHandler = Handler(Looper.getMainLooper())
    /**
     * Index of the selected banner page. onPageSelected writes it, and the carousel, the dots and
     * the mode-specific prompt hint all read it.
     */
    private var demoIndex = 0
    private var uploadAdapter: AiUploadAdapter? = null
    private var ratioAdapter: RatioChipAdapter? = null
    private val topBannerRes = listOf(R.mipmap.img_ai_edit_top, R.mipmap.img_ai_edit_top_2)
    /**
     * Local paths of the photos picked for image-to-image. pickImages caps the list at three.
     * Switching to text-to-image only hides the row and keeps the paths, so switching back shows
     * them again.
     */
    private val uploadPaths = ArrayList<String>()
    /**
     * Offered as chips in the ratio panel. Each entry must be "width:height", because
     * updateRatioToggleBox splits on the colon to size its preview box.
     */
    private val ratios = listOf(
        "1:1",
        "2:3",
        "3:2",
        "3:4",
        "4:3",
        "4:5",
        "5:4",
        "9:16",
        "16:9",
        "1:2",
        "2:1",
        "9:21",
        "21:9",
    )
    private val carouselRunnable = object : Runnable {
        override fun run() {
            // Wraps to the first page after the last. With two banners and demoIndex 1, next is (1
            // + 1) % 2 = 0.
            val next = (demoIndex + 1) % topBannerRes.size
            dataBinding.vpTopBanner.setCurrentItem(next, true)
            // Reschedules itself, so once posted the carousel keeps running until removeCallbacks
            // stops it.
            carouselHandler.postDelayed(this, 6000)
        }
    }

    /** 按顶部图真实宽高比计算 ViewPager 高度 */
    private fun adjustTopBannerHeight() {
        // Deferred with post because the pager width is still 0 before the first layout pass. The
        // early returns keep the current height if the width or the drawable size is unknown.
        dataBinding.vpTopBanner.post {
            val w = dataBinding.vpTopBanner.width
            if (w <= 0) return@post
            val dr = ContextCompat.getDrawable(requireContext(), R.mipmap.img_ai_edit_top) ?: return@post
            val iw = dr.intrinsicWidth
            val ih = dr.intrinsicHeight
            if (iw <= 0 || ih <= 0) return@post
            // Keeps the first banner image's aspect ratio at the pager's width. For example, width
            // 1080 with a 750×400 image gives 1080 × 400 / 750 = 576 px.
            val newH = (w * ih / iw.toFloat()).toInt()
            val lp = dataBinding.vpTopBanner.layoutParams
            lp.height = newH
            dataBinding.vpTopBanner.layoutParams = lp
        }
    }

    private val inspirationRes = listOf(
        R.mipmap.img_ai_lgtj_1,
        R.mipmap.img_ai_lgtj_2,
        R.mipmap.img_ai_lgtj_3,
        R.mipmap.img_ai_lgtj_4,
    )

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): Int =
        R.layout.fragment_ai

    override fun initialViewClick() {
        // Both mode tabs set the mode before refreshing the UI. updateGenerateBtn has to run
        // afterwards, because the rules for enabling the button differ between modes.
        dataBinding.tvModeI2i.setOnClickListener {
            mViewModel.aiMode = "i2i"
            updateModeUi()
            updateGenerateBtn()
        }
        dataBinding.tvModeT2i.setOnClickListener {
            mViewModel.aiMode = "t2i"
            updateModeUi()
            updateGenerateBtn()
        }
        dataBinding.btnAddImage.setOnClickListener { pickImages() }
        dataBinding.llAddImage.setOnClickListener { pickImages() }
        dataBinding.btnRatioToggle.setOnClickListener { toggleRatioPanel() }
        dataBinding.btnGenerate.setOnClickListener {
            // First claim of the generate slot; a second tap while a run is in progress returns
            // here. If ensureAgreed returns false, this claim is released at once, and the agree
            // callback claims the slot again before running doGenerate.
            if (!GenerateLoadingHelper.tryBeginGenerate()) return@setOnClickListener
            if (PortraitAuthHelper.ensureAgreed(requireActivity(), {
                    // Runs only if the consent-granted callback fires later. It claims the slot
                    // again because the synchronous path below already released it when
                    // ensureAgreed returned false.
                    if (GenerateLoadingHelper.tryBeginGenerate()) {
                        doGenerate()
                    }
                }, { cancelAiGenerateSession() })
            ) {
                // The consent check returned true, so generation starts now while the slot claimed
                // above is still held.
                doGenerate()
            } else {
                cancelAiGenerateSession()
            }
        }
    }

    override fun initialViewData() {
        UIUtils.setMargin(dataBinding.viewSys, 0, BarUtils.getStatusBarHeight(), 0, 0)
        // Set before the ratio adapter is built so that the adapter's selected chip and the toggle
        // box both start on "3:4".
        mViewModel.aspectRatio = "3:4"
        MultilineEditHelper.setup(dataBinding.etPrompt, dataBinding.scrollContent)
        // The removal callback checks the index against the current list, so a position that is
        // stale after an earlier removal is ignored instead of throwing.
        uploadAdapter = AiUploadAdapter(R.layout.item_ai_upload) { pos ->
            if (pos in uploadPaths.indices) {
                uploadPaths.removeAt(pos)
                refreshUploadUi()
            }
        }.also {
            dataBinding.rvUpload.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            dataBinding.rvUpload.adapter = it
        }

        ratioAdapter = RatioChipAdapter(R.layout.item_ratio_chip) { ratio ->
            mViewModel.aspectRatio = ratio
            updateRatioToggleBox(ratio)
        }.apply { selected = mViewModel.aspectRatio }
        dataBinding.rvRatio.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        dataBinding.rvRatio.adapter = ratioAdapter
        ratioAdapter?.setNewInstance(ratios.toMutableList())

        setupInspirationGrid()
        setupTopBanner()

        // Only onTextChanged does work. Each keystroke re-evaluates whether the generate button
        // may be enabled.
        dataBinding.etPrompt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateGenerateBtn()
            }
        })

        // Shows the first demo's texts before any page callback has fired. updateModeUi then sets
        // the hint that matches the mode.
        bindDemo(mViewModel.getDemos()[0])
        updateModeUi()
        updateRatioToggleBox(mViewModel.aspectRatio)
        updateRatioToggleStyle()
        updateGenerateBtn()
        // Updates the button again once the credit data comes back, so the label from
        // aiGenerateLabelText can reflect it.
        CreditTools.refreshFunctionPoints { updateGenerateBtn() }
    }

    private fun setupTopBanner() {
        dataBinding.vpTopBanner.adapter = AiTopBannerAdapter(topBannerRes)
        // Keeps every banner page alive so the auto-scroll does not re-inflate pages.
        dataBinding.vpTopBanner.offscreenPageLimit = topBannerRes.size
        adjustTopBannerHeight()

        dataBinding.vpTopBanner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                demoIndex = position
                // Falls back to the first demo if there are more banner pages than demos.
                val demo = mViewModel.getDemos().getOrElse(position) { mViewModel.getDemos().first() }
                bindDemo(demo)
                // Restarts the countdown on each page selection, whether from a swipe or from the
                // carousel itself.
                startBannerCarousel()
            }
        })
    }

    private fun setupInspirationGrid() {
        val adapter = AiInspirationAdapter(R.layout.item_ai_inspiration)
        dataBinding.rvInspiration.layoutManager = GridLayoutManager(requireContext(), 2)
        dataBinding.rvInspiration.adapter = adapter
        adapter.setNewInstance(inspirationRes.toMutableList())
        // Opens the preview screen with the drawable id encoded as "res:<id>" in place of a URL,
        // tagged as coming from the inspiration section.
        adapter.setOnItemClickListener { _, _, position ->
            val res = inspirationRes.getOrNull(position) ?: return@setOnItemClickListener
            ARouter.getInstance().build("/app/ROUTER_ACT_PROJECT_PREVIEW")
                .withString("image_url", "res:$res")
                .withString("tool_used", "灵感推荐")
                .navigation()
        }
    }

    override fun onResume() {
        super.onResume()
        startBannerCarousel()
    }

    override fun onPause() {
        carouselHandler.removeCallbacks(carouselRunnable)
        super.onPause()
    }

    override fun onDestroyView() {
        carouselHandler.removeCallbacks(carouselRunnable)
        // Releases the shared generate slot and stops polling, so a run still in flight cannot
        // leave the slot held or report into a destroyed view.
        GenerateLoadingHelper.finishGenerate()
        mViewModel.cancelPolling()
        super.onDestroyView()
    }

    private fun startBannerCarousel() {
        // Removing first keeps a single pending carousel post no matter how often this is called.
        carouselHandler.removeCallbacks(carouselRunnable)
        // The first advance after a start or restart comes after 3500 ms, and the runnable then
        // repeats every 6000 ms.
        carouselHandler.postDelayed(carouselRunnable, 3500)
    }

    private fun bindDemo(demo: AiDemoBean) {
        dataBinding.tvTitle.text = demo.title
        dataBinding.tvSubtitle.text = demo.subtitle
        updateDemoDots()
        updatePromptHint(demo)
    }

    private fun updateDemoDots() {
        val lp0 = dataBinding.dotDemo0.layoutParams
        val lp1 = dataBinding.dotDemo1.layoutParams
        val wLong = resources.getDimensionPixelSize(R.dimen.dp_16)
        val wShort = resources.getDimensionPixelSize(R.dimen.dp_6)
        // Handles exactly two dots: page 0 makes the first dot long and active, and any other
        // index does the same for the second dot.
        if (demoIndex == 0) {
            lp0.width = wLong; lp1.width = wShort
            dataBinding.dotDemo0.setBackgroundResource(R.drawable.bg_ai_dot_active)
            dataBinding.dotDemo1.setBackgroundResource(R.drawable.bg_ai_dot_inactive)
        } else {
            lp0.width = wShort; lp1.width = wLong
            dataBinding.dotDemo0.setBackgroundResource(R.drawable.bg_ai_dot_inactive)
            dataBinding.dotDemo1.setBackgroundResource(R.drawable.bg_ai_dot_active)
        }
        dataBinding.dotDemo0.layoutParams = lp0
        dataBinding.dotDemo1.layoutParams = lp1
    }

    private fun updatePromptHint(demo: AiDemoBean) {
        // Text-to-image always shows one fixed example hint. Image-to-image shows the current
        // demo's placeholder instead.
        dataBinding.etPrompt.hint =
            if (mViewModel.aiMode == "t2i") "用简洁明确的场景文案生成图片效果更佳，例如：生成一张小马在河边吃草的写实风图片" else demo.placeholder
    }

    private fun updateModeUi() {
        val ctx = requireContext()
        val textPrimary = ContextCompat.getColor(ctx, R.color.color_333333)
        val textSecondary = ContextCompat.getColor(ctx, R.color.color_666666)
        val bgSelected = ContextCompat.getColor(ctx, R.color.white)
        val transparent = ContextCompat.getColor(ctx, android.R.color.transparent)

        if (mViewModel.aiMode == "i2i") {
            dataBinding.tvModeI2i.setTextColor(textPrimary)
            dataBinding.tvModeI2i.helper.setBackgroundColorNormal(bgSelected)
            dataBinding.tvModeT2i.setTextColor(textSecondary)
            dataBinding.tvModeT2i.helper.setBackgroundColorNormal(transparent)
            dataBinding.btnAddImage.visibility = View.VISIBLE
            // Reuses refreshUploadUi so the photo row reappears only if photos are already picked.
            refreshUploadUi()
        } else {
            dataBinding.tvModeT2i.setTextColor(textPrimary)
            dataBinding.tvModeT2i.helper.setBackgroundColorNormal(bgSelected)
            dataBinding.tvModeI2i.setTextColor(textSecondary)
            dataBinding.tvModeI2i.helper.setBackgroundColorNormal(transparent)
            dataBinding.btnAddImage.visibility = View.GONE
            dataBinding.rvUpload.visibility = View.GONE
            dataBinding.viewUploadDivider.visibility = View.GONE
        }
        updatePromptHint(mViewModel.getDemos()[demoIndex])
    }

    private fun pickImages() {
        // Enforces the three-photo limit before the picker opens. Each pick that returns a
        // non-empty path adds one entry.
        if (uploadPaths.size >= 3) {
            ToastUtil.show("最多只能添加三张照片")
            return
        }
        PhotoSelectTools.showPhotoOrCamera(
            this.requireActivity(),
            false,
            1,
            true
        ) { _, _, picturePath, _ ->
            if (!picturePath.isNullOrEmpty()) {
                uploadPaths.add(picturePath)
                refreshUploadUi()
            }
        }
    }

    private fun refreshUploadUi() {
        val showRow = mViewModel.aiMode == "i2i" && uploadPaths.isNotEmpty()
        dataBinding.rvUpload.visibility = if (showRow) View.VISIBLE else View.GONE
        dataBinding.viewUploadDivider.visibility = if (showRow) View.VISIBLE else View.GONE
        // Hands the adapter a copy, so later edits to uploadPaths show up only after the next
        // refresh.
        uploadAdapter?.setNewInstance(uploadPaths.toMutableList())
        updateGenerateBtn()
    }

    private fun toggleRatioPanel() {
        // The flag is kept on the view model and updateRatioToggleStyle reads it. The panel's
        // visibility and the toggle's highlight therefore always change together.
        mViewModel.showRatios = !mViewModel.showRatios
        dataBinding.llRatioPanel.visibility = if (mViewModel.showRatios) View.VISIBLE else View.GONE
        updateRatioToggleStyle()
    }

    private fun updateRatioToggleStyle() {
        val ctx = requireContext()
        if (mViewModel.showRatios) {
            dataBinding.btnRatioToggle.helper.setBackgroundColorNormal(ContextCompat.getColor(ctx, R.color.ai_ratio_toggle_bg))
            dataBinding.flRatioToggleBox.helper.setBorderColorNormal(ContextCompat.getColor(ctx, R.color.color_sys))
            dataBinding.tvRatioToggle.setTextColor(ContextCompat.getColor(ctx, R.color.color_sys))
        } else {
            dataBinding.btnRatioToggle.helper.setBackgroundColorNormal(ContextCompat.getColor(ctx, android.R.color.transparent))
            dataBinding.flRatioToggleBox.helper.setBorderColorNormal(ContextCompat.getColor(ctx, R.color.line_color))
            dataBinding.tvRatioToggle.setTextColor(ContextCompat.getColor(ctx, R.color.color_666666))
        }
    }

    private fun updateRatioToggleBox(ratio: String) {
        dataBinding.tvRatioToggle.text = ratio
        val parts = ratio.split(":")
        // A missing or non-numeric side counts as 1, so a malformed ratio still gives a drawable
        // box.
        val rw = parts.getOrNull(0)?.toFloatOrNull() ?: 1f
        val rh = parts.getOrNull(1)?.toFloatOrNull() ?: 1f
        val shortSide = resources.getDimension(R.dimen.dp_20)
        val lp = dataBinding.flRatioToggleBox.layoutParams
        // The longer side takes the full dp_20 size and the shorter side is scaled from it, with a
        // floor of 8 px. If dp_20 is 60 px, "9:16" gives a box of 33×60 and "21:9" gives 60×25.
        if (rw >= rh) {
            lp.width = shortSide.toInt()
            lp.height = (shortSide * rh / rw).toInt().coerceAtLeast(8)
        } else {
            lp.height = shortSide.toInt()
            lp.width = (shortSide * rw / rh).toInt().coerceAtLeast(8)
        }
        dataBinding.flRatioToggleBox.layoutParams = lp
    }

    /** 校验文案、图片及登录状态后检查额度，再提交生成任务 */
    private fun doGenerate() {
        val text = dataBinding.etPrompt.text?.toString()?.trim().orEmpty()
        if (mViewModel.aiMode == "i2i") {
            // Each early return releases the slot claimed by the click handler. Without that, the
            // button would stay disabled for good.
            if (text.isEmpty() || uploadPaths.isEmpty()) {
                ToastUtil.show("图生图模式请输入文案及图片内容")
                cancelAiGenerateSession()
                return
            }
        } else if (text.isEmpty()) {
            ToastUtil.show("请先输入文案内容再生成")
            cancelAiGenerateSession()
            return
        }
        if (!UIUtils.isLogin()) {
            cancelAiGenerateSession()
            UIUtils.goLogin()
            return
        }

        // Refreshes the button now that the slot is held, which leaves it disabled during the
        // server check.
        updateGenerateBtn()

        showLoading(true)
        // The status code decides the route: 3 opens the points-mall web page, 2 opens the
        // member-centre page, 1 submits the job, and anything else just releases the slot.
        HttpUtils.checkCanUse(
            "ai_generate_images",
        ) { status ->
            hideLoading()
            when (status) {
                3 -> {
                    cancelAiGenerateSession()
                    UIUtils.goWebAct(
                        AppContext.getInstance().spHelper.baseUrl + "/vip/page",
                        "积分商城",
                        "积分商城",
                        "func_ai_img2img_generate"
                    )
                }
                2 -> {
                    cancelAiGenerateSession()
                    UIUtils.goWebAct(
                        AppContext.getInstance().spHelper.baseUrl + "/vip/page",
                        "会员中心",
                        "会员中心",
                        "func_ai_img2img_generate"
                    )
                }
                1 -> {
                    mViewModel.showDialog("提交中")
                    // The server receives "1" for image-to-image and "2" for text-to-image. The
                    // paths are passed as a snapshot, so picking or removing photos afterwards
                    // does not change the job.
                    val genType = if (mViewModel.aiMode == "i2i") "1" else "2"
                    mViewModel.startGenerateImages(
                        genType,
                        text,
                        mViewModel.aspectRatio,
                        uploadPaths.toList(),
                        false,
                        {
                            // On success the slot is released, user info is refreshed, and the
                            // task list opens. On failure the slot is released and the message is
                            // shown.
                            mViewModel.dismissDialog()
                            endAiGenerateSession()
                            UserInfoRefreshHelper.refreshFromServer()
                            AiTaskNavHelper.goTaskListAfterSubmit(this@AiFragment.getActivity(), false)
                        },
                        { msg ->
                            mViewModel.dismissDialog()
                            endAiGenerateSession()
                            ToastUtil.show(msg)
                        }
                    )
                }
                else -> {
                    cancelAiGenerateSession()
                }
            }
        }
    }

    /**
     * Used on paths that stop before a job is submitted. endAiGenerateSession covers the submitted
     * paths, and both release the slot and refresh the button.
     */
    private fun cancelAiGenerateSession() {
        GenerateLoadingHelper.finishGenerate()
        updateGenerateBtn()
    }

    private fun endAiGenerateSession() {
        GenerateLoadingHelper.finishGenerate()
        updateGenerateBtn()
    }

    private fun updateGenerateBtn() {
        dataBinding.tvGenerateLabel.text = CreditTools.aiGenerateLabelText("ai_generate_images")

        val text = dataBinding.etPrompt.text?.toString()?.trim().orEmpty()
        // Text-to-image needs a non-blank prompt. Image-to-image also needs at least one photo.
        val canGen = if (mViewModel.aiMode == "i2i") {
            text.isNotEmpty() && uploadPaths.isNotEmpty()
        } else {
            text.isNotEmpty()
        }
        // Colours follow only canGen, while clickability also needs a free generate slot. During a
        // run the button therefore keeps its active colours but ignores taps.
        val enableBtn = canGen && !GenerateLoadingHelper.isGenerating()
        dataBinding.btnGenerate.isEnabled = enableBtn
        dataBinding.btnGenerate.isClickable = enableBtn

        val ctx = requireContext()
        if (canGen) {
            dataBinding.btnGenerate.helper.setBackgroundColorNormal(ContextCompat.getColor(ctx, R.color.home_cta_bg))
            val onCta = ContextCompat.getColor(ctx, R.color.white)
            dataBinding.tvGenerateLabel.setTextColor(onCta)
            dataBinding.tvGenerateArrow.setTextColor(onCta)
        } else {
            dataBinding.btnGenerate.helper.setBackgroundColorNormal(ContextCompat.getColor(ctx, R.color.ai_btn_disabled))
            val offText = ContextCompat.getColor(ctx, R.color.ai_btn_disabled_text)
            dataBinding.tvGenerateLabel.setTextColor(offText)
            dataBinding.tvGenerateArrow.setTextColor(offText)
        }
    }
}
