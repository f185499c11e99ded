/*
 * Collects the task id, the report text and the joined image list as three Strings.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * New progress report of a task; imageFileUrl is a comma-separated list.
 */
public class SaveTaskRequestBean extends BaseRequestBean {

    private String taskId;
    private String content;
    /**
     * imageFileUrl shares its name and comma-separated form with TaskSituaBean.imageFileUrl, and
     * joining the paths is the caller's job.
     */
    private String imageFileUrl;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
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
}
