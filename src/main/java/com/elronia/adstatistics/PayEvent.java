/*
 * Maps the two payment stages, a completed payment and a placed order, to fixed event-name strings
 * via getConstant.
 */
package com.elronia.adstatistics;

/**
 * @description: 支付事件枚举静态类
 */
public enum PayEvent  {
    PAY_SUCCESS("event_w_app_payed"),
    PAY_ORDER("event_2_app_pay_order");

    private final String constant;

    PayEvent(String constant) {
        this.constant = constant;
    }

    public String getConstant() {
        return constant;
    }
}
