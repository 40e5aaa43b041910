/*
 * Mirrors the user reply field for field. Every field, including points and the membership flags,
 * is a String, so the caller has to parse numeric or yes/no values. Nothing here keeps the
 * membership fields consistent with one another or checks expTime against the clock.
 */
package com.jalmebex.libcore.bean;

/**
 * The signed-in user as the server reports it.
 */
public class UserInfoBean {
    private String userId;
    private String nick;
    private String heading;
    /**
     * The session token exactly as the server returns it. Nothing here persists or refreshes it.
     */
    private String token;
    private String expTime;
    /**
     * vipStatus, vip and isVip are three separate server strings, and none is derived from another
     * here.
     */
    private String vipStatus;
    private String vip;
    private String points;
    private String isVip;
    private String loginName;
    /**
     * bindType, loginType and isbind are likewise raw strings, with no fixed values checked here.
     */
    private String bindType;
    private String loginType;
    private String isbind;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getExpTime() {
        return expTime;
    }

    public void setExpTime(String expTime) {
        this.expTime = expTime;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getBindType() {
        return bindType;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getIsbind() {
        return isbind;
    }

    public void setIsbind(String isbind) {
        this.isbind = isbind;
    }
}
