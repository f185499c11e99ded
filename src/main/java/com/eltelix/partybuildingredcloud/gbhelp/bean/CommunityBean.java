package com.eltelix.partybuildingredcloud.gbhelp.bean;

/**
 * One community of an area, as sent by findCommunityByAreasId. The invite screen uses
 * areasId as the code it searches by.
 */
public class CommunityBean {

    private int id;
    private int areasId;
    private String communityName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAreasId() {
        return areasId;
    }

    public void setAreasId(int areasId) {
        this.areasId = areasId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }
}
