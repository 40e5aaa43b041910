/*
 * Lists aspect-ratio strings as chips, each an outer item holding a framed box. The chosen string
 * is kept in selected, which starts as "3:4". A chip is drawn as selected when its string equals
 * selected, so assigning selected from outside takes effect only when rows are rebound. A tap
 * updates selected, redraws every row and then calls onSelect with the ratio.
 */
package com.mivalor.photoshop.adapter

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.mivalor.photoshop.R
import com.mivalor.photoshop.databinding.ItemRatioChipBinding

class RatioChipAdapter(
    layoutResId: Int,
    private val onSelect: (String) -> Unit
) : BaseQuickAdapter<String, BaseDataBindingHolder<ItemRatioChipBinding>>(layoutResId) {
    var selected = "3:4"

    override fun convert(holder: BaseDataBindingHolder<ItemRatioChipBinding>, item: String) {
        val binding = holder.dataBinding ?: return
        val context = holder.itemView.context
        val isSelected = item == selected
        
        binding.tvRatioMini.text = item
        
        // Both branches set the same five properties, so a recycled row never keeps colours from
        // its previous state.
        if (isSelected) {
            // 选中态
            binding.llItem.helper.setBorderColorNormal(Color.parseColor("#BFDBFE"))
            binding.llItem.helper.setBackgroundColorNormal(Color.parseColor("#EFF6FF"))
            // In the selected state the outer item takes a fixed hex border and fill, while the
            // inner box border and the text take color_sys.
            binding.flRatioBox.helper.setBorderColorNormal(ContextCompat.getColor(context, R.color.color_sys))
            binding.flRatioBox.helper.setBackgroundColorNormal(Color.parseColor("#EFF6FF"))
            binding.tvRatioMini.setTextColor(ContextCompat.getColor(context, R.color.color_sys))
        } else {
            // 未选中态
            binding.llItem.helper.setBorderColorNormal(ContextCompat.getColor(context, R.color.transparent))
            // In the unselected state the outer item and the box fill are transparent.
            binding.llItem.helper.setBackgroundColorNormal(ContextCompat.getColor(context, R.color.transparent))
            // The inner box keeps a color_999999 border, so its frame stays visible.
            binding.flRatioBox.helper.setBorderColorNormal(ContextCompat.getColor(context, R.color.color_999999))
            binding.flRatioBox.helper.setBackgroundColorNormal(ContextCompat.getColor(context, R.color.transparent))
            binding.tvRatioMini.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
        }
        
        // The row redraw runs before onSelect, so the new highlight is already requested when the
        // callback reacts to the choice.
        holder.itemView.setOnClickListener {
            selected = item
            notifyDataSetChanged()
            onSelect.invoke(item)
        }
    }
}
