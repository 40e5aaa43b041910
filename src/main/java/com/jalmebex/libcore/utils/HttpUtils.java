/*
 * Wraps several backend calls: checking whether a feature type may be used, refreshing the user
 * profile, guest login, loading the app's system configuration, and two ways of uploading a local
 * file. Each method builds a fresh BaseAppApi proxy from RetrofitUtil, sends a HashMap of
 * parameters, and runs the call through RxResultHelper.getHttpObservable. Its anonymous Observer
 * turns the BaseBean envelope into a plain callback. Only a response with code 1 and non-null data
 * counts as success. Successful profile, login and config results are written to AppContext's
 * SPHelper, so later code reads the stored copies rather than these callbacks.
 */
package com.jalmebex.libcore.utils;

import com.blankj.utilcode.util.FileUtils;
import com.elronia.adstatistics.FengliAdSDK;
import com.jalmebex.libcore.AppContext;
import com.jalmebex.libcore.bean.AppConfigBean;
import com.jalmebex.libcore.bean.BaseBean;
import com.jalmebex.libcore.bean.CanUseBean;
import com.jalmebex.libcore.bean.OOSAliBean;
import com.jalmebex.libcore.bean.OSSDataBean;
import com.jalmebex.libcore.bean.UserInfoBean;
import com.jalmebex.libcore.data.BaseAppApi;
import com.jalmebex.libcore.interfier.CusKeyValueInterface;
import com.jalmebex.libcore.interfier.CusNumInterface;
import com.jalmebex.libcore.interfier.CusSureInterface;
import com.jalmebex.libcore.interfier.CusValueInterface;
import com.jalmebex.libcore.network.rx.RxResultHelper;
import com.jalmebex.libcore.tools.cos.CosManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;

public class HttpUtils {

    //判断用户能否使用指定类型的功能
    public static void checkCanUse(String type, CusNumInterface listen) {
        // Exactly one int goes to listen: getFree() from the data when code is 1 and data is
        // present, otherwise 2 for a transport error, an empty response, any other code, or null
        // data.
        BaseAppApi apiServer = RetrofitUtil.getAppRetrofit().create(BaseAppApi.class);
        HashMap<String,Object> map = new HashMap<>();
        map.put("type",type);
        Observable<BaseBean<CanUseBean>> observable = apiServer.checkCanUse(map);
        RxResultHelper.getHttpObservable(AppContext.getInstance().getContext(),observable).subscribe(new Observer<BaseBean<CanUseBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            public void onError(Throwable e) {
                listen.onListenClink(2);
            }
            @Override
            public void onComplete() {
            }
            @Override
            public void onNext(BaseBean<CanUseBean> result) {
                if (UIUtils.isEmpty(result)){
                    listen.onListenClink(2);
                    return;
                }
                // Code 1 is the only success code tested here, as in every other method of this
                // class.
                if (result.getCode()== 1) {
                    if (result.getData()!=null) {
                        listen.onListenClink(result.getData().getFree());
                    }else {
                        listen.onListenClink(2);
                    }
                }else {
                    listen.onListenClink(2);
                }
            }
        });
    }

    //专门用来刷新用户信息的
    public static void isOnlyRefreshUserInfo(CusSureInterface listen){
        // Sends an empty parameter map. Every failure path shows a toast and reports false, while
        // success reports true; listen may be null, so each call is guarded.
        BaseAppApi apiServer = RetrofitUtil.getAppRetrofit().create(BaseAppApi.class);
        HashMap<String,Object> map = new HashMap<>();
        Observable<BaseBean<UserInfoBean>> observable = apiServer.refreshUserInfo(map);
        RxResultHelper.getHttpObservable(AppContext.getInstance().getContext(),observable).subscribe(new Observer<BaseBean<UserInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
                // Concatenating with "" turns a null message into the text "null" instead of
                // passing null to the toast.
                ToastUtil.show(""+e.getMessage());
                if (listen!=null) {
                    listen.onSureClink(false);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(BaseBean<UserInfoBean> result) {
                if (UIUtils.isEmpty(result)){
                    ToastUtil.show(""+result.getMsg());
                    if (listen!=null) {
                        listen.onSureClink(false);
                    }
                    return;
                }
                if (result.getCode()== 1) {
                    if (result.getData() != null) {
                        // The profile is stored before listen fires, so a listener that reads the
                        // SPHelper user info already sees the refreshed bean.
                        AppContext.getInstance().getSPHelper().setUserInfoBean(result.getData());
                        if (listen!=null) {
                            listen.onSureClink(true);
                        }
                    }else {
                        ToastUtil.show(""+result.getMsg());
                        if (listen!=null) {
                            listen.onSureClink(false);
                        }
                    }
                } else {
                    ToastUtil.show(""+result.getMsg());
                    if (listen!=null) {
                        listen.onSureClink(false);
                    }
                }
            }
        });
    }


    //游客登录
    public static void isOnlyYKLogin(CusSureInterface listen) {
        // Uses the same flow as the profile refresh, but a successful guest login also records the
        // login type and hands the user id to the ad statistics SDK singleton.
        BaseAppApi apiServer = RetrofitUtil.getAppRetrofit().create(BaseAppApi.class);
        HashMap<String,Object> map = new HashMap<>();
        Observable<BaseBean<UserInfoBean>> observable = apiServer.youKeLogin(map);
        RxResultHelper.getHttpObservable(AppContext.getInstance().getContext(),observable).subscribe(new Observer<BaseBean<UserInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onError(Throwable e) {
                ToastUtil.show(""+e.getMessage());
                if (listen!=null) {
                    listen.onSureClink(false);
                }
            }
            @Override
            public void onComplete() {
            }
            @Override
            public void onNext(BaseBean<UserInfoBean> result) {
                if (UIUtils.isEmpty(result)){
                    ToastUtil.show(""+result.getMsg());
                    if (listen!=null) {
                        listen.onSureClink(false);
                    }
                    return;
                }
                if (result.getCode()== 1) {
                    if (result.getData() != null) {
                        // All three updates happen before listen(true), so code run from the
                        // callback sees the guest login type, the stored user, and the SDK user id
                        // already set.
                        AppContext.getInstance().getSPHelper().setLoginType("youke");
                        AppContext.getInstance().getSPHelper().setUserInfoBean(result.getData());
                        FengliAdSDK.getInstance().setUserID(result.getData().getUserId());
                        if (listen!=null) {
                            listen.onSureClink(true);
                        }
                    }else {
                        ToastUtil.show(""+result.getMsg());
                        if (listen!=null) {
                            listen.onSureClink(false);
                        }
                    }
                } else {
                    ToastUtil.show(""+result.getMsg());
                    if (listen!=null) {
                        listen.onSureClink(false);
                    }
                }
            }
        });
    }

    /**
     * Runs fire-and-forget with no callback: errors, empty responses and non-1 codes are silently
     * dropped, and the stored config is replaced only when code is 1 and data is non-null.
     */
    public static void refreshAppSysConfig() {
        BaseAppApi apiServer = RetrofitUtil.getAppRetrofit().create(BaseAppApi.class);
        HashMap<String,Object> map = new HashMap<>();
        Observable<BaseBean<AppConfigBean>> observable = apiServer.sysConfig(map);
        RxResultHelper.getHttpObservable(AppContext.getInstance().getContext(),observable).subscribe(new Observer<BaseBean<AppConfigBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(BaseBean<AppConfigBean> result) {
                if (UIUtils.isEmpty(result)){
                    return;
                }
                if (result.getCode()== 1) {
                    if (result.getData()!=null) {
                        AppContext.getInstance().getSPHelper().setSysConfigBean(result.getData());
                    }
                }
            }
        });
    }

    /**
     * Three checks run synchronously before any network call, in order: a logged-in user, a
     * non-empty path, and a real non-empty file. Each failure reports ("error", message, "")
     * through listen and returns.
     */
    public static void sendFileToOOS(String filePath, CusKeyValueInterface listen) {
        if (!UIUtils.isLogin()){
            listen.onListenClink("error","请登录","");
            return;
        }
        if (UIUtils.isEmpty(filePath)) {
            listen.onListenClink("error","文件异常","");
            return;
        }
        File file = new File(filePath);
        // isFile() is false for directories and missing paths, and the length test rejects a
        // zero-byte file, so "/sdcard/empty.jpg" with 0 bytes is refused here.
        if ((!file.isFile()) || (file.length() <= 0)){
            listen.onListenClink("error","文件异常","");
            return;
        }
        BaseAppApi apiServer = RetrofitUtil.getAppRetrofit().create(BaseAppApi.class);
        HashMap<String, Object> map = new HashMap<>();
        // The type sent is always "image", whatever the file holds, and ext comes from the path,
        // for example "jpg" for "/sdcard/a.jpg".
        map.put("type", "image");
        map.put("ext", FileUtils.getFileExtension(filePath));
        Observable<BaseBean<OOSAliBean>> observable = apiServer.getOOSConfig(map);
        RxResultHelper.getHttpObservable(AppContext.getInstance().getContext(),observable).subscribe(new Observer<BaseBean<OOSAliBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                listen.onListenClink("error","文件异常","");
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(BaseBean<OOSAliBean> result) {
                if (UIUtils.isEmpty(result)){
                    listen.onListenClink("error","文件异常","");
                    return;
                }
                if (result.getCode()== 1) {
                    if (result.getData()!=null) {
                        // The upload starts on a new thread, not on the thread that delivered
                        // onNext. listen is handed to CosManager.updateFile, so the outcome after
                        // this point is reported by that call, not by this Observer.
                        new Thread(() -> CosManager.updateFile(result.getData(),filePath,listen)).start();
                    }else {
                        listen.onListenClink("error","文件异常","");
                    }
                }else {
                    listen.onListenClink("error","文件异常","");
                }
            }
        });
    }

    /**
     * Unlike sendFileToOOS, this method does no login or file checks up front. listen gets the
     * uploaded URL on success and "" on every failure, and width is passed through untouched to
     * OssManager.uploadFile.
     */
    public static void sendFileToOosGetPath(String filePath, String fileName, int width, boolean isDelete,CusValueInterface listen) {
        // Builds a unique remote name from the caller's name, the current time and the local
        // extension, for example fileName "avatar", time 1000 and path "/x/a.png" give
        // "avatar_1000.png".
        String fileNameAndFileType = fileName + "_" + System.currentTimeMillis() + "." + FileUtil.getExtensionName(filePath);
        BaseAppApi apiServer = RetrofitUtil.getAppRetrofit().create(BaseAppApi.class);
        HashMap<String,Object> map = new HashMap<>();
        Observable<BaseBean<OSSDataBean>> observable = apiServer.getOSSToken(map);
        RxResultHelper.getHttpObservable(AppContext.getInstance().getContext(),observable).subscribe(new Observer<BaseBean<OSSDataBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(""+e.getMessage());
                listen.onListenClink("");
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(BaseBean<OSSDataBean> result) {
                if (UIUtils.isEmpty(result)){
                    ToastUtil.show(""+result.getMsg());
                    listen.onListenClink("");
                    return;
                }
                if (result.getCode()== 1) {
                    if (result.getData()!=null){
                        // A token-bearing response is needed before uploading; a missing or empty
                        // security token is treated like a failed request.
                        if (!UIUtils.isEmpty(result.getData().getSecurityToken())){
                            // Joins the server-supplied folder and the generated name, for example
                            // path "img" becomes "img/avatar_1000.png".
                            String resultPath = result.getData().getPath()+"/"+fileNameAndFileType;
                            OssManager.getInstance().uploadFile(AppContext.getInstance().getContext(),result.getData(),filePath,resultPath,width,new CusKeyValueInterface(){
                                @Override
                                public void onListenClink(String type, String url, String urlTwo) {
                                    // When isDelete is set, the local file is deleted after the
                                    // upload attempt whether it succeeded or not, and before
                                    // listen runs. Failures before the upload starts leave the
                                    // file in place.
                                    if (isDelete){
                                        FileUtils.delete(filePath);
                                    }
                                    // Prefixing "" makes a null type compare as "null", so it
                                    // falls into the failure branch instead of throwing.
                                    if ("success".equals(""+type)){
                                        listen.onListenClink(url);
                                    }else {
                                        listen.onListenClink("");
                                    }
                                }
                            });
                        }else {
                            ToastUtil.show(""+result.getMsg());
                            listen.onListenClink("");
                        }
                    }else {
                        ToastUtil.show(""+result.getMsg());
                        listen.onListenClink("");
                    }
                }else {
                    ToastUtil.show(""+result.getMsg());
                    listen.onListenClink("");
                }
            }
        });
    }
}
