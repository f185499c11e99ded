package com.eltelix.partybuildingredcloud.gbhelp.bean;

/**
 * One help group of the user (findMyAssistGroupPage). Groups sort by their latest chat message,
 * newest first; groups without a message go last.
 */
public class TeamGroupBean implements Comparable<TeamGroupBean> {

    private int id;
    /**
     * NIM team id of the group's chat.
     */
    private String tid;
    private String groupName;
    private String groupImgUrl;
    private int memberCount;
    /**
     * Time of the latest chat message (epoch ms), filled in from the recent contacts; 0 if none.
     */
    private long date;
    /**
     * Text of the latest chat message, filled in from the recent contacts.
     */
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupImgUrl() {
        return groupImgUrl;
    }

    public void setGroupImgUrl(String groupImgUrl) {
        this.groupImgUrl = groupImgUrl;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int compareTo(TeamGroupBean o) {
        return Long.compare(o.date, date);
    }
}
