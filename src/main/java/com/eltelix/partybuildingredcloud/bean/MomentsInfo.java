/*
 * Gathers one feed item: its comment list, content, dynamic metadata, author UserBean and praise
 * count, plus link, title, title picture and text fields.
 */
package com.eltelix.partybuildingredcloud.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 响应的实体类信息
 *
 */
public class MomentsInfo implements Serializable {
    public List<CommentInfo> commentList;//评论的列表
    public ContentInfo content;//动态的内容
    public DynamicInfo dynamicInfo;//动态信息
    public UserBean userInfo;//用户信息
    public int praiseNum;//点赞的总数

    public String linkurl;
    public String title;
    public String titlepic;
    public String textField;//三会一课新内容
}
