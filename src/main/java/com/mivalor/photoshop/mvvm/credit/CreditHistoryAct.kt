/*
 * Shows the paged credit record list and the current balance by asking CreditHistoryViewModel for
 * a page, then rebuilding the adapter from its records and hasMore events. The local page and
 * haveMore track request state. The page number must be set before calling load, so that the
 * records observer can tell a first page, which replaces the list, from a later page, which is
 * appended.
 */
package com.mivalor.photoshop.mvvm.credit

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.jalmebex.libcore.bean.CreditRecordBean
import com.jalmebex.libcore.mvvm.BaseNewMVVMActivity
import com.jalmebex.libcore.utils.StatusBarUtils
import com.jalmebex.libcore.utils.UIUtils
import com.jalmebex.widget.RefreshRecycleView
import com.mivalor.photoshop.R
import com.mivalor.photoshop.adapter.CreditRecordAdapter
import com.mivalor.photoshop.databinding.ActivityCreditHistoryBinding
import com.mivalor.photoshop.tools.CreditTools

@Route(path = "/app/ROUTER_ACT_CREDIT_HISTORY")
class CreditHistoryAct : BaseNewMVVMActivity<ActivityCreditHistoryBinding, CreditHistoryViewModel>() {

    private var adapter: CreditRecordAdapter? = null
    /**
     * Accumulates all loaded pages; the adapter receives a fresh copy of this list on every
     * update.
     */
    private val recordList = mutableListOf<CreditRecordBean>()
    private var page = 1
    /**
     * Gates load-more; it is set from the view model's hasMore event and reset to true on refresh.
     */
    private var haveMore = true

    override fun getLayout(): Int = R.layout.activity_credit_history

    override fun initialViewClick() {
        dataBinding.btnBuy.setOnClickListener {
            CreditTools.openCreditPurchase("page_user_center")
        }
    }

    override fun initialViewData() {
        StatusBarUtils.with(this, true).init()
        setStatusHeightMarginSystem(dataBinding.toolBar.barRoot, true)
        dataBinding.toolBar.toolBarTvTitle.text = "积分明细"

        updateBalance()

        adapter = CreditRecordAdapter(R.layout.item_credit_record)
        dataBinding.rvList.layoutManager = LinearLayoutManager(this)
        dataBinding.rvList.adapter = adapter
        // Turns off the adapter's own load-more so that only RefreshRecycleView's callback
        // requests further pages.
        adapter?.loadMoreModule?.isEnableLoadMore = false

        dataBinding.rvList.setLoadMoreEnable(true)
        dataBinding.rvList.setRefreshEnable(true)

        page = 1
        haveMore = true
        mViewModel.load(1)

        // A first load or refresh (page 1) clears earlier rows; after page 2 arrives the list
        // holds pages 1 and 2 combined.
        mViewModel.records.observe(this) { list ->
            if (page <= 1) {
                recordList.clear()
            }
            recordList.addAll(list!!)
            adapter?.setNewInstance(recordList.toMutableList())
        }
        mViewModel.hasMore.observe(this) {
            haveMore = it!!
        }

        dataBinding.rvList.setListener(object : RefreshRecycleView.IOnScrollListener {
            override fun onRefresh() {
                page = 1
                haveMore = true
                mViewModel.load(page)
            }

            override fun onLoadMore() {
                if (!UIUtils.isFastClick() && haveMore) {
                    // Page is incremented before the request so the observer sees a value above 1
                    // and appends; the call is skipped inside the fast-click window or when no
                    // more pages exist.
                    mViewModel.load(++page)
                }
            }

            override fun onLoaded() {
            }
        })
    }

    override fun onDestroy() {
        dataBinding.rvList.setListener(null)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the balance when returning to the screen, such as after the buy button's
        // purchase flow.
        updateBalance()
    }

    private fun updateBalance() {
        dataBinding.tvBalance.text = CreditTools.getCredits().toString()
    }
}
