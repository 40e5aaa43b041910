/*
 * code carries the whole image as a base64 string, which must be decoded before display.
 */
package com.jalmebex.libcore.bean;

/**
 * An image captcha, as base64.
 */
public class PicCodeBean {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
