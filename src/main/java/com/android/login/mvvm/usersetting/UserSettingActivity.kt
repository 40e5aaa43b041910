/*
 * Implements the user settings screen, which shows the stored profile and lets the user rename,
 * change the avatar, bind an account, log out or delete the account. The profile in userInfo is
 * reloaded from preferences on every onResume and replaced by non-empty userInfoLiveData
 * emissions, and notifyUserDataUi renders it each time. The avatar path runs from the picker
 * dialog through photo selection, an optional WebP-to-JPEG conversion and cropping, then
 * onActivityResult, compression, upload and modifyAvatar. WeChat binding resumes in onResume: when
 * wxAuthPending is set, delWXCode reads the stored auth result and exchanges its code through the
 * view model.
 */
package com.android.login.mvvm.usersetting

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.android.login.R
import com.android.login.databinding.SetActivityUserSettingBinding
import com.jalmebex.libcore.AppContext
import com.jalmebex.libcore.bean.UserInfoBean
import com.jalmebex.libcore.dialog.CommonDialogEdit
import com.jalmebex.libcore.dialog.CommonTipDialog
import com.jalmebex.libcore.dialog.PopCameraDialog
import com.jalmebex.libcore.mvvm.BaseNewMVVMActivity
import com.jalmebex.libcore.utils.FileUtil
import com.jalmebex.libcore.utils.GlideUtil
import com.jalmebex.libcore.utils.HttpUtils
import com.jalmebex.libcore.utils.ToastUtil
import com.jalmebex.libcore.utils.UIUtils
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yalantis.ucrop.PhotoSelectTools
import com.yalantis.ucrop.UCrop

import org.json.JSONException
import org.json.JSONObject

import com.android.login.dialog.BindAccountDialog

import com.android.login.crop.CropHelper

import java.io.File
import java.io.FileOutputStream

@Route(path = "/app_login/set_user_setting")
class UserSettingActivity : BaseNewMVVMActivity<SetActivityUserSettingBinding, UserSettingViewModel>() {

    /**
     * Local path of the compressed, cropped avatar that is about to be uploaded; it stays empty
     * until a crop result arrives.
     */
    private var newHeadPath: String = ""
    /**
     * notifyUserDataUi and the logout handler read this with !!, so it must be set before either
     * runs; onResume sets it before rendering.
     */
    private var userInfo: UserInfoBean? = null
    /**
     * Cached picker dialog: selectCoverPic builds and shows one only while this is null.
     */
    private var pop: PopCameraDialog? = null
    private var commonTipDialog: CommonTipDialog? = null
    private var commonDialogEdit: CommonDialogEdit? = null
    private var bindAccountDialog: BindAccountDialog? = null

    /**
     * Clears the pending flag first, so a later onResume does nothing unless the flag is set
     * again. An empty stored value does nothing, and malformed JSON shows a toast and logs the
     * error.
     */
    private fun delWXCode() {
        mViewModel.wxAuthPending = false
        val keyValue = AppContext.getInstance().spHelper.getKeyValue("wx_result")
        if (!UIUtils.isEmpty(keyValue)) {
            try {
                val `object` = JSONObject(keyValue)
                if (!UIUtils.isEmpty(`object`)) {
                    // The stored result is blanked before the exchange, so the same code is not
                    // sent twice.
                    AppContext.getInstance().spHelper.setKeyValue("wx_result", "")
                    val code = `object`.optString("code")
                    mViewModel.getAccessToken(code)
                }
            } catch (e: JSONException) {
                ToastUtil.show("微信授权异常")
                e.printStackTrace()
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.set_activity_user_setting
    }

    override fun initialViewClick() {
        // Guests go to the login route; other users open a web page at the stored base URL plus
        // "/vip/page".
        dataBinding.bindVipState.rlNextPage.setOnClickListener {
            if (!UIUtils.isLogin()) {
                ARouter.getInstance().build("/app_login/ROUTER_ACT_LOGIN").navigation()
                return@setOnClickListener
            }
            UIUtils.goWebAct(AppContext.getInstance().spHelper.baseUrl + "/vip/page", "会员中心", "会员中心")
        }
        dataBinding.clHead.setOnClickListener {
            // Debounces rapid taps so the picker flow does not start twice.
            if (UIUtils.isFastClick()) return@setOnClickListener
            if (!UIUtils.isLogin()) {
                ARouter.getInstance().build("/app_login/ROUTER_ACT_LOGIN").navigation()
                return@setOnClickListener
            }
            selectCoverPic()
        }
        dataBinding.bindAccount.rlNextPage.setOnClickListener {
            goToBindAccount()
        }
        dataBinding.tvLoginOut.setOnClickListener {
            commonTipDialog = CommonTipDialog(
                this@UserSettingActivity, "确定退出账号吗？", "退出账号后需要重新登录", "取消", "确定",
            ) { yes ->
                if (yes) {
                    // An approved VIP whose isbind is "0" cannot log out and gets the binding
                    // prompt instead. Otherwise the login type is stored as "loginOut" before the
                    // view model logs out.
                    if (UIUtils.isVip() && UIUtils.isApprovedState()) {
                        if ("0" == userInfo!!.isbind.toString()) {
                            showTipBindAccount()
                            return@CommonTipDialog
                        }
                    }
                    AppContext.getInstance().spHelper.setLoginType("loginOut")
                    mViewModel.loginOutClink()
                }
            }
            commonTipDialog!!.show()
        }
        dataBinding.tvCancleAccount.setOnClickListener {
            commonTipDialog = CommonTipDialog(
                this@UserSettingActivity, "确定注销账号吗？", "注销后，我们将对账号数据进行删除，并且无法恢复。", "取消", "确定",
            ) { yes ->
                if (yes) {
                    mViewModel.deleteAccount()
                }
            }
            commonTipDialog!!.show()
        }

        dataBinding.bindName.rlNextPage.setOnClickListener {
            // The entered text goes to modifyUserName unchanged; the two ignored callback values
            // are not used here.
            commonDialogEdit = CommonDialogEdit(
                this@UserSettingActivity, "修改昵称", "输入您的新昵称(10字以内)", "", "",
            ) { content, _, _ ->
                mViewModel.modifyUserName(content)
            }
            commonDialogEdit!!.showAtLocation(dataBinding.llUserInfo, Gravity.CENTER, 0, 0)
        }
    }

    private fun showTipBindAccount() {
        // Replaces the logout dialog reference with a prompt whose confirm button leads into the
        // binding flow.
        commonTipDialog = CommonTipDialog(
            this@UserSettingActivity,
            "会员账号绑定提示",
            "当前会员账号为游客登录，未绑定微信或手机号。为保证您的账号安全，请绑定微信或手机号后再退出登录。",
            "取消", "去绑定",
        ) { yes ->
            if (yes) {
                goToBindAccount()
            }
        }
        commonTipDialog!!.show()
    }

    override fun initialViewData() {
        setRootViewStatusHeightMargin(dataBinding.viewSys)
        dataBinding.toolBar.toolBarTvTitle.text = "个人信息"
        mViewModel.userInfoLiveData.observe(this) {
            // Empty emissions are ignored, so the previously shown profile stays on screen.
            if (!UIUtils.isEmpty(it)) {
                userInfo = it
                notifyUserDataUi()
            }
        }
        // The WeChat API is stored on the view model, where loginWX can use it.
        mViewModel.wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false)
        mViewModel.wxApi.registerApp("WX_APP_ID_PLACEHOLDER")
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume makes changes from other screens, such as the bind-phone route,
        // appear on return.
        userInfo = AppContext.getInstance().spHelper.userInfoBean
        notifyUserDataUi()
        if (mViewModel.wxAuthPending) {
            delWXCode()
        }
    }

    private fun goToBindAccount() {
        // The decision uses the rendered row text, so it depends on notifyUserDataUi having
        // written the unbound label. An already bound account makes this tap do nothing.
        if (dataBinding.bindAccount.tvRight.text == "尚未绑定") {
            bindAccountDialog = BindAccountDialog(this) {
                // Choosing "phone" opens the bind-phone route; any other result, null included,
                // starts WeChat login.
                if (it != null && it == "phone") {
                    ARouter.getInstance().build("/app_login/ROUTER_ACT_BIND_PHONE").navigation()
                } else {
                    mViewModel.loginWX()
                }
            }
            bindAccountDialog!!.show(dataBinding.llUserInfo)
        }
    }

    private fun notifyUserDataUi() {
        dataBinding.bindId.tvLeft.text = "ID"
        // String concatenation turns any value into text; a null field would appear as "null".
        dataBinding.bindId.tvRight.text = "" + (userInfo!!.userId)
        dataBinding.bindId.ivNextPage.visibility = View.GONE
        dataBinding.bindName.tvLeft.text = "昵称"
        dataBinding.bindName.tvRight.text = "" + (userInfo!!.nick)
        dataBinding.bindAccount.tvLeft.text = "绑定账号"
        // isbind is compared through toString, so "0" matches whatever its declared type. That
        // value shows the unbound label; any other value shows bindType.
        dataBinding.bindAccount.tvRight.text = if ("0" == userInfo!!.isbind.toString()) {
            "尚未绑定"
        } else {
            userInfo!!.bindType
        }
        dataBinding.bindVipState.tvLeft.text = "会员状态"
        dataBinding.bindVipState.tvRight.text = "" + (userInfo!!.vipStatus)
        GlideUtil.loadHeadDefault(this@UserSettingActivity, userInfo!!.heading, dataBinding.ivUserHead)
    }

    private fun selectCoverPic() {
        if (null == pop) {
            pop = PopCameraDialog(this@UserSettingActivity) { type ->
                if (UIUtils.isEmpty(type)) {
                    pop = null
                    return@PopCameraDialog
                }
                // The camera flag is true only when the chosen type is "camera"; the other
                // arguments are passed through as given.
                PhotoSelectTools.showPhotoOrCamera(
                    this@UserSettingActivity,
                    "camera" == type.toString(),
                    1,
                    true,
                ) { _, _, compressPath, _ ->
                    if (compressPath!!.endsWith("webp") || compressPath.endsWith("WEBP") || compressPath.endsWith("Webp")) {
                        val newPath = File(FileUtil.getUserFolder("cache"), "${System.currentTimeMillis()}.jpg").path
                        convertWebPToJPG(compressPath, newPath) {
                            Log.i("结果", "initialViewClick: " + it)
                            if (it) {
                                val cropUri = Uri.fromFile(File(newPath))
                                if (cropUri != null) {
                                    CropHelper.startCrop(cropUri, this@UserSettingActivity)
                                }
                            } else {
                                ToastUtil.show("这张图片无法进行裁剪，请换张图片")
                            }
                        }
                    } else {
                        val cropUri = Uri.fromFile(File(compressPath))
                        if (cropUri != null) {
                            CropHelper.startCrop(cropUri, this@UserSettingActivity)
                        }
                    }
                }
            }
            pop!!.show()
        }
    }

    /**
     * Decodes and re-encodes synchronously on the calling thread at JPEG quality 100. If the
     * decode yields null, compress throws, the catch reports false, and the finally block does not
     * report again. On success the callback gets true after flush and close; a close failure
     * reports false instead.
     */
    fun convertWebPToJPG(webPImagePath: String, outputPath: String, callback: (Boolean) -> Unit) {
        val bitmap = BitmapFactory.decodeFile(File(webPImagePath).absolutePath)
        var fileOutputStream: FileOutputStream? = null
        var result = true
        try {
            fileOutputStream = FileOutputStream(outputPath)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
        } catch (e: Exception) {
            result = false
            e.printStackTrace()
            callback.invoke(false)
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.flush()
                    fileOutputStream.close()
                    // report success only when the compression itself did not fail
                    if (result) callback.invoke(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (result) callback.invoke(false)
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful crop results that carry data are handled; other request codes are left
        // to the superclass.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
            val cropPath: Uri? = UCrop.getOutput(data!!)
            if (null != cropPath) {
                // The cropped file is compressed again and uploaded under "head".
                PhotoSelectTools.compressPic(this@UserSettingActivity, cropPath!!.path) { path ->
                    newHeadPath = path!!
                    showLoading(true)
                    HttpUtils.sendFileToOosGetPath(newHeadPath, "head", 0, false) { url ->
                        dataBinding.viewSys.post {
                            hideLoading()
                            // A non-empty URL is shown at once and sent to modifyAvatar; an empty
                            // one only shows a retry toast.
                            if (!UIUtils.isEmpty(url)) {
                                GlideUtil.loadHeadDefault(this@UserSettingActivity, url, dataBinding.ivUserHead)
                                mViewModel.modifyAvatar(url)
                            } else {
                                ToastUtil.show("数据异常，请重试")
                            }
                        }
                    }
                }
            } else {
                // Reached when the crop succeeded but UCrop returned no output URI.
                ToastUtil.show("裁剪失败")
            }
        }
    }
}
