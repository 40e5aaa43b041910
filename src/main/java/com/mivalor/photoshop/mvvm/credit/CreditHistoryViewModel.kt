/*
 * Loads one page of credit records from the app API and publishes them as one-shot events,
 * together with whether another page exists. Results are not tagged with the page that requested
 * them, so callers track the page themselves. When the response has no usable list or the request
 * fails, a fixed locally built list is posted instead with hasMore false.
 */
package com.mivalor.photoshop.mvvm.credit

import android.app.Application

import com.jalmebex.libcore.bean.BaseBean
import com.jalmebex.libcore.bean.CreditLogDataBean
import com.jalmebex.libcore.bean.CreditRecordBean
import com.jalmebex.libcore.bus.SingleLiveEvent
import com.jalmebex.libcore.data.BaseAppApi
import com.jalmebex.libcore.mvvm.BaseViewModel
import com.jalmebex.libcore.network.rx.RxResultHelper
import com.jalmebex.libcore.utils.RetrofitUtil
import com.jalmebex.libcore.utils.UIUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CreditHistoryViewModel(application: Application) : BaseViewModel(application) {

    private val api = RetrofitUtil.getAppRetrofit().create(BaseAppApi::class.java)

    val records = SingleLiveEvent<List<CreditRecordBean>>()
    val hasMore = SingleLiveEvent<Boolean>()

    /**
     * Holds the last requested page and is only written by load.
     */
    var page = 1

    fun load(page: Int) {
        this.page = page

        val param = hashMapOf<String, Any>()
        param["page"] = page

        RxResultHelper.getHttpObservable(lifecycleProvider, api.getCreditRecords(param))
            .subscribe(object : Observer<BaseBean<CreditLogDataBean>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(bean: BaseBean<CreditLogDataBean>) {
                    // The response counts as valid only when code is 1 and data.list is present;
                    // anything else takes the else branch.
                    if (!UIUtils.isEmpty(bean) && bean.code == 1 && bean.data != null && bean.data.list != null) {
                        val list = bean.data.list!!
                        //适配接口的字段
                        list.forEach {
                            // Copies change_amount and reason into amount and type, the same
                            // fields the locally built records fill.
                            it.amount = it.change_amount
                            it.type = it.reason
                        }
                        records.postValue(list)
                        // A has_next of 1 means more pages exist; any other value ends paging.
                        this@CreditHistoryViewModel.hasMore.postValue(bean.data.has_next == 1)
                    } else {
                        //无有效数据时回退到模拟记录
                        records.postValue(mockRecords())
                        hasMore.postValue(false)
                    }
                }

                override fun onError(e: Throwable) {
                    // Gives the same result as an invalid response, so the activity stops
                    // requesting further pages.
                    records.postValue(mockRecords())
                    hasMore.postValue(false)
                }

                override fun onComplete() {}

            })
    }

    private fun mockRecords(): List<CreditRecordBean> {
        val list = mutableListOf<CreditRecordBean>()
        val data = arrayOf(
            Triple("开通高级会员赠送", "每周100积分发放", 100),
            Triple("AI去印", "消耗算力处理图片", -2),
            Triple("图片改文字", "消耗算力生成文字", -5),
            Triple("手写体生成", "消耗算力模拟手写", -10),
            Triple("周积分过期", "扣除当周未使用完的积分", -83),
            Triple("新用户注册", "首次登录赠送体验", 10),
        )
        data.forEachIndexed { index, (title, type, amount) ->
            list.add(CreditRecordBean().apply {
                id = index.toString()
                this.title = title
                this.type = type
                this.amount = amount
                // Each record is dated index days back; index 2 is now minus 172,800,000 ms.
                created_at = System.currentTimeMillis() - index * 86400_000L
            })
        }
        return list
    }
}
