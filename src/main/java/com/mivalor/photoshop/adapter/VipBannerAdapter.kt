/*
 * Feeds a banner carousel in which each position shows one image resource and the title and
 * subtitle at the same index. The item count comes from banners alone, so titles and subtitles
 * must each have at least that many entries, or binding throws an index error.
 */
package com.mivalor.photoshop.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mivalor.photoshop.databinding.ItemVipBannerBinding

/** VIP 中心顶部轮播。 */
class VipBannerAdapter(
    private val banners: List<Int>,
    private val titles: List<String>,
    private val subtitles: List<String>
) : RecyclerView.Adapter<VipBannerAdapter.BannerVH>() {

    class BannerVH(val binding: ItemVipBannerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = banners.size

    override fun onBindViewHolder(holder: BannerVH, position: Int) {
        holder.binding.ivBanner.setImageResource(banners[position])
        holder.binding.tvTitle.text = titles[position]
        holder.binding.tvSubtitle.text = subtitles[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerVH {
        val binding = ItemVipBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Replaces the inflated layout params so every page fills its parent in both directions.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return BannerVH(binding)
    }
}
