/*
 * Lists VIP plans and marks the plan whose product equals selectedProduct with a highlighted card
 * border. Assigning selectedProduct rebinds every row, so the old selection's border reverts to
 * the neutral color in the same pass.
 */
package com.mivalor.photoshop.adapter

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.mivalor.photoshop.R
import com.mivalor.photoshop.bean.VipPlanBean
import com.mivalor.photoshop.databinding.ItemVipPlanBinding

/** VIP 套餐列表（带选中态）。 */
class VipPlanAdapter(layoutResId: Int) :
    BaseQuickAdapter<VipPlanBean, BaseDataBindingHolder<ItemVipPlanBinding>>(layoutResId) {

    /** 当前选中的套餐 product 标识。 */
    var selectedProduct: String = ""
        set(value) {
            field = value
            // A full refresh is needed because both the previously selected row and the newly
            // selected row change their border.
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseDataBindingHolder<ItemVipPlanBinding>, item: VipPlanBean) {
        val b = holder.dataBinding ?: return
        // Selection is matched by product string, so two plans sharing a product would both show
        // as selected.
        val selected = item.product == selectedProduct
        b.tvTitle.text = item.name
        b.tvPrice.text = item.price
        b.tvOriginalPrice.text = item.originalPrice
        // tag 为空则隐藏
        val tag = item.tag
        b.tvTag.isVisible = tag.isNotEmpty()
        b.tvTag.text = tag
        b.cardPlan.helper.setBorderColorNormal(
            if (selected) ContextCompat.getColor(context, R.color.color_sys) else Color.parseColor("#FFE5E7EB")
        )
    }
}
