/*
 * Maps three ad interaction stages (shown, watched to completion and clicked) to fixed event-name
 * strings, each read through getConstant.
 */
package com.elronia.adstatistics;

/**
 * @description: 广告2维度枚举静态类
 */
public enum AdEventTwo  {
    AD_SHOW("app_ad_success_show"),//广告请求成功=广告已展示
    AD_COMPLETE("app_ad_watch_complete"),//看完广告
    AD_CLICK("app_ad_click");//广告点击

    private final String constant;

    AdEventTwo(String constant) {
        this.constant = constant;
    }
    public String getConstant() {
        return constant;
    }
}
