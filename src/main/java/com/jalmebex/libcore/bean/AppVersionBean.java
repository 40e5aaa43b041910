/*
 * Holds the newest-version reply as four strings. forceUpdate is also a string, so callers compare
 * it with text rather than read a boolean. version is text too, not a number that can be compared
 * by arithmetic.
 */
package com.jalmebex.libcore.bean;

/**
 * The latest app version: its download address and whether the update is forced ("1").
 */
public class AppVersionBean {
    private String version;
    private String content;
    private String updateUrl;
    private String forceUpdate;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
