/*
 * Shows and edits the signed-in user's profile: ID, nickname, avatar, VIP status and phone/WeChat
 * binding. The view model publishes the user through userBean, and onResume also reloads it from
 * spHelper; both paths store it in userInfo and redraw through notifyUserDataUi and updateBindUi.
 * A new avatar goes from the camera dialog to optional WebP-to-JPEG conversion, then to UCrop, and
 * comes back in onActivityResult, where it is compressed, uploaded and saved through
 * modifyHeadPic. WeChat binding is finished outside this screen: on resume, the "wx_bind_pending"
 * flag or clinkIsWX sends control to handleWxAuthResult, which reads the stored auth result.
 * Logout can be replaced by a bind prompt when a guest VIP account has no binding.
 */
package com.mivalor.photoshop.mvvm.mine.info

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalmebex.libcore.AppContext
import com.jalmebex.libcore.bean.UserInfoBean
import com.jalmebex.libcore.dialog.CommonTipDialog
import com.jalmebex.libcore.dialog.PopCameraDialog
import com.jalmebex.libcore.dialog.PopEditNameDialog
import com.jalmebex.libcore.interfier.CusValueInterface
import com.jalmebex.libcore.mvvm.BaseNewMVVMActivity
import com.jalmebex.libcore.utils.FileUtil
import com.jalmebex.libcore.utils.GlideUtil
import com.jalmebex.libcore.utils.HttpUtils
import com.jalmebex.libcore.utils.StatusBarUtils
import com.jalmebex.libcore.utils.StringUtil
import com.jalmebex.libcore.utils.ToastUtil
import com.jalmebex.libcore.utils.UIUtils
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yalantis.ucrop.PhotoSelectTools
import com.yalantis.ucrop.UCrop
import com.mivalor.photoshop.R
import com.mivalor.photoshop.databinding.ActivityUserInfoBinding
import com.mivalor.photoshop.tools.CreditTools

import com.android.login.dialog.BindAccountDialog

import com.android.login.crop.CropHelper

import org.json.JSONObject

import java.io.File
import java.io.FileOutputStream

/**
 * 用户信息
 */
@Route(path = "/app/ROUTE_USER_INFO_ACTIVITY")
class UserInfoAct : BaseNewMVVMActivity<ActivityUserInfoBinding, UserInfoViewModel>() {


    /**
     * The camera dialog is built only while this is null, and is reset to null only when the
     * dialog returns an empty choice.
     */
    private var pop: PopCameraDialog? = null

    private var userInfo: UserInfoBean? = null
    private var commonTipDialog: CommonTipDialog? = null
    private var bindAccountDialog: BindAccountDialog? = null

    /**
     * Path of the compressed avatar file that is uploaded after cropping.
     */
    private var newHeadPath = ""


    /**
     * True only when isbind prints as "0"; with no userInfo the expression prints "null", so it is
     * false.
     */
    private fun isGuestUnbound(): Boolean = "0" == userInfo?.isbind.toString()

    /**
     * True when bindType is non-empty; a null userInfo gives false.
     */
    private fun isAccountBound(): Boolean {
        return !userInfo?.bindType.isNullOrEmpty()
    }

    /**
     * Opens the bind dialog only for an unbound guest with no bindType; otherwise it does nothing.
     * "phone" opens the bind-phone route and any other type starts WeChat login.
     */
    private fun goToBindAccount() {
        if (!isGuestUnbound() || isAccountBound()) return
        bindAccountDialog = BindAccountDialog(this) { type ->
            if (type == "phone") {
                ARouter.getInstance().build("/app_login/ROUTER_ACT_BIND_PHONE").navigation()
            } else {
                mViewModel.loginWX()
            }
        }
        bindAccountDialog?.show(dataBinding.viewRoot)
    }

    override fun getLayout(): Int {
        return R.layout.activity_user_info
    }

    override fun initialViewClick() {
        /**
         * userId
         */
        dataBinding.tvUserId.setOnClickListener {
            StringUtil.copyToClip(getContext(), userInfo?.userId.toString())
            ToastUtil.show("复制成功")
        }

        /**
         * copyID
         */
        dataBinding.ivUserIdCopy.setOnClickListener {
            StringUtil.copyToClip(getContext(), userInfo?.userId.toString())
            ToastUtil.show("复制成功")
        }

        /**
         * 修改头像
         */
        dataBinding.ivUserHead.setOnClickListener {
            // A second tap while pop is still set does not rebuild or reshow the dialog.
            if (pop == null) {
                pop = PopCameraDialog(this) {
                    // An empty choice clears pop so the next tap builds a fresh dialog; the string
                    // "camera" picks the camera, and anything else picks the gallery.
                    if (UIUtils.isEmpty(it)) {
                        pop = null
                        return@PopCameraDialog
                    }
                    PhotoSelectTools.showPhotoOrCamera(
                        this@UserInfoAct,
                        (it.toString() == "camera"),
                        1, true
                    ) { p1, p2, path, p4 ->
                        if (path.endsWith("webp", ignoreCase = true)) {
                            // WebP files are first rewritten as a timestamp-named JPEG in the user
                            // cache folder, and only a successful conversion goes on to cropping.
                            val outputPath =
                                File(FileUtil.getUserFolder("cache"), "${System.currentTimeMillis()}.jpg").path
                            convertWebPToJPG(path, outputPath) {
                                if (it) {
                                    CropHelper.startCrop(Uri.fromFile(File(outputPath)), this)
                                } else {
                                    ToastUtil.show("这张图片无法进行裁剪，请换张图片")
                                }
                            }
                        } else {
                            CropHelper.startCrop(Uri.fromFile(File(path)), this)
                        }
                    }
                }
                pop!!.show()
            }
        }

        /**
         * 昵称修改
         */
        dataBinding.tvUserName.setOnClickListener {
            PopEditNameDialog(
                this, userInfo?.nick ?: "",
                CusValueInterface {
                    mViewModel.modifyUserName(it)
                }
            )
                .show()
        }

        dataBinding.rowVip.setOnClickListener { CreditTools.openMembership("page_user_center") }

        dataBinding.rowBindPhone.setOnClickListener {
            // Once any bindType exists, both bind rows ignore taps; updateBindUi also disables
            // them.
            if (isAccountBound()) return@setOnClickListener
            ARouter.getInstance().build("/app_login/ROUTER_ACT_BIND_PHONE").navigation()
        }
        dataBinding.rowBindWechat.setOnClickListener {
            if (isAccountBound()) return@setOnClickListener
            mViewModel.loginWX()
        }

        /**
         * 删除账号
         */
        dataBinding.tvDeleteAccount.setOnClickListener {
            // Confirming opens the account-cancel web page in the in-app browser; this screen
            // deletes nothing itself.
            commonTipDialog = CommonTipDialog(this,
                "确定注销账号吗？",
                "注销后，我们将对账号数据进行删除，并且无法恢复。",
                "取消", "确定"
            ) {
                if (it) {
                    val url = "https://account.example/api/v1/cancel"
                    UIUtils.goWebAct(url, "账号注销", "账号注销")
                }
            }
            commonTipDialog!!.show()
        }

        /**
         * 退出账号
         */
        dataBinding.tvUnBind.setOnClickListener {
            commonTipDialog = CommonTipDialog(this,
                "确定退出账号吗？", "退出账号后需要重新登录",
                "取消", "确定"
            ) {
                if (it) {
                    // A VIP guest in approved state who has bound nothing gets the bind prompt
                    // instead of being logged out.
                    if (UIUtils.isVip() && UIUtils.isApprovedState() && isGuestUnbound()) {
                        showTipBindAccount()
                    } else {
                        // The login type is set to "loginOut" before the view model's logout call.
                        AppContext.getInstance().spHelper.loginType = "loginOut"
                        mViewModel.loginOutClink()
                    }
                }
            }
            commonTipDialog!!.show()
        }
    }

    /**
     * Choosing the positive button goes through goToBindAccount, so its guest and bindType checks
     * still apply.
     */
    private fun showTipBindAccount() {
        commonTipDialog = CommonTipDialog(
            this,
            "会员账号绑定提示",
            "当前会员账号为游客登录，未绑定微信或手机号。为保证您的账号安全，请绑定微信或手机号后再退出登录。",
            "取消",
            "去绑定"
        ) { if (it) goToBindAccount() }
        commonTipDialog!!.show()
    }

    /**
     * Sets up the status bar and title, registers the WeChat API on the view model, then observes
     * userBean before asking for a refresh.
     */
    override fun initialViewData() {
        StatusBarUtils.with(this, true).init()
        setStatusHeightMarginSystem(dataBinding.toolBar.barRoot, true)
        dataBinding.toolBar.toolBarTvTitle.text = "个人信息"
        mViewModel.wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false)
        mViewModel.wxApi?.registerApp("WECHAT_APP_ID_PLACEHOLDER")
        // Empty values are ignored, so the last good userInfo stays on screen.
        mViewModel.userBean.observe(this, Observer {
            if (!UIUtils.isEmpty(it)) {
                userInfo = it
                notifyUserDataUi()
            }
        })
        mViewModel.refreshUserInfo()
    }

    /**
     * clinkIsWX is cleared first, so a later resume without the pending flag will not process the
     * same result again.
     */
    private fun handleWxAuthResult() {
        mViewModel.clinkIsWX = false

        // With no stored result, the method returns at once and leaves "wx_bind_pending"
        // untouched, so the next resume checks again.
        val jsonStr = AppContext.getInstance().spHelper.getKeyValue("wx_result")
        if (UIUtils.isEmpty(jsonStr)) {
            return
        }

        try {
            val json = JSONObject(jsonStr)
            // The stored result is cleared once it parses, so one auth code is used only once.
            AppContext.getInstance().spHelper.setKeyValue("wx_result", "")
            val code = json.optString("code")
            // A missing code, or a parse failure below, clears the pending flag and shows a toast;
            // only a non-empty code reaches getAccessToken.
            if (code.isNullOrEmpty()) {
                AppContext.getInstance().spHelper.setKeyValue("wx_bind_pending", "")
                ToastUtil.show("微信授权失败")
                return
            }
            mViewModel.getAccessToken(code)
        } catch (e: Exception) {
            AppContext.getInstance().spHelper.setKeyValue("wx_bind_pending", "")
            ToastUtil.show("微信授权异常")
        }
    }

    /**
     * Returns early when there is no user; otherwise fills ID, nickname and avatar, then the
     * binding rows.
     */
    private fun notifyUserDataUi() {
        userInfo ?: return
        dataBinding.tvUserId.text = userInfo?.userId.toString()
        dataBinding.tvUserName.text = userInfo?.nick
        GlideUtil.loadHeadDefault(getContext(), userInfo?.heading, dataBinding.ivUserHead)
        // Empty or null vipStatus shows the not-opened label; any other value is shown as is.
        dataBinding.tvVipStatus.text = "${if (userInfo?.vipStatus.isNullOrEmpty()) "未开通" else userInfo?.vipStatus}"
        updateBindUi(userInfo!!)
    }

    /**
     * Only a successful UCrop.REQUEST_CROP result is handled; other request codes and cancelled
     * results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                UCrop.REQUEST_CROP -> {
                    // A null intent or missing output URI ends in the crop-failed toast.
                    val resultUri = if (data != null) UCrop.getOutput(data) else null
                    if (resultUri != null) {
                        // 压缩裁剪结果后上传为新头像
                        PhotoSelectTools.compressPic(this, resultUri.path) { path ->
                            newHeadPath = path
                            showLoading(true)
                            // The loading indicator stays up until the upload callback runs.
                            HttpUtils.sendFileToOOS(newHeadPath) { result, url, _ ->
                                dataBinding.viewRoot.post {
                                    hideLoading()
                                    // Success needs both the "success" result and a non-empty URL;
                                    // the avatar is shown at once, then the URL is sent to
                                    // modifyHeadPic.
                                    if ("success" == result && !url.isNullOrEmpty()) {
                                        GlideUtil.loadHeadDefault(
                                            this,
                                            url,
                                            dataBinding.ivUserHead
                                        )
                                        mViewModel.modifyHeadPic(url)
                                    } else {
                                        ToastUtil.show("头像上传失败，请重试")
                                    }
                                }
                            }
                        }
                    } else {
                        ToastUtil.show("裁剪失败")
                    }
                }
            }
        }
    }

    /**
     * Each resume reloads the user from spHelper, so changes made on other screens, such as
     * binding a phone, show up here.
     */
    override fun onResume() {
        super.onResume()
        userInfo = AppContext.getInstance().spHelper.userInfoBean
        notifyUserDataUi()
        // A pending flag of "1", or a WeChat click made on this screen, sends control to
        // handleWxAuthResult.
        val needHandleWx =
            AppContext.getInstance().spHelper.getKeyValue("wx_bind_pending") == "1" ||
                mViewModel.clinkIsWX
        if (needHandleWx) {
            handleWxAuthResult()
        }
    }

    /**
     * Rows are disabled whenever bindType is non-empty; loginType only decides which row shows the
     * bindType text.
     */
    private fun updateBindUi(bean: UserInfoBean) {
        val hasLabel = bean.bindType?.isNotEmpty() == true
        val bindValue = bean.bindType ?: ""

        val loginType = bean.loginType.toString()
        val sysColor = ContextCompat.getColor(this, R.color.color_sys)
        val grayColor = ContextCompat.getColor(this, R.color.color_999999)

        dataBinding.rowBindPhone.isClickable = !hasLabel
        dataBinding.rowBindWechat.isClickable = !hasLabel
        dataBinding.rowBindPhone.isEnabled = !hasLabel
        dataBinding.rowBindWechat.isEnabled = !hasLabel

        if (hasLabel) {
            // For example, bindType "abc" with loginType "1" gives the WeChat row "abc" and the
            // phone row the bound label; "2" or any other value puts "abc" on the phone row
            // instead.
            when (loginType) {
                "1" -> {
                    dataBinding.tvBindWechat.text =
                        if (bindValue.isNotEmpty()) bindValue else "已绑定"
                    dataBinding.tvBindPhone.text = "已绑定"
                }

                "2" -> {
                    dataBinding.tvBindPhone.text =
                        if (bindValue.isNotEmpty()) bindValue else "已绑定"
                    dataBinding.tvBindWechat.text = "已绑定"
                }

                else -> {
                    dataBinding.tvBindPhone.text =
                        if (bindValue.isNotEmpty()) bindValue else "已绑定"
                    dataBinding.tvBindWechat.text = "已绑定"
                }
            }
            dataBinding.tvBindPhone.setTextColor(grayColor)
            dataBinding.tvBindWechat.setTextColor(grayColor)
        } else {
            // With no binding, both rows show the bind prompt in the theme color and stay
            // tappable.
            dataBinding.tvBindPhone.text = "去绑定"
            dataBinding.tvBindWechat.text = "去绑定"
            dataBinding.tvBindPhone.setTextColor(sysColor)
            dataBinding.tvBindWechat.setTextColor(sysColor)
        }
    }

    /**
     * Decodes the file into a bitmap and writes it as quality-100 JPEG to outputPath, reporting
     * the outcome through callback.
     */
    fun convertWebPToJPG(webPImagePath: String, outputPath: String, callback: (Boolean) -> Unit) {
        // 读取 WebP 图片文件
        val webPFile = File(webPImagePath)
        // If decoding fails, the bitmap is null and the compress call below throws, which the
        // catch turns into callback(false).
        val webPBitmap = BitmapFactory.decodeFile(webPFile.absolutePath)
        var outputStream: FileOutputStream? = null
        var converted = false
        try {
            // 将 Bitmap 保存为 JPG 文件
            outputStream = FileOutputStream(outputPath)
            webPBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            // converted is set only after compress returns, so callback(true) runs only when the
            // write finished and the stream was flushed and closed without error.
            converted = true
        } catch (e: Exception) {
            e.printStackTrace()
            callback.invoke(false)
        } finally {
            try {
                outputStream?.flush()
                outputStream?.close()
                if (converted) {
                    callback.invoke(true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callback.invoke(false)
            }
        }
    }
}
