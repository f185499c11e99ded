/*
 * Form state for saving a ding message that also serves as its request payload. Content, end date
 * and bind are data-binding properties whose setters notify observers, so bound views refresh when
 * they change. The other fields are plain values that update silently.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

import androidx.databinding.Bindable;

public class SaveDingRequestBean extends BaseRequestBean{

    private String content;

    private String endDate;

    private String isNote;

    private String relevanceId;

    private String dingUrl;

    private String recipients;

    private String bind;

    private String flag;


    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        // The literal id must match the id data binding assigns to the content property, because
        // observers look up changes by that number.
        notifyPropertyChanged(7);
    }

    public String getDingUrl() {
        return dingUrl;
    }

    public void setDingUrl(String dingUrl) {
        // No notification is raised here, so a view bound to this value won't refresh when it is
        // set in code.
        this.dingUrl = dingUrl;
    }

    public String getRecipients() {
        return recipients;
    }

    public void setRecipients(String recipients) {
        this.recipients = recipients;
    }

    public String getIsNote() {
        return isNote;
    }

    public void setIsNote(String isNote) {
        this.isNote = isNote;
    }

    public String getRelevanceId() {
        return relevanceId;
    }

    public void setRelevanceId(String relevanceId) {
        this.relevanceId = relevanceId;
    }

    @Bindable
    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
        notifyPropertyChanged(3);
    }

    @Bindable
    public String getBind() {
        return bind;
    }

    public void setBind(String bind) {
        this.bind = bind;
        notifyPropertyChanged(8);
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }


}
