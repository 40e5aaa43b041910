/*
 * Backs the user settings screens by sending nickname and avatar edits, logout, account deletion
 * and WeChat binding requests to the app API, and republishing the server's user record through
 * userInfoLiveData. Every successful edit or bind ends in refreshUserInfo, which caches the fresh
 * record in the shared-preferences helper and then posts it to observers. WeChat binding is a
 * chain: loginWX sends an authorization request through wxApi, the caller later passes the
 * returned code to getAccessToken, which calls getWXUserInfo, which calls bindWX. wxApi is never
 * assigned here, so its owner must set it before loginWX runs.
 */
package com.android.login.mvvm.usersetting;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalmebex.libcore.AppContext;
import com.jalmebex.libcore.bean.BaseBean;
import com.jalmebex.libcore.bean.UserInfoBean;
import com.jalmebex.libcore.bus.SingleLiveEvent;
import com.jalmebex.libcore.data.BaseAppApi;
import com.jalmebex.libcore.mvvm.BaseViewModel;
import com.jalmebex.libcore.network.rx.RxResultHelper;
import com.jalmebex.libcore.utils.ActivityUtil;
import com.jalmebex.libcore.utils.JsonUtil;
import com.jalmebex.libcore.utils.RetrofitUtil;
import com.jalmebex.libcore.utils.ToastUtil;
import com.jalmebex.libcore.utils.UIUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSettingViewModel extends BaseViewModel {


    /**
     * Emits the refreshed user record after refreshUserInfo succeeds; it is written with
     * postValue, so it can be fed from any thread.
     */
    public SingleLiveEvent<UserInfoBean> userInfoLiveData = new SingleLiveEvent<>();

    public BaseAppApi appApi;

    /**
     * Set to true each time an authorization request is sent; nothing in this class reads or
     * clears it.
     */
    public Boolean wxAuthPending = false;
    public IWXAPI wxApi;

    public UserSettingViewModel(@NonNull Application application) {
        super(application);
        // One API proxy built per view model from the shared app Retrofit instance and used by
        // every app-server call below.
        appApi = RetrofitUtil.getAppRetrofit().create(BaseAppApi.class);
    }

    /**
     * 修改用户信息
     */
    public void modifyUserName(String nickName) {
        // The dialog opened here is closed in both onError and handleResult, so either outcome of
        // the request dismisses it.
        showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("nickname", nickName);
        RxResultHelper.getHttpObservable(getLifecycleProvider(),appApi.modifyUserInfo(params))
                .subscribe(new Observer<BaseBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<Object> baseBean) {
                        handleResult(baseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        Log.d("UserSettingViewModel", "" + e.getMessage());
                        ToastUtil.show("" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(BaseBean<Object> baseBean) {
                        dismissDialog();
                        Log.d("UserSettingViewModel", JsonUtil.toJson(baseBean));
                        // Only code 1 counts as success; any other code shows the server's message
                        // and skips the refresh, so observers keep the old record.
                        if (UIUtils.isEmpty(baseBean) || baseBean.getCode() != 1) {
                            ToastUtil.show("" + baseBean.getMsg());
                            Log.d("UserSettingViewModel", "modifyUserName-error");
                            return;
                        }
                        // The edit response carries no user data, so a second request fetches the
                        // updated record for userInfoLiveData.
                        refreshUserInfo();
                    }
                });
    }

    /**
     * 修改用户头像
     */
    public void modifyAvatar(String avatar) {
        // Same flow as modifyUserName with the avatar key instead of nickname; on success the
        // refresh publishes the new avatar.
        showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("avatar", avatar);
        RxResultHelper.getHttpObservable(getLifecycleProvider(),appApi.modifyUserInfo(params))
                .subscribe(new Observer<BaseBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean<Object> baseBean) {
                        handleResult(baseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        Log.d("UserSettingViewModel", "" + e.getMessage());
                        ToastUtil.show("" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(BaseBean<Object> baseBean) {
                        dismissDialog();
                        Log.d("UserSettingViewModel", JsonUtil.toJson(baseBean));
                        if (UIUtils.isEmpty(baseBean) || baseBean.getCode() != 1) {
                            ToastUtil.show("" + baseBean.getMsg());
                            Log.d("UserSettingViewModel", "modifyUserName-error");
                            return;
                        }
                        refreshUserInfo();
                    }
                });
    }

    /**
     * 退出登录
     */
    public void loginOutClink() {
        // Sends an empty body, and all response callbacks are empty, so the outcome of logout is
        // never checked.
        Map<String, Object> params = new HashMap<>();
        RxResultHelper.getHttpObservable(getLifecycleProvider(),appApi.loginOut(params)).subscribe(new Observer<BaseBean<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<Object> baseBean) {
                handleResult(baseBean);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }

            public void handleResult(BaseBean<Object> baseBean) {
            }
        });
        // Runs right after subscribing, without waiting for the server, so the login screen opens
        // even if the logout request fails or is still in flight.
        ARouter.getInstance().build("/app_login/ROUTER_ACT_LOGIN").navigation();

    }


    /**
     * 注销账号
     */
    public void deleteAccount() {
        showDialog();
        Map<String, Object> params = new HashMap<>();
        RxResultHelper.getHttpObservable(getLifecycleProvider(),appApi.deleteAccount(params)).subscribe(new Observer<BaseBean<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean<Object> baseBean) {
                handleResult(baseBean);
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                ToastUtil.show("" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            public void handleResult(BaseBean<Object> baseBean) {
                dismissDialog();
                // Any failure, including a non-1 code, shows a fixed message instead of the
                // server's text and leaves the session untouched.
                if (UIUtils.isEmpty(baseBean) || baseBean.getCode() != 1) {
                    ToastUtil.show("注销失败");
                    return;
                }
                ToastUtil.show("账号注销成功，应用自动退出关闭");
                /*清楚个人信息*/
                AppContext.getInstance().getSPHelper().deleteUserInfo();
                // Runs after the stored user info is deleted; System.exit(0) then ends the whole
                // process, so any step added after it would never run.
                ActivityUtil.getInstance().clearAllActivity();
                System.exit(0);
            }
        });
    }

    /**
     * 刷新用户信息
     */
    public void refreshUserInfo() {
        // No dialog is shown here, because this is also the last step of the edit and bind flows,
        // which close their own dialogs before calling it.
        Map<String, Object> params = new HashMap<>();
        RxResultHelper.getHttpObservable(getLifecycleProvider(),appApi.refreshUserInfo(params))
                .subscribe(new Observer<BaseBean<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean<UserInfoBean> baseBean) {
                        handleResult(baseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show("数据异常");
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void handleResult(BaseBean<UserInfoBean> baseBean) {
                        // A missing data payload is rejected too, so neither the cache nor the
                        // observers ever receive null.
                        if (UIUtils.isEmpty(baseBean) || baseBean.getCode() != 1 || baseBean.getData() == null) {
                            ToastUtil.show("数据异常");
                            return;
                        }
                        // The cache is written before observers are notified, so anything reacting
                        // to the new value already finds it in the preferences helper.
                        AppContext.getInstance().getSPHelper().setUserInfoBean(baseBean.getData());
                        userInfoLiveData.postValue(baseBean.getData());
                    }
                });
    }


    /**
     * 第一步：微信登录获取code
     */
    public void loginWX() {
        //判断是否安装了微信客户端
        if (UIUtils.isWeixinAvilible(AppContext.getInstance().getContext())) {
            // Both sending branches set the flag before sendReq; only the branch that reports
            // WeChat as missing leaves it unchanged.
            wxAuthPending = true;
            SendAuth.Req req = new SendAuth.Req();
            // The snsapi_userinfo scope is what lets the token from step two be used on the
            // userinfo endpoint in step three.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            wxApi.sendReq(req);

        } else if (!wxApi.isWXAppInstalled()) {
            // Reached only when the first check fails and the SDK also reports WeChat missing; if
            // the two checks disagree, the else branch still sends the request.
            ToastUtil.show("您的设备未安装微信客户端");
        } else {
            wxAuthPending = true;
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            wxApi.sendReq(req);
        }
    }


    /**
     * 第二步：使用微信授权码获取access_token
     */
    public void getAccessToken(String authCode) {
        // This dialog stays open into step three: the success path here never dismisses it, and
        // getWXUserInfo closes it when its own request finishes.
        showDialog();
        StringBuffer Api = new StringBuffer();
        Api.append("https://api.weixin.qq.com/sns/oauth2/access_token");
        Api.append("?");
        Api.append("appid=");
        Api.append("YOUR_WX_APP_ID");
        Api.append("&");
        Api.append("secret=");
        Api.append("YOUR_WX_APP_SECRET");
        Api.append("&");
        Api.append("code=");
        Api.append(authCode);
        Api.append("&");
        Api.append("grant_type=");
        Api.append("authorization_code");

        // the URL carries the app secret, so only its base part is logged
        Log.d("urlurl", "https://api.weixin.qq.com/sns/oauth2/access_token");
        // A new OkHttpClient is created per call; enqueue returns at once and the callbacks run on
        // an OkHttp worker thread, not the main thread.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(Api.toString())
                .get()
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("wxLogin=", "onFailure: ");
                ToastUtil.show("微信授权异常");
                dismissDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it, so it can be read only once per
                // response.
                String str = response.body().string();
                Log.d("wxLogin=", "onResponse: " + str);
                JSONObject jsonObject = null;
                String openId = null;
                String access_token = null;
                try {
                    jsonObject = new JSONObject(str);
                    access_token = jsonObject.getString("access_token");
                    openId = jsonObject.getString("openid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Step three is started from here, still on the OkHttp worker thread, with the
                // token and openid read from this response.
                getWXUserInfo(access_token, openId);
            }
        });

    }

    /**
     * 第三步：获取微信用户信息
     */
    private void getWXUserInfo(String accessToken, String openId) {
        StringBuffer url = new StringBuffer();
        url.append("https://api.weixin.qq.com/sns/userinfo");
        url.append("?");
        url.append("access_token=");
        url.append(accessToken);
        url.append("&");
        url.append("openid=");
        url.append(openId);
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url.toString())
                .get()
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("wxLogin=", "onFailure: ");
                ToastUtil.show("微信授权异常");
                dismissDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                Log.d("wxLogin=onResponse", "onResponse: " + res);
                // Closes the dialog opened in getAccessToken before parsing; bindWX opens a fresh
                // one for the app-server request.
                dismissDialog();
                // An empty body ends the flow here with no toast, after the dialog is already
                // closed.
                if (UIUtils.isEmpty(res)) {
                    return;
                }
                JSONObject jsonObject;
                try {
                    jsonObject = null;
                    jsonObject = new JSONObject(res);
                    // The WeChat headimgurl field is sent as the avatar parameter; getString
                    // throws JSONException if any of these keys is absent, which lands in the
                    // catch and shows the authorization error.
                    bindWX(jsonObject.getString("openid"), accessToken, jsonObject.getString("unionid"), jsonObject.getString("nickname")
                            , jsonObject.getString("headimgurl"));
                } catch (JSONException e) {
                    ToastUtil.show("微信授权异常");
                    dismissDialog();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Binds the WeChat identity to the current account on the app server; on code 1 it shows a
     * confirmation and refreshes the user record so observers see the binding.
     */
    public void bindWX(String openid, String access_token, String unionid, String nickname, String headimgurl) {
        showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("openid", openid);
        params.put("access_token", access_token);
        params.put("unionid", unionid);
        params.put("nickname", nickname);
        params.put("avatar", headimgurl);
        RxResultHelper.getHttpObservable(getLifecycleProvider(),appApi.bindByWX(params)).subscribe(new Observer<BaseBean<UserInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean<UserInfoBean> baseBean) {
                handleResult(baseBean);

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show("" + e.getMessage());
                dismissDialog();
            }

            @Override
            public void onComplete() {

            }

            public void handleResult(BaseBean<UserInfoBean> baseBean) {
                // Closes the dialog opened in bindWX whatever the code; onError closes it as well,
                // so no path leaves it showing.
                dismissDialog();
                if (UIUtils.isEmpty(baseBean) || baseBean.getCode() != 1) {
                    ToastUtil.show("" + baseBean.getMsg());
                    return;
                }
                ToastUtil.show("绑定成功");
                refreshUserInfo();
            }
        });
    }
}
