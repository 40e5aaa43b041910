/*
 * Drives a button bar in which one highlighted entry is tracked by selectIndex, an adapter
 * position given at construction. Each row gets the selected or unselected icon and text colour by
 * comparing its own position with selectIndex. The row with the checked title can show an unread
 * count taken from shared preferences. Both notify methods redraw every row, and only
 * notifySelectItemState moves the highlight.
 */
package com.mivalor.photoshop.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalmebex.libcore.AppContext
import com.jalmebex.libcore.bean.MainBtnBean
import com.jalmebex.libcore.utils.UIUtils
import com.mivalor.photoshop.R
import com.mivalor.photoshop.databinding.ItemMainGridBtnStyleBinding

class MainBtnRecycleAdapter(layoutResId: Int, private var selectIndex:Int) :
    BaseQuickAdapter<MainBtnBean, BaseDataBindingHolder<ItemMainGridBtnStyleBinding>>(layoutResId) {


    @SuppressLint("NotifyDataSetChanged")
    fun notifySelectChatState(){
        // Redraws every row without moving the highlight, so the next bind picks up the current
        // unread count from preferences.
        notifyDataSetChanged()
    }


    @SuppressLint("NotifyDataSetChanged")
    fun notifySelectItemState(selectIndex:Int){
        this.selectIndex= selectIndex
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun convert(
        itemBind: BaseDataBindingHolder<ItemMainGridBtnStyleBinding>,
        item: MainBtnBean
    ) {
        val binding: ItemMainGridBtnStyleBinding = itemBind.dataBinding!!
        binding.tvHomeBtnTitle.text=item.title
        // getItemPosition looks the bean up in the data list, so with selectIndex 2 only the third
        // item gets selectPic and the selected colour.
        if (selectIndex==getItemPosition(item)){
            binding.ivHomeBtnIcon.setImageResource(item.selectPic)
            binding.tvHomeBtnTitle.setTextColor(ContextCompat.getColor(context, R.color.main_tab_selected_text))
        }else{
            binding.ivHomeBtnIcon.setImageResource(item.unSelectPic)
            binding.tvHomeBtnTitle.setTextColor(ContextCompat.getColor(context, R.color.main_tab_normal_text))
        }

        // The badge is hidden first so a recycled row keeps no old count; it shows only for a
        // logged-in user and a positive count.
        binding.tvNum.visibility= View.GONE
        if (item.title=="我的" && UIUtils.isLogin()){
            // A missing preference reads as 0, which leaves the badge hidden.
            val noReadNum= AppContext.getInstance().getSPHelper().getKeyValue("KF_MSG_NO_READ_NUM",0)
            if (noReadNum>0){
                binding.tvNum.visibility=View.VISIBLE
                binding.tvNum.text = noReadNum.toString()
            }
        }
    }


}
