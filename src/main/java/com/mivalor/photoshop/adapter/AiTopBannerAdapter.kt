/*
 * Plain RecyclerView adapter over a fixed list of drawable ids. It creates one binding per holder
 * and later only swaps the image on it.
 */
package com.mivalor.photoshop.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mivalor.photoshop.databinding.ItemAiTopBannerBinding

/** The demo pictures at the top of the AI tab, one full page each. */
class AiTopBannerAdapter(private val banners: List<Int>) : RecyclerView.Adapter<AiTopBannerAdapter.BannerVH>() {

    class BannerVH(val binding: ItemAiTopBannerBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The count is read from the list passed in at construction. The adapter never copies or
     * changes that list itself.
     */
    override fun getItemCount(): Int = banners.size

    override fun onBindViewHolder(holder: BannerVH, position: Int) {
        holder.binding.ivBanner.setImageResource(banners[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerVH {
        val binding = ItemAiTopBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The inflated root's params are replaced with match-parent in both directions, whatever
        // the item layout declares. Each banner therefore fills the whole parent.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return BannerVH(binding)
    }
}
