/*
 * Holds payment state for the web pages and runs the order flows against BaseAppApi.
 * createPayOrder creates an order and pays inside the app: Alipay through PayTask on a new
 * background thread, WeChat through a PayReq sent by an IWXAPI created on first use.
 * createPayOrderWeb creates a web-mode order and loads the returned payment URL into the WebView.
 * It also sets selectPayWeb, so BaseWebViewClient diverts app-scheme URLs. Both flows store the
 * server's order number in out_trade_no. checkPayOrder later queries that number, clears it and
 * reports "success" or "error" through checkPayReturn. refreshUserInfo re-caches the user after
 * payments, and youmengMD turns a stored click key into its matching success event.
 */
package com.mivalor.photoshop.mvvm.web.webact;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.jalmebex.libcore.AppContext;
import com.jalmebex.libcore.bean.BaseBean;
import com.jalmebex.libcore.bean.PayDataBean;
import com.jalmebex.libcore.bean.UserInfoBean;
import com.jalmebex.libcore.bus.SingleLiveEvent;
import com.jalmebex.libcore.data.BaseAppApi;
import com.jalmebex.libcore.mvvm.BaseViewModel;
import com.jalmebex.libcore.network.rx.RxResultHelper;
import com.jalmebex.libcore.utils.JsonUtil;
import com.jalmebex.libcore.utils.RetrofitUtil;
import com.jalmebex.libcore.utils.ToastUtil;
import com.jalmebex.libcore.utils.UIUtils;
import com.jalmebex.widget.ProgressWebView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewModel extends BaseViewModel {
    private static final String TAG = "WebActMV";
    private final BaseAppApi baseAppApi = RetrofitUtil.getAppRetrofit().create(BaseAppApi.class);
    /**
     * Order number from the last successful createOrder response. checkPayOrder empties it on both
     * success and failure, so a repeated check sends an empty orderSn.
     */
    public String out_trade_no = "";
    /**
     * createPayOrder and checkPayOrder set this to true; createPayOrderWeb sets it to false.
     */
    public boolean checkOrder = true;
    public boolean selectPayWeb = false;
    public String payFrom = "";
    /**
     * Carries "success" or "error" to observers. postValue is used because the Alipay result
     * arrives on a background thread.
     */
    public SingleLiveEvent<String> checkPayReturn = new SingleLiveEvent<>();
    /**
     * Created and registered on the first createPayOrder call, then reused for later WeChat
     * requests.
     */
    public IWXAPI wxApi;

    public WebViewModel(@NonNull Application application) {
        super(application);
    }

    //    检查订单号
    public void checkPayOrder() {
        // The dialog shown here is dismissed in both onNext and onError.
        showDialog();
        checkOrder = true;
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderSn", out_trade_no);
        RxResultHelper.getHttpObservable(getLifecycleProvider(), baseAppApi.checkPayOrder(map))
                .subscribe(new Observer<BaseBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<Object> baseBean) {
                        out_trade_no = "";
                        dismissDialog();
                        // User info is refreshed whatever the result, because the order state may
                        // have changed either way.
                        refreshUserInfo();
                        if (!UIUtils.isEmpty(baseBean)) {
                            // Only code 1 counts as paid. Any other code, or an empty response,
                            // posts "error".
                            if (baseBean.getCode() == 1) {
                                checkPayReturn.postValue("success");
                            } else {
                                checkPayReturn.postValue("error");
                            }
                        } else {
                            checkPayReturn.postValue("error");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        refreshUserInfo();
                        out_trade_no = "";
                        checkPayReturn.postValue("error");
                        // A null exception message is logged as "null" because of the string
                        // concatenation, instead of being passed on as null.
                        Log.d(TAG, e.getMessage() + "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void createPayOrder(Activity mActivity, ProgressWebView mWebView, String vid, String pay_type, String mode, String remark, View smallPayWeb) {
        // Setting this to false means BaseWebViewClient stops diverting payment-app URLs once an
        // in-app payment starts.
        selectPayWeb = false;
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID", true);
            wxApi.registerApp("YOUR_WX_APP_ID");
        }
        // Any stored click key is reported as an analytics event before the order request goes
        // out. youmengMD reads the same key later to send the matching success event.
        String key = AppContext.getInstance().getSPHelper().getKeyValue("youmeng_key");
        if (!UIUtils.isEmpty(key)) {
            UIUtils.YMMaiDian(key);
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("vid", vid);//套餐id
        map.put("remark", remark);//套餐名称
        map.put("type", pay_type);//1=微信 2=支付宝
        map.put("mode", mode);//支付方式
        // A null or empty payFrom is sent as "".
        map.put("from", ((UIUtils.isEmpty(payFrom) ? "" : payFrom)));//来自那个功能
        RxResultHelper.getHttpObservable(getLifecycleProvider(), baseAppApi.createOrder(map))
                .subscribe(new Observer<BaseBean<PayDataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<PayDataBean> bean) {
                        Log.d(TAG, "createOrder=" + JsonUtil.toJson(bean));
                        // The payment step runs only when the code is 1 and data.data holds a
                        // non-empty payment payload. Any other response shows the server message
                        // as a toast.
                        if (!UIUtils.isEmpty(bean) && bean.getCode() == 1 && bean.getData() != null && !UIUtils.isEmpty(bean.getData().getData())) {
                            out_trade_no = bean.getData().getOrderSn();
                            checkOrder = true;
                            // Type "2" goes to Alipay and every other value goes to WeChat.
                            if (pay_type.equals("2")) {
                                if (UIUtils.isAliPayInstalled(mActivity)) {
                                    Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            String orderString = bean.getData().getData();
                                            PayTask alipay = new PayTask(mActivity);
                                            // payV2 blocks until Alipay returns, which is why this
                                            // runs on its own thread rather than the subscriber's
                                            // thread.
                                            Map<String, String> result = alipay.payV2(orderString, true);
                                            String resultStatus = result.get("resultStatus");
                                            String msg = resultStatus + "";
                                            // "9000" is handled as success: it posts "success",
                                            // refreshes user info and sends the success event.
                                            // "6001" only shows a cancel toast. Any other status
                                            // shows its code, for example a failure toast ending
                                            // in 4000. A missing status becomes "null" and falls
                                            // to the default branch.
                                            switch (msg) {
                                                case "9000":
                                                    ToastUtil.show("支付成功");
                                                    checkPayReturn.postValue("success");
                                                    refreshUserInfo();
                                                    youmengMD();
                                                    break;
                                                case "6001":
                                                    ToastUtil.show("支付取消");
                                                    break;
                                                default:
                                                    ToastUtil.show("支付失败:" + msg);
                                                    break;
                                            }
                                        }
                                    };
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                } else {
                                    ToastUtil.show("请安装支付宝");
                                }
                            } else {
                                if (UIUtils.isWeixinAvilible(mActivity)) {
                                    try {
                                        // Here data.data is a JSON string of WeChat pay fields.
                                        // Any missing required key throws JSONException, which the
                                        // catch below turns into a toast. The timestamp uses
                                        // optLong, so if it is missing it is sent as "0" instead
                                        // of failing.
                                        JSONObject resObject = new JSONObject(bean.getData().getData());
                                        PayReq request = new PayReq();
                                        request.appId = resObject.getString("appid");//微信平台上申请的AppID
                                        request.partnerId = resObject.getString("partnerid");//微信支付分配的商户号
                                        request.prepayId = resObject.getString("prepayid");//预支付订单号
                                        request.packageValue = resObject.getString("package");//扩展字段
                                        request.nonceStr = resObject.getString("noncestr");//随机字符串
                                        request.timeStamp = String.valueOf(resObject.optLong("timestamp"));//时间戳
                                        request.sign = resObject.getString("sign");//签名
                                        // The WeChat path never posts to checkPayReturn. Its
                                        // result has to be confirmed elsewhere, for example
                                        // through checkPayOrder.
                                        wxApi.sendReq(request);
                                    } catch (JSONException e) {
                                        ToastUtil.show("支付异常");
                                        Log.e(TAG, "wx pay parse error", e);
                                    }
                                } else {
                                    ToastUtil.show("请安装微信");
                                }

                            }
                        } else {
                            ToastUtil.show(bean.getMsg() + "");
                            Log.d(TAG, "web-pay-error=" + JsonUtil.toJson(bean));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show((e.getMessage() != null ? e.getMessage() : "网络异常"));
                        Log.e(TAG, "createPayOrder onError", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //    官网购买
    public void createPayOrderWeb(Activity activity, ProgressWebView mWebView, String vid, String payType, View smallPayWeb) {
        showDialog();
        String key = AppContext.getInstance().getSPHelper().getKeyValue("youmeng_key");
        if (!UIUtils.isEmpty(key)) {
            UIUtils.YMMaiDian(key);
        }

        // The flag is set before the request, so BaseWebViewClient diverts app schemes even if
        // order creation then fails.
        selectPayWeb = true;
        HashMap<String, Object> arguments = new HashMap<String, Object>();
        arguments.put("vid", vid);//套餐id
        arguments.put("type", payType);
        arguments.put("mode", "web");
        arguments.put("from", ((UIUtils.isEmpty(payFrom) ? "" : payFrom)));//来自那个功能
        RxResultHelper.getHttpObservable(getLifecycleProvider(), baseAppApi.createOrder(arguments))
                .subscribe(new Observer<BaseBean<PayDataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<PayDataBean> baseBean) {
                        dismissDialog();
                        Log.d(TAG, "createOrder=" + JsonUtil.toJson(baseBean));
                        // Uses the same acceptance rule as createPayOrder: code 1 and a non-empty
                        // payment payload.
                        if (!UIUtils.isEmpty(baseBean) && baseBean.getCode() == 1 && baseBean.getData() != null && !UIUtils.isEmpty(baseBean.getData().getData())) {
                            out_trade_no = baseBean.getData().getOrderSn();
                            // Marks this as a web-mode order and makes the small payment web view
                            // visible before its URL loads.
                            checkOrder = false;
                            smallPayWeb.setVisibility(View.VISIBLE);
                            out_trade_no = baseBean.getData().getOrderSn();
                            if (!payType.equals("2")) {
                                String url = baseBean.getData().getData() + "";
                                if (!UIUtils.isEmpty(url)) {
                                    if (url.startsWith("weixin://wap/pay?")) {
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_VIEW);
                                        Uri content_url = Uri.parse(url);
                                        intent.setData(content_url);
                                        ActivityUtils.startActivity(intent);
                                    } else if (url.startsWith("https://wx.tenpay.com")) {
                                        // The Referer comes from the stored PAY_CONFIG_BASE value,
                                        // with a fixed default used when that value is empty.
                                        String referer = AppContext.getInstance().getSPHelper().getForeverValue("PAY_CONFIG_BASE");
                                        if (UIUtils.isEmpty(referer)) {
                                            referer = "https://shop.example/";
                                        }
                                        Map<String, String> additionalHttpHeaders = new HashMap<String, String>();
                                        additionalHttpHeaders.put("Referer", referer);
                                        mWebView.loadUrl(url, additionalHttpHeaders);
                                    } else {
                                        mWebView.loadUrl(url);
                                    }
                                }

                            } else {
                                mWebView.loadUrl(baseBean.getData().getData() + "");
                            }
                        } else {
                            ToastUtil.show(baseBean.getMsg() + "");
                            Log.d(TAG, "web-pay-error=" + JsonUtil.toJson(baseBean));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        ToastUtil.show(e.getMessage() + "");
                        Log.d(TAG, e.getMessage() + "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends an empty parameter map. The cached user info is replaced only when the code is 1 and
     * data is present. Errors and other codes leave the cache unchanged with no message.
     */
    public void refreshUserInfo() {
        HashMap<String, Object> map = new HashMap<>();
        RxResultHelper.getHttpObservable(getLifecycleProvider(), baseAppApi.refreshUserInfo(map))
                .subscribe(new Observer<BaseBean<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<UserInfoBean> bean) {
                        if (!UIUtils.isEmpty(bean)) {
                            if (bean.getCode() == 1) {
                                if (bean.getData() != null) {
                                    AppContext.getInstance().getSPHelper().setUserInfoBean(bean.getData());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //   友盟埋点
    public void youmengMD() {
        // Appending "" turns a missing key into "null", which matches no case, so nothing is sent.
        // For example, a stored "change_vip_click" sends "change_vip_success", and any key not
        // listed sends nothing.
        String key = AppContext.getInstance().getSPHelper().getKeyValue("youmeng_key") + "";
        switch (key) {
            case "vip_9999_click":
                UIUtils.YMMaiDian("vip_9999_success");
                break;
            case "change_vip_click":
                UIUtils.YMMaiDian("change_vip_success");
                break;
            case "Voice_vip_click":
                UIUtils.YMMaiDian("Voice_vip_success");
                break;
        }
    }
}
