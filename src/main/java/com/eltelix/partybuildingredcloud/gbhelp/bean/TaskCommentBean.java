package com.eltelix.partybuildingredcloud.gbhelp.bean;

/**
 * A comment on a task progress report. It is a group member row as well, so a tapped comment
 * opens the commenter's member card.
 */
public class TaskCommentBean extends GroupMemberBean {

    private int taskSituaId;
    private String content;

    public int getTaskSituaId() {
        return taskSituaId;
    }

    public void setTaskSituaId(int taskSituaId) {
        this.taskSituaId = taskSituaId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
