/*
 * Holds one question record together with its child questions and an isExpand flag. All fields are
 * plain and non-transient, so Java serialization writes every one of them, isExpand included.
 * Accessors store and return values as given, with no validation.
 */
package com.zensatro.capdplus.model.entity;

import java.io.Serializable;
import java.util.List;

public class PdQuestionBean implements Serializable {
    /**
     * Fixed at 1L; changing it breaks reading data serialized under the old value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until set. getChildQuestionList returns the stored list itself, so a caller that adds
     * to it changes this bean. For Java serialization, the list object and each element must be
     * Serializable; PdChildQuestionBean is.
     */
    private List<PdChildQuestionBean> childQuestionList;
    private String code;
    private String content;
    private String createId;
    private String createTime;
    private Integer deleteStatus;
    private String id;
    /**
     * An int rather than a boolean, so any value is accepted; it reads 0 when never set.
     */
    private int isParent;
    private String modifyId;
    private String modifyTime;
    private String pdQuestionTypeName;
    private String pdQuestionUseTypeId;
    /**
     * subtitleStatus and deleteStatus are Integers, so either can be null; unboxing a null into an
     * int throws NullPointerException.
     */
    private Integer subtitleStatus;
    private String title;
    /**
     * Starts false. Because it is exposed as isExpand() and setExpand(), a JavaBeans tool sees a
     * property named expand, not isExpand.
     */
    private boolean isExpand;

    public List<PdChildQuestionBean> getChildQuestionList() {
        return childQuestionList;
    }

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

    public int getIsParent() {
        return isParent;
    }

    public String getModifyId() {
        return modifyId;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getPdQuestionTypeName() {
        return pdQuestionTypeName;
    }

    public String getPdQuestionUseTypeId() {
        return pdQuestionUseTypeId;
    }

    public Integer getSubtitleStatus() {
        return subtitleStatus;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setChildQuestionList(List<PdChildQuestionBean> childQuestionList) {
        this.childQuestionList = childQuestionList;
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

    /**
     * The parameter is named expand, so the field can be assigned without a this. prefix.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsParent(int isParent) {
        this.isParent = isParent;
    }

    public void setModifyId(String modifyId) {
        this.modifyId = modifyId;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPdQuestionTypeName(String pdQuestionTypeName) {
        this.pdQuestionTypeName = pdQuestionTypeName;
    }

    public void setPdQuestionUseTypeId(String pdQuestionUseTypeId) {
        this.pdQuestionUseTypeId = pdQuestionUseTypeId;
    }

    public void setSubtitleStatus(Integer subtitleStatus) {
        this.subtitleStatus = subtitleStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
