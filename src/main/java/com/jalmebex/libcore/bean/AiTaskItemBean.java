/*
 * Holds one task row as parsed from the server and derives the task's state from status.
 * progressPercent adds the local time since setClientSyncAtMs to the server-reported seconds. The
 * caller has to stamp each fresh copy for the estimate to keep moving between refreshes.
 */
package com.jalmebex.libcore.bean;

/**
 * One AI task in the task list; status is "done", "failed" or running, second is how long it has run.
 */
public class AiTaskItemBean {
    private String task_id;
    private String uuid;
    private String type;
    private String type_str;
    private String result_image_url;
    private String original_image;
    private String err_msg;
    private int mark;
    /**
     * The state methods below compare this field with the literal strings "done" and "failed".
     */
    private String status;
    private int second;

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_str() {
        return type_str;
    }

    public void setType_str(String type_str) {
        this.type_str = type_str;
    }

    public String getResult_image_url() {
        return result_image_url;
    }

    public void setResult_image_url(String result_image_url) {
        this.result_image_url = result_image_url;
    }

    public String getOriginal_image() {
        return original_image;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    /** The expected run time of a task, over which the progress climbs to 99 %. */
    private static final int EXPECTED_SECONDS = 60;
    /** When this copy was read from the server; not sent or read as JSON. */
    private transient long clientSyncAtMs;

    public void setClientSyncAtMs(long clientSyncAtMs) {
        this.clientSyncAtMs = clientSyncAtMs;
    }

    /**
     * The constant is compared with status, so a null status counts as neither done nor failed.
     */
    public boolean isDone() {
        return "done".equals(status);
    }

    public boolean isFailed() {
        return "failed".equals(status);
    }

    /**
     * Any other status, including null or an unknown string, is treated as still generating.
     */
    public boolean isGenerating() {
        return !isDone() && !isFailed();
    }

    /** Progress from 0 to 99, counting the time since the server reported the task. */
    public int progressPercent() {
        // Without a positive sync stamp, only the server's second counts. Integer division drops
        // any partial second.
        long since = clientSyncAtMs > 0 ? (System.currentTimeMillis() - clientSyncAtMs) / 1000 : 0;
        // Example: second 20, synced 10 s ago, gives 30*99/60 = 49. At 60 s or more the value
        // reaches 99 and min keeps it there, so 100 is never shown.
        return (int) Math.min(99, (second + since) * 99 / EXPECTED_SECONDS);
    }
}
