package com.eltelix.partybuildingredcloud.gbhelp.bean;

/**
 * One area (区域) of the invite screen's area picker, as sent by findAreas.
 */
public class AreaBean {

    private int id;
    private String areasName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAreasName() {
        return areasName;
    }

    public void setAreasName(String areasName) {
        this.areasName = areasName;
    }
}
