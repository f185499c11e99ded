/*
 * Request payload for a comment on a task situation identified by id, with free-text content and
 * the inherited token fields; nothing is validated here.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

public class TaskCommentRequestBean extends BaseRequestBean {

    private  String taskSituaId;

    private String content;

    public String getTaskSituaId() {
        return taskSituaId;
    }

    public void setTaskSituaId(String taskSituaId) {
        this.taskSituaId = taskSituaId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
