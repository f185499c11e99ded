package com.eltelix.partybuildingredcloud.gbhelp.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The sub-teams (分组) of a help group from findGroupingInfo: the named groups and the entry for
 * members in no group.
 */
public class GroupingBean {

    private List<Group> group;
    private Group notGroup;

    public List<Group> getGroup() {
        return group;
    }

    public void setGroup(List<Group> group) {
        this.group = group;
    }

    public Group getNotGroup() {
        return notGroup;
    }

    public void setNotGroup(Group notGroup) {
        this.notGroup = notGroup;
    }

    /**
     * A sub-team header of the expandable member list (item type 0); its members are the sub items
     * (type 1).
     */
    public static class Group extends AbstractExpandableItem<GroupingMemBean> implements MultiItemEntity {

        private int id;
        private int groupId;
        private String groupIngName;
        private String flag;
        /**
         * Members of the sub-team, loaded when the header is first expanded.
         */
        private List<GroupingMemBean> list;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public String getGroupIngName() {
            return groupIngName;
        }

        public void setGroupIngName(String groupIngName) {
            this.groupIngName = groupIngName;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public List<GroupingMemBean> getList() {
            return list;
        }

        public void setList(List<GroupingMemBean> list) {
            this.list = list;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
