/*
 * Holds one ding list row: the ding's fields, the current user's recipient state, counters and a
 * list of RecipBean recipients. It carries the same fields as DingDetailBean except the comment
 * list, and its recipients use the separate RecipBean type, so neither bean nor recipient type can
 * be assigned to the other. All members are plain getters and setters with no checks; unset
 * numbers read 0, unset strings and lists read null.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean;

import java.util.List;

/**
 * One ding (盯, a tracked event) of a list (findDingInfo / findDingInfoByRelevanceId).
 */
public class DingItemBean {

    /**
     * The ding's own id, kept apart from relevanceId, which list rows overwrite.
     */
    private int id;
    /**
     * Id of the task the ding belongs to; the list rows overwrite it with the user's recipient record id.
     */
    private int relevanceId;
    private int personId;
    private String realName;
    private String personImgUrl;
    private String identityName;
    private String content;
    /**
     * Comma-separated list of image urls.
     */
    private String dingUrl;
    /**
     * Raw long timestamps; no unit or format is applied in this class, and an unset one reads 0.
     */
    private long inputDate;
    private long endDate;
    /**
     * The user's state as a recipient: 0/1 not confirmed, 2 confirmed, 3 done.
     */
    private int state;
    /**
     * 1 when the ding is closed.
     */
    private int isOver;
    /**
     * A raw count; no check keeps it in line with relevanceCount.
     */
    private int readCount;
    /**
     * How many recipients the ding has.
     */
    private int relevanceCount;
    /**
     * How many recipients confirmed it.
     */
    private int relevanceConfirmCount;
    /**
     * Null until set, so code that iterates it must test for null.
     */
    private List<RecipBean> dingRecipientList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRelevanceId() {
        return relevanceId;
    }

    /**
     * Overwrites in place; after a list row stores the recipient record id here, the task id is no
     * longer available from this object.
     */
    public void setRelevanceId(int relevanceId) {
        this.relevanceId = relevanceId;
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

    public String getPersonImgUrl() {
        return personImgUrl;
    }

    public void setPersonImgUrl(String personImgUrl) {
        this.personImgUrl = personImgUrl;
    }

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the comma-separated urls unsplit; e.g. "a.jpg,b.jpg" split on ',' yields two urls,
     * and null yields none.
     */
    public String getDingUrl() {
        return dingUrl;
    }

    public void setDingUrl(String dingUrl) {
        this.dingUrl = dingUrl;
    }

    public long getInputDate() {
        return inputDate;
    }

    public void setInputDate(long inputDate) {
        this.inputDate = inputDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    /**
     * The raw code; an unset state reads 0, counted as not confirmed by the field's meaning.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * An unset isOver reads 0, which is not the closed value 1.
     */
    public int getIsOver() {
        return isOver;
    }

    public void setIsOver(int isOver) {
        this.isOver = isOver;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getRelevanceCount() {
        return relevanceCount;
    }

    public void setRelevanceCount(int relevanceCount) {
        this.relevanceCount = relevanceCount;
    }

    public int getRelevanceConfirmCount() {
        return relevanceConfirmCount;
    }

    public void setRelevanceConfirmCount(int relevanceConfirmCount) {
        this.relevanceConfirmCount = relevanceConfirmCount;
    }

    /**
     * Returns the field itself, so edits through the returned list change this row.
     */
    public List<RecipBean> getDingRecipientList() {
        return dingRecipientList;
    }

    /**
     * Keeps the given reference without copying; null is stored as null.
     */
    public void setDingRecipientList(List<RecipBean> dingRecipientList) {
        this.dingRecipientList = dingRecipientList;
    }

    /**
     * One recipient of the ding.
     */
    public static class RecipBean {

        private int id;
        private int personId;
        private String personCode;
        private String realName;
        private String personImgUrl;
        /**
         * Each recipient's own state, separate from the row's state field.
         */
        private int state;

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

        public String getPersonCode() {
            return personCode;
        }

        public void setPersonCode(String personCode) {
            this.personCode = personCode;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getPersonImgUrl() {
            return personImgUrl;
        }

        public void setPersonImgUrl(String personImgUrl) {
            this.personImgUrl = personImgUrl;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
