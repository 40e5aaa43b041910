/*
 * Pages fragments from a fixed list; FragmentStatePagerAdapter creates them by position and saves
 * their state according to behavior.
 */
package com.jalmebex.libcore.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class MainFragmentAdapter(fm: FragmentManager, behavior: Int, private var fragmentList: ArrayList<Fragment> ) :
        FragmentStatePagerAdapter(fm, behavior) {
        private var mFragmentList = ArrayList<Fragment>()

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        // A position past the list end gets a new blank Fragment instead of throwing
        // IndexOutOfBoundsException.
        if(position>=fragmentList.size)return Fragment()
        return fragmentList[position]
    }
}
