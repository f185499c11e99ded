/*
 * Carries one progress report as mutable properties, and every getter returns the field as its
 * setter last stored it. Nothing is parsed here, so splitting imageFileUrl on commas is left to
 * the caller.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean;

/**
 * One progress report of a task. imageFileUrl is a comma-separated list of image paths.
 */
public class TaskSituaBean {

    /**
     * id identifies the report itself while taskId names the task it belongs to; both default to 0
     * until set.
     */
    private int id;
    private int taskId;
    private int personId;
    private String realName;
    private String personImgUrl;
    /**
     * identity is a numeric code and identityName its display text; they are set separately, so
     * nothing here keeps the two consistent.
     */
    private int identity;
    private String identityName;
    private String content;
    /**
     * Because all images sit in one String, a report with three images holds a value such as
     * a,b,c, and splitting that on commas gives three paths.
     */
    private String imageFileUrl;
    private int likeCount;
    private int commentCount;
    /**
     * Held as a long, so a millisecond timestamp fits without overflow; nothing here converts or
     * validates it.
     */
    private long inputDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getPersonId() {
        return personId;
    }

    public void setPersonId(int personId) {
        this.personId = personId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPersonImgUrl() {
        return personImgUrl;
    }

    public void setPersonImgUrl(String personImgUrl) {
        this.personImgUrl = personImgUrl;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageFileUrl() {
        return imageFileUrl;
    }

    public void setImageFileUrl(String imageFileUrl) {
        this.imageFileUrl = imageFileUrl;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public long getInputDate() {
        return inputDate;
    }

    public void setInputDate(long inputDate) {
        this.inputDate = inputDate;
    }
}
