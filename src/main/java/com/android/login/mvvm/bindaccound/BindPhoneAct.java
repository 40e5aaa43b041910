/*
 * Screen for binding a phone number to the current account. Tapping the code button checks the
 * phone number, opens a picture captcha dialog, and on a passed captcha asks the view model to
 * send an SMS code, handing it the button so the view model can run the countdown on its label.
 * The bind button checks the phone number and a 4-character code, then calls the view model's
 * bindPhone.
 */
package com.android.login.mvvm.bindaccound;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.login.R;
import com.android.login.databinding.LgActBindPhoneBinding;
import com.jalmebex.libcore.dialog.PicCheckDialog;
import com.jalmebex.libcore.interfier.CusKeyValueInterface;
import com.jalmebex.libcore.mvvm.BaseNewMVVMActivity;
import com.jalmebex.libcore.utils.ToastUtil;
import com.jalmebex.libcore.utils.UIUtils;

/**
 * 绑定手机号页
 */
@Route(path = "/app_login/ROUTER_ACT_BIND_PHONE")
public class BindPhoneAct extends BaseNewMVVMActivity<LgActBindPhoneBinding, BindPhoneActVM> {
    /**
     * Replaced on each accepted tap of the code button; the dialog's listener reaches it through
     * getPicCheckDialog.
     */
    private PicCheckDialog picCheckDialog;

    @Override
    public int getLayout() {
        return R.layout.lg_act_bind_phone;
    }

    @Override
    public void initialViewClick() {
        // Tapping empty space dismisses the keyboard.
        dataBinding.viewRoot.setOnClickListener(view -> {
            finishSoftBoard();
        });



        dataBinding.tvYzm.setOnClickListener(view -> {
            finishSoftBoard();
            // Drops taps that come too soon after the previous request.
            if (UIUtils.isFastRequest()) return;
            // The label doubles as state: only the initial label starts a new request, so taps
            // during the countdown or after 已发送 do nothing.
            String btntext = dataBinding.tvYzm.getText().toString();
            // "获取验证码" "已发送" "倒计时"
            if (btntext.equals("获取验证码")) {
                //判断手机号是否合理
                if (UIUtils.isEmpty(dataBinding.etPhone.getText()) || dataBinding.etPhone.getText().toString().length() != 11) {
                    // Shown for an empty number or one whose text is not exactly 11 characters
                    // long.
                    ToastUtil.show("请输入正确手机号");
                    return;
                } else {
                    // Spaces are removed from the number before it goes to the dialog.
                    picCheckDialog = new PicCheckDialog(BindPhoneAct.this, dataBinding.etPhone.getText().toString().replace(" ", ""), new CusKeyValueInterface() {
                        @Override
                        public void onListenClink(String who, String one, String two) {
                            // Appending an empty string turns a null key into "null", so the
                            // switch on a String does not throw.
                            switch (who + "") {
                                case "close":
                                    try {
                                        getPicCheckDialog(BindPhoneAct.this).close();
                                    } catch (Exception e) {
                                        throw new RuntimeException(e);
                                    }
                                    break;
                                case "captcha":
                                    // The dialog is closed first; the value in one is passed to
                                    // sendCaptcha as the captcha token.
                                    getPicCheckDialog(BindPhoneAct.this).close();
                                    //发送验证码
                                    mViewModel.sendCaptcha(dataBinding.etPhone.getText().toString().replaceAll(" ", ""), "", one, dataBinding.tvYzm);
                                    break;
                            }
                        }
                    });
                    picCheckDialog.show();
                }
            }
        });
        // 绑定事件
        dataBinding.tvBind.setOnClickListener(view -> {
            finishSoftBoard();
            //判断手机号是否合理为11
            if (UIUtils.isEmpty(dataBinding.etPhone.getText()) || dataBinding.etPhone.getText().toString().length() != 11) {
                ToastUtil.show("请输入正确手机号");
                return;
            }
            //短信验证码
            if (UIUtils.isEmpty(dataBinding.etYzm.getText())) {
                ToastUtil.show("请输入短信验证码");
                return;
            } else if (dataBinding.etYzm.getText().toString().length() != 4) {
                ToastUtil.show("短信验证码错误");
                return;
            }
            // Reached only with an 11-character phone and a 4-character code; spaces are stripped
            // from both before sending.
            mViewModel.bindPhone(dataBinding.etPhone.getText().toString().replace(" ", ""), dataBinding.etYzm.getText().toString().replace(" ", ""));
        });
    }

    @Override
    public void initialViewData() {
        setStatusHeightTransparent();
        // The toolbar title is hidden on this screen.
        dataBinding.toolBar.toolBarTvTitle.setVisibility(View.GONE);
    }

    /**
     * Static access lets the anonymous listener read the activity's dialog field.
     */
    public static PicCheckDialog getPicCheckDialog(BindPhoneAct act) {
        return act.picCheckDialog;
    }


    @Override
    public void onDestroy() {
        finishSoftBoard();
        super.onDestroy();
    }
}
