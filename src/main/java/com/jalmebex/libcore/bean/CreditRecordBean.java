/*
 * A plain holder of one credit-history row as the server sends it. Nothing here computes a balance
 * or formats the time.
 */
package com.jalmebex.libcore.bean;

/**
 * One change of the user's credits.
 */
public class CreditRecordBean {
    private String id;
    private String title;
    /**
     * type and reason are free strings and are not checked against any fixed set here.
     */
    private String type;
    private String reason;
    /**
     * amount and change_amount are separate ints from the server, and neither is derived from the
     * other here.
     */
    private int amount;
    private int change_amount;
    /**
     * A long, so a timestamp in milliseconds fits. This class does not fix the unit.
     */
    private long created_at;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getChange_amount() {
        return change_amount;
    }

    public void setChange_amount(int change_amount) {
        this.change_amount = change_amount;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
}
