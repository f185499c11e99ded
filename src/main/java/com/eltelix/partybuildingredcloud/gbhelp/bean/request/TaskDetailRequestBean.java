package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * Request keyed only by taskId.
 */
public class TaskDetailRequestBean extends BaseRequestBean {

    private String taskId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
