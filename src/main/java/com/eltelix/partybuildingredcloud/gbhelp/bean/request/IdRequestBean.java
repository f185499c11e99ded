/*
 * Wraps one String id with a plain getter and setter; it is null until set.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * Request keyed only by id.
 */
public class IdRequestBean extends BaseRequestBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
