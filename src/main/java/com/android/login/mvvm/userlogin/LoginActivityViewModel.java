/*
 * Drives the login screen's network work: each public method builds a parameter map, sends it
 * through the BaseAppApi Retrofit service or, for WeChat, through direct OkHttp calls, and reacts
 * with toasts, the progress dialog and navigation. Every successful login path ends the same way:
 * it stores a login-type tag and the returned UserInfoBean in shared preferences, passes the user
 * id to the ad statistics SDK, and routes to /app/main. WeChat login is a chain of calls: loginWX
 * sends an authorization request through wxApi, getAccessToken exchanges the returned code for a
 * token, getWXUserInfo fetches the profile, and loginByWX submits it. The SMS flow pairs
 * sendSmsCode with a 60-second countdown held in countDownTimer.
 */
package com.android.login.mvvm.userlogin;

import android.app.Application;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elronia.adstatistics.FengliAdSDK;
import com.jalmebex.libcore.AppContext;
import com.jalmebex.libcore.bean.BaseBean;
import com.jalmebex.libcore.bean.UserInfoBean;
import com.jalmebex.libcore.data.BaseAppApi;
import com.jalmebex.libcore.mvvm.BaseViewModel;
import com.jalmebex.libcore.network.rx.RxResultHelper;
import com.jalmebex.libcore.utils.MD5Util;
import com.jalmebex.libcore.utils.RetrofitUtil;
import com.jalmebex.libcore.utils.ToastUtil;
import com.jalmebex.libcore.utils.UIUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivityViewModel extends BaseViewModel {
    /**
     * Created once in the constructor from the app Retrofit instance and shared by every server
     * login and SMS request below.
     */
    public BaseAppApi appApi;
    /**
     * Holds the single active countdown, so that a repeated SMS request can cancel the previous
     * timer before starting a new one.
     */
    public CountDownTimer countDownTimer;
    /**
     * Never assigned in this class, so it must be set before loginWX is called; otherwise the
     * isWXAppInstalled call throws a NullPointerException.
     */
    public  IWXAPI wxApi;
    /**
     * Set to true by loginWX when an authorization request is sent; nothing in this class reads it
     * or sets it back to false.
     */
    public Boolean wxLoginPending = false;
    public LoginActivityViewModel(@NonNull Application application) {
        super(application);
        appApi = RetrofitUtil.getAppRetrofit().create(BaseAppApi.class);
    }
    /**
     * Starts a 60-second countdown that writes the remaining seconds into the given view and then
     * restores its label. It is only reached after the server confirms that the code was sent.
     */
    private void runCountdown(final TextView codeView){
        try {

            // Cancelling the old timer first stops two timers from writing to the same view in
            // turn.
            if (!UIUtils.isEmpty(countDownTimer)) {
                countDownTimer.cancel();
            }
            // Runs for 60000 ms in total and ticks every 1000 ms, so the label is updated about
            // once per second.
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if(codeView!=null){
                        // Integer division drops the milliseconds. For example, 42500 ms left
                        // shows as 倒计时42s.
                        codeView.setText("倒计时" + millisUntilFinished / 1000 + "s");
                    }

                }

                @Override
                public void onFinish() {
                    if(codeView!=null){
                        // Puts the button text back when the countdown ends, so the user can
                        // request another code.
                        codeView.setText("获取验证码");
                    }

                }
            };
            countDownTimer.start();

        } catch (Exception e) {
            // If building or starting the timer throws, the view is given a fixed label instead of
            // a countdown.
            codeView.setText("已发送");
        }
    }
    /**
     * Routes through ARouter to the path /app/main. Every successful login calls this as its last
     * step.
     */
    public void toMainPage() {
        ARouter.getInstance().build("/app/main").navigation();
    }

    /**
     * Shows the dialog, signs the phone number into tokenvv, and posts it with the captcha token
     * to getYZM. The countdown starts only on a code-1 reply.
     */
    public void sendSmsCode(String phone, String type, String captchatoken, final TextView codeView) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        // tokenvv: triple MD5 of the phone number with the salt inserted after its first digit
        String spilteStr = phone.substring(0, 1);
        String endPhone = phone.substring(1, phone.length());
        String tokenVV = MD5Util.MD5(MD5Util.MD5(MD5Util.MD5(spilteStr + "YOUR_TOKEN_SALT" + endPhone)));
        params.put("tokenvv", tokenVV);
        params.put("mobile", phone);
        params.put("captchatoken", captchatoken);
        Observable<BaseBean<Object>> request = appApi.getYZM(params);
        Observer<BaseBean<Object>> responseObservable = new Observer<BaseBean<Object>>() {
            public void onSubscribe(Disposable d) {

            }

            public void onNext(BaseBean<Object> userInfoBeanBaseResposne) {
                handleResult(userInfoBeanBaseResposne);
            }

            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage() + "");
                dismissDialog();
            }

            public void onComplete() {

            }

            // Closes the dialog before branching, so it disappears whether or not the code was
            // sent. Any reply code other than 1 shows the server message instead.
            public void handleResult(BaseBean userInfoBeanBaseResposne) {
                dismissDialog();
                if (!UIUtils.isEmpty(userInfoBeanBaseResposne) && userInfoBeanBaseResposne.getCode() == 1) {
                    ToastUtil.show("验证码已发送");
                    LoginActivityViewModel.this.runCountdown(codeView);
                } else {
                    ToastUtil.show(userInfoBeanBaseResposne.getMsg() + "");
                }
            }
        };
        // Wraps the request with this view model's lifecycle provider before subscribing the
        // observer built above.
        RxResultHelper.getHttpObservable(getLifecycleProvider(), request).subscribe(responseObservable);
    }

    /**
     * 一键登录
     */
    public void loginByQuick(String token,String accessToken) {
        // Stores the agreement flag before the request is made, so it stays true even if the login
        // then fails.
        AppContext.getInstance().getSPHelper().setKeyValue("IS_AGREE_XY", true);
        HashMap<String, String> map = new HashMap<>();
        map.put("token",token);
        map.put("accessToken",accessToken);
        Observable<BaseBean<UserInfoBean>> request = appApi.loginByQuick(map);
        Observer<BaseBean<UserInfoBean>> responseObservable = new Observer<BaseBean<UserInfoBean>>() {
            public void onSubscribe(Disposable d) {

            }

            public void onNext(BaseBean<UserInfoBean> userInfoBeanBaseResposne) {
                handleResult(userInfoBeanBaseResposne);
            }

            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage() + "");
                dismissDialog();
            }

            public void onComplete() {

            }

            public void handleResult(BaseBean userInfoBeanBaseResposne) {
                dismissDialog();
                // Success needs all three: a non-empty reply, code 1, and non-null data. The data
                // is cast to UserInfoBean only after this check.
                if (!UIUtils.isEmpty(userInfoBeanBaseResposne) && userInfoBeanBaseResposne.getCode() == 1 && userInfoBeanBaseResposne.getData() != null) {
                    // The tag phoneYJ marks a one-click login. The other paths store phone, wx and
                    // youke.
                    AppContext.getInstance().getSPHelper().setLoginType("phoneYJ");
                    FengliAdSDK.getInstance().setUserID(((UserInfoBean) userInfoBeanBaseResposne.getData()).getUserId());
                    AppContext.getInstance().getSPHelper().setUserInfoBean((UserInfoBean) userInfoBeanBaseResposne.getData());
                    LoginActivityViewModel.this.toMainPage();
                } else {
                    ToastUtil.show(userInfoBeanBaseResposne.getMsg() + "");
                }
            }
        };
        RxResultHelper.getHttpObservable(getLifecycleProvider(), request).subscribe(responseObservable);
    }

    /**
     * Sends the WeChat identity and profile fields to the server under the keys openid,
     * access_token, unionid, nick and head. Success is handled as in the other login methods, with
     * the tag wx.
     */
    public void loginByWX(String openid,String accessToken,String unionid,String nick,String head) {
        AppContext.getInstance().getSPHelper().setKeyValue("IS_AGREE_XY", true);
        HashMap<String, String> map = new HashMap<>();
        map.put("openid",openid);
        map.put("access_token",accessToken);
        map.put("unionid",unionid);
        map.put("nick",nick);
        map.put("head",head);
        Observable<BaseBean<UserInfoBean>> request = appApi.loginByWX(map);
        Observer<BaseBean<UserInfoBean>> responseObservable = new Observer<BaseBean<UserInfoBean>>() {
            public void onSubscribe(Disposable d) {

            }

            public void onNext(BaseBean<UserInfoBean> userInfoBeanBaseResposne) {
                handleResult(userInfoBeanBaseResposne);
            }

            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage() + "");
                dismissDialog();
            }

            public void onComplete() {

            }

            public void handleResult(BaseBean userInfoBeanBaseResposne) {
                dismissDialog();
                if (!UIUtils.isEmpty(userInfoBeanBaseResposne) && userInfoBeanBaseResposne.getCode() == 1 && userInfoBeanBaseResposne.getData() != null) {
                    FengliAdSDK.getInstance().setUserID(((UserInfoBean) userInfoBeanBaseResposne.getData()).getUserId());
                    AppContext.getInstance().getSPHelper().setLoginType("wx");
                    AppContext.getInstance().getSPHelper().setUserInfoBean((UserInfoBean) userInfoBeanBaseResposne.getData());
                    LoginActivityViewModel.this.toMainPage();
                } else {
                    ToastUtil.show(userInfoBeanBaseResposne.getMsg() + "");
                }
            }
        };
        RxResultHelper.getHttpObservable(getLifecycleProvider(), request).subscribe(responseObservable);
    }

    /**
     * Exchanges a WeChat authorization code for an access token and openid with a direct GET
     * request, then passes both to getWXUserInfo. OkHttp runs these callbacks on its own
     * background thread, not the main thread.
     */
    public void getAccessToken(String code) {
        showDialog();
        StringBuffer loginUrl = new StringBuffer();
        // The URL combines the app id, the app secret, the code and grant_type=authorization_code
        // into a single query string.
        loginUrl.append("https://api.weixin.qq.com/sns/oauth2/access_token") .append("?appid=").append("YOUR_WX_APP_ID").append("&secret=").append("YOUR_WX_APP_SECRET").append("&code=").append(code).append("&grant_type=authorization_code");
        OkHttpClient httpClient = new OkHttpClient();
        Request request = new Request.Builder().url(loginUrl.toString()).get().build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("wxLogin=", "onFailure: ");
                ToastUtil.show("微信授权异常");
                dismissDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response body can be read only once, so it is kept in a local string before
                // parsing.
                String body=response.body().string();
                Log.d("wxLogin=", "onResponse: ");
                String accessToken=null;
                String openid=null;
                try {
                    JSONObject jsonObject = new JSONObject(body);
                     // getString throws JSONException when a key is absent. The exception is then
                     // only printed, any value not yet read stays null, and the call below still
                     // runs with those values.
                     accessToken = jsonObject.getString("access_token");
                     openid = jsonObject.getString("openid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LoginActivityViewModel.this.getWXUserInfo(accessToken,openid);
            }
        });
    }

    /**
     * Fetches the WeChat profile for the token and openid, then hands the profile fields to
     * loginByWX. If the reply cannot be parsed, the dialog is closed and an authorization error
     * toast is shown.
     */
    public final void getWXUserInfo(String accessToken,String openid) {
        StringBuffer loginUrl = new StringBuffer();
        loginUrl.append("https://api.weixin.qq.com/sns/userinfo") .append("?access_token=").append(accessToken).append("&openid=").append(openid);
        OkHttpClient httpClient = new OkHttpClient();
        Request request = new Request.Builder().url(loginUrl.toString()).get().build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("wxLogin=", "onFailure: ");
                ToastUtil.show("微信授权异常");
                dismissDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body=response.body().string();
                Log.d("wxLogin=onResponse", "onResponse: "+body);
                // An empty body ends the chain quietly: the dialog opened in getAccessToken is
                // closed and nothing is sent to the server.
                if(!UIUtils.isEmpty(body)){
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        // The openid comes from the profile reply, while the access token is the
                        // one passed into this method. The reply fields nickname and headimgurl
                        // become nick and head.
                        LoginActivityViewModel.this.loginByWX(jsonObject.getString("openid"),accessToken,jsonObject.getString("unionid"),jsonObject.getString("nickname"),jsonObject.getString("headimgurl"));
                    }catch (JSONException e) {
                        dismissDialog();
                        ToastUtil.show("微信授权异常");
                        e.printStackTrace();
                    }
                }else {
                    dismissDialog();
                }
            }
        });
    }

    /**
     * Logs in with a phone number and the SMS code the user typed, showing the dialog while the
     * request runs.
     */
    public void loginByPhone(String phone, String type) {
        AppContext.getInstance().getSPHelper().setKeyValue("IS_AGREE_XY", true);
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        // The value passed in as type is what the server receives under the code key.
        map.put("code",type);
        map.put("mobile",phone);
        Observable<BaseBean<UserInfoBean>> request = appApi.loginByPhone(map);
        Observer<BaseBean<UserInfoBean>> responseObservable = new Observer<BaseBean<UserInfoBean>>() {
            public void onSubscribe(Disposable d) {

            }

            public void onNext(BaseBean<UserInfoBean> userInfoBeanBaseResposne) {
                handleResult(userInfoBeanBaseResposne);
            }

            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage() + "");
                dismissDialog();
            }

            public void onComplete() {

            }

            public void handleResult(BaseBean userInfoBeanBaseResposne) {
                dismissDialog();
                if (!UIUtils.isEmpty(userInfoBeanBaseResposne) && userInfoBeanBaseResposne.getCode() == 1&& userInfoBeanBaseResposne.getData() != null) {
                    AppContext.getInstance().getSPHelper().setLoginType("phone");
                    FengliAdSDK.getInstance().setUserID(((UserInfoBean) userInfoBeanBaseResposne.getData()).getUserId());
                    AppContext.getInstance().getSPHelper().setUserInfoBean((UserInfoBean) userInfoBeanBaseResposne.getData());
                    LoginActivityViewModel.this.toMainPage();
                } else {
                    ToastUtil.show(userInfoBeanBaseResposne.getMsg() + "");
                }
            }
        };
        RxResultHelper.getHttpObservable(getLifecycleProvider(), request).subscribe(responseObservable);
    }

    /**
     * Sends an empty parameter map to youKeLogin. Unlike the other login methods, it neither shows
     * nor dismisses the progress dialog.
     */
    public void loginAsGuest() {
        AppContext.getInstance().getSPHelper().setKeyValue("IS_AGREE_XY", true);
        HashMap<String, Object> map = new HashMap<>();
        Observable<BaseBean<UserInfoBean>> request = appApi.youKeLogin(map);
        Observer<BaseBean<UserInfoBean>> responseObservable = new Observer<BaseBean<UserInfoBean>>() {
            public void onSubscribe(Disposable d) {

            }

            public void onNext(BaseBean<UserInfoBean> userInfoBeanBaseResposne) {
                handleResult(userInfoBeanBaseResposne);
            }

            public void onError(Throwable e) {
                ToastUtil.show(e.getMessage() + "");
            }

            public void onComplete() {

            }

            public void handleResult(BaseBean userInfoBeanBaseResposne) {

                // Uses the same three-part success check as the other logins, storing the tag
                // youke before navigating.
                if (!UIUtils.isEmpty(userInfoBeanBaseResposne) && userInfoBeanBaseResposne.getCode() == 1  && userInfoBeanBaseResposne.getData() != null) {
                    FengliAdSDK.getInstance().setUserID(((UserInfoBean) userInfoBeanBaseResposne.getData()).getUserId());
                    AppContext.getInstance().getSPHelper().setLoginType("youke");
                    AppContext.getInstance().getSPHelper().setUserInfoBean((UserInfoBean) userInfoBeanBaseResposne.getData());
                    LoginActivityViewModel.this.toMainPage();
                } else {
                    ToastUtil.show(userInfoBeanBaseResposne.getMsg() + "");
                }
            }
        };
        RxResultHelper.getHttpObservable(getLifecycleProvider(), request).subscribe(responseObservable);
    }

    public void loginWX() {
        // Stops with a toast when the WeChat app is not installed, so no authorization request is
        // sent.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.show("您的设备未安装微信客户端");
            return;
        }
        wxLoginPending = true;
        SendAuth.Req req = new SendAuth.Req();
        // Asks for the user-info scope, which the later sns/userinfo request in getWXUserInfo
        // relies on.
        req.scope = "snsapi_userinfo";
        // The state string is sent along with the request and returned unchanged with the
        // authorization response.
        req.state = "wechat_sdk_demo_test";
        wxApi.sendReq(req);
    }
}
