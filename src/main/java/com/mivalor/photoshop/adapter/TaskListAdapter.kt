/*
 * Binds AI task rows, with load-more support, in one of three states: done, failed, or generating.
 * The full convert picks the state from isDone and isFailed and treats anything else as
 * generating. Because holders are reused, each state re-sets visibility, text, colors, click
 * listeners and the title/tag end constraints. notifyGeneratingProgress sends PAYLOAD_PROGRESS for
 * generating rows, and the payload convert then updates only the bar and percent text. Retry taps
 * go out through onRetryClick, and done rows open the result page through AiTaskNavHelper.
 */
package com.mivalor.photoshop.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalmebex.libcore.bean.AiTaskItemBean
import com.jalmebex.libcore.utils.GlideUtil
import com.mivalor.photoshop.R
import com.mivalor.photoshop.databinding.ItemTaskListBinding
import com.mivalor.photoshop.tools.AiTaskNavHelper
import com.chad.library.adapter.base.module.LoadMoreModule

class TaskListAdapter(layoutResId: Int) :
    BaseQuickAdapter<AiTaskItemBean, BaseDataBindingHolder<ItemTaskListBinding>>(layoutResId), LoadMoreModule {

    /** 失败项点击「重试」时的回调。 */
    var onRetryClick: ((AiTaskItemBean) -> Unit)? = null

    /** 完成/失败态：title/tags 右侧约束到操作按钮，避免与其重叠。 */
    private fun ItemTaskListBinding.showFinishedUi() {
        // Pairs with the generating branch of convert, which shows layoutProgress, hides tvStatus,
        // and points title and tags at the parent instead of the button.
        tvStatus.isVisible = true
        layoutProgress.isGone = true
        tvTitle.updateLayoutParams<ConstraintLayout.LayoutParams> {
            endToEnd = ConstraintLayout.LayoutParams.UNSET
            endToStart = btnAction.id
        }
        layoutTags.updateLayoutParams<ConstraintLayout.LayoutParams> {
            endToEnd = ConstraintLayout.LayoutParams.UNSET
            endToStart = btnAction.id
        }
    }

    /**
     * type_str 为空时按 type 兜底显示名称：
     * change_word / handwriting / change_background / remove_watermark / ai_generate_images。
     */
    private fun typeFallback(type: String?): String = when (type) {
        "change_word" -> "无痕改字"
        "handwriting" -> "手写体"
        "change_background" -> "智能换背"
        "remove_watermark" -> "AI去印"
        "ai_generate_images" -> "AI生图"
        else -> type.orEmpty()
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemTaskListBinding>, item: AiTaskItemBean) {
        // Without a binding the row is left as it was.
        val b = holder.dataBinding ?: return
        b.tvTitle.text = "任务 #${item.task_id}"
        b.tvIndexTag.text = "#${item.task_id}"
        // 优先 type_str；为空时按 type 兜底
        b.tvTypeTag.text = item.type_str.orEmpty().takeIf { it.isNotEmpty() } ?: typeFallback(item.type)
        b.tvMarkTag.text = "标注区域:${item.mark}个"

        // A null or empty result_image_url shows the plain black color resource, so a reused row
        // never keeps an earlier item's thumbnail.
        val thumb = item.result_image_url.orEmpty()
        if (thumb.isNotEmpty()) {
            GlideUtil.into(context, thumb, b.ivThumb, R.color.black)
        } else {
            b.ivThumb.setImageResource(R.color.black)
        }

        val cGreen = ContextCompat.getColor(context, R.color.color_marker_green)
        val cRed = ContextCompat.getColor(context, R.color.color_red)
        val cSys = ContextCompat.getColor(context, R.color.color_sys)
        val cGray = ContextCompat.getColor(context, R.color.color_999999)

        when {
            item.isDone -> {
                // Both the button and the whole row open the same result page.
                b.showFinishedUi()
                b.tvStatus.text = "✓ 生成成功"
                b.tvStatus.setTextColor(cGreen)
                b.btnAction.isVisible = true
                b.btnAction.isEnabled = true
                b.btnAction.text = "查看结果"
                b.btnAction.setTextColor(cSys)
                b.btnAction.helper.setBackgroundColorNormal(Color.parseColor("#1A2B7FFF"))
                b.btnAction.setOnClickListener { AiTaskNavHelper.openResultPage(item) }
                b.root.setOnClickListener { AiTaskNavHelper.openResultPage(item) }
            }
            item.isFailed -> {
                b.showFinishedUi()
                val reason = item.err_msg.orEmpty()
                // 错误信息含「无法重试」或「原图丢失」时视为不可重试
                val retryable = !reason.contains("无法重试") && !reason.contains("原图丢失")
                when {
                    !retryable -> {
                        // 不可重试：按钮置灰且不可点
                        b.tvStatus.text = if (reason.isNotEmpty()) "✕ $reason" else "✕ 失败(原图丢失无法重试)"
                        b.tvStatus.setTextColor(cRed)
                        b.btnAction.isVisible = true
                        b.btnAction.isEnabled = false
                        b.btnAction.text = "无法重试"
                        b.btnAction.setTextColor(cGray)
                        b.btnAction.helper.setBackgroundColorNormal(Color.parseColor("#FFF0F0F0"))
                        // Clears any listener left over from a retryable or done item bound to
                        // this holder earlier.
                        b.btnAction.setOnClickListener(null)
                    }
                    else -> {
                        // 可重试：红字展示失败原因 + 可点「重试」
                        b.tvStatus.text = if (reason.isNotEmpty()) "✕ $reason" else "✕ 生成失败"
                        b.tvStatus.setTextColor(cRed)
                        b.btnAction.isVisible = true
                        b.btnAction.isEnabled = true
                        b.btnAction.text = "重试"
                        b.btnAction.setTextColor(cRed)
                        b.btnAction.helper.setBackgroundColorNormal(Color.parseColor("#1AFF4744"))
                        // Reads onRetryClick at tap time, so a callback assigned after binding
                        // still receives the tap.
                        b.btnAction.setOnClickListener { onRetryClick?.invoke(item) }
                    }
                }
                // Failed rows do nothing on row taps, even if this holder previously showed a done
                // item.
                b.root.setOnClickListener(null)
            }
            else -> {
                b.tvStatus.isVisible = false
                b.layoutProgress.isVisible = true
                b.btnAction.isVisible = false
                val p = item.progressPercent()
                // The bar's ceiling is 99, so the value from progressPercent is drawn against that
                // max.
                b.progressBar.max = 99
                b.progressBar.progress = p
                b.tvProgress.text = "生成中 ${p}%"
                b.tvProgress.setTextColor(cSys)
                // 生成中隐藏右侧按钮；title/tags 右侧改为约束到父容器
                b.tvTitle.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    endToStart = ConstraintLayout.LayoutParams.UNSET
                }
                b.layoutTags.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    endToStart = ConstraintLayout.LayoutParams.UNSET
                }
                b.btnAction.setOnClickListener(null)
                b.root.setOnClickListener(null)
            }
        }
    }

    /** 仅刷新生成中行的进度（局部刷新）。 */
    @SuppressLint("SetTextI18n")
    fun notifyGeneratingProgress() {
        // Posts a payload update only for rows whose isGenerating is true. Other rows are not
        // rebound.
        data.forEachIndexed { i, item -> if (item.isGenerating) notifyItemChanged(i, PAYLOAD_PROGRESS) }
    }

    companion object {
        const val PAYLOAD_PROGRESS = "progress"
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemTaskListBinding>, item: AiTaskItemBean, payloads: List<Any>) {
        // A progress payload redraws only the bar and text. If the item is no longer generating,
        // or the payload is missing, the row gets a full bind so it can switch to its done or
        // failed look.
        if (payloads.contains(PAYLOAD_PROGRESS) && item.isGenerating) {
            val b = holder.dataBinding ?: return
            val p = item.progressPercent()
            b.progressBar.progress = p
            b.tvProgress.text = "生成中 ${p}%"
        } else {
            convert(holder, item)
        }
    }
}
