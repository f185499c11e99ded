/*
 * Holds one rule line as an id, a name, a content text and an int score, each stored and returned
 * as given.
 */
package com.eltelix.partybuildingredcloud.gbhelp.bean;

/**
 * One line of the activity rules (活跃度规则) shown in the rule dialog.
 */
public class RuleBean {

    private int id;
    private String name;
    private String content;
    /**
     * Plain int with no range check, so zero and negative values pass through unchanged.
     */
    private int score;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
