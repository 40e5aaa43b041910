/*
 * Shows poster templates as covers picked from six bundled mipmap images by template id. The id is
 * turned into a string and matched against "0" to "5", and each id maps to the image numbered one
 * higher, so id 0 shows img_home_mb_1.
 */
package com.mivalor.photoshop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalmebex.libcore.bean.PosterTemplateBean
import com.mivalor.photoshop.R
import com.mivalor.photoshop.databinding.ItemPosterBinding

class PosterAdapter(layoutResId: Int) :
    BaseQuickAdapter<PosterTemplateBean, BaseDataBindingHolder<ItemPosterBinding>>(layoutResId) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemPosterBinding>,
        item: PosterTemplateBean
    ) {
        val binding = holder.dataBinding ?: return

        // An id outside "0" to "5" matches no branch, so the cover view is not set during this
        // bind.
        when(item.id.toString()){
            "0"->{
                binding.ivCover.setImageResource(R.mipmap.img_home_mb_1)
            }
            "1"->{
                binding.ivCover.setImageResource(R.mipmap.img_home_mb_2)
            }
            "2"->{
                binding.ivCover.setImageResource(R.mipmap.img_home_mb_3)
            }
            "3"->{
                binding.ivCover.setImageResource(R.mipmap.img_home_mb_4)
            }
            "4"->{
                binding.ivCover.setImageResource(R.mipmap.img_home_mb_5)
            }
            "5"->{
                binding.ivCover.setImageResource(R.mipmap.img_home_mb_6)
            }


        }



    }
}
