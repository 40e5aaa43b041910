/*
 * Binds project records into waterfall cells that hold a tool or tag label and a cover image. The
 * label uses tool_used when it is non-empty, then tag, then an empty string. loadImage picks the
 * cover source from the form of image_url.
 */
package com.mivalor.photoshop.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalmebex.libcore.bean.ProjectBean
import com.jalmebex.libcore.utils.GlideUtil
import com.mivalor.photoshop.R
import com.mivalor.photoshop.databinding.ItemProjectWaterfallBinding

/**
 * 项目瀑布流 Adapter
 */
class ProjectWaterfallAdapter(layoutResId: Int) :
    BaseQuickAdapter<ProjectBean, BaseDataBindingHolder<ItemProjectWaterfallBinding>>(layoutResId) {

    /**
     * A null or empty URL shows the demo drawable. A "res:" prefix is parsed as a drawable id and
     * falls back to the demo drawable when the suffix is not an integer. Any other URL goes to
     * GlideUtil with R.color.black as the resource argument.
     */
    private fun loadImage(view: ImageView, imageUrl: String?) {
        when {
            imageUrl.isNullOrEmpty() -> view.setImageResource(R.drawable.img_home_project_demo)
            imageUrl.startsWith("res:") -> {
                try {
                    view.setImageResource(imageUrl.substring("res:".length).toInt())
                } catch (e: Exception) {
                    view.setImageResource(R.drawable.img_home_project_demo)
                }
            }
            else -> GlideUtil.into(context, imageUrl, view, R.color.black)
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ItemProjectWaterfallBinding>, item: ProjectBean) {
        val binding = holder.dataBinding ?: return
        
        // 设置工具标签
        val toolName = item.tool_used ?: ""
        binding.tvTool.text = if (toolName.isNotEmpty()) toolName else item.tag.orEmpty()

        // 加载封面图片
        loadImage(binding.ivCover, item.image_url)
    }
}
