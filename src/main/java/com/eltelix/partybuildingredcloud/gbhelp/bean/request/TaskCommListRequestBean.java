/*
 * Combines a progress report id with the paging pair; all three are Strings stored as given.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * Page of comments on a progress report.
 */
public class TaskCommListRequestBean extends BaseRequestBean {

    /**
     * TaskSituaBean.id is an int, so it must be converted to text here; for example, 5 becomes
     * "5".
     */
    private String taskSituaId;
    private String pageno;
    private String pagesize;

    public String getTaskSituaId() {
        return taskSituaId;
    }

    public void setTaskSituaId(String taskSituaId) {
        this.taskSituaId = taskSituaId;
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
