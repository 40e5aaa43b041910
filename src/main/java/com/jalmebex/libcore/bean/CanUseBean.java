/*
 * free is an int flag from the server; it reads 0 when the field is absent.
 */
package com.jalmebex.libcore.bean;

/**
 * Whether a paid function may still be used for free.
 */
public class CanUseBean {
    private int free;

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }
}
