package com.eltelix.partybuildingredcloud.gbhelp.bean;

/**
 * One refuse reason offered when a task message is refused. check is the row's tick in the dialog.
 */
public class RefuseBean {

    private int id;
    private String refuseval;
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRefuseval() {
        return refuseval;
    }

    public void setRefuseval(String refuseval) {
        this.refuseval = refuseval;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
