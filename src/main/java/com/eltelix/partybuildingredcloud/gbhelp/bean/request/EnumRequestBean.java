/*
 * Request payload holding an enum type code and an upper id beside the inherited token fields;
 * both stay null unless set, and neither is checked here.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

public class EnumRequestBean extends BaseRequestBean{

    private String upperId;

    private String enumTypeCode;

    public String getEnumTypeCode() {
        return enumTypeCode;
    }

    public void setEnumTypeCode(String enumTypeCode) {
        this.enumTypeCode = enumTypeCode;
    }

    public String getUpperId() {
        return upperId;
    }

    public void setUpperId(String upperId) {
        this.upperId = upperId;
    }
}
