/*
 * Holds one record in plain mutable fields: a name, relationShip, povertyNo, a joinMedical int, a
 * long inputDate, and three attributes that each come as an int id paired with a String name
 * (education level, labor capacity, study situation). It has no logic and no Parcelable support,
 * so it cannot be placed in an Intent as is.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean;

public class FamilyBean {

    /**
     * Paired with educationLevelName; setting one leaves the other unchanged, so callers must keep
     * the id and name in step.
     */
    private int educationLevelId;
    private String educationLevelName;
    private int id;
    private long inputDate;
    /**
     * joinMedical is an int rather than a boolean, and no range of values is checked here.
     */
    private int joinMedical;
    /**
     * Paired with laborCapacityName; like the education pair, nothing here keeps the two in
     * agreement.
     */
    private int laborCapacityId;
    private String laborCapacityName;
    private String name;
    /**
     * Kept as a String, so leading zeros or non-digit characters in the value are preserved.
     */
    private String povertyNo;
    private String relationShip;
    /**
     * Paired with studySituationName; ints default to 0 and strings to null until a setter runs,
     * so an unset id reads as 0.
     */
    private int studySituationId;
    private String studySituationName;

    public int getEducationLevelId() {
        return educationLevelId;
    }

    public void setEducationLevelId(int educationLevelId) {
        this.educationLevelId = educationLevelId;
    }

    public String getEducationLevelName() {
        return educationLevelName;
    }

    public void setEducationLevelName(String educationLevelName) {
        this.educationLevelName = educationLevelName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getInputDate() {
        return inputDate;
    }

    public void setInputDate(long inputDate) {
        this.inputDate = inputDate;
    }

    public int getJoinMedical() {
        return joinMedical;
    }

    public void setJoinMedical(int joinMedical) {
        this.joinMedical = joinMedical;
    }

    public int getLaborCapacityId() {
        return laborCapacityId;
    }

    public void setLaborCapacityId(int laborCapacityId) {
        this.laborCapacityId = laborCapacityId;
    }

    public String getLaborCapacityName() {
        return laborCapacityName;
    }

    public void setLaborCapacityName(String laborCapacityName) {
        this.laborCapacityName = laborCapacityName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPovertyNo() {
        return povertyNo;
    }

    public void setPovertyNo(String povertyNo) {
        this.povertyNo = povertyNo;
    }

    public String getRelationShip() {
        return relationShip;
    }

    public void setRelationShip(String relationShip) {
        this.relationShip = relationShip;
    }

    public int getStudySituationId() {
        return studySituationId;
    }

    public void setStudySituationId(int studySituationId) {
        this.studySituationId = studySituationId;
    }

    public String getStudySituationName() {
        return studySituationName;
    }

    public void setStudySituationName(String studySituationName) {
        this.studySituationName = studySituationName;
    }
}
