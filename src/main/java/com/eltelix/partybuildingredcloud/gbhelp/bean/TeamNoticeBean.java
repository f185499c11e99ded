package com.eltelix.partybuildingredcloud.gbhelp.bean;

/**
 * A comment on a group notice. It is a group member row as well, so a tapped comment opens the
 * commenter's member card.
 */
public class TeamNoticeBean extends GroupMemberBean {

    private int groupNoticeId;
    private String content;

    public int getGroupNoticeId() {
        return groupNoticeId;
    }

    public void setGroupNoticeId(int groupNoticeId) {
        this.groupNoticeId = groupNoticeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
