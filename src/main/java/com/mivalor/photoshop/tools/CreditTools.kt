/*
 * Handles the credit side of the AI tools. The local balance is stored inside the cached user
 * info, and per-tool prices are fetched once from the server and cached by tag. Until the prices
 * load, getPointsForTag falls back to GENERATE_COST, and all button labels come from it.
 * tryConsumeForTag looks up the price and purchase source for a tag. It then calls tryConsume,
 * which checks login, grants a one-time free use, deducts from the balance, or opens the
 * membership or purchase screen when credits run short.
 */
package com.mivalor.photoshop.tools

import com.alibaba.android.arouter.launcher.ARouter
import com.jalmebex.libcore.AppContext
import com.jalmebex.libcore.bean.AiFunctionPointBean
import com.jalmebex.libcore.bean.BaseBean
import com.jalmebex.libcore.data.BaseAppApi
import com.jalmebex.libcore.network.rx.RxResultHelper
import com.jalmebex.libcore.utils.JsonUtil
import com.jalmebex.libcore.utils.RetrofitUtil
import com.jalmebex.libcore.utils.ToastUtil
import com.jalmebex.libcore.utils.UIUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

object CreditTools {

    /**
     * Balance returned when the stored points text is not a number.
     */
    const val DEFAULT_CREDITS = 1
    /**
     * Price for any tag with no loaded server price.
     */
    const val GENERATE_COST = 5

    const val TAG_CHANGE_WORD = "change_word"
    const val TAG_HANDWRITING = "handwriting"
    const val TAG_CHANGE_BACKGROUND = "change_background"
    const val TAG_REMOVE_WATERMARK = "remove_watermark"
    const val TAG_AI_GENERATE_IMAGES = "ai_generate_images"

    /**
     * Set only after a successful response; once true, refreshFunctionPoints never requests again
     * for the life of the process.
     */
    @Volatile
    private var functionPointsLoaded = false

    /**
     * Prevents parallel requests; callers arriving during a load only queue their callbacks.
     */
    @Volatile
    private var functionPointsLoading = false

    private val pointsByTag: ConcurrentHashMap<String, Int> = ConcurrentHashMap()

    /**
     * Callbacks waiting on the request in flight; they are drained on both success and failure.
     */
    private val pendingRefreshCallbacks: MutableList<() -> Unit> = ArrayList()

    fun getCredits(): Int {
        val info = AppContext.getInstance().spHelper.userInfoBean
        // Null points count as 0, not as the default; e.g. "12" gives 12, and "abc" gives
        // DEFAULT_CREDITS.
        val value = info.points ?: "0"
        return try {
            value.toInt()
        } catch (e: Exception) {
            DEFAULT_CREDITS
        }
    }

    /**
     * If prices are already loaded, the callback runs at once; otherwise it runs when the single
     * request ends, whether or not it succeeded, so callers still need to handle fallback prices.
     */
    fun refreshFunctionPoints(onComplete: (() -> Unit)? = null) {
        if (functionPointsLoaded) {
            onComplete?.invoke()
            return
        }
        onComplete?.let { pendingRefreshCallbacks.add(it) }
        if (functionPointsLoading) return
        functionPointsLoading = true
        val api = RetrofitUtil.getAppRetrofit().create(BaseAppApi::class.java)
        RxResultHelper.getHttpObservable(
            AppContext.getInstance().context,
            api.getAiFunctionPoints(HashMap())
        ).subscribe(object : Observer<BaseBean<ArrayList<AiFunctionPointBean>>> {
            override fun onError(e: Throwable) {
                // Only the loading flag is reset, so the next call tries again.
                functionPointsLoading = false
                dispatchRefreshCallbacks()
            }

            override fun onComplete() {}

            override fun onNext(objectBaseBean: BaseBean<ArrayList<AiFunctionPointBean>>) {
                functionPointsLoading = false
                // A code other than 1 counts as a failure: callbacks run and loaded stays false.
                if (UIUtils.isEmpty(objectBaseBean) || objectBaseBean.code != 1) {
                    dispatchRefreshCallbacks()
                    return
                }
                objectBaseBean.data?.forEach { item ->
                    val tag = item.tag
                    // Entries without a tag are skipped, and a repeated tag overwrites the earlier
                    // price.
                    if (!tag.isNullOrEmpty()) {
                        pointsByTag[tag] = item.points
                    }
                }
                functionPointsLoaded = true
                dispatchRefreshCallbacks()
            }

            override fun onSubscribe(d: Disposable) {}
        })
    }

    private fun dispatchRefreshCallbacks() {
        // The list is copied and cleared before the callbacks run, so a callback that calls
        // refresh again queues into a fresh list.
        val callbacks = pendingRefreshCallbacks.toList()
        pendingRefreshCallbacks.clear()
        callbacks.forEach { it.invoke() }
    }

    fun setCredits(credits: Int) {
        val sph = AppContext.getInstance().spHelper
        val info = sph.userInfoBean
        // Updates the cached user info, then stores the whole object again as JSON.
        info.points = credits.toString()
        sph.setKeyValue("APP_USER_INFO", JsonUtil.toJson(info))
    }

    fun hasUsedFree(): Boolean {
        return AppContext.getInstance().spHelper.getKeyValue("APP_HAS_USED_FREE", false)
    }

    fun setUsedFree(used: Boolean) {
        AppContext.getInstance().spHelper.setKeyValue("APP_HAS_USED_FREE", used)
    }

    fun toolGenerateButtonText(tag: String): String {
        // Differs from editorGenerateButtonText only by the two spaces before the label.
        return "⚡${getPointsForTag(tag)}  立即生成"
    }

    fun editorGenerateButtonText(tag: String): String =
        "⚡${getPointsForTag(tag)} 立即生成"

    fun editorBatchGenerateButtonText(tag: String, count: Int): String {
        // Counts below 1 are treated as 1; e.g. price 5 with count 3 shows ⚡15, and count 0 shows
        // ⚡5.
        val n = count.coerceAtLeast(1)
        return "⚡${getPointsForTag(tag) * n} 立即生成"
    }

    fun getPointsForTag(tag: String): Int =
        pointsByTag[tag] ?: GENERATE_COST

    fun aiGenerateLabelText(tag: String = TAG_AI_GENERATE_IMAGES): String =
        "${getPointsForTag(tag)} 算力"

    /**
     * 尝试消耗积分。
     * - 未登录：跳转登录
     * - 首次使用：免费
     * - 积分足够：扣除并刷新用户信息
     * - 积分不足：非会员打开会员页，会员打开积分购买页
     *
     * @param cost      本次需要消耗的算力点
     * @param payFrom   购买入口埋点
     */
    fun tryConsume(cost: Int = GENERATE_COST, payFrom: String = ""): Boolean {
        if (!UIUtils.isLogin()) {
            UIUtils.goLogin()
            return false
        }
        val current = getCredits()
        // The free use is checked before the balance and leaves the balance untouched; a cost of 0
        // never uses it up.
        if (!hasUsedFree() && cost > 0) {
            setUsedFree(true)
            return true
        }
        if (current >= cost) {
            // Deducts locally first, then notifies listeners and requests fresh user info from the
            // server.
            setCredits(current - cost)
            UserInfoRefreshHelper.notifyLocalCreditsChanged()
            UserInfoRefreshHelper.refreshFromServer()
            return true
        }
        when {
            !UIUtils.isVip() -> {
                ToastUtil.show("请开通会员后使用")
                openMembership(payFrom)
            }
            else -> {
                ToastUtil.show("本周积分不足，请购买积分")
                openCreditPurchase(payFrom)
            }
        }
        return false
    }

    fun tryConsumeForTag(tag: String): Boolean {
        // E.g. change_word with no loaded prices costs 5 and reports func_ai_text_modify.
        return tryConsume(getPointsForTag(tag), tagToPayFrom(tag))
    }

    fun tagToPayFrom(tag: String): String {
        return when (tag) {
            TAG_CHANGE_WORD -> "func_ai_text_modify"
            TAG_HANDWRITING -> "func_ai_handwriting_font"
            TAG_CHANGE_BACKGROUND -> "func_ai_background_replace"
            TAG_REMOVE_WATERMARK -> "func_ai_object_erase"
            TAG_AI_GENERATE_IMAGES -> "func_ai_img2img_generate"
            else -> ""
        }
    }

    fun openCreditPurchase(payFrom: String = "") {
        ARouter.getInstance()
            .build("/app/ROUTER_ACT_CREDIT_PURCHASE")
            .withString("pay_from", payFrom)
            .navigation()
    }

    fun openMembership(payFrom: String = "") {
        ARouter.getInstance()
            .build("/app/ROUTER_ACT_VIP_CENTER")
            .withString("pay_from", payFrom)
            .navigation()
    }
}
