/*
 * Holds one comment: its id, its text, its creation time, a delete flag and two UserBean
 * references, userA and userB.
 */
package com.eltelix.partybuildingredcloud.bean;

/**
 * 评论内容
 *
 */
public class CommentInfo implements java.io.Serializable {
    public long commentId;//评论的id
    public UserBean userA;
    public String content;//评论的内容
    public UserBean userB;
    public long createTime;//创建时间
    public int candelete;//是否能删除
}
