/*
 * Runs the membership purchase screen: it loads plans from VipCenterViewModel into a grid, lets
 * the user pick a plan and either WeChat Pay or Alipay, asks the view model to create an order,
 * then passes the returned payment data to the matching native SDK. initialViewData creates
 * planAdapter and wires the LiveData observers, and initialViewClick dereferences planAdapter, so
 * initialViewData has to run first. payMethod is shared state: it is read when the order is
 * requested and again when order data arrives. Alipay results come back from a worker thread,
 * while WeChat results arrive as EventBus ChangeMessage events handled in onPayEvent.
 */
package com.mivalor.photoshop.mvvm.vip

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.PayTask
import com.jalmebex.libcore.AppContext
import com.jalmebex.libcore.bean.PayDataBean
import com.jalmebex.libcore.eventbus.ChangeMessage
import com.jalmebex.libcore.mvvm.BaseNewMVVMActivity
import com.jalmebex.libcore.utils.StatusBarUtils
import com.jalmebex.libcore.utils.TextColorSizeHelper
import com.jalmebex.libcore.utils.ToastUtil
import com.jalmebex.libcore.utils.UIUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.mivalor.photoshop.R
import com.mivalor.photoshop.adapter.VipPlanAdapter
import com.mivalor.photoshop.bean.VipPlanBean
import com.mivalor.photoshop.databinding.ActivityVipCenterBinding
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@Route(path = "/app/ROUTER_ACT_VIP_CENTER")
class VipCenterAct : BaseNewMVVMActivity<ActivityVipCenterBinding, VipCenterViewModel>() {

    /**
     * Created in initialViewData; its selectedProduct holds the current plan choice as a product
     * string, not a list position.
     */
    private lateinit var planAdapter: VipPlanAdapter
    private var wxApi: IWXAPI? = null

    /**
     * Filled by the generated injector from the "pay_from" extra and passed unchanged to
     * createOrder; stays empty when the extra is absent.
     */
    @Autowired(name = "pay_from")
    @JvmField
    var payFrom: String = ""

    /**
     * Only ever "wechat" or "alipay"; handleNativePay treats every value other than "alipay" as
     * WeChat.
     */
    private var payMethod = "wechat"

    /**
     * Five keys, each mapped to one image in initBannerView; the count matches the five dot views
     * in setPointImg.
     */
    private val listBanner: List<String> = listOf("1", "2", "3", "4", "5")

    /**
     * AndroidViewModelFactory with this activity as owner scopes the view model to this screen, so
     * it survives configuration changes.
     */
    override fun initViewModel(): VipCenterViewModel {
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
            .get(VipCenterViewModel::class.java)
    }

    override fun getLayout(): Int = R.layout.activity_vip_center

    override fun initialViewClick() {
        dataBinding.toolBar.toolBarIvBack.setOnClickListener { finish() }

        // getOrNull ignores a stale or out-of-range position instead of throwing.
        planAdapter.setOnItemClickListener { _, _, pos ->
            planAdapter.data.getOrNull(pos)?.let { planAdapter.selectedProduct = it.product }
        }

        dataBinding.layoutPayWechat.setOnClickListener {
            payMethod = "wechat"
            updatePayMethodUi()
        }
        dataBinding.layoutPayAlipay.setOnClickListener {
            payMethod = "alipay"
            updatePayMethodUi()
        }

        dataBinding.btnOpenVip.setOnClickListener {
            val sel = planAdapter.selectedProduct
            // Falls back to the first plan when the stored product is no longer in the list, for
            // example after a reload.
            val selected = planAdapter.data.find { it.product == sel } ?: planAdapter.data.firstOrNull()
            // A plan with an empty product string counts as no plan at all.
            if (selected == null || selected.product.isEmpty()) {
                ToastUtil.show("暂无可用套餐")
                return@setOnClickListener
            }
            // "1" = WeChat Pay, "2" = Alipay
            val payType = if (payMethod == "wechat") "1" else "2"
            // The spinner stays up until the orderData or payError observer hides it.
            showLoading(true)
            mViewModel.createOrder(selected.product, payType, payFrom)
        }
    }

    override fun initialViewData() {
        StatusBarUtils.with(this, true).init()
        setStatusHeightMarginSystem(dataBinding.toolBar.barRoot, true)
        dataBinding.toolBar.toolBarTvTitle.text = "会员权益"

        planAdapter = VipPlanAdapter(R.layout.item_vip_plan)
        // Starts at three columns; bindPlanList narrows this to the real plan count.
        dataBinding.rvPlans.layoutManager = GridLayoutManager(this, 3)
        dataBinding.rvPlans.adapter = planAdapter

        initBannerView()

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")
        // Paired with the unregister in onDestroy; without it WeChat results never reach
        // onPayEvent.
        EventBus.getDefault().register(this)

        mViewModel.vipPlanList.observe(this) { list -> bindPlanList(list) }
        // Every observer hides the loading spinner first, because each one ends a request that
        // showed it.
        mViewModel.loadError.observe(this) {
            hideLoading()
            ToastUtil.show(it)
        }
        mViewModel.orderData.observe(this) {
            hideLoading()
            handleNativePay(it)
        }
        mViewModel.payError.observe(this) {
            hideLoading()
            ToastUtil.show(it)
        }

        updatePayMethodUi()
        // Dismissed by either bindPlanList or the loadError observer.
        showLoading(true)
        mViewModel.loadVipPlans()
        initUserXY()
    }

    private fun bindPlanList(list: ArrayList<VipPlanBean>) {
        hideLoading()
        // Column count follows the plan count, so 2 plans give 2 columns and 5 give 3. An empty
        // list gives 1, because GridLayoutManager rejects a span count below 1.
        val spanCount = list.size.coerceIn(1, 3)
        (dataBinding.rvPlans.layoutManager as? GridLayoutManager)?.spanCount = spanCount
        planAdapter.setNewInstance(list)
        // With an empty list the previous selection is kept.
        list.firstOrNull()?.let { planAdapter.selectedProduct = it.product }
    }

    private fun handleNativePay(bean: PayDataBean) {
        if (payMethod == "alipay") {
            if (!UIUtils.isAliPayInstalled(this)) {
                ToastUtil.show("请安装支付宝")
                return
            }
            // payV2 blocks until the Alipay flow ends, so it runs off the main thread, and its
            // result is posted back with runOnUiThread.
            Thread {
                val result = PayTask(this).payV2(bean.data ?: "", true)
                // Per the branches below, "9000" means success and "6001" means the user
                // cancelled.
                val status = result["resultStatus"].toString()
                runOnUiThread {
                    when (status) {
                        "9000" -> onPaySuccess()
                        "6001" -> ToastUtil.show("支付取消")
                        else -> ToastUtil.show("支付失败:$status")
                    }
                }
            }.start()
        } else {
            // The order data must be JSON with the seven keys read below.
            if (!UIUtils.isWeixinAvilible(this)) {
                ToastUtil.show("请安装微信")
                return
            }
            // A missing key or a non-numeric timestamp throws JSONException, which the catch below
            // turns into a toast.
            try {
                val json = JSONObject(bean.data ?: "{}")
                val req = PayReq().apply {
                    appId = json.getString("appid")
                    partnerId = json.getString("partnerid")
                    prepayId = json.getString("prepayid")
                    packageValue = json.getString("package")
                    nonceStr = json.getString("noncestr")
                    timeStamp = json.getInt("timestamp").toString()
                    sign = json.getString("sign")
                }
                // sendReq only hands off to WeChat; the outcome arrives later through onPayEvent.
                wxApi?.sendReq(req)
            } catch (_: Exception) {
                ToastUtil.show("支付异常")
            }
        }
    }

    /**
     * Both payment paths finish here.
     */
    private fun onPaySuccess() {
        mViewModel.refreshUserInfo()
        ToastUtil.show("开通成功")
        finish()
    }

    override fun onDestroy() {
        // The try keeps an unregister failure from skipping super.onDestroy.
        try {
            EventBus.getDefault().unregister(this)
        } catch (_: Exception) {
        }
        super.onDestroy()
    }

    /**
     * Always highlights exactly one of the two options, to match payMethod.
     */
    private fun updatePayMethodUi() {
        val isWechat = payMethod == "wechat"
        dataBinding.layoutPayWechat.setBackgroundResource(
            if (isWechat) R.drawable.bg_credit_pay_method_selected else R.drawable.bg_credit_pay_method_normal
        )
        dataBinding.layoutPayAlipay.setBackgroundResource(
            if (isWechat) R.drawable.bg_credit_pay_method_normal else R.drawable.bg_credit_pay_method_selected
        )
        dataBinding.ivPayWechatCheck.visibility = if (isWechat) View.VISIBLE else View.GONE
        dataBinding.ivPayAlipayCheck.visibility = if (isWechat) View.GONE else View.VISIBLE
    }

    /**
     * Acts only on events whose value is "wx"; Alipay results are handled directly in
     * handleNativePay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent(changeMessage: ChangeMessage) {
        if (changeMessage.isChange == null) return
        when (changeMessage.isChange) {
            "PaySuccessApp" -> if (changeMessage.value == "wx") onPaySuccess()
            "PayCancelApp" -> if (changeMessage.value == "wx") ToastUtil.show("支付已取消")
            "PayFaildApp", "PayErrorApp" -> if (changeMessage.value == "wx") ToastUtil.show("支付失败")
        }
    }

    private fun initBannerView() {
        dataBinding.viewBanner.setAdapter(object : BannerImageAdapter<String>(listBanner) {
            override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                when (data) {
                    "1" -> loadChooseGif(R.mipmap.img_vip_center_banner_1, holder)
                    "2" -> loadChooseGif(R.mipmap.img_vip_center_banner_2, holder)
                    "3" -> loadChooseGif(R.mipmap.img_vip_center_banner_3, holder)
                    "4" -> loadChooseGif(R.mipmap.img_vip_center_banner_4, holder)
                    "5" -> loadChooseGif(R.mipmap.img_vip_center_banner_5, holder)
                    else -> {}
                }
            }
        })
        dataBinding.viewBanner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                setPointImg(position)
            }
        })
        // Both indicator colors are 0 (transparent), which hides the library's own indicator in
        // favour of the dot views.
        dataBinding.viewBanner.setIndicatorSelectedColor(0)
        dataBinding.viewBanner.setIndicatorNormalColor(0)
        dataBinding.viewBanner.setIndicatorSpace(1)
        dataBinding.viewBanner.isAutoLoop(true)
        // Marks the first dot before any page change has been reported.
        setPointImg(0)
    }

    private fun initUserXY() {
        val strings = getString(R.string.vip_bottom_tip)
        // When the text lacks the agreement title, it is shown as plain text with no link.
        if (!strings.contains("《会员服务协议》")) {
            dataBinding.tvBottomVip.text = strings
            return
        }
        // Uses a built-in default address when the cached system config has none.
        val useragreement = AppContext.getInstance().getSPHelper().sysConfigBean?.useragreement
            ?: "https://vip-service.example//useragreement"
        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                UIUtils.goWebAct(useragreement, "会员服务协议", "会员服务协议")
            }
        }
        val infoList: MutableList<TextColorSizeHelper.SpanInfo> = arrayListOf()
        infoList.add(
            TextColorSizeHelper.SpanInfo(
                "《会员服务协议》", -1, Color.parseColor("#FF8AAAE9"), clickSpan, false, true
            )
        )
        infoList.add(
            TextColorSizeHelper.SpanInfo(
                "《会员服务协议》", -1, Color.parseColor("#FF8AAAE9"), clickSpan, false, true
            )
        )
        // Falls back to the unstyled string if getTextSpan returns null.
        dataBinding.tvBottomVip.text = TextColorSizeHelper.getTextSpan(this, strings, infoList) ?: strings
        // ClickableSpan only receives taps when LinkMovementMethod is set.
        dataBinding.tvBottomVip.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun loadChooseGif(resId: Int, holder: BannerImageHolder) {
        holder.imageView.setImageResource(resId)
    }

    /**
     * The selected dot becomes 16dp wide with the active background, and the others become 4dp and
     * inactive. A position outside 0..4 leaves every dot inactive.
     */
    private fun setPointImg(checkedPosition: Int) {
        val views = arrayOf(
            dataBinding.dot0,
            dataBinding.dot1,
            dataBinding.dot2,
            dataBinding.dot3,
            dataBinding.dot4
        )
        val size16dp = resources.getDimensionPixelSize(R.dimen.dp_16)
        val size4dp = resources.getDimensionPixelSize(R.dimen.dp_4)
        for (i in views.indices) {
            val lp = views[i].layoutParams
            lp.width = if (i == checkedPosition) size16dp else size4dp
            views[i].layoutParams = lp
            views[i].setBackgroundResource(
                if (i == checkedPosition) R.drawable.bg_ai_dot_active else R.drawable.bg_ai_dot_inactive
            )
        }
    }
}
