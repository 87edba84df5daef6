/*
 * Serializable holder for one dialysis knowledge article: id, title, summary, content and creation
 * time, each with a getter. isRead has only a setter.
 */
package com.zensatro.capdplus.model.entity;

import java.io.Serializable;

/**
 * 腹透知识
 */
public class AnalysisKnowledgeBean implements Serializable {
    private String id;
    private String title;
    private String summary;
    private String content;
    private String createTime;
    /**
     * The read flag is an int, and the shown code only ever writes it.
     */
    private int isRead;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
