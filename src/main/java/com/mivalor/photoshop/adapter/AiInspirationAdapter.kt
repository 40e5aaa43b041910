/*
 * List adapter whose items are drawable resource ids; each row puts its id on the inspiration
 * image.
 */
package com.mivalor.photoshop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.mivalor.photoshop.databinding.ItemAiInspirationBinding

/** The inspiration pictures of the AI tab. */
class AiInspirationAdapter(layoutResId: Int) :
    BaseQuickAdapter<Int, BaseDataBindingHolder<ItemAiInspirationBinding>>(layoutResId) {

    override fun convert(holder: BaseDataBindingHolder<ItemAiInspirationBinding>, item: Int) {
        // When the binding or view is null, the safe calls skip the update, so the reused row
        // keeps whatever image it had.
        holder.dataBinding?.ivInspiration?.setImageResource(item)
    }
}
