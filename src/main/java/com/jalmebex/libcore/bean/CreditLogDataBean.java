/*
 * One page of the credit history. has_next is an int flag for a further page, and list is null if
 * the reply leaves it out.
 */
package com.jalmebex.libcore.bean;

import java.util.List;

/**
 * A page of credit records.
 */
public class CreditLogDataBean {
    private List<CreditRecordBean> list;
    private int has_next;

    public List<CreditRecordBean> getList() {
        return list;
    }

    public void setList(List<CreditRecordBean> list) {
        this.list = list;
    }

    public int getHas_next() {
        return has_next;
    }

    public void setHas_next(int has_next) {
        this.has_next = has_next;
    }
}
