/*
 * Three server strings that together describe one upload. The class only carries them: the token's
 * lifetime and the folder's format are set by whoever issues and uses them, and any absent field
 * reads as null.
 */
package com.jalmebex.libcore.bean;

/**
 * Temporary object-storage credentials for an upload: the token, the folder, and the bucket's
 * address that takes the file.
 */
public class OSSDataBean {
    private String securityToken;
    private String path;
    private String endpoint;

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
}
