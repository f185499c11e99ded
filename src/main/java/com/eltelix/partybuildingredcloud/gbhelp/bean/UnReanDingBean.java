/*
 * Holds one unread ding as plain properties: setters store values as given and getters return
 * them.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean;

/**
 * A ding the user has not read yet, shown in the reminder dialog.
 */
public class UnReanDingBean {

    private int id;
    private String realName;
    private String content;
    /**
     * endDate is a long, so it can carry a millisecond timestamp; it stays 0 until set.
     */
    private long endDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }
}
