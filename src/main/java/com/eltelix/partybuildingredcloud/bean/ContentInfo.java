/*
 * Holds a post's web page title, URL and image link, a list of image URLs that starts null, and
 * the post id.
 */
package com.eltelix.partybuildingredcloud.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 动态具体的内容
 *
 */
public class ContentInfo implements Serializable{

    public String webTitle;//网页的Title
    public String webUrl;//网页的Url
    public String webImg;//网页的Img链接
    public ArrayList<String> imgurl;//图片
    public long dynamicid;
}
