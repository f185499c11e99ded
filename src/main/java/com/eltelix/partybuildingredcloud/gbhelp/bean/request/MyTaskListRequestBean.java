/*
 * Combines a time status and a task flag with the paging pair; the four Strings are set
 * independently.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * Page of the user's tasks by time status.
 */
public class MyTaskListRequestBean extends BaseRequestBean {

    /**
     * Neither taskTimeStatus nor taskFlag is checked here, and either may stay null if the caller
     * does not set it.
     */
    private String taskTimeStatus;
    private String taskFlag;
    /**
     * The paging values are text as well, so numbers must be turned into Strings before they are
     * set.
     */
    private String pageno;
    private String pagesize;

    public String getTaskTimeStatus() {
        return taskTimeStatus;
    }

    public void setTaskTimeStatus(String taskTimeStatus) {
        this.taskTimeStatus = taskTimeStatus;
    }

    public String getTaskFlag() {
        return taskFlag;
    }

    public void setTaskFlag(String taskFlag) {
        this.taskFlag = taskFlag;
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
