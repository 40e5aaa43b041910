/*
 * data is one opaque string passed on unchanged, and orderSn is the order's number as text. Both
 * are null when absent.
 */
package com.jalmebex.libcore.bean;

/**
 * A created order: the payment data for the pay SDK or page, and the order number.
 */
public class PayDataBean {
    private String data;
    private String orderSn;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }
}
