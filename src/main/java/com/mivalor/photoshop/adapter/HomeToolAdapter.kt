/*
 * Binds home tool entries to grid rows by copying each bean's title and icon resource onto the
 * item views; a row without a data binding is left as inflated.
 */
package com.mivalor.photoshop.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.mivalor.photoshop.bean.HomeToolBean
import com.mivalor.photoshop.databinding.ItemHomeToolBinding

class HomeToolAdapter(layoutResId: Int) :
    BaseQuickAdapter<HomeToolBean, BaseDataBindingHolder<ItemHomeToolBinding>>(layoutResId) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemHomeToolBinding>, item: HomeToolBean) {
        val binding = holder.dataBinding ?: return
        binding.tvTitle.text = item.title
        binding.ivIcon.setImageResource(item.iconRes)
    }

}
