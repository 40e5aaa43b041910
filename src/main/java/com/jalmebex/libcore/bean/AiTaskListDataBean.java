/*
 * One page of the task list plus server counters. has_next is an int flag rather than a boolean,
 * and list stays null when the reply omits it.
 */
package com.jalmebex.libcore.bean;

import java.util.List;

/**
 * A page of AI tasks, with how many are still generating.
 */
public class AiTaskListDataBean {
    private List<AiTaskItemBean> list;
    private int has_next;
    /**
     * The server's count of running tasks. It does not depend on how many items this page holds.
     */
    private int generating;
    private int count;

    public List<AiTaskItemBean> getList() {
        return list;
    }

    public void setList(List<AiTaskItemBean> list) {
        this.list = list;
    }

    public int getHas_next() {
        return has_next;
    }

    public void setHas_next(int has_next) {
        this.has_next = has_next;
    }

    public int getGenerating() {
        return generating;
    }

    public void setGenerating(int generating) {
        this.generating = generating;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
