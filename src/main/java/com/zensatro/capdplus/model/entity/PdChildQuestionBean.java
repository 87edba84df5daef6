/*
 * Holds one child question record as plain fields with getters and setters and no logic. It
 * implements Serializable, which lets it be written out inside PdQuestionBean's childQuestionList
 * when that bean is serialized.
 */
package com.zensatro.capdplus.model.entity;

import java.io.Serializable;

public class PdChildQuestionBean implements Serializable {
    /**
     * Fixed at 1L; changing it makes data serialized under the old value fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String code;
    private String content;
    private String createId;
    private String createTime;
    /**
     * An Integer, so null means never set, and unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer deleteStatus;
    private String id;
    private String modifyId;
    private String modifyTime;
    /**
     * Kept as a String id; nothing here checks that it matches any other record.
     */
    private String pdQuestionId;
    private String title;

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getCreateId() {
        return createId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getDeleteStatus() {
        return deleteStatus;
    }

    public String getId() {
        return id;
    }

    public String getModifyId() {
        return modifyId;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getPdQuestionId() {
        return pdQuestionId;
    }

    public String getTitle() {
        return title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleteStatus(Integer deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModifyId(String modifyId) {
        this.modifyId = modifyId;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPdQuestionId(String pdQuestionId) {
        this.pdQuestionId = pdQuestionId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
