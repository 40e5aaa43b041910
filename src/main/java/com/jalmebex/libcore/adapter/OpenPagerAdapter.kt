/*
 * Pages a fixed list of ready-made views through a ViewPager. Each view is added to the container
 * when its page is instantiated and removed when the page is destroyed, and the view itself serves
 * as the page key.
 */
package com.jalmebex.libcore.adapter

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class OpenPagerAdapter(private val mList: List<View>) : PagerAdapter() {
    /**
     * Titles are stored and returned through the getter and setter only; nothing in this adapter
     * reads them.
     */
    private var mTitleList: MutableList<String>? = null
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(mList[position])
    }

    override fun getCount(): Int {
        return mList.size
    }

    fun getMTitleList(): List<String>? {
        return mTitleList
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        (container as ViewPager).addView(mList[position])
        return mList[position]
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison works because instantiateItem returns the same view it added.
        return view === `object`
    }

    fun setMTitleList(mTitleList: MutableList<String>?) {
        this.mTitleList = mTitleList
    }
}
