/*
 * Builds the user-center screen: a header with avatar, name and ID, a membership card, and menu
 * rows whose taps open other screens, web pages or a version check. Stored user and system config
 * are loaded first. The view model's live data and an EventBus refresh message then replace those
 * values, and each time one arrives the header and credits row are redrawn. Menu rows are bound
 * once in setupMenus. After that, only the credits row's text changes, through
 * updateCreditsDisplay. The EventBus subscription lasts only from onStart to onStop, so refresh
 * messages sent while stopped never reach this screen.
 */
package com.mivalor.photoshop.mvvm.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.jalmebex.libcore.AppContext
import com.jalmebex.libcore.bean.AppConfigBean
import com.jalmebex.libcore.bean.UserInfoBean
import com.jalmebex.libcore.dialog.VersionUpDialog
import com.jalmebex.libcore.eventbus.ChangeMessage
import com.jalmebex.libcore.mvvm.BaseNewMVVMFragment
import com.jalmebex.libcore.utils.GlideUtil
import com.jalmebex.libcore.utils.ToastUtil
import com.jalmebex.libcore.utils.UIUtils
import com.mivalor.photoshop.R
import com.mivalor.photoshop.databinding.FragmentMineBinding
import com.mivalor.photoshop.databinding.ItemMineMenuBinding
import com.mivalor.photoshop.tools.CreditTools
import com.mivalor.photoshop.tools.UserInfoRefreshHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/ROUTER_FRAGMENT_MINE")
class MineFragment : BaseNewMVVMFragment<FragmentMineBinding, FragmentMineVM>() {

    /**
     * This must be assigned in initialViewData before notifyUserDataUi reads it, because reading
     * an unassigned lateinit property throws.
     */
    private lateinit var userInfo: UserInfoBean
    /**
     * This starts as an empty default and is replaced from stored config in initialViewData. Its
     * kf value is the link the support row opens.
     */
    private var sysConfigBean = AppConfigBean()

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): Int = R.layout.fragment_mine

    /**
     * The header tap depends on login state: logged-in users go to their profile screen, and
     * everyone else is sent to login.
     */
    override fun initialViewClick() {
        dataBinding.layoutHeader.setOnClickListener {
            if (UIUtils.isLogin()) {
                ARouter.getInstance().build("/app/ROUTE_USER_INFO_ACTIVITY").navigation()
            } else {
                UIUtils.goLogin()
            }
        }
        dataBinding.cardVip.setOnClickListener { CreditTools.openMembership("page_user_center") }
        dataBinding.tvVipBtn.setOnClickListener { CreditTools.openMembership("page_user_center") }
        // The credits, projects and support rows share one guard. When not logged in, they start
        // login and return from the lambda without navigating.
        dataBinding.menuCredits.root.setOnClickListener {
            if (!UIUtils.isLogin()) {
                UIUtils.goLogin()
                return@setOnClickListener
            }
            ARouter.getInstance().build("/app/ROUTER_ACT_CREDIT_HISTORY").navigation()
        }
        dataBinding.menuProjects.root.setOnClickListener {
            if (!UIUtils.isLogin()) {
                UIUtils.goLogin()
                return@setOnClickListener
            }
            ARouter.getInstance().build("/app/ROUTER_ACT_PROJECT_LIST").navigation()
        }
        dataBinding.menuKefu.root.setOnClickListener {
            if (!UIUtils.isLogin()) {
                UIUtils.goLogin()
                return@setOnClickListener
            }
            // The support link is the kf value as loaded in initialViewData. Nothing in this class
            // reloads it later.
            UIUtils.goWebAct(sysConfigBean.kf, "联系客服", "联系客服")
        }
        dataBinding.menuYhxy.root.setOnClickListener {
            UIUtils.goWebAct(
                "https://photoshop-app.example//useragreement",
                "用户协议",
                "用户协议",
            )
        }
        dataBinding.menuYszc.root.setOnClickListener {
            UIUtils.goWebAct(
                "https://photoshop-app.example//privacypolicy",
                "隐私政策",
                "隐私政策",
            )
        }
        dataBinding.menuVersion.root.setOnClickListener {
            // The callback gets either a version bean, which opens the upgrade dialog, or null,
            // which shows a toast instead.
            mViewModel.checkVersion(requireActivity()) { appVersionBean ->
                if (null != appVersionBean) {
                    VersionUpDialog(requireActivity(), appVersionBean, null).build().show()
                } else {
                    ToastUtil.show("已是最新版本")
                }
            }
        }
        dataBinding.menuAbout.root.setOnClickListener {
            ARouter.getInstance().build("/app_login/ROUTER_ACTIVITY_SETTING_ABOUT").navigation()
        }
    }

    override fun initialViewData() {
        // The top margin of viewSys is set to the status bar height, so the layout below starts
        // under the bar.
        UIUtils.setMargin(dataBinding.viewSys, 0, BarUtils.getStatusBarHeight(), 0, 0)
        // Both stored values are read here because setupMenus and notifyUserDataUi, called next,
        // depend on them.
        userInfo = AppContext.getInstance().spHelper.userInfoBean
        sysConfigBean = AppContext.getInstance().spHelper.sysConfigBean

        setupMenus()
        notifyUserDataUi()
        mViewModel.loadCreditBalance()
        // The observers use the activity as lifecycle owner, so they follow the activity's
        // lifecycle rather than the fragment view's. A null balance or null credits falls back to
        // the locally stored count.
        mViewModel.getCreditBalance().observe(requireActivity()) { balance ->
            updateCreditsDisplay(balance?.credits ?: CreditTools.getCredits())
        }
        // A null user bean is ignored, so the screen keeps showing the last userInfo it had.
        mViewModel.getUserBean().observe(requireActivity()) { userInfoBean ->
            if (null != userInfoBean) {
                userInfo = userInfoBean
                notifyUserDataUi()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The server refresh runs only for logged-in users. The credits row is still redrawn from
        // the local count either way.
        if (UIUtils.isLogin()) {
            mViewModel.refreshUserInfo()
            UserInfoRefreshHelper.refreshFromServer()
        }
        updateCreditsDisplay(CreditTools.getCredits())
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check matters because EventBus throws if the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    /**
     * Delivery on the main thread lets this handler touch views directly. Messages whose isChange
     * is anything other than "RefreshUserInfo" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoRefresh(changeMessage: ChangeMessage) {
        if (changeMessage.isChange == "RefreshUserInfo") {
            userInfo = AppContext.getInstance().spHelper.userInfoBean
            notifyUserDataUi()
            updateCreditsDisplay(CreditTools.getCredits())
        }
    }

    /**
     * Login and VIP state come from UIUtils, not from userInfo. The logged-out branch writes fixed
     * texts, but the avatar load below runs in both branches with userInfo.heading, using
     * img_mine_head as the default image.
     */
    private fun notifyUserDataUi() {
        val logged = UIUtils.isLogin()
        val isVip = UIUtils.isVip()
        val vipOffer = "开通会员无限制使用Ai处理功能"
        val memberRights = "查看权益"

        if (logged) {
            dataBinding.tvName.text = userInfo.nick
            dataBinding.tvId.text = "ID: ${userInfo.userId}"
            dataBinding.tvVipTitle.text =
                if (isVip) "随心制图 高级会员" else "随心制图 VIP"
            dataBinding.tvVipTime.text =
                if (isVip) "会员有效期至 ${userInfo.vipStatus}" else "您尚未开通会员权益"
            dataBinding.tvVipBtn.text = if (isVip) "查看特权" else memberRights
            dataBinding.tvVipOffer.text = if (isVip) "已解锁AI高级特权，极速通道开启中" else vipOffer
        } else {
            dataBinding.tvName.text = "点击登录"
            dataBinding.tvId.text = "登录后同步作品与积分"
            dataBinding.tvVipTitle.text = "随心制图 VIP"
            dataBinding.tvVipTime.text = "您尚未开通会员权益"
            dataBinding.tvVipBtn.text = "查看权益"
            dataBinding.tvVipOffer.text = "开通会员无限制使用Ai处理功能"
        }

        GlideUtil.loadHeadDefault(
            context,
            userInfo.heading,
            dataBinding.ivHead,
            R.mipmap.img_mine_head,
        )
    }

    /**
     * Only the credits row is bound with showExtra. The version row gets a badge of "v" plus the
     * app version name, and the other rows show neither.
     */
    private fun setupMenus() {
        bindMenu(dataBinding.menuCredits, R.drawable.ic_mine_zap, "算力积分", showExtra = true)
        bindMenu(dataBinding.menuKefu, R.drawable.ic_mine_headphones, "在线客服")
        bindMenu(dataBinding.menuProjects, R.drawable.ic_mine_star, "最近项目")
        bindMenu(dataBinding.menuYhxy, R.drawable.ic_mine_file, "用户协议")
        bindMenu(dataBinding.menuYszc, R.drawable.ic_mine_shield, "隐私协议")
        bindMenu(
            dataBinding.menuVersion,
            R.drawable.ic_mine_refresh,
            "版本检测",
            badge = "v${AppUtils.getAppVersionName()}",
        )
        bindMenu(dataBinding.menuAbout, R.drawable.ic_mine_info, "关于我们")

        // This fills the credits text straight away, because bindMenu only sets that row's
        // visibility.
        updateCreditsDisplay(CreditTools.getCredits())
    }

    /**
     * Each call also forces the extra text visible and the badge hidden. For example, 120 credits
     * displays as "120 积分".
     */
    private fun updateCreditsDisplay(credits: Int) {
        dataBinding.menuCredits.tvMenuExtra.text = "$credits 积分"
        dataBinding.menuCredits.tvMenuExtra.visibility = View.VISIBLE
        dataBinding.menuCredits.tvMenuBadge.visibility = View.GONE
    }

    private fun bindMenu(
        binding: ItemMineMenuBinding,
        iconRes: Int,
        title: String,
        badge: String? = null,
        showExtra: Boolean = false,
    ) {
        binding.ivMenuIcon.setImageResource(iconRes)
        binding.tvMenuTitle.text = title
        // showExtra takes priority over badge. A badge appears only when it is non-null and
        // non-empty; otherwise both side views are hidden.
        when {
            showExtra -> {
                binding.tvMenuExtra.visibility = View.VISIBLE
                binding.tvMenuBadge.visibility = View.GONE
            }
            !badge.isNullOrEmpty() -> {
                binding.tvMenuExtra.visibility = View.GONE
                binding.tvMenuBadge.visibility = View.VISIBLE
                binding.tvMenuBadge.text = badge
            }
            else -> {
                binding.tvMenuExtra.visibility = View.GONE
                binding.tvMenuBadge.visibility = View.GONE
            }
        }
    }
}
