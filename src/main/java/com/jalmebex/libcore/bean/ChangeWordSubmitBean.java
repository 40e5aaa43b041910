/*
 * Holds only the uuid that the server assigns to the submitted task.
 */
package com.jalmebex.libcore.bean;

/**
 * A submitted AI task.
 */
public class ChangeWordSubmitBean {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
