/*
 * Lists aspect-ratio strings as selectable chips, with the chosen one held in selected, which
 * starts as "1:1". A chip counts as selected when its string equals selected, so duplicate strings
 * highlight together.
 */
package com.mivalor.photoshop.adapter

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.mivalor.photoshop.R
import com.mivalor.photoshop.databinding.ItemRatioBinding

class RatioAdapter(
    layoutResId: Int,
    private val onSelect: (String) -> Unit
) : BaseQuickAdapter<String, BaseDataBindingHolder<ItemRatioBinding>>(layoutResId) {
    var selected = "1:1"

    override fun convert(holder: BaseDataBindingHolder<ItemRatioBinding>, item: String) {
        val binding = holder.dataBinding ?: return
        binding.tvRatio.text = item
        val context = holder.itemView.context
        // The selected chip gets white text on text_color_blue, and every other chip gets
        // color_666666 text on white.
        if (item == selected) {
            binding.tvRatio.setTextColor(Color.WHITE)
            binding.tvRatio.helper.setBackgroundColorNormal(ContextCompat.getColor(context, R.color.text_color_blue))
        } else {
            binding.tvRatio.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
            binding.tvRatio.helper.setBackgroundColorNormal(ContextCompat.getColor(context, R.color.white))
        }
        // A tap stores the ratio, redraws every row so the previous chip loses its highlight, and
        // then reports the ratio to onSelect.
        holder.itemView.setOnClickListener {
            selected = item
            notifyDataSetChanged()
            onSelect.invoke(item)
        }
    }
}
