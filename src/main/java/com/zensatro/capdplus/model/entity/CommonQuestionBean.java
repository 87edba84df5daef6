/*
 * Serializable holder for one common question record: ids, a code, title, content, type names and
 * icon urls, plus a display position. Each field has a plain getter and setter, and no logic links
 * the fields to one another.
 */
package com.zensatro.capdplus.model.entity;

import java.io.Serializable;

public class CommonQuestionBean implements Serializable{
    /**
     * Fixed so that serialized instances stay readable across builds while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID =1L;

    /**
     * Starts at -1 rather than 0, so a fresh object can be told apart from one set to position 0;
     * it is the only instance field with an initial value.
     */
    private int showTagPosition = -1;

    private String id;
    private String code;
    /**
     * createTime and modifyTime are strings, as are the ids, so comparing or formatting the times
     * needs parsing by the caller.
     */
    private String createId;
    private String createTime;
    private String content;
    private String commonQuestionTypeName;
    private String commonQuestionUseTypeId;
    private String title;
    private String modifyTime;
    private String modifyId;
    /**
     * typeThumUrl and typeIconUrl are separate values with no fallback between them, so either may
     * be null while the other is set.
     */
    private String typeThumUrl;
    private String typeIconUrl;

    public String getCode() {
        return code;
    }

    public String getCommonQuestionTypeName() {
        return commonQuestionTypeName;
    }

    public String getCommonQuestionUseTypeId() {
        return commonQuestionUseTypeId;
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

    public String getId() {
        return id;
    }

    public String getModifyId() {
        return modifyId;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getShowTagPosition() {
        return showTagPosition;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeIconUrl() {
        return typeIconUrl;
    }

    public String getTypeThumUrl() {
        return typeThumUrl;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommonQuestionTypeName(String commonQuestionTypeName) {
        this.commonQuestionTypeName = commonQuestionTypeName;
    }

    public void setCommonQuestionUseTypeId(String commonQuestionUseTypeId) {
        this.commonQuestionUseTypeId = commonQuestionUseTypeId;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setModifyId(String modifyId) {
        this.modifyId = modifyId;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setShowTagPosition(int showTagPosition) {
        this.showTagPosition = showTagPosition;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeIconUrl(String typeIconUrl) {
        this.typeIconUrl = typeIconUrl;
    }

    public void setTypeThumUrl(String typeThumUrl) {
        this.typeThumUrl = typeThumUrl;
    }
}
