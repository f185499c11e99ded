/*
 * Holds one entry from a ding's handling history: who acted, a reason, a state code, the time, and
 * the people named in the entry as nested Recipient objects. All members are plain getters and
 * setters with no checks, so unset numbers read 0 and unset strings and the list read null.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean;

import java.util.List;

/**
 * One handling record of a ding (findDingInfoRecord).
 */
public class DingRecordBean {

    private int id;
    private int personId;
    private String realName;
    /**
     * Free text stored as received; null when unset.
     */
    private String reason;
    /**
     * What was done: the record adapter tells the kinds apart by this value.
     */
    private int state;
    /**
     * Raw long with no unit applied here; 0 when unset.
     */
    private long inputDate;
    /**
     * People the ding was handed on to or shared with.
     */
    private List<Recipient> recipientRealNames;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPersonId() {
        return personId;
    }

    public void setPersonId(int personId) {
        this.personId = personId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getInputDate() {
        return inputDate;
    }

    public void setInputDate(long inputDate) {
        this.inputDate = inputDate;
    }

    /**
     * Returns the field itself, not a copy, and null when no list was set, so callers must check
     * before iterating.
     */
    public List<Recipient> getRecipientRealNames() {
        return recipientRealNames;
    }

    public void setRecipientRealNames(List<Recipient> recipientRealNames) {
        this.recipientRealNames = recipientRealNames;
    }

    /**
     * A person named in the record.
     */
    public static class Recipient {

        /**
         * Only an id and a name are kept for each person named in the entry.
         */
        private int personId;
        private String realName;

        public int getPersonId() {
            return personId;
        }

        public void setPersonId(int personId) {
            this.personId = personId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}
