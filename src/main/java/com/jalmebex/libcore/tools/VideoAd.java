/*
 * Loads and shows a rewarded video ad through TTAdSdk and reports outcomes to the caller as string
 * events through CusKeyValueInterface. initVideoADShow resets the status flags and initialises the
 * SDK if needed. initVideoADShowLoad then either shows an already loaded ad at once or requests
 * one and shows it when it is cached. All state is static and shared, so only one flow is tracked
 * at a time. After close, the ad is dropped and prepareAd quietly loads the next one into
 * mttRewardVideoAd for the next call.
 */
package com.jalmebex.libcore.tools;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jalmebex.libcore.interfier.CusKeyValueInterface;
import com.jalmebex.libcore.utils.UIUtils;

/**
 * 视频广告加载
 */
public class VideoAd {
    /**
     * Ad slot code id. Each initVideoADShowLoad call overwrites it, and the silent preload reuses
     * it.
     */
    private static String ad_key = "YOUR_AD_CODE_ID";
    private static TTAdNative mTTAdNative;
    /**
     * Keeps the reward result from being reported twice. onAdClose and the after-completion branch
     * of onSkippedVideo report only while it is false, and every reporting branch sets it true.
     */
    private static boolean isSuccess;
    /**
     * Set by onVideoComplete or onRewardArrived. It decides whether close reports onAdCloseSuccess
     * or onAdClose, and which skip branch runs.
     */
    private static boolean onVideoComplete;
    /**
     * True once an ad is cached or a preloaded one is reused. The 10 s timer reads it to choose
     * loadSuccess or error.
     */
    private static boolean loadADSuccess;
    /**
     * The ad to show, from the current request or the preload. Close and video error clear it.
     */
    private static TTRewardVideoAd mttRewardVideoAd;
    private static final String TAG = "VideoAd广告";
    /**
     * Makes onDownloadActive log only its first progress callback until onIdle resets it.
     */
    private static boolean mHasShowDownloadActive = false;
    private static CountDownTimer timer;
    /**
     * Last activity passed in. The preload uses it to create mTTAdNative, and close checks it
     * before preloading.
     */
    private static Activity mActivity;
    /**
     * Static, so get/set on every instance share one value.
     */
    private static Object tempData;

    public static boolean isSuccess() {
        return isSuccess;
    }

    public static boolean isLoadADSuccess() {
        return loadADSuccess;
    }

    public static Activity getActivity() {
        return mActivity;
    }

    public static boolean isHasShowDownloadActive() {
        return mHasShowDownloadActive;
    }

    public static boolean isOnVideoComplete() {
        return onVideoComplete;
    }

    /**
     * A new download listener is built for each show. Only onDownloadActive and onIdle change
     * state; the other callbacks just log.
     */
    private static TTAppDownloadListener getDownListener() {
        return new TTAppDownloadListener() {
            @Override
            public void onDownloadActive(long l, long l1, String s, String s1) {
                if (!isHasShowDownloadActive()) {
                    setHasShowDownloadActive(true);
                    Log.d(TAG, "onDownloadActive");
                }
            }

            @Override
            public void onDownloadFailed(long l, long l1, String s, String s1) {
                Log.d(TAG, "onDownloadFailed");
            }

            @Override
            public void onDownloadFinished(long l, String s, String s1) {
                Log.d(TAG, "onDownloadFinished");
            }

            @Override
            public void onDownloadPaused(long l, long l1, String s, String s1) {
                Log.d(TAG, "onDownloadPaused");
            }

            @Override
            public void onIdle() {
                setHasShowDownloadActive(false);
            }

            @Override
            public void onInstalled(String s, String s1) {
                Log.d(TAG, "onInstalled");
            }
        };
    }

    private static TTRewardVideoAd.RewardAdInteractionListener getRewardListener(CusKeyValueInterface listener) {
        return new TTRewardVideoAd.RewardAdInteractionListener() {//激励视频行为回调
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d(TAG, "onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                // The ad is dropped first so the preload below can fill mttRewardVideoAd with a
                // new one. Example: a full watch then close leaves onVideoComplete true and
                // isSuccess false, so onAdCloseSuccess is reported once. After an earlier skip,
                // isSuccess is already true and close reports nothing.
                destroyVideoAd();
                if (isSuccess()|| listener == null) {
                    //nothing
                }else {
                    setSuccess(true);
                    listener.onListenClink(isOnVideoComplete() ? "onAdCloseSuccess" : "onAdClose","","");
                }
                // Preloads the next ad only when an activity has been recorded, because
                // adPrepareLoad may need it to create mTTAdNative.
                if (VideoAd.getActivity()!=null) prepareAd();
                Log.d(TAG, "onAdClose");
            }

            //视频播放完成回调
            @Override
            public void onVideoComplete() {
                setOnVideoComplete(true);
                Log.d(TAG, "onVideoComplete");
            }

            @Override
            public void onVideoError() {
                // Drops the failed ad so the next initVideoADShowLoad makes a new request instead
                // of reusing it.
                setMttRewardVideoAd(null);
                if (listener != null) listener.onListenClink("error", "", "");
                Log.d(TAG, "onVideoError");
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                // A reward arrival counts as completion, so a later close or skip reports
                // onAdCloseSuccess.
                setOnVideoComplete(true);
                Log.d(TAG, "onRewardArrived");
            }

            @Override
            public void onSkippedVideo() {
                // Skipping before completion reports onSkippedVideo. Skipping after completion
                // reports onAdCloseSuccess unless a result was already sent. Both paths set
                // isSuccess, so the onAdClose that follows stays silent.
                if (!isOnVideoComplete() && listener != null){
                    setSuccess(true);
                    listener.onListenClink("onSkippedVideo","","");
                }
                if (isOnVideoComplete() && !isSuccess()){
                    if (listener != null) {
                        setSuccess(true);
                        listener.onListenClink("onAdCloseSuccess", "", "");
                    }
                }
                Log.d(TAG, "onSkippedVideo");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                Log.d(TAG, "onRewardVerify");
            }
        };
    }

    public static CountDownTimer getTimer() {
        return timer;
    }

    public static void setSuccess(boolean b) {
        isSuccess = b;
    }

    public static void initVideoADShow(Activity activity, String key, CusKeyValueInterface listen) {
        mActivity = activity;
        // Resets the per-flow flags before any callback can fire. The ad object and mTTAdNative
        // are kept, so a preloaded ad can be shown at once.
        loadADSuccess = false;
        onVideoComplete = false;
        isSuccess = false;
        // If the SDK is not yet initialised, the load runs from the init callback whatever its
        // success value is. Otherwise it runs directly.
        if (!TTAdSdk.isInitSuccess()) {
            ADTools.INSTANCE.initADConfig((success) -> {
                initVideoADShowLoad(activity, key, listen);
            });
        } else {
            initVideoADShowLoad(activity, key, listen);
        }
    }

    public static void initVideoADShowLoad(Activity activity, String key, CusKeyValueInterface listenDataCallBack) {
        mActivity = activity;
        //step1:创建TTAdNative对象
        if (mTTAdNative == null) {
            // mTTAdNative is created once and reused by later loads and preloads. If creation
            // returns null, error is reported and the flow stops.
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        }
        if (mTTAdNative == null) {
            Log.d(TAG, "mTTAdNative-errpr");
            if (listenDataCallBack != null) {
                listenDataCallBack.onListenClink("error", "", "");
            }
            return;
        }
        // The key is stored only after mTTAdNative exists, so later preloads use the newest key.
        ad_key = key;
        // Reuse path: a preloaded ad is reported as success and shown at once, with no new request
        // and no 10 s timer.
        if (mttRewardVideoAd != null) {
            loadADSuccess = true;
            if (listenDataCallBack != null) {
                listenDataCallBack.onListenClink("success", "", "");
            }
            showVideoAD(activity,listenDataCallBack);
            return;
        }
        //step2:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ad_key)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setExpressViewAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight())//期望模版渲染的宽高
                .setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向(TTAdConstant.HORIZONTAL横向或者TTAdConstant.VERTICAL纵向)-仅适用于模版渲染的激励视频
                .setSupportDeepLink(true)//是否支持DeepLink
                .supportRenderControl()//支持模版渲染
                .build();

        //step3:创建广告请求回调
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed request reports error, and no timer is started.
                Log.d("UnitTest",key +"video-初始化SDK失败"+code+"="+message);
                if (listenDataCallBack != null) {
                    listenDataCallBack.onListenClink("error", "", "");
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.d("UnitTest","onRewardVideoAdLoad");
                try {
                    // Cancels any earlier countdown so only one timer reports per load.
                    if (!UIUtils.isEmpty(getTimer())){
                        getTimer().cancel();
                    }
                    // Runs 10000 ms with 1000 ms ticks, and the ticks are ignored. On finish it
                    // reports loadSuccess if caching already succeeded, else error, then clears
                    // itself. After a normal cache the caller therefore gets success first and
                    // loadSuccess about 10 s later. Exceptions while creating the timer are
                    // swallowed.
                    setTimer(new CountDownTimer(10000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }
                        @Override
                        public void onFinish() {
                            if (listenDataCallBack!=null){
                                listenDataCallBack.onListenClink(isLoadADSuccess()?"loadSuccess":"error","","");
                            }
                            if (!UIUtils.isEmpty(getTimer())) {
                                getTimer().cancel();
                                setTimer(null);
                            }
                        }
                    }.start());
                }catch (Exception e){
                }
            }

            //视频广告加载到卡成功回调
            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // Marks the load as successful, reports it, stores the ad and shows it at once
                // with this call's activity and listener.
                setLoadADSuccess(true);
                if (listenDataCallBack != null) {
                    listenDataCallBack.onListenClink("success", "", "");
                }
                setMttRewardVideoAd(ad);
                showVideoAD(activity,listenDataCallBack);
            }
        });
    }

    public static void setLoadADSuccess(boolean loadADSuccess) {
        VideoAd.loadADSuccess = loadADSuccess;
    }

    public static void setHasShowDownloadActive(boolean mHasShowDownloadActive) {
        VideoAd.mHasShowDownloadActive = mHasShowDownloadActive;
    }

    public static void setMttRewardVideoAd(TTRewardVideoAd mttRewardVideoAd) {
        VideoAd.mttRewardVideoAd = mttRewardVideoAd;
    }

    public static void setOnVideoComplete(boolean onVideoComplete) {
        VideoAd.onVideoComplete = onVideoComplete;
    }

    public static void setTimer(CountDownTimer timer) {
        VideoAd.timer = timer;
    }

    public static void prepareAd() {
        adPrepare();
    }

    /**
     * Uses the same SDK-init gate as initVideoADShow, then runs the silent load.
     */
    private static void adPrepare() {
        if (!TTAdSdk.isInitSuccess()) {
            ADTools.INSTANCE.initADConfig((success) -> {
                adPrepareLoad();
            });
        } else {
            adPrepareLoad();
        }
    }

    /**
     * Silent preload: it uses the last ad_key and mActivity, reports nothing to callers, and only
     * stores the cached ad for the next initVideoADShowLoad.
     */
    private static void adPrepareLoad() {
        if (mTTAdNative == null) {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        }
        Log.d(TAG,"mTTAdNative-null");
        if (mTTAdNative == null) return;
        //step2:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ad_key)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setExpressViewAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight())//期望模版渲染的宽高
                .setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向(TTAdConstant.HORIZONTAL横向或者TTAdConstant.VERTICAL纵向)-仅适用于模版渲染的激励视频
                .setSupportDeepLink(true)//是否支持DeepLink
                .supportRenderControl()//支持模版渲染
                .build();

        //step3:创建广告请求回调
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Preload errors are only logged. mttRewardVideoAd stays null, so the next flow
                // makes a normal request.
                Log.d(TAG,code +"=="+message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

            }

            //视频广告加载到卡成功回调
            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // A cached ad is stored but not shown; the reuse path in initVideoADShowLoad shows
                // it later.
                setMttRewardVideoAd(ad);
            }
        });
    }

    private static void onDestroyVideoAD() {
        mttRewardVideoAd = null;
    }

    /**
     * Drops only the ad reference; the flags and the timer keep their values.
     */
    public static void destroyVideoAd() {
        onDestroyVideoAD();
    }

    /**
     * Attaches new reward and download listeners bound to this caller before showing. Both calls
     * in this class come right after mttRewardVideoAd has been set or checked non-null. A null
     * activity skips showing.
     */
    public static void showVideoAD(Activity context, CusKeyValueInterface listen) {
        if (context !=null) {
            mttRewardVideoAd.setRewardAdInteractionListener(getRewardListener(listen));//监听
            mttRewardVideoAd.setDownloadListener(getDownListener());
            mttRewardVideoAd.showRewardVideoAd(context);
        }
    }

    public Object getTempData() {
        return tempData;
    }

    public void setTempData(Object data) {
        tempData = data;
    }
}
