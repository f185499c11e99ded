/*
 * Metadata for one post: creator id, numeric type, creation time, praise and delete states, and a
 * string id.
 */
package com.eltelix.partybuildingredcloud.bean;

/**
 * 动态信息的实体类
 *
 */
public class DynamicInfo implements java.io.Serializable {
    public long createUserId;
    public int dynamicType;
    public long createTime;
    public int praiseState;
    public int candelete;
    public String dynamicId;
}
