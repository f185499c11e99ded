/*
 * Request payload carrying a single area id together with the inherited token fields.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

public class CommunityRequestBean extends BaseRequestBean {

    private String areasId;

    public String getAreasId() {
        return areasId;
    }

    public void setAreasId(String areasId) {
        this.areasId = areasId;
    }
}
