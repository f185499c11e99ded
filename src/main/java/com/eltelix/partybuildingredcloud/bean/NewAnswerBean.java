/*
 * Holds one question from the newest list as plain String fields with getters and setters, with
 * the same fields as HotAnswerBean. Values are kept as text exactly as set.
 */
package com.eltelix.partybuildingredcloud.bean;

/**
 * 驻村辅导“最新”列表中的一条提问
 */
public class NewAnswerBean {
    // 问题ID
    private String id;
    // 提问内容
    private String title;
    // 提问时间
    private String time;
    // 所属层级（解答区域）
    private String level;
    // 所属部门
    private String department;
    // 解答人
    private String tutor;
    // 浏览次数
    private String hitnum;
    // 是否已回答：0 未答，1 已答
    private String isAnswer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getTutor() {
        return tutor;
    }

    public void setTutor(String tutor) {
        this.tutor = tutor;
    }

    /**
     * The view count is text, so callers must parse it before comparing or adding.
     */
    public String getHitnum() {
        return hitnum;
    }

    public void setHitnum(String hitnum) {
        this.hitnum = hitnum;
    }

    /**
     * Text "0" or "1", compared with equals; a value that was never set comes back null.
     */
    public String getIsAnswer() {
        return isAnswer;
    }

    public void setIsAnswer(String isAnswer) {
        this.isAnswer = isAnswer;
    }
}
