/*
 * Binds project records to home list rows that show a tool or tag label, a short date and a cover
 * image. The cover comes from a drawable id when image_url starts with "res:", from GlideUtil for
 * any other non-empty URL, and from the demo drawable otherwise.
 */
package com.mivalor.photoshop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalmebex.libcore.bean.ProjectBean
import com.jalmebex.libcore.utils.GlideUtil
import com.jalmebex.libcore.utils.UIUtils
import com.mivalor.photoshop.R
import com.mivalor.photoshop.databinding.ItemHomeProjectBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 首页项目列表 Adapter
 */
class HomeProjectAdapter(layoutResId: Int) :
    BaseQuickAdapter<ProjectBean, BaseDataBindingHolder<ItemHomeProjectBinding>>(layoutResId) {

    private val dateFormat = SimpleDateFormat("MM-dd", Locale.getDefault())

    override fun convert(holder: BaseDataBindingHolder<ItemHomeProjectBinding>, item: ProjectBean) {
        val binding = holder.dataBinding ?: return
        val toolName = item.tool_used ?: ""
        // A null or empty tool_used falls back to tag, then to an empty label.
        binding.tvTool.text = if (toolName.isNotEmpty()) toolName else item.tag.orEmpty()

        // A non-empty time string is shown as it is; otherwise created_at is read as epoch
        // milliseconds and shown as month-day, and zero or a negative value gives a blank date.
        val createdTime = item.time.orEmpty()
            .ifEmpty { if (item.created_at > 0L) dateFormat.format(Date(item.created_at)) else "" }
        binding.tvDate.text = createdTime

        val context = binding.ivCover.context
        if (!UIUtils.isEmpty(item.image_url) && item.image_url.startsWith("res:")) {
            // A suffix that is not an integer, such as "res:abc", falls back to the demo drawable.
            val resId = try {
                item.image_url.substring("res:".length).toInt()
            } catch (e: Exception) {
                R.drawable.img_home_project_demo
            }
            binding.ivCover.setImageResource(resId)
            // Returning here keeps the Glide branch below from also loading into the view.
            return
        }
        if (!UIUtils.isEmpty(item.image_url)) {
            GlideUtil.into(
                context,
                item.image_url,
                binding.ivCover,
                R.drawable.img_home_project_demo
            )
        } else {
            binding.ivCover.setImageResource(R.drawable.img_home_project_demo)
        }
    }
}
