/*
 * Declares the app's HTTP endpoints as a Retrofit service. Each method maps one verb and path and
 * returns an RxJava Observable of a BaseBean that wraps that endpoint's payload type. GET methods
 * send their map as URL query parameters through @QueryMap, and POST methods send it as the
 * request body through @Body, so every call is driven by a plain key-value map. The calls cover
 * configuration, SMS and image codes, several login and binding flows, account and profile
 * changes, payment plans and orders, and AI jobs. Each AI job is sent to a submit path and then
 * read back through the matching detail path, which reports its completion status.
 */
package com.jalmebex.libcore.data;

import com.jalmebex.libcore.bean.AiFunctionPointBean;
import com.jalmebex.libcore.bean.AiTaskItemBean;
import com.jalmebex.libcore.bean.AiTaskListDataBean;
import com.jalmebex.libcore.bean.AppAuthorityBean;
import com.jalmebex.libcore.bean.AppConfigBean;
import com.jalmebex.libcore.bean.AppVersionBean;
import com.jalmebex.libcore.bean.BaseBean;
import com.jalmebex.libcore.bean.CanUseBean;
import com.jalmebex.libcore.bean.ChangeWordDetailItemBean;
import com.jalmebex.libcore.bean.ChangeWordSubmitBean;
import com.jalmebex.libcore.bean.CreditLogDataBean;
import com.jalmebex.libcore.bean.OOSAliBean;
import com.jalmebex.libcore.bean.OSSDataBean;
import com.jalmebex.libcore.bean.OpenPayConfDataBean;
import com.jalmebex.libcore.bean.PayDataBean;
import com.jalmebex.libcore.bean.PaymentPlanDataBean;
import com.jalmebex.libcore.bean.PicCodeBean;
import com.jalmebex.libcore.bean.ProductionRecordDataBean;
import com.jalmebex.libcore.bean.UserInfoBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface BaseAppApi {

    /**
     * 获取系统配置信息
     */
    @GET("/api/v1/config")
    Observable<BaseBean<AppConfigBean>> sysConfig(@QueryMap Map<String, Object> queryMap);

    /**
     * 获取图片验证码
     */
    @GET("/api/v1/sms/image")
    Observable<BaseBean<PicCodeBean>> getPicCode(@QueryMap Map<String, String> queryMap);

    /**
     * 发送短信验证码
     */
    @POST("/api/v1/sendsms")
    Observable<BaseBean<Object>>
    getYZM(@Body Map<String, String> map);

    /**
     * 一键登录
     */
    @POST("/api/v1/onekey")
    Observable<BaseBean<UserInfoBean>> loginByQuick(@Body Map<String, String> map);

    /**
     * 手机验证码登录
     */
    @POST("/api/v1/mobile")
    Observable<BaseBean<UserInfoBean>> loginByPhone(@Body Map<String, String> map);

    /**
     * 微信登录
     */
    @POST("/api/v1/wechat")
    Observable<BaseBean<UserInfoBean>> loginByWX(@Body Map<String, String> map);


    /**
     * 绑定微信
     */
    @POST("/api/v1/bind")
    Observable<BaseBean<UserInfoBean>> bindByWX(@Body Map<String, String> map);

    /**
     * 绑定游客账号
     */
    @POST("/api/v1/bind")
    Observable<BaseBean<Object>> bindGuestAccount(@Body Map<String, Object> map);


    /**
     * 游客登录
     */
    @POST("/api/v1/youke")
    Observable<BaseBean<UserInfoBean>> youKeLogin(@Body Map<String, Object> map);


    /**
     * 退出登录
     */
    @GET("/api/v1/logout")
    Observable<BaseBean<Object>>
    loginOut(@QueryMap Map<String, Object> stringObjectMap);

    /**
     * 注销账号
     */
    @GET("/api/v1/cancel")
    Observable<BaseBean<Object>>
    deleteAccount(@QueryMap Map<String, Object> stringObjectMap);

    /**
     * 修改用户信息
     */
    @POST("/api/v1/profile")
    Observable<BaseBean<Object>> modifyUserInfo(@Body Map<String, Object> stringStringMap);

    /**
     * 用户信息
     */
    @GET("/api/v1/userinfo")
    Observable<BaseBean<UserInfoBean>> refreshUserInfo(@QueryMap Map<String, Object> stringObjectMap);

    /**
     * Unlike the other paths, this one has no /api prefix, so it resolves to a different path on
     * the same host. Its payload arrives as OSSDataBean, which is separate from the presigned
     * upload data that getOOSConfig returns.
     */
    @GET("/v1/aliyun/token")
    Observable<BaseBean<OSSDataBean>> getOSSToken(@QueryMap Map<String, Object> stringObjectMap);

    /**
     * 获取支付配置
     */
    @GET("/api/v1/open_pay_conf")
    Observable<BaseBean<OpenPayConfDataBean>> getOpenPayConf(@QueryMap Map<String, Object> stringObjectMap);

    /**
     * 权益
     */
    @GET("/api/v1/get_auth")
    Observable<BaseBean<AppAuthorityBean>> appAuthority(@QueryMap Map<String, Object> stringObjectMap, @Header("cgitoken") String token);

    //获取上传签名地址
    @GET("/api/v1/presigned_url")
    Observable<BaseBean<OOSAliBean>> getOOSConfig(@QueryMap Map<String, Object> stringObjectMap);


    //版本检查
    @GET("/api/v1/versionCheck")
    Observable<BaseBean<AppVersionBean>> getVerSion(@QueryMap Map<String, Object> stringObjectMap);

    /**
     * 下单
     */
    @POST("/api/v1/orders/create")
    Observable<BaseBean<PayDataBean>> createOrder(@Body Map<String, Object> map);


    //换背景 提交
    @POST("/api/v1/ai/change_background/submit")
    Observable<BaseBean<ChangeWordSubmitBean>> changeBackgroundSubmit(@Body Map<String, Object> map);

    //换背景 获取完成状态
    @GET("/api/v1/ai/change_background/detail")
    Observable<BaseBean<ChangeWordDetailItemBean[]>> changeBackgroundDetail(@QueryMap Map<String, Object> map);


    //换字 --替换文字下单
    @POST("/api/v1/ai/change_word/submit")
    Observable<BaseBean<ChangeWordSubmitBean>> changeWordSubmit(@Body Map<String, Object> map);

    //换字 --替换文字 获取完成状态
    @GET("/api/v1/ai/change_word/detail")
    Observable<BaseBean<ChangeWordDetailItemBean[]>> changeWordDetail(@QueryMap Map<String, Object> map);

    //手写 提交
    @POST("/api/v1/ai/handwriting/submit")
    Observable<BaseBean<ChangeWordSubmitBean>> handwritingSubmit(@Body Map<String, Object> map);

    //手写 获取完成状态
    @GET("/api/v1/ai/handwriting/detail")
    Observable<BaseBean<ChangeWordDetailItemBean[]>> handwritingDetail(@QueryMap Map<String, Object> map);


    //生成图片 提交
    @POST("/api/v1/ai/generate_images/submit")
    Observable<BaseBean<ChangeWordSubmitBean>> generateImagesSubmit(@Body Map<String, Object> map);

    //获取完成状态
    @GET("/api/v1/ai/generate_images/detail")
    Observable<BaseBean<ChangeWordDetailItemBean[]>> generateImagesDetail(@QueryMap Map<String, Object> map);

    /**
     * 去水印 提交
     */
    @POST("/api/v1/ai/remove_watermark/submit")
    Observable<BaseBean<ChangeWordSubmitBean>> removeWatermarkSubmit(@Body Map<String, Object> map);

    /**
     * Status read that matches removeWatermarkSubmit. Like the other AI detail endpoints, it
     * returns an array of ChangeWordDetailItemBean, so the converter builds a Java array here.
     * getAiFunctionPoints, by contrast, gets an ArrayList.
     */
    @GET("/api/v1/ai/remove_watermark/detail")
    Observable<BaseBean<ChangeWordDetailItemBean[]>> removeWatermarkDetail(@QueryMap Map<String, Object> map);


    /**
     * 是否有权益
     */
    @POST("/api/v1/check_num")
    Observable<BaseBean<CanUseBean>> checkCanUse(@Body Map<String, Object> stringObjectMap);

    /**
     * 校验支付结果
     */
    @POST("/api/v1/orderVerify")
    Observable<BaseBean<Object>>
    checkPayOrder(@Body Map<String, Object> map);

    /**
     * 付费方案
     */
    @GET("/api/v1/payment/plan")
    Observable<BaseBean<PaymentPlanDataBean>> getPaymentPlan(@QueryMap Map<String, Object> map);

    /**
     * AI模块 - 功能点数
     */
    @GET("/api/v1/ai/function/points")
    Observable<BaseBean<ArrayList<AiFunctionPointBean>>> getAiFunctionPoints(
            @QueryMap Map<String, Object> params
    );

    /**
     * AI模块 - 积分明细数据
     */
    @GET("/api/v1/ai/credit/log")
    Observable<BaseBean<CreditLogDataBean>> getCreditRecords(
            @QueryMap Map<String, Object> params
    );

    /**
     * AI模块 - 任务列表
     */
    @GET("/api/v1/ai/task/list")
    Observable<BaseBean<AiTaskListDataBean>> getAiTaskList(
            @QueryMap Map<String, Object> params
    );

    /**
     * AI模块 - 创作记录
     */
    @GET("/api/v1/ai/production/record")
    Observable<BaseBean<ProductionRecordDataBean>> getProductionRecord(
            @QueryMap Map<String, Object> params
    );

    /**
     * 任务重试
     */
    @POST("/api/v1/ai/task/retry")
    Observable<BaseBean<AiTaskItemBean>> retryAiTask(@Body Map<String, Object> params);
}
