/*
 * Shows the picked image strings, loading each through GlideUtil, and reports a tap on a row's
 * remove button to the owner as that row's adapter position.
 */
package com.mivalor.photoshop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalmebex.libcore.utils.GlideUtil
import com.mivalor.photoshop.databinding.ItemAiUploadBinding

/** The pictures picked for image-to-image, each with its remove button. */
class AiUploadAdapter(layoutResId: Int, private val onRemove: (Int) -> Unit) :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemAiUploadBinding>>(layoutResId) {

    override fun convert(holder: BaseDataBindingHolder<ItemAiUploadBinding>, item: String) {
        val binding = holder.dataBinding ?: return
        GlideUtil.into(context, item, binding.ivImg)
        // The position is read when the click happens, not when the row is bound, so it stays
        // right after earlier rows are removed. It can be RecyclerView.NO_POSITION (-1) while the
        // row is detached.
        binding.btnRemove.setOnClickListener { onRemove(holder.bindingAdapterPosition) }
    }
}
