/*
 * Holds the invite search filters and paging as Strings. Of the six properties, only key is
 * observable; setting any other field sends no change notice.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean.request;

import androidx.databinding.Bindable;

/**
 * Search of people to invite. key is bound two-way to the search box, so its setter notifies
 * the binding (BR.key).
 */
public class FindPerRequestBean extends BaseRequestBean {

    private String groupId;
    private String key;
    /**
     * registAreasId and registCommunityId stay null until set, like every field here.
     */
    private String registAreasId;
    private String registCommunityId;
    private String pageno;
    private String pagesize;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Bindable
    public String getKey() {
        return key;
    }

    /**
     * Notifies after assigning, so a listener that reads getKey sees the new value;
     * notifyPropertyChanged is inherited, since this class does not declare it.
     */
    public void setKey(String key) {
        this.key = key;
        notifyPropertyChanged(17);
    }

    public String getRegistAreasId() {
        return registAreasId;
    }

    public void setRegistAreasId(String registAreasId) {
        this.registAreasId = registAreasId;
    }

    public String getRegistCommunityId() {
        return registCommunityId;
    }

    public void setRegistCommunityId(String registCommunityId) {
        this.registCommunityId = registCommunityId;
    }

    public String getPageno() {
        return pageno;
    }

    public void setPageno(String pageno) {
        this.pageno = pageno;
    }

    public String getPagesize() {
        return pagesize;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }
}
