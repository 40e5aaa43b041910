/*
 * Adapts an RxJava Observer of BaseBean responses to three abstract callbacks. start runs on
 * subscribe, success runs only when the code equals 1, and error handles everything else. Stream
 * errors go through RxUtils.getResultException to get a code and message. An exception thrown by
 * success is caught and also reported through error.
 */
package com.jalmebex.libcore.network.rx;

import com.jalmebex.libcore.bean.BaseBean;
import com.jalmebex.libcore.network.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract  class RxResultSubscriber<T> implements Observer<BaseBean<T>> {

    /**
     * Holds the code and message of the most recent error passed to error() from onNext.
     */
    private int code;
    private String msg;

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        ApiException apiException = RxUtils.getResultException(e);
        error(apiException.getCode(), apiException.getMessage());
    }

    @Override
    public void onSubscribe(Disposable d) {
       start();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(BaseBean<T> baseBean) {
            // Only code 1 counts as success. For example, code 0 leads to error(0, msg).
            if (baseBean.getCode() != 1) {
                this.code = baseBean.getCode();
                this.msg = "数据加载异常";
                error(code, msg);
            } else {
                try {
                    success(baseBean);
                }catch (Exception e){
                    e.printStackTrace();
                    this.code = baseBean.getCode();
                    this.msg = "数据加载异常";
                    error(code, msg);
                }
            }
    }

    /**
     * 请求成功
     *
     * @param bean 服务器返回的数据
     */
    public abstract void success(BaseBean<T> bean);

    public abstract void start();

    /**
     * 请求出错，或响应码不为1
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    public abstract void error(int code, String msg);
}
