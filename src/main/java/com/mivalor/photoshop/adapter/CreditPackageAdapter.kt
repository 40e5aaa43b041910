/*
 * Shows the credit packages and frames the one whose id equals the selected id. The owner sets
 * that id and reads it back.
 */
package com.mivalor.photoshop.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.mivalor.photoshop.bean.CreditPackageBean
import com.ruffian.library.widget.RLinearLayout
import com.mivalor.photoshop.databinding.ItemCreditPackageBinding

/** The credit packages on sale; the chosen one is framed. */
class CreditPackageAdapter(layoutResId: Int) :
    BaseQuickAdapter<CreditPackageBean, BaseDataBindingHolder<ItemCreditPackageBinding>>(layoutResId) {

    /**
     * Holds the id of the chosen package. It stays as set until setSelectedId is called again;
     * changing the list does not reset it.
     */
    private var selectedId = ""

    fun getSelectedId(): String = selectedId

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedId(id: String) {
        selectedId = id
        // Every row is rebound because both the previously framed row and the new one must change.
        // Choosing "b" after "a" redraws the whole list, not just those two rows.
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemCreditPackageBinding>, item: CreditPackageBean) {
        val binding = holder.dataBinding ?: return
        binding.tvName.text = item.name
        binding.tvCredits.text = "${item.credits}积分"
        binding.tvPrice.text = "¥${item.price}"
        // Compared by id, not by object, so the frame follows a package even when the list is
        // reloaded with new bean instances.
        val selected = item.id == selectedId
        (binding.root as RLinearLayout).helper.setBorderColorNormal(Color.parseColor(if (selected) "#2B7FFF" else "#E5E5E5"))
        (binding.root as RLinearLayout).helper.setBackgroundColorNormal(Color.parseColor(if (selected) "#EFF6FF" else "#FFFFFF"))
    }
}
