/*
 * One page of works. has_next is an int flag for a further page, and list stays null if the reply
 * has none.
 */
package com.jalmebex.libcore.bean;

import java.util.List;

/**
 * A page of the user's finished works.
 */
public class ProductionRecordDataBean {
    private List<ProjectBean> list;
    private int has_next;

    public List<ProjectBean> getList() {
        return list;
    }

    public void setList(List<ProjectBean> list) {
        this.list = list;
    }

    public int getHas_next() {
        return has_next;
    }

    public void setHas_next(int has_next) {
        this.has_next = has_next;
    }
}
