/*
 * Presents login choices: WeChat, the phone-number screen, carrier one-click login and guest
 * login. Each is gated by an agreement flag, and the actual login calls go to
 * LoginActivityViewModel. One-click login runs through the QuickLogin SDK: init, prefetch the
 * number, then open a dialog-style authorization page whose token goes to the view model. When
 * prefetch or the token step fails without phone-state permission, the screen asks for
 * READ_PHONE_STATE, and a full grant leads back to checkFastQuickLogin. Guest login may first show
 * an explanation dialog and a permission request whose listener ends in loginAsGuest. A pending
 * WeChat result is read from preferences in onResume.
 */
package com.android.login.mvvm.userlogin

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Build
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.android.login.R
import com.android.login.databinding.LgActivityLoginBinding
import com.jalmebex.libcore.AppContext
import com.jalmebex.libcore.config.AppConfig
import com.jalmebex.libcore.dialog.CommonTitleBtnDialog
import com.jalmebex.libcore.dialog.ToastTipDialog
import com.jalmebex.libcore.mvvm.BaseNewMVVMActivity
import com.jalmebex.libcore.utils.ActivityUtil
import com.jalmebex.libcore.utils.ScreenUtils
import com.jalmebex.libcore.utils.StatusBarUtils
import com.jalmebex.libcore.utils.ToastUtil
import com.jalmebex.libcore.utils.UIUtils
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import com.hjq.permissions.XXPermissions

import org.json.JSONException
import org.json.JSONObject

import com.android.login.dialog.AgreementDialog

/**
 * Registered under this ARouter path so other modules can open the screen by path rather than by
 * class.
 */
@Route(path = "/app_login/ROUTER_ACT_LOGIN")
class SelectLoginTypeActivity : BaseNewMVVMActivity<LgActivityLoginBinding, LoginActivityViewModel>() {
    /**
     * Agreement-accepted flag, false on every creation. The WeChat, phone, one-click and guest
     * buttons each check it first and show AgreementDialog instead while it is false.
     */
    private var agree_xy = false

    /**
     * Assigned by both prefetchQuickLoginNumber and checkFastQuickLogin. goFastQuickLogin
     * dereferences it with !!, so it must only run after checkFastQuickLogin has set it.
     */
    private var quickLogin: QuickLogin? = null
    /**
     * Kept so a later showCommonDialog call can dismiss a dialog still on screen before building a
     * new one.
     */
    private var commonTitleBtnDialog: CommonTitleBtnDialog? = null
    /**
     * Last number returned by a successful prefetch, written on the UI thread from either prefetch
     * path.
     */
    private var prefetchedPhoneNumber: String? = null

    private fun showAgreementDialog() {
        // The callback runs when the user accepts in the dialog. It sets the flag and the checkbox
        // image but does not resume the button action that was tapped, so the user has to tap
        // again.
        AgreementDialog(this) {
            agree_xy = true
            dataBinding.ivXySelect.setImageResource(R.mipmap.img_item_choosed)
        }.show()
    }

    override fun getLayout(): Int {
        return R.layout.lg_activity_login
    }

    override fun initialViewClick() {
        // The row and the checkbox icon run the same toggle, so tapping either flips agree_xy and
        // keeps the icon matching it.
        dataBinding.llXy.setOnClickListener {
            finishSoftBoard()
            agree_xy = !agree_xy
            dataBinding.ivXySelect.setImageResource(if (agree_xy) R.mipmap.img_item_choosed else R.mipmap.img_item_unchoose)
        }
        dataBinding.ivXySelect.setOnClickListener {
            finishSoftBoard()
            agree_xy = !agree_xy
            dataBinding.ivXySelect.setImageResource(if (agree_xy) R.mipmap.img_item_choosed else R.mipmap.img_item_unchoose)
        }
        dataBinding.mRelWx.setOnClickListener {
            if (!agree_xy) {
                showAgreementDialog()
                return@setOnClickListener
            }
            mViewModel.loginWX()
        }
        // The agreement and privacy pages open without accepting; their URLs come from the stored
        // system config.
        dataBinding.tvAppXy.setOnClickListener { v: View? ->
            finishSoftBoard()
            UIUtils.goWebAct(AppContext.getInstance().getSPHelper().sysConfigBean.getUseragreement(), "用户协议", "用户协议")
        }
        dataBinding.tvAppZc.setOnClickListener { v: View? ->
            finishSoftBoard()
            UIUtils.goWebAct(AppContext.getInstance().getSPHelper().sysConfigBean.getPrivacypolicy(), "隐私政策", "隐私政策")
        }
        dataBinding.mRelPhone.setOnClickListener {
            if (!agree_xy) {
                showAgreementDialog()
                return@setOnClickListener
            }
            // Opens the phone-number login screen by route path, with no extras passed.
            ARouter.getInstance()
                .build("/app_login/ROUTE_LOGIN_ACTIVITY_NEW")
                .navigation()
        }
        dataBinding.btnYjLogin.setOnClickListener {
            if (!agree_xy) {
                showAgreementDialog()
                return@setOnClickListener
            }
            checkFastQuickLogin()
        }
        dataBinding.mRelYk.setOnClickListener {
            if (!agree_xy) {
                showAgreementDialog()
                return@setOnClickListener
            }
            // Outside the approved state the permission check is skipped and guest login starts at
            // once.
            if (UIUtils.isApprovedState()){
                // The explanation dialog is needed only when the device permissions are not all
                // granted and no OAID is stored; either one alone is enough to log in as guest
                // directly.
                if (!UIUtils.checkPermissionAllGranted(this, AppConfig.PERMISSIONS_DEVICE) && UIUtils.isEmpty(AppContext.getInstance().getSPHelper().getAppOAID())){
                    // Both dialog buttons end in a guest login inside showCommonDialog; only the
                    // request button may first ask for permission.
                    showCommonDialog("游客登录提示", "游客登录需要绑定设备作为唯一标识。需申请开通设备权限及手机机状态(包括手机号码、IMEI、IMSI)等权限,确保用户数据正常，拒绝可能导致用户数据异常或其他错误。", "拒绝申请", "知道了，去申请", "")
                    return@setOnClickListener
                }

            }
            mViewModel.loginAsGuest()
        }
    }

    override fun initialViewData() {
        StatusBarUtils.with(this, true).init()
        StatusBarUtils.setImmersiveStatusBar(this, true)
        // Entering this screen marks the login type as logged out and replaces the stored user
        // info with a fresh object from getNewUserInfo.
        AppContext.getInstance().getSPHelper().setLoginType("loginOut")
        AppContext.getInstance().getSPHelper().setUserInfoBean(AppContext.getInstance().getSPHelper().getNewUserInfo())
        // The WeChat API handle is stored on the view model so loginWX can use it, and it is
        // registered under the same app ID it was created with.
        mViewModel.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        mViewModel.wxApi.registerApp("YOUR_WECHAT_APP_ID")
        if (!UIUtils.isApprovedState() && UIUtils.isHuaWei()) {
            dataBinding.mRelYk.visibility = View.GONE
        } else {
            dataBinding.mRelYk.visibility = View.VISIBLE
        }
        dataBinding.mRelYk.visibility = if (UIUtils.isApprovedState()) View.VISIBLE else View.GONE
        // Fills in the number only if the device permissions are already granted; it never asks
        // for them.
        prefetchQuickLoginNumber()
        // Posting defers the cleanup until the view's message queue runs after this activity is
        // created, so the other activities are removed while this one stays.
        dataBinding.viewRoot.post { // 通过消息通知，销毁之前生成的所有activity
            ActivityUtil.getInstance().clearAllActivityWithout(SelectLoginTypeActivity::class.java)
        }
        // This block runs last, so it sets the final visibility of the guest and WeChat entries:
        // both shown in the approved state, both hidden otherwise.
        if (!UIUtils.isApprovedState()){
            dataBinding.mRelYk.visibility = View.GONE
            dataBinding.mRelWx.visibility = View.GONE
        }else{
            dataBinding.mRelYk.visibility = View.VISIBLE
            dataBinding.mRelWx.visibility = View.VISIBLE
        }
    }

    public override fun onResume() {
        super.onResume()
        // The stored WeChat result is read only while the view model's wxLoginPending flag is set,
        // so ordinary resumes do nothing.
        if (mViewModel.wxLoginPending) {
            delWXCode()
        }
    }

    /**
     * 读取并清除微信授权结果，用其中的code换取access token
     */
    private fun delWXCode() {
        // Clearing the flag first means the result is processed at most once per pending login,
        // even when parsing fails.
        mViewModel.wxLoginPending = false
        val keyValue = AppContext.getInstance().getSPHelper().getKeyValue("wx_result")
        if (!UIUtils.isEmpty(keyValue)) {
            try {
                val jsonObject = JSONObject(keyValue)
                if (!UIUtils.isEmpty(jsonObject)) {
                    // The stored result is blanked before the exchange, so a later resume cannot
                    // send the same code again. A parse error skips this and only shows a toast.
                    AppContext.getInstance().getSPHelper().setKeyValue("wx_result", "")
                    val code = jsonObject.optString("code")
                    mViewModel.getAccessToken(code)
                }
            } catch (e: JSONException) {
                ToastUtil.show("微信授权异常")
                e.printStackTrace()
            }
        }
    }

    /**
     * 预取本机号码并显示
     * 仅在已授予设备权限时执行
     */
    private fun prefetchQuickLoginNumber() {
        // Without permission this returns before touching the SDK, leaving the number views as
        // laid out.
        if (!UIUtils.checkPermissionAllGranted(this, AppConfig.PERMISSIONS_DEVICE)) {
            return
        }
        // QuickLogin is a singleton: it is initialised here with the business ID, and
        // checkFastQuickLogin initialises it again before its own prefetch.
        quickLogin = QuickLogin.getInstance()
        quickLogin!!.init(this, "YOUR_QUICKLOGIN_BUSINESS_ID")
        quickLogin!!.prefetchMobileNumber(
            object : QuickLoginPreMobileListener {
                override fun onGetMobileNumberError(YDToken: String, msg: String) {
                    // Listener callbacks are posted to the UI thread before any view is changed.
                    runOnUiThread {
                        // On failure the number is masked and the carrier line shows generic
                        // provider text.
                        dataBinding.tvPhoneNumber.text = "****"
                        dataBinding.tvCarrierInfo.text = "一键登录提供认证服务"
                    }
                }

                override fun onGetMobileNumberSuccess(YDToken: String, mobileNumber: String) {
                    runOnUiThread {
                        prefetchedPhoneNumber = mobileNumber
                        // 显示本机号码
                        dataBinding.tvPhoneNumber.text = mobileNumber
                    }
                }
            }
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // mKeyTime starts at 0, so the first back press always shows the toast. Example: a
                // press at 10,000 ms stores 10,000. Another press at 10,800 gives 800, which is
                // within 1500, and exits. A press at 12,000 instead gives 2,000 and restarts the
                // cycle.
                if (System.currentTimeMillis() - mKeyTime > 1500) {
                    mKeyTime = System.currentTimeMillis()
                    ToastUtil.show("再按一次退出登录")
                    return false
                } else {
                    // Clears every activity tracked by ActivityUtil, then terminates the process.
                    ActivityUtil.getInstance().clearAllActivity()
                    System.exit(0)
                    return true
                }
            }

            else -> {}
        }
        // Keys other than back fall through to the base handling.
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 显示提示对话框
     */
    private fun showCommonDialog(title: String, content: String, strLeft: String, strBottom: String, mode: String) {
        // A dialog still showing is dismissed first, so two prompts never stack.
        if (commonTitleBtnDialog != null) {
            if (commonTitleBtnDialog!!.isShowing) {
                commonTitleBtnDialog!!.dismiss()
            }
        }
        // Any exception from building or showing the dialog is caught and discarded, and the tap
        // then has no visible effect.
        try {
            commonTitleBtnDialog = CommonTitleBtnDialog(this@SelectLoginTypeActivity, title, content, strLeft, strBottom, mode, object : CommonTitleBtnDialog.BtnClink {
                override fun btnClinkListen(isSubmit: Boolean) {
                    commonTitleBtnDialog?.dismiss()
                    // isSubmit tells the request button from the decline button; a decline skips
                    // straight to loginAsGuest.
                    if (isSubmit) { //申请权限
                        // The permission request is attempted only in the approved state on
                        // Android 9 (API 28) or lower; on newer versions guest login starts at
                        // once.
                        if (UIUtils.isApprovedState() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                            val hasPermission = UIUtils.checkPermissionAllGranted(this@SelectLoginTypeActivity, AppConfig.PERMISSIONS_DEVICE)
                            val hasOAID = !UIUtils.isEmpty(AppContext.getInstance().getSPHelper().getAppOAID())
                            // 没权限 && 没OAID 时才弹窗
                            if (!hasPermission && !hasOAID) {
                                val dialog = ToastTipDialog(getContext(), "在您使用游客登录功能时，需要您授权同意手机状态权限，主要用于获取手机机状态(包括手机号码、IMEI、IMSI)信息，作为游客登录设备唯一标识。")
                                dialog.show()
                                // The tip dialog stays open during the request.
                                // DeviceIdPermissionListener closes it and then calls loginAsGuest
                                // itself.
                                XXPermissions.with(this@SelectLoginTypeActivity)
                                    .permission("android.permission.READ_PHONE_STATE")
                                    .request(DeviceIdPermissionListener(dialog, this@SelectLoginTypeActivity))
                                // Returning here stops loginAsGuest from running a second time,
                                // since the listener calls it after the request resolves.
                                return
                            }
                        }
                    }
                    mViewModel.loginAsGuest()
                }
            })
            // Shown as a popup centred on the root view with no offset.
            commonTitleBtnDialog!!.showAtLocation(dataBinding.viewRoot, Gravity.CENTER, 0, 0)
        } catch (e: Exception) {

        }
    }
    /**
     * Both one-click permission listeners call this again after a full grant. Each call shows
     * loading, re-initialises the SDK and prefetches again, so a retry repeats the whole flow.
     */
    fun checkFastQuickLogin() {
        //显示loading
        showLoading(true)
        //sdk初始化
        quickLogin = QuickLogin.getInstance()
        quickLogin!!.init(this@SelectLoginTypeActivity, "YOUR_QUICKLOGIN_BUSINESS_ID")
        //预取号业务
        quickLogin!!.prefetchMobileNumber(object : QuickLoginPreMobileListener {
            //预取号成功
            override fun onGetMobileNumberSuccess(YDToken: String, mobileNumber: String) {
                // Loading is hidden on both outcomes. On success the number is stored and shown
                // before the authorization page opens.
                runOnUiThread {
                    hideLoading()
                    // 保存预取到的电话号码
                    prefetchedPhoneNumber = mobileNumber
                    // 更新UI显示电话号码
                    updatePhoneDisplay(mobileNumber)
                    //可以开始拉起授权页
                    goFastQuickLogin()
                }
            }

            override fun onGetMobileNumberError(YDToken: String, msg: String) {
                runOnUiThread {
                    hideLoading()
                    // No permission request is made on a Huawei device outside the approved state,
                    // or when the permissions are already granted; only the failure toast shows.
                    // Example: a first failure without permission asks for it. If the retry after
                    // granting fails again, this branch shows the toast, so the retry cannot loop.
                    if ((UIUtils.isHuaWei() && !UIUtils.isApprovedState()) || UIUtils.checkPermissionAllGranted(getContext(), AppConfig.PERMISSIONS_DEVICE)) {
                        //忽略授权
                        ToastUtil.show("一键登录失败:$msg")
                    } else {
                        val dialog = ToastTipDialog(getContext(), "在您使用一键登录功能时，需要您授权同意设备电话权限，主要获取电话状态用于一键快捷登录。")
                        dialog.show()
                        // RetryFastLoginPermissionListener closes the tip dialog and calls
                        // checkFastQuickLogin only when every requested permission is granted.
                        XXPermissions.with(getContext())
                            .permission("android.permission.READ_PHONE_STATE")
                            .request(RetryFastLoginPermissionListener(dialog, this@SelectLoginTypeActivity))
                    }
                }
            }
        })
    }

    /**
     * 更新UI显示电话号码
     */
    private fun updatePhoneDisplay(phoneNumber: String) {
        // 更新手机号显示
        dataBinding.tvPhoneNumber.text = phoneNumber
        // 显示号码和运营商信息
        dataBinding.tvPhoneNumber.visibility = View.VISIBLE
        // The carrier line is made visible along with the number, though its text is not changed
        // here.
        dataBinding.tvCarrierInfo.visibility = View.VISIBLE
    }
    /**
     * Time of the last back press that showed the exit toast; 0 until the first press.
     */
    private var mKeyTime: Long = 0

    private fun goFastQuickLogin() {
        // Builds the authorization page as a centred dialog with a privacy prompt and a hidden
        // checkbox. Its width is the screen width passed through UIUtils.px2dp, minus 60, and its
        // height is 300.
        val builder = UnifyUiConfig.Builder()
                .setHidePrivacyCheckBox(true)//隐藏协议栏复选框
                 .setDialogMode(true) //弹窗模式
                .setProtocolDialogMode(true) // 隐私协议弹窗
                .setHideLogo(true)//隐藏logo
                .setBottomDialog(false) //弹窗居中
                .setHideNavigationBackIcon(false)//显示导航栏返回按钮
                .setNavigationIcon("yjdl_ic_pop_back")//导航栏返回按钮图标资源名称
                .setNavigationIconGravity( Gravity.RIGHT)//返回按钮居右显示
                .setNavigationHeight( 55)// 导航栏高度
                .setNavigationTitle(" ")//导航栏标题
                .setNavTitleDpSize( 10)//标题字体大小(单位：dp)
                .setNavigationTitleColor( ContextCompat.getColor(this, R.color.transparent))//导航栏标题字体颜色
                .setNavigationIconMargin( 16)//返回按钮的margin
                .setNavigationBackIconWidth( 16)//返回按钮图标的宽
                .setNavigationBackIconHeight( 16)//返回按钮图标的高
                .setDialogWidth( UIUtils.px2dp(ScreenUtils.getScreenWidth(this)) - 60)//弹窗宽度
                .setDialogHeight(300)//弹窗高度
                .setDialogX(0) //弹窗X偏移量
                .setDialogY(0) //弹窗Y偏移量
                .setPrivacyMarginRight(15) //隐私栏右间距
                .setPrivacyMarginLeft(15) //隐私栏左间距
                .setLoginBtnBottomYOffset(80)//登录按钮Y偏移量(向上偏移量)
                .setMaskNumberTopYOffset(20)//手机号掩码Y偏移量(向下偏移量)
                .setSloganTopYOffset(60)//slogan Y偏移量(向下偏移量)
                .setSloganBottomYOffset( 0)//slogan 底部偏移量（向上偏移量）
                .setPrivacyBottomYOffset( 25)//隐私栏底部偏移量(向上偏移量)
                .setMaskNumberColor( ContextCompat.getColor(this, R.color.black))//手机掩码颜色
                .setMaskNumberTypeface( Typeface.DEFAULT_BOLD)//手机号加粗
                .setSloganColor( ContextCompat.getColor(this, R.color.color_xieyi_A0))//Slogan颜色
                .setPrivacyTextColor( ContextCompat.getColor(this, R.color.color_xieyi_A0))//隐私协议部分基准色
                .setPrivacyProtocolColor(ContextCompat.getColor(this, R.color.color_xieyi_yj))//协议名称文字颜色
                .setLoginBtnBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.button_yjdl_stroke_btn_bg))//登录按钮背景
                .setBackgroundImage("button_white_circle_solid_selector_25")//授权页背景资源名称
                .setPrivacyLineSpacing( 1f, 1f)//协议行间距
                .setCheckedImageName("yjdl_ic_p")//复选框选中图片资源名称
                .setUnCheckedImageName("yjdl_ic_n")//复选框未选中图片资源名称
        // Custom title text added to the authorization page: centred in its parent, bold, 18 sp
        // and black, with an empty click handler.
        val fastLoginBtn = TextView(this)
        fastLoginBtn.text = "手机号一键登录"
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        fastLoginBtn.layoutParams = layoutParams

// 设置加粗
        fastLoginBtn.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        fastLoginBtn.textSize = 18f
        fastLoginBtn.gravity = Gravity.CENTER  // 文字居中
        fastLoginBtn.setTextColor(ContextCompat.getColor(this, R.color.black))
        // 自定义标题控件，点击无操作
        builder.addCustomView(fastLoginBtn, "cusTitleBtn", 1){context, activity, customView  ->

        }
        // The UI config must be set before onePass so the page opens with it.
        quickLogin?.setUnifyUiConfig(builder.build(this))

        quickLogin!!.onePass(object : QuickLoginTokenListener {
            override fun onGetTokenError(YDToken: String, code: Int, msg: String) {
                // The authorization page is closed before either token outcome is handled.
                quickLogin!!.quitActivity()
                // Same decision as the prefetch error. A full grant leads
                // TokenFailPermissionListener back to checkFastQuickLogin, so the retry prefetches
                // again before reopening the page.
                if ((UIUtils.isHuaWei() && !UIUtils.isApprovedState()) || UIUtils.checkPermissionAllGranted(getContext(), AppConfig.PERMISSIONS_DEVICE)) {
                    //忽略授权
                    ToastUtil.show("一键登录失败:$msg")
                } else {
                    val dialog = ToastTipDialog(getContext(), "在您使用一键登录功能时，需要您授权同意设备电话权限，主要获取电话状态用于一键快捷登录。")
                    dialog.show()
                    XXPermissions.with(getContext())
                        .permission("android.permission.READ_PHONE_STATE")
                        .request(TokenFailPermissionListener(dialog, this@SelectLoginTypeActivity))
                }
            }

            override fun onGetTokenSuccess(YDToken: String, accessCode: String) {
                // 关闭授权页面
                quickLogin!!.quitActivity()
                mViewModel.loginByQuick(YDToken, accessCode)
            }
        })
    }

}
