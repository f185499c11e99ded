package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * Member card by group member id.
 */
public class QueryMemberRequestBean extends BaseRequestBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
