/*
 * Collects the target group id, title, content and joined image list as four Strings set
 * independently.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * New group notice; imgUrls is a comma-separated list.
 */
public class TNsubRequestBean extends BaseRequestBean {

    private String groupId;
    private String title;
    private String content;
    /**
     * imgUrls holds all paths in one String; for example, x.png and y.png become x.png,y.png, and
     * TNUpdateRequestBean uses the same form.
     */
    private String imgUrls;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }
}
