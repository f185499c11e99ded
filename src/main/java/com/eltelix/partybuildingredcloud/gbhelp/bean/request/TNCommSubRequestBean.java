/*
 * Request payload holding comment text for a group notice identified by id, plus the inherited
 * token fields; the content is kept exactly as set, with no trimming or length check.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

public class TNCommSubRequestBean extends BaseRequestBean {

    private String groupNoticeId;

    private String content;

    public String getGroupNoticeId() {
        return groupNoticeId;
    }

    public void setGroupNoticeId(String groupNoticeId) {
        this.groupNoticeId = groupNoticeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
