/*
 * Holds configuration strings read from the server: a base address, a status, the two agreement
 * page addresses, and the fields kf and yzm. Every field is a plain String with a getter, a setter
 * and no default. A key missing from the reply reads as null, and status is not interpreted here.
 */
package com.jalmebex.libcore.bean;

/**
 * The app configuration: service address, release state and the pages it links to.
 */
public class AppConfigBean {
    private String baseacturl;
    private String status;
    private String kf;
    private String yzm;
    private String useragreement;
    private String privacypolicy;

    public String getBaseacturl() {
        return baseacturl;
    }

    public void setBaseacturl(String baseacturl) {
        this.baseacturl = baseacturl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getKf() {
        return kf;
    }

    public void setKf(String kf) {
        this.kf = kf;
    }

    public String getYzm() {
        return yzm;
    }

    public void setYzm(String yzm) {
        this.yzm = yzm;
    }

    public String getUseragreement() {
        return useragreement;
    }

    public void setUseragreement(String useragreement) {
        this.useragreement = useragreement;
    }

    public String getPrivacypolicy() {
        return privacypolicy;
    }

    public void setPrivacypolicy(String privacypolicy) {
        this.privacypolicy = privacypolicy;
    }
}
