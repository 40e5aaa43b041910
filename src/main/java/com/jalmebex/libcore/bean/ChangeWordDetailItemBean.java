/*
 * status is a raw string and url holds the result address. Both read null if the reply omits them.
 */
package com.jalmebex.libcore.bean;

/**
 * An AI task's state ("done", "failed", or running) and its result.
 */
public class ChangeWordDetailItemBean {
    private String status;
    private String url;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
