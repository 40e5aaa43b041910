/*
 * Holds one payment event: its event name, amount as a float, payment type and order id. The
 * constructor sets all four, and each can be replaced later through its setter.
 */
package com.elronia.adstatistics;

public class PayEventBean {
    /**
     * Arguments are stored exactly as given; no value is checked, so nulls and any event string
     * are accepted.
     */
    public PayEventBean(String event, float money, String pay_type, String order_id) {
        this.event = event;
        this.money = money;
        this.pay_type = pay_type;
        this.order_id = order_id;
    }

    private String event;
    private float money;
    private String pay_type;
    private String order_id;

    public String getEvent() {
        return event;
    }

    public float getMoney() {
        return money;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }
}
