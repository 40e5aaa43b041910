/*
 * Runs the phone-number login screen, where each click handler checks its fields in order and
 * stops at the first failure with a toast. Login is handed to the view model with the phone and
 * SMS code. Requesting a code first opens a picture-check dialog, and only that dialog's success
 * callback asks the view model to send the SMS.
 */
package com.android.login.mvvm.userlogin

import com.alibaba.android.arouter.facade.annotation.Route
import com.android.login.R
import com.android.login.databinding.LgActivityLoginNewBinding
import com.jalmebex.libcore.dialog.PicCheckDialog
import com.jalmebex.libcore.mvvm.BaseNewMVVMActivity
import com.jalmebex.libcore.utils.ToastUtil
import com.jalmebex.libcore.utils.UIUtils

@Route(path = "/app_login/ROUTE_LOGIN_ACTIVITY_NEW")
class LoginActivityNew :
    BaseNewMVVMActivity<LgActivityLoginNewBinding, LoginActivityViewModel>() {

    /**
     * Kept so the dialog's own callback can close it; a new dialog replaces it on every request
     * that passes validation.
     */
    private var picCheckDialog: PicCheckDialog? = null


    /**
     * Applies UIUtils.deleteEmpty, then requires exactly 11 digits starting with 1, so 13800138000
     * passes while 23800138000 fails.
     */
    private fun isValidChineseMobileNumber(phoneNumber: String): Boolean {

        val text = UIUtils.deleteEmpty(phoneNumber)
        return text.matches(Regex("^1\\d{10}$"))
    }

    override fun getLayout(): Int {
        return R.layout.lg_activity_login_new
    }

    override fun initialViewClick() {
        dataBinding.tvLogin.setOnClickListener {
            finishSoftBoard()
            if (UIUtils.isFastClick()) return@setOnClickListener
            // The length check runs before the pattern check, and both failures show the same
            // toast.
            if (UIUtils.isEmpty(dataBinding.tvPhoneNumber.text) ||
                UIUtils.deleteEmpty(dataBinding.tvPhoneNumber.text.toString()).length != 11
            ) {
                ToastUtil.show("请输入正确手机号")
                return@setOnClickListener
            }
            if (!isValidChineseMobileNumber(dataBinding.tvPhoneNumber.text.toString())) {
                ToastUtil.show("请输入正确手机号")
                return@setOnClickListener
            }
            if (UIUtils.isEmpty(dataBinding.tvVerificationCode.text)) {
                ToastUtil.show("请输入短信验证码")
                return@setOnClickListener
            }
            // The code must be exactly 4 characters after deleteEmpty; which characters it holds
            // is not checked here.
            if (UIUtils.deleteEmpty(dataBinding.tvVerificationCode.text.toString()).length != 4) {
                ToastUtil.show("短信验证码错误")
                return@setOnClickListener
            }
            // trim drops only leading and trailing spaces, not inner ones.
            mViewModel.loginByPhone(
                dataBinding.tvPhoneNumber.text.toString().trim(),
                dataBinding.tvVerificationCode.text.toString().trim()
            )

        }
        dataBinding.tvGetVerifiCode.setOnClickListener {
            finishSoftBoard()
            if (UIUtils.isFastRequest()) return@setOnClickListener
            // The button view is passed to sendSmsCode, so its label acts as the state flag: any
            // label other than the idle text ignores the tap.
            if (dataBinding.tvGetVerifiCode.text.toString() != "获取验证码") return@setOnClickListener
            if (UIUtils.isEmpty(dataBinding.tvPhoneNumber.text) ||
                UIUtils.deleteEmpty(dataBinding.tvPhoneNumber.text.toString()).length != 11
            ) {
                ToastUtil.show("请输入正确手机号")
                return@setOnClickListener
            }
            if (!isValidChineseMobileNumber(dataBinding.tvPhoneNumber.text.toString())) {
                ToastUtil.show("请输入正确手机号")
                return@setOnClickListener
            }

            // Because the callback compares "" + action, a null action becomes "null", matches
            // neither branch, and leaves the dialog open.
            picCheckDialog = PicCheckDialog(
                this,
                dataBinding.tvPhoneNumber.text.toString().trim(),
                dialogCallback@{ action, ticket, randStr ->
                    if ("" + action == "captcha") {
                        //验证成功，关闭弹窗
                        picCheckDialog!!.close()
                        // Passes the dialog's ticket with an empty second argument.
                        mViewModel.sendSmsCode(
                            dataBinding.tvPhoneNumber.text.toString().trim(),
                            "", ticket, dataBinding.tvGetVerifiCode
                        )
                        return@dialogCallback
                    }
                    if ("" + action == "close") {
                        try {
                            //验证取消，关闭弹窗
                            picCheckDialog!!.close()
                        } catch (e: Exception) {
                            // A failure while closing is rethrown unchecked instead of being
                            // ignored.
                            throw RuntimeException(e)
                        }
                    }
                }
            )
            picCheckDialog!!.show()

        }
    }

    override fun initialViewData() {
        setStatusHeightTransparentMargin(dataBinding.toolBar.barRoot, false)
        dataBinding.toolBar.toolBarTvTitle.text = "手机号登录"
    }
}
