/*
 * Maps the three ad placement kinds (launch screen, feed and incentive) to fixed event-name
 * strings, read through getConstant.
 */
package com.elronia.adstatistics;

/**
 * @description: 广告事件枚举静态类
 */
public enum AdEventOne {
    LAUNCH("app_ad_launch_screen"),//启屏
    INNER("app_ad_inner"),//信息流
    INCENTIVE("app_ad_incentive");//激励

    private final String constant;

    AdEventOne(String constant) {
        this.constant = constant;
    }
    public String getConstant() {
        return constant;
    }
}
