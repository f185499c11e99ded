package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * Page of progress reports of a task.
 */
public class TaskSituRequestBean extends BaseRequestBean {

    private String taskId;
    private String pageno;
    private String pagesize;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getPageno() {
        return pageno;
    }

    public void setPageno(String pageno) {
        this.pageno = pageno;
    }

    public String getPagesize() {
        return pagesize;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }
}
