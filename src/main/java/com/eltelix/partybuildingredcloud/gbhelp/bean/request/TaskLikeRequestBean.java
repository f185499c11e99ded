/*
 * Request payload naming only the task situation to like, plus the inherited token fields.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

public class TaskLikeRequestBean extends BaseRequestBean {

    private String taskSituaId;

    public String getTaskSituaId() {
        return taskSituaId;
    }

    public void setTaskSituaId(String taskSituaId) {
        this.taskSituaId = taskSituaId;
    }
}
