/*
 * Pairs the address the bytes are sent to with the address the file can be reached at afterwards.
 * Both are server strings and read null if absent.
 */
package com.jalmebex.libcore.bean;

/**
 * A presigned upload address and the address the file will have.
 */
public class OOSAliBean {
    private String upload_url;
    private String file_url;

    public String getUpload_url() {
        return upload_url;
    }

    public void setUpload_url(String upload_url) {
        this.upload_url = upload_url;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }
}
