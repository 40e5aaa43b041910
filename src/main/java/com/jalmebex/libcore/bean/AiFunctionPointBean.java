/*
 * Pairs a function's tag with its cost as an int. An absent field reads as null or 0.
 */
package com.jalmebex.libcore.bean;

/**
 * The credits one AI function costs.
 */
public class AiFunctionPointBean {
    private String tag;
    private int points;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
