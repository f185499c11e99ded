/*
 * Collects the notice id with a new title, content and image list as four independent Strings.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * Edits a group notice; imgUrls is a comma-separated list.
 */
public class TNUpdateRequestBean extends BaseRequestBean {

    /**
     * Unlike TNsubRequestBean, this request takes the notice's own id instead of a groupId, so it
     * names an existing notice.
     */
    private String id;
    private String title;
    private String content;
    /**
     * imgUrls uses the same comma-joined form as TNsubRequestBean.imgUrls.
     */
    private String imgUrls;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
