/*
 * Builds the standard RxJava pipeline for Retrofit requests, and also runs a Retrofit call
 * synchronously. Each public builder adds three stages to the source: thread scheduling from
 * RxUtils, binding to a lifecycle (taken from a Context or a LifecycleProvider), and one result
 * transformer. Two builders then add RxUtils retry handling. The full transformer inspects each
 * item as a BaseBean, either parsed from a JSON string or cast directly. It reacts to a
 * login-required code or code 304 with side effects, and it always passes the item on unchanged.
 * The other two transformers emit every item as it is.
 */
package com.jalmebex.libcore.network.rx;

import com.trello.rxlifecycle3.LifecycleProvider;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalmebex.libcore.AppContext;
import com.jalmebex.libcore.bean.BaseBean;
import com.jalmebex.libcore.utils.JsonUtil;
import com.jalmebex.libcore.utils.ToastUtil;
import com.jalmebex.libcore.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import retrofit2.Call;
import retrofit2.Response;

public class RxResultHelper {

    /**
     * Blocks the calling thread on call.execute(). It returns the body for a successful response
     * and null for an unsuccessful one or any exception, whose message is logged. The declared
     * type is Object, so callers cast the result themselves.
     */
    @SuppressWarnings("unchecked")
    public static <T> Object doSyncRequestWithRxJava(final Call<T> call) {
        try {
            Response response = call.execute();
            if (response.isSuccessful()) {
                return (T) response.body();
            } else {
                return null;
            }
        }catch (Exception e){
            Log.i("接口异常", "doSyncRequestWithRxJava: "+e.getMessage());
            return null;
        }

    }

    /**
     * retryWhen comes last, so a retry resubscribes to the whole composed chain, and the request
     * runs again through scheduling, lifecycle binding and handleResult.
     */
    public static<R> Observable<R> getHttpObservable(Context context,Observable<R> observable){
        return observable.compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(context))
                .compose(handleResult())
                .retryWhen(RxUtils.handleRetryWhen());
    }

    /**
     * Has no retry stage, and handleResultTrue emits items unchanged, so error codes here are left
     * entirely to the subscriber.
     */
    public static<R> Observable<R> getHttpObservableNone(Context context,Observable<R> observable){
        return observable.compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(context))
                .compose(handleResultTrue());
    }

    /**
     * Uses the identity transformer, so the only work added is scheduling and lifecycle binding.
     */
    public static<R> Observable<R> getHttpObservableNothing(LifecycleProvider lifecycleProvider,Observable<R> observable){
        return observable.compose(RxUtils.schedulersTransformer())
                .compose(lifecycleProvider.bindToLifecycle())
                .compose(handleResultNothing());
    }

    /**
     * 统一返回结果处理
     */
    private static <T> ObservableTransformer<T, T> handleResult() {   //compose判断结果
        // flatMap maps every item to Observable.just(item), so this stage never filters or alters
        // data. It only triggers side effects before the subscriber's onNext runs.
        return tObservable -> {
            Observable<T> ts = tObservable.flatMap(new Function<T, ObservableSource<T>>() {
                @Override
                public ObservableSource<T> apply(T response) throws Exception {
                    try {
                        BaseBean baseBean = null;
                        //统一判断逻辑,判断code
                        if (response instanceof String){
                            // String items are parsed as JSON with Gson. If parsing throws, the
                            // catch below still emits the original string.
                            baseBean = JsonUtil.gsonBuilder.create().fromJson((String) response, BaseBean.class);
                        }else  if (response instanceof  BaseBean){
                            baseBean = (BaseBean)response;
                        }
                        // Items that are neither a String nor a BaseBean skip every check.
                        if (baseBean != null) {
                            // When the code counts as not logged in, the stored user info is
                            // cleared and the login route is opened. The item still flows on to
                            // the subscriber.
                            if (UIUtils.isNoLogin(baseBean.getCode())) {
                                ToastUtil.show("请登录");
                                AppContext.getInstance().getSPHelper().setUserInfoBean(null);
                                ARouter.getInstance().build("/app_login/ROUTER_ACT_LOGIN").navigation();
                            } else if(baseBean.getCode() == 304){
                                ToastUtil.show("需开通会员使用");
                                UIUtils.goWebAct(AppContext.getInstance().getSPHelper().getBaseUrl()+"/vip/page","会员中心", "会员中心");
                            }
                        }
                        return Observable.just(response);
                    }catch (Exception e){
                        return Observable.just(response);
                    }

                }});

            return  ts;
        };
    }
    /**
     * An identity transformer: every item is re-emitted as is.
     */
    private static <T> ObservableTransformer<T, T> handleResultNothing() {
        return tObservable -> {
            Observable<T> ts = tObservable.flatMap(new Function<T, ObservableSource<T>>() {
                @Override
                public ObservableSource<T> apply(T response) throws Exception {
                    return Observable.just(response);
                }});

            return  ts;
        };

    }
    /**
     * Emits each item unchanged. A String item is parsed with Gson first, and with no catch here a
     * parse exception reaches the subscriber as onError.
     */
    private static <T> ObservableTransformer<T, T> handleResultTrue() {
        return tObservable -> {
            Observable<T> ts = tObservable.flatMap(new Function<T, ObservableSource<T>>() {
                @Override
                public ObservableSource<T> apply(T response) throws Exception {
                    BaseBean baseBean ;
                    if (response instanceof String){
                        baseBean = JsonUtil.gsonBuilder.create().fromJson((String) response, BaseBean.class);
                    }
                    return Observable.just(response);

                }});

            return  ts;
        };

    }

    /**
     * Same chain as the Context overload, but the lifecycle binding comes from the provider.
     */
    public static <R> Observable<R> getHttpObservableNone(LifecycleProvider lifecycleProvider, Observable<R> observable){
        return observable.compose(RxUtils.schedulersTransformer())
                .compose(lifecycleProvider.bindToLifecycle())
                .compose(handleResultTrue());
    }

    /**
     * Same four-stage order as the Context overload, with lifecycle binding from the provider.
     */
    public static <R> Observable<R> getHttpObservable(LifecycleProvider lifecycleProvider, Observable<R> originObservable) {
        Observable<R> observable = originObservable
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(lifecycleProvider.bindToLifecycle())
                .compose(handleResult())
                .retryWhen(RxUtils.handleRetryWhen());
        return observable;
    }
}
