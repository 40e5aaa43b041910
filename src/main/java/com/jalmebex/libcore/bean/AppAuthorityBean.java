/*
 * Wraps a single status string from the server; its values are not interpreted here.
 */
package com.jalmebex.libcore.bean;

/**
 * The app's authority check.
 */
public class AppAuthorityBean {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
