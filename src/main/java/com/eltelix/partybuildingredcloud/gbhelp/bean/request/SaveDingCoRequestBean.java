/*
 * Collects a ding id, a person id, the comment text and the image list as four independent
 * Strings.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * New comment on a ding; images is a comma-separated list.
 */
public class SaveDingCoRequestBean extends BaseRequestBean {

    private String dingId;
    private String personId;
    private String content;
    /**
     * images joins the paths with commas in one String; for example, paths a.jpg and b.jpg become
     * a.jpg,b.jpg, and the joining is left to the caller.
     */
    private String images;

    public String getDingId() {
        return dingId;
    }

    public void setDingId(String dingId) {
        this.dingId = dingId;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
