/*
 * Holds one template's id, title, cover image address and category as server strings. category is
 * free text with no fixed set of values here, and any absent field reads as null.
 */
package com.jalmebex.libcore.bean;

/**
 * A poster template of the home tab.
 */
public class PosterTemplateBean {
    private String id;
    private String title;
    private String cover_url;
    private String category;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
