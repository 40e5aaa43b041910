/*
 * Lets the user buy credit packages: it loads plans through CreditPurchaseViewModel, shows them in
 * a two-column grid, and turns the chosen package and payment method into an order request. The
 * order result is handed to the Alipay or WeChat SDK according to payMethod at the moment that
 * result arrives. Alipay reports back inside handleNativePay from a worker thread, while WeChat
 * reports through an EventBus ChangeMessage received by onPayEvent. Both success routes meet in
 * onPaySuccess, which refreshes credits and user info and then finishes the activity. The packages
 * list and the adapter's selected id together decide what the purchase button buys.
 */
package com.mivalor.photoshop.mvvm.credit

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.PayTask
import com.jalmebex.libcore.AppContext
import com.jalmebex.libcore.bean.PayDataBean
import com.jalmebex.libcore.bean.UserInfoBean
import com.jalmebex.libcore.eventbus.ChangeMessage
import com.jalmebex.libcore.mvvm.BaseNewMVVMActivity
import com.jalmebex.libcore.utils.GlideUtil
import com.jalmebex.libcore.utils.StatusBarUtils
import com.jalmebex.libcore.utils.ToastUtil
import com.jalmebex.libcore.utils.UIUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.mivalor.photoshop.R
import com.mivalor.photoshop.adapter.CreditPackageAdapter
import com.mivalor.photoshop.bean.CreditPackageBean
import com.mivalor.photoshop.databinding.ActivityCreditPurchaseBinding
import com.mivalor.photoshop.tools.CreditTools
import com.mivalor.photoshop.tools.UserInfoRefreshHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@Route(path = "/app/ROUTER_ACT_CREDIT_PURCHASE")
class CreditPurchaseAct : BaseNewMVVMActivity<ActivityCreditPurchaseBinding, CreditPurchaseViewModel>() {
    /**
     * Assigned in initialViewData, and initialViewClick registers a listener on it, so the view
     * data setup must run before the click setup.
     */
    private lateinit var adapter: CreditPackageAdapter
    /**
     * bindPlanData clears and refills this list on every plan load, and the purchase click
     * resolves the selected id against it rather than against the adapter.
     */
    private val packages = mutableListOf<CreditPackageBean>()
    private var wxApi: IWXAPI? = null
    /**
     * Read twice: when mapping the order's payType and again when the order data returns to choose
     * which SDK to launch.
     */
    private var payMethod = "wechat" // wechat / alipay
    /**
     * Filled by the generated Autowired injector and passed unchanged with every createOrder call.
     */
    @Autowired(name = "pay_from") @kotlin.jvm.JvmField var payFrom: String = ""

    override fun getLayout(): Int = R.layout.activity_credit_purchase

    override fun initialViewClick() {
        dataBinding.tvBuyXy.setOnClickListener {
            if (UIUtils.isFastClick()) return@setOnClickListener
            UIUtils.goWebAct("https://agreement.example//useragreement", "用户协议", "用户协议")
        }

        // Only records the selection; nothing is bought until the purchase button resolves this id
        // against packages.
        adapter.setOnItemClickListener { _, _, position ->
            val pkg = adapter.getItem(position) as CreditPackageBean
            adapter.setSelectedId(pkg.id)
        }

        dataBinding.layoutPayWechat.setOnClickListener {
            payMethod = "wechat"
            updatePayMethodUi()
        }

        dataBinding.layoutPayAlipay.setOnClickListener {
            payMethod = "alipay"
            updatePayMethodUi()
        }

        dataBinding.btnPurchase.setOnClickListener {
            if (packages.isEmpty()) {
                ToastUtil.show("暂无可购买套餐")
                return@setOnClickListener
            }
            // If the selected id matches no entry in packages, the first package is bought
            // instead.
            var pkg = packages.firstOrNull { it.id == adapter.getSelectedId() }
            if (pkg == null) {
                pkg = packages[0]
            }
            // A plan without a product was given a synthetic plan_<index> id in bindPlanData but
            // keeps an empty product, so it is rejected here instead of being ordered.
            if (pkg.product.isEmpty()) {
                ToastUtil.show("套餐信息异常，请重试")
                return@setOnClickListener
            }
            // The value "wechat" maps to "1", and any other value, here only "alipay", maps to
            // "2".
            val payType = if (payMethod == "wechat") "1" else "2"
            // The loading indicator is hidden only when orderData or payError emits.
            showLoading(true)
            mViewModel.createOrder(pkg.product, payType, payFrom)
        }
    }

    override fun initialViewData() {
        StatusBarUtils.with(this, true).init()
        setStatusHeightMarginSystem(dataBinding.toolBar.barRoot, true)
        dataBinding.toolBar.toolBarTvTitle.text = "积分购买"

        adapter = CreditPackageAdapter(R.layout.item_credit_package)
        dataBinding.rvPackages.layoutManager = GridLayoutManager(this, 2)
        dataBinding.rvPackages.adapter = adapter
        adapter.setNewInstance(packages)

        mViewModel.planData.observe(this) { plan ->
            bindPlanData(plan)
        }

        // Each order result goes straight to the native SDK picked by the current payMethod.
        mViewModel.orderData.observe(this) { payData ->
            hideLoading()
            handleNativePay(payData)
        }

        mViewModel.payError.observe(this) { msg ->
            hideLoading()
            ToastUtil.show(msg)
        }

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")
        // Required for onPayEvent, through which WeChat outcomes arrive; the registration is
        // undone in onDestroy.
        EventBus.getDefault().register(this)

        // The local fallback is drawn right after the request starts, and bindPlanData overwrites
        // it once the plan arrives.
        mViewModel.loadPlan()
        bindLocalUserFallback()
        // Brings the highlight in line with the default wechat choice.
        updatePayMethodUi()
    }

    /**
     * Exactly one of the two method rows shows the selected background and its check icon, decided
     * only by payMethod.
     */
    private fun updatePayMethodUi() {
        val wx = payMethod == "wechat"
        dataBinding.layoutPayWechat.setBackgroundResource(
            if (wx) R.drawable.bg_credit_pay_method_selected else R.drawable.bg_credit_pay_method_normal
        )
        dataBinding.layoutPayAlipay.setBackgroundResource(
            if (wx) R.drawable.bg_credit_pay_method_normal else R.drawable.bg_credit_pay_method_selected
        )
        dataBinding.ivPayWechatCheck.visibility = if (wx) android.view.View.VISIBLE else android.view.View.GONE
        dataBinding.ivPayAlipayCheck.visibility = if (wx) android.view.View.GONE else android.view.View.VISIBLE
    }

    /**
     * 以用户中心 [AppContext] 中的 [UserInfoBean] 展示基础信息（仅 UI，不参与积分逻辑）。
     * 成功加载套餐后由 [bindPlanData] 用接口 user 覆盖展示。
     */
    private fun bindLocalUserFallback() {
        val u = AppContext.getInstance().spHelper.userInfoBean
        dataBinding.tvNickname.text = if (UIUtils.isLogin()) u.nick else "微信用户"
        dataBinding.tvUserId.text = "ID: " + (if (UIUtils.isLogin()) u.userId else "--")
        // Credits come from CreditTools and are shown even when the user is not logged in.
        dataBinding.tvCurrentCredits.text = CreditTools.getCredits().toString() + "分"
        if (UIUtils.isLogin()) {
            GlideUtil.loadHeadDefault(
                this,
                u.heading,
                dataBinding.ivAvatar,
                R.mipmap.img_mine_head
            )
        }
    }

    private fun bindPlanData(planData: com.jalmebex.libcore.bean.PaymentPlanDataBean) {
        // 用户信息
        planData.user?.let { user ->
            dataBinding.tvNickname.text = if (user.name.isNullOrEmpty()) "微信用户" else user.name
            dataBinding.tvCurrentCredits.text = user.points.toString() + "分"
            if (!user.avatar.isNullOrEmpty()) {
                GlideUtil.loadHeadDefault(this, user.avatar, dataBinding.ivAvatar, R.mipmap.img_mine_head)
            }
        }

        val planList = planData.plan ?: mutableListOf()
        packages.clear()
        planList.forEachIndexed { index, plan ->
            val points = plan.points?.toIntOrNull() ?: 0
            packages.add(
                CreditPackageBean(
                    id = if (plan.product.isNullOrEmpty()) "plan_$index" else plan.product,
                    name = plan.name ?: "积分套餐",
                    product = plan.product ?: "",
                    price = plan.price ?: "0",
                    credits = points
                )
            )
        }
        // The adapter receives a copy, so clearing packages on the next load does not change the
        // displayed list until setNewInstance is called again.
        adapter.setNewInstance(packages.toMutableList())
        // Preselecting the first package means a purchase without any tap buys that package.
        if (packages.isNotEmpty()) {
            adapter.setSelectedId(packages.first().id)
        }
    }

    private fun handleNativePay(payData: PayDataBean) {
        if (payMethod == "alipay") {
            if (!UIUtils.isAliPayInstalled(this)) {
                ToastUtil.show("请安装支付宝")
                return
            }
            val activity = this
            // payV2 blocks, so it runs off the main thread and the outcome is posted back with
            // runOnUiThread.
            Thread {
                val alipay = PayTask(activity)
                val result = alipay.payV2(payData.data ?: "", true)
                // A missing key turns into the text "null", which falls into the failure branch.
                val resultStatus = result["resultStatus"].toString()

                runOnUiThread {
                    // Only 9000 counts as success and only 6001 as a cancel; any other code is
                    // shown in the failure toast.
                    if (resultStatus == "9000") {
                        onPaySuccess()
                    } else if (resultStatus == "6001") {
                        ToastUtil.show("支付取消")
                    } else {
                        ToastUtil.show("支付失败:$resultStatus")
                    }
                }
            }.start()
        } else {
            if (!UIUtils.isWeixinAvilible(this)) {
                ToastUtil.show("请安装微信")
                return
            }
            try {
                // Null data becomes an empty object, whose first getString throws and ends in the
                // 支付异常 toast.
                val json = JSONObject(payData.data ?: "{}")
                val req = PayReq()
                req.appId = json.getString("appid")
                req.partnerId = json.getString("partnerid")
                req.prepayId = json.getString("prepayid")
                req.packageValue = json.getString("package")
                req.nonceStr = json.getString("noncestr")
                // The timestamp must be numeric in the JSON, because it is read as an Int and then
                // turned into the string that PayReq holds.
                req.timeStamp = json.getInt("timestamp").toString()
                req.sign = json.getString("sign")
                // The outcome of this request is handled in onPayEvent, not here.
                wxApi?.sendReq(req)
            } catch (e: Exception) {
                ToastUtil.show("支付异常")
            }
        }
    }

    /**
     * Shared end of both payment paths: it refreshes user info and credits through three separate
     * calls, shows the toast, then closes the screen.
     */
    private fun onPaySuccess() {
        mViewModel.refreshUserInfo()
        UserInfoRefreshHelper.refreshFromServer()
        CreditTools.refreshFunctionPoints {}
        ToastUtil.show("支付成功")
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent(msgEvent: ChangeMessage) {
        val type = msgEvent.isChange
        when (type) {
            "PayErrorApp", "PayFaildApp" -> {
                if (msgEvent.value == "wx") ToastUtil.show("支付失败")
            }
            "PayCancelApp" -> {
                if (msgEvent.value == "wx") ToastUtil.show("支付已取消")
            }
            "PaySuccessApp" -> {
                if (msgEvent.value == "wx") onPaySuccess()
            }
        }
    }

    override fun initViewModel(): CreditPurchaseViewModel {
        // Built with AndroidViewModelFactory so that CreditPurchaseViewModel can receive the
        // application.
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
            .get(CreditPurchaseViewModel::class.java)
    }

    override fun onDestroy() {
        // Any failure to unregister is ignored, so super.onDestroy always runs.
        try {
            EventBus.getDefault().unregister(this)
        } catch (e: Exception) { }
        super.onDestroy()
    }
}
