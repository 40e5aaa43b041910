/*
 * Holds one finished work as server strings plus a long created_at. Nothing here formats the time
 * or derives one time field from the other.
 */
package com.jalmebex.libcore.bean;

/**
 * A finished work of the user.
 */
public class ProjectBean {
    private String id;
    /**
     * tool_used is a plain string and is not checked here.
     */
    private String tool_used;
    private String image_url;
    private String tag;
    /**
     * time is a ready-made string kept alongside the numeric created_at. This class does not keep
     * the two in step.
     */
    private String time;
    private long created_at;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTool_used() {
        return tool_used;
    }

    public void setTool_used(String tool_used) {
        this.tool_used = tool_used;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
}
