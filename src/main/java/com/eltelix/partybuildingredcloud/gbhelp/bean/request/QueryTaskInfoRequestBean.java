/*
 * Combines a group id and a task flag with the paging pair; all four are Strings with plain
 * accessors.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * Page of a group's tasks.
 */
public class QueryTaskInfoRequestBean extends BaseRequestBean {

    private String groupId;
    /**
     * taskFlag matches the field of the same name in MyTaskListRequestBean, and neither class
     * checks its value.
     */
    private String taskFlag;
    /**
     * Paging values stay null until set, and they are passed as text such as "1".
     */
    private String pageno;
    private String pagesize;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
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
