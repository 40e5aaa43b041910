/*
 * An immutable tab-bar entry: all three fields are final and are set only by the constructor. The
 * two ints identify the selected and unselected icons.
 */
package com.jalmebex.libcore.bean;

/**
 * A button of the main screen's tab bar: its title and its two icons.
 */
public class MainBtnBean {
    private final String title;
    private final int selectPic;
    private final int unSelectPic;

    public MainBtnBean(String title, int selectPic, int unSelectPic) {
        this.title = title;
        this.selectPic = selectPic;
        this.unSelectPic = unSelectPic;
    }

    public String getTitle() {
        return title;
    }

    public int getSelectPic() {
        return selectPic;
    }

    public int getUnSelectPic() {
        return unSelectPic;
    }
}
