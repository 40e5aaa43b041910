/*
 * Binds credit records into a list that supports load-more paging. Each row shows the title and
 * type (null becomes empty), a signed amount and the creation time formatted as text.
 */
package com.mivalor.photoshop.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalmebex.libcore.bean.CreditRecordBean
import com.mivalor.photoshop.databinding.ItemCreditRecordBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The user's credit records: what, why, the signed amount and when. */
class CreditRecordAdapter(layoutResId: Int) :
    BaseQuickAdapter<CreditRecordBean, BaseDataBindingHolder<ItemCreditRecordBinding>>(layoutResId), LoadMoreModule {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemCreditRecordBinding>, item: CreditRecordBean) {
        val binding = holder.dataBinding ?: return
        binding.tvTitle.text = item.title.orEmpty()
        binding.tvType.text = item.type.orEmpty()
        // Only amounts above zero get a plus sign; negatives already carry a minus. So 5 shows
        // "+5", -3 shows "-3" and 0 shows "0".
        binding.tvAmount.text = if (item.amount > 0) "+${item.amount}" else "${item.amount}"
        // created_at is passed to Date as epoch milliseconds. The pattern and locale are fixed,
        // while the time zone is the device default. A new formatter is built on each bind.
        binding.tvTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(item.created_at))
    }
}
