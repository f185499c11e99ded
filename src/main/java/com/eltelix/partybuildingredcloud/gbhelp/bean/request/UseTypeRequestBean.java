package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

/**
 * Person types under upperId (empty for the first level).
 */
public class UseTypeRequestBean extends BaseRequestBean {

    private String upperId;

    public String getUpperId() {
        return upperId;
    }

    public void setUpperId(String upperId) {
        this.upperId = upperId;
    }
}
