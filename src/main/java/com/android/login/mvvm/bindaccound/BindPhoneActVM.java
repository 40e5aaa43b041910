/*
 * View model behind the phone binding screen. sendCaptcha posts the number, a salted triple-MD5
 * check value and the captcha token, and on success starts a 60-second countdown on the button
 * label. bindPhone posts the number and SMS code with the stored token and, on success, calls
 * refreshUserInfo. That refresh saves the returned user data through the SP helper and then
 * finishes the page whether or not it succeeded. The bind and send requests show the loading
 * dialog first and hide it on their result or error; the refresh shows none.
 */
package com.android.login.mvvm.bindaccound;

import android.app.Application;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalmebex.libcore.AppContext;
import com.jalmebex.libcore.bean.BaseBean;
import com.jalmebex.libcore.bean.UserInfoBean;
import com.jalmebex.libcore.data.BaseAppApi;
import com.jalmebex.libcore.mvvm.BaseViewModel;
import com.jalmebex.libcore.network.rx.RxResultHelper;
import com.jalmebex.libcore.utils.JsonUtil;
import com.jalmebex.libcore.utils.MD5Util;
import com.jalmebex.libcore.utils.RetrofitUtil;
import com.jalmebex.libcore.utils.ToastUtil;
import com.jalmebex.libcore.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 绑定手机号
 */
public class BindPhoneActVM extends BaseViewModel {
    /**
     * One API instance, built in the constructor from the app Retrofit client, serves all three
     * requests.
     */
    public BaseAppApi appApi;
    /**
     * Holds the running countdown; countDown cancels it before starting a new one, so two timers
     * do not write the same label.
     */
    public CountDownTimer countDownTimer;

    public BindPhoneActVM(@NonNull Application application) {
        super(application);
        appApi = RetrofitUtil.getAppRetrofit().create(BaseAppApi.class);
    }


    /**
     * 绑定方法
     * @param phone
     * @param smsVerificationCode
     */
    public void bindPhone(String phone, String smsVerificationCode) {
        //显示 Dialog
        showDialog();

        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "2");
        // Reads the token from the stored user info, so a logged-in user must already be saved.
        params.put("token", AppContext.getInstance().getSPHelper().getUserInfoBean().getToken());
        // The third-party and Apple fields are sent empty; only token, mobile and code carry
        // values from this screen.
        params.put("openid", "");
        params.put("nick", "");
        params.put("head", "");
        params.put("mobile", phone);
        params.put("code", smsVerificationCode);
        params.put("apple_openid","");
        params.put("apple_nick","");
        params.put("apple_head","");
        // The call is wrapped with this view model's lifecycle provider before subscribing.
        Observable<BaseBean<Object>> responseObservable = RxResultHelper.getHttpObservable(getLifecycleProvider(), appApi.bindGuestAccount(params));
        responseObservable.subscribe(new Observer<BaseBean<Object>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(BaseBean<Object> baseBean) {
                onSuccess(baseBean);
            }

            public void onSuccess(BaseBean baseBean) {
                dismissDialog();
                Log.d("LoginActVM", JsonUtil.toJson(baseBean));
                // A response counts as success only with code 1; anything else shows the server
                // message.
                if (UIUtils.isEmpty(baseBean) || baseBean.getCode() != 1) {
                    ToastUtil.show(baseBean.getMsg() + "");
                } else {
                    ToastUtil.show("绑定成功");
                    //刷新用户数据
                    refreshUserInfo();
                }

            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing errors show the exception message and still hide the loading
                // dialog.
                ToastUtil.show(e.getMessage() + "");
                dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }



    /**
     * 获取验证码倒计时
     *
     * @param viewModel
     * @param btnYzm
     */
    public static void startCountDown(BindPhoneActVM viewModel, TextView btnYzm) {
        //倒计时
        viewModel.countDown(btnYzm);
    }

    public final void countDown(TextView btnYzm) {
        try {
            if (!UIUtils.isEmpty(countDownTimer)) {
                countDownTimer.cancel();
            }
            // 60 seconds with one tick per second; with l = 42500 ms left the label reads 倒计时42s,
            // since integer division drops the remainder.
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    if (btnYzm != null) {
                        btnYzm.setText("倒计时" + l / 1000 + "s");
                    }
                }

                @Override
                public void onFinish() {
                    if (btnYzm != null) {
                        // Restoring the initial label is what lets the activity accept the next
                        // tap on the code button.
                        btnYzm.setText("获取验证码");
                    }
                }
            }.start();

        } catch (Exception e) {
            // If starting the timer throws, the label becomes 已发送, which the activity's click
            // handler ignores.
            btnYzm.setText("已发送");
        }
    }


    /**
     * 发送验证码请求
     *
     * @param accout
     */
    public void sendCaptcha(String accout, String token, String captchatoken, TextView btnYzm) {
        showDialog();
        HashMap map = new HashMap();
        //手机号加盐后三次MD5作为校验值
        String tokenvv = MD5Util.MD5(MD5Util.MD5(MD5Util.MD5(accout.substring(0, 1) + "YOUR_TOKEN_SALT" + accout.substring(1, accout.length()))));
        map.put("tokenvv", tokenvv);
        map.put("mobile", accout);
        map.put("captchatoken", captchatoken);
        Observable<BaseBean<Object>> responseObservable = RxResultHelper.getHttpObservable(getLifecycleProvider(), appApi.getYZM(map));

        responseObservable.subscribe(new Observer<BaseBean<Object>>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(BaseBean<Object> response) {
                onSuccess(response);
            }

            public void onSuccess(BaseBean response) {
                dismissDialog();
                // Only code 1 starts the countdown; a failed send leaves the label at 获取验证码 so the
                // user can retry.
                if (UIUtils.isEmpty(response) || response.getCode() != 1) {
                    ToastUtil.show(response.getMsg() + "");
                } else {
                    ToastUtil.show("验证码已发送");
                    //开始倒计时
                    startCountDown(BindPhoneActVM.this, btnYzm);
                }

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage() + "");
                dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 刷新用户数据
     */
    public void refreshUserInfo() {
        // The request carries no parameters of its own.
        HashMap<String, Object> params = new HashMap<>();

        Observable<BaseBean<UserInfoBean>> responseObservable = RxResultHelper.getHttpObservable(getLifecycleProvider(), appApi.refreshUserInfo(params));
        responseObservable.subscribe(new Observer<BaseBean<UserInfoBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(BaseBean<UserInfoBean> response) {
                onSuccess(response);
            }

            public void onSuccess(BaseBean<UserInfoBean> response) {
                // Saves the user data only when the code is 1 and data is present.
                if (UIUtils.isEmpty(response) || response.getCode() != 1 || response.getData() == null) {
                    ToastUtil.show("用户数据异常");
                } else {
                    AppContext.getInstance().getSPHelper().setUserInfoBean(response.getData());
                }
                // finish runs on both branches and on error, so the page closes once the bind has
                // succeeded even if the refresh fails.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show("用户数据异常");
                finish();
            }

            @Override
            public void onComplete() {

            }
        });
    }




}
