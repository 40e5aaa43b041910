/*
 * Builds views for the main activity: the agreement banner with two clickable links, and the
 * three-tab layout. checkAgreeXY shows the banner until the user agrees, and keeps that choice in
 * the activity flag and in stored preferences under "IS_AGREE_XY". initMainTabView rebuilds the
 * tab titles, fragments, pager and bottom button grid from scratch. It fills btnTitleList and
 * fragmentList in the same order so that a grid position maps to the same pager page. Its results
 * are kept in MainActivity fields, which the event helper reads through mainBtnRecycleAdapter.
 */
package com.mivalor.photoshop.mvvm.main

import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.jalmebex.libcore.AppContext
import com.jalmebex.libcore.adapter.MainFragmentAdapter
import com.jalmebex.libcore.bean.MainBtnBean
import com.jalmebex.libcore.interfier.CusValueInterface
import com.jalmebex.libcore.utils.TextColorSizeHelper
import com.jalmebex.libcore.utils.UIUtils
import com.mivalor.photoshop.R
import com.mivalor.photoshop.adapter.MainBtnRecycleAdapter
import com.mivalor.photoshop.databinding.ActivityMainBinding

/**
 * 主页面相关View逻辑处理类
 */
class MainActViewHelper {
    // 是否同意用户协议
    fun checkAgreeXY(mActivity: MainActivity, dataBinding: ActivityMainBinding, isAgreeXY: Boolean) {
        // When the user has already agreed, the banner is hidden, but the spans and listeners
        // below are still set up.
        dataBinding.viewXy.visibility = if (isAgreeXY) View.GONE else View.VISIBLE
        val spanList: MutableList<TextColorSizeHelper.SpanInfo> = ArrayList()
        // Each span styles one bracketed title inside the sentence set below and opens the
        // matching document page when tapped.
        spanList.add(TextColorSizeHelper.SpanInfo("《用户协议》",
            -1,
            ContextCompat.getColor(mActivity, R.color.sys_text_color),
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    UIUtils.goWebAct("https://app.example//useragreement", "用户协议", "用户协议")
                }
            }, false, true))
        spanList.add(TextColorSizeHelper.SpanInfo("《隐私政策》",
            -1,
            ContextCompat.getColor(mActivity, R.color.sys_text_color),
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    UIUtils.goWebAct("https://app.example//privacypolicy", "隐私政策", "隐私政策")
                }
            }, false, true))
        dataBinding.tvXy.text = TextColorSizeHelper.getTextSpan(mActivity,
            "注：您还未同意《用户协议》及《隐私政策》，为保障您的个人权益，请阅读并同意后使用。",
            spanList
        )
        // ClickableSpan taps only fire in a TextView when a LinkMovementMethod is installed.
        dataBinding.tvXy.movementMethod = LinkMovementMethod.getInstance()

        // 同意协议
        dataBinding.tvAgree.setOnClickListener { view: View? ->
            if (UIUtils.isFastClick()) {
                return@setOnClickListener
            }
            mActivity.isAgreeXY = true
            // Stores the choice in preferences as well as in the in-memory flag.
            AppContext.getInstance().getSPHelper().setKeyValue("IS_AGREE_XY", true)
            dataBinding.viewXy.visibility = View.GONE
        }

        // 关闭
        dataBinding.tvClose.setOnClickListener { view: View? -> dataBinding.viewXy.visibility = View.GONE }
    }

    // 初始化tab页
    fun initMainTabView(mActivity: MainActivity, dataBinding: ActivityMainBinding, listen: CusValueInterface) {
        mActivity.isInitViewSuccess = true
        // Clearing both lists and the adapter data lets the method run again without adding
        // duplicate tabs.
        mActivity.btnTitleList.clear()
        mActivity.fragmentList.clear()

        // 清空底部按钮列表数据
        if (mActivity.mainBtnRecycleAdapter != null) {
            mActivity.mainBtnRecycleAdapter!!.data.clear()
        }
        mActivity.btnTitleList.add(
            MainBtnBean(
                "首页",
                R.mipmap.img_main_btn_home_s,
                R.mipmap.img_main_btn_home
            )
        )
        // ARouter resolves the route to a fragment instance, and the cast throws if the route
        // yields something else.
        mActivity.fragmentList.add(
            ARouter.getInstance().build("/app/ROUTER_FRAGMENT_HOME").navigation() as Fragment
        )

        // 创意坊
        mActivity.btnTitleList.add(
            MainBtnBean(
                "创意坊",
                R.mipmap.img_main_btn_create_s,
                R.mipmap.img_main_btn_create
            )
        )
        mActivity.fragmentList.add(
            ARouter.getInstance().build("/app/ROUTER_FRAGMENT_AI").navigation() as Fragment
        )

        // 我的
        mActivity.btnTitleList.add(
            MainBtnBean(
                "我的",
                R.mipmap.img_main_btn_mine_s,
                R.mipmap.img_main_btn_mine
            )
        )
        mActivity.fragmentList.add(
            ARouter.getInstance().build("/app/ROUTER_FRAGMENT_MINE").navigation() as Fragment
        )
        dataBinding.vpContent.adapter = MainFragmentAdapter(
            mActivity.supportFragmentManager,
            1,
            mActivity.fragmentList
        )
        // The limit equals the tab count (3), so every page stays loaded while switching tabs.
        dataBinding.vpContent.offscreenPageLimit = mActivity.btnTitleList.size
        mActivity.mainBtnRecycleAdapter =
            MainBtnRecycleAdapter(R.layout.item_main_grid_btn_style, mActivity.defaultPageIndex)
        // A span count equal to the tab count puts all three buttons in one row.
        val manager = GridLayoutManager(mActivity, mActivity.btnTitleList.size)
        dataBinding.recyclerHomeBtn.layoutManager = manager
        dataBinding.recyclerHomeBtn.adapter = mActivity.mainBtnRecycleAdapter
        mActivity.mainBtnRecycleAdapter!!.setNewInstance(
            mActivity.btnTitleList
        )
        // A tap switches the pager without animation and marks the tapped button as selected.
        // Position works as the page index because both lists were filled in the same order.
        mActivity.mainBtnRecycleAdapter!!.setOnItemClickListener( { _, _, position ->
            dataBinding.vpContent.setCurrentItem(
                position,
                false
            )
            mActivity.mainBtnRecycleAdapter!!.notifySelectItemState(position)
        })
        // Opens on defaultPageIndex, the same index given to the adapter, so the highlighted
        // button matches the page shown.
        dataBinding.vpContent.setCurrentItem(mActivity.defaultPageIndex, false)
    }
}
