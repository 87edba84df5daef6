/*
 * Holds one remark entry: a tag text, a list of tag pictures, a type code, and several dates kept
 * as Strings. Accessors store and return values as given. Nothing checks that startDate precedes
 * endDate or that mondayDate and sundayDate bound the same week.
 */
package com.zensatro.capdplus.model.entity;

import java.io.Serializable;
import java.util.List;

public class PdRemarkBean implements Serializable {
    /**
     * Fixed at 1L; changing it breaks reading data serialized under the old value.
     */
    private static final long serialVersionUID = 1L;

    private String createTime;
    private String endDate;
    private String id;
    private String mondayDate;
    /**
     * An Integer, so null means never set; unboxing it into an int when null throws
     * NullPointerException.
     */
    private Integer remarkType;
    private String startDate;
    private String sundayDate;
    private String tag;
    /**
     * Null until set. With a non-null list, Java serialization needs the list and each element to
     * be Serializable, or writeObject throws NotSerializableException.
     */
    private List<RemarkPicBean> tagPicList;
    private String userCode;

    public String getCreateTime() {
        return createTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    public String getMondayDate() {
        return mondayDate;
    }

    public Integer getRemarkType() {
        return remarkType;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSundayDate() {
        return sundayDate;
    }

    public String getTag() {
        return tag;
    }

    public List<RemarkPicBean> getTagPicList() {
        return tagPicList;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMondayDate(String mondayDate) {
        this.mondayDate = mondayDate;
    }

    public void setRemarkType(Integer remarkType) {
        this.remarkType = remarkType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSundayDate(String sundayDate) {
        this.sundayDate = sundayDate;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTagPicList(List<RemarkPicBean> tagPicList) {
        this.tagPicList = tagPicList;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
