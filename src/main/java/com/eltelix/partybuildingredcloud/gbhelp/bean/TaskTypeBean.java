package com.eltelix.partybuildingredcloud.gbhelp.bean;

/**
 * One task type from findEnum (enumTypeCode taskType); upperId is the parent level's id.
 */
public class TaskTypeBean {

    private int id;
    private String name;
    private int upperId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUpperId() {
        return upperId;
    }

    public void setUpperId(int upperId) {
        this.upperId = upperId;
    }
}
