/*
 * Holds four independent unread counters as int properties, one per tab; each is set and read on
 * its own, and no total or derived value is kept.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean;

/**
 * Unread counts of the help module's tabs, from noReadCount.
 */
public class UnReadCountBean {

    /**
     * Each counter defaults to 0 until set, which reads the same as nothing unread.
     */
    private int messageCount;
    private int noticeCount;
    private int dingCount;
    private int taskCount;

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public int getNoticeCount() {
        return noticeCount;
    }

    public void setNoticeCount(int noticeCount) {
        this.noticeCount = noticeCount;
    }

    public int getDingCount() {
        return dingCount;
    }

    public void setDingCount(int dingCount) {
        this.dingCount = dingCount;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }
}
