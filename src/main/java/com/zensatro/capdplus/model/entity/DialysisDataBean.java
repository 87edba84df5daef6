/*
 * Holds one record of start and end times, time lengths, volumes, glucose and calcium values, tags
 * and attached pictures. Three volume fields, flowVolume, flowInjectVolume and flowOverVolume,
 * treat -99999 the same as null. Their setters store null for it and their getters return null for
 * it, so callers see a single "no value" form. The other fields use plain accessors, and several
 * start with defaults (empty strings, -1 ids, baseOn 1) rather than null, so a freshly built
 * instance already has them filled.
 */
package com.zensatro.capdplus.model.entity;

import java.util.List;

public class DialysisDataBean {
    private String fillStartTime;//:null,
    /**
     * flowStartTime and flowEndTime default to the empty string, while fillStartTime and
     * fillEndTime default to null. An emptiness check must handle both forms depending on the
     * field.
     */
    private String flowStartTime = "";
    private String fillEndTime;//:null,
    private String flowEndTime = "";
    /**
     * The time lengths, glucose and hasDevice are primitive int. An absent value reads as 0 and
     * cannot be told apart from a real 0.
     */
    private int flowTimeLength;//:null,
    private int fillTimeLength;//:null,
    private int hasDevice;
    private int glucose;//:null,
    /**
     * udId and userUdId start at -1 rather than null, so a new instance reports -1 until an id is
     * set. Calling the setter with null does replace it with null.
     */
    private Long udId = -1L;
    private String stayBellyLength;//:null,
    private String insertTime;//:null,
    private Long userUdId = -1L;
    /**
     * flowVolume is a boxed Integer so that null can mean no value; its accessors also map -99999
     * to null.
     */
    private Integer flowVolume;//:null,
    private Integer flowInjectVolume;//:null,
    private String pdDate;//:null,
    private Integer flowOverVolume;//:null,
    private String pdDataTags;
    /**
     * calcium is a boxed Integer without the -99999 mapping, so a -99999 stored here is returned
     * as is.
     */
    private Integer calcium;
    /**
     * pics and picList are separate lists of the same element type. Each accessor pair touches
     * only its own field, and neither list is copied.
     */
    private List<PictureItem> pics;
    private List<PictureItem> picList;
    private String flowDay;
    /**
     * baseOn starts at 1, so an instance whose setter is never called reports 1, not 0.
     */
    private int baseOn = 1;

    public int getBaseOn() {
        return baseOn;
    }

    public Integer getCalcium() {
        return calcium;
    }

    public String getFillEndTime() {
        return fillEndTime;
    }

    public String getFillStartTime() {
        return fillStartTime;
    }

    public int getFillTimeLength() {
        return fillTimeLength;
    }

    public String getFlowDay() {
        return flowDay;
    }

    public String getFlowEndTime() {
        return flowEndTime;
    }

    public Integer getFlowInjectVolume() {
        // The null test must come first, because comparing a null Integer with -99999 unboxes it
        // and throws NullPointerException. The sentinel test repeats the setter's check, so a
        // -99999 that reaches the field by any other route still reads as null.
        if (null == flowInjectVolume || flowInjectVolume == -99999) {
            return null;
        }
        return flowInjectVolume;
    }

    public Integer getFlowOverVolume() {
        // Because -99999 is an int literal, == unboxes the Integer and compares values, not object
        // identity.
        if (null == flowOverVolume || flowOverVolume == -99999) {
            return null;
        }
        return flowOverVolume;
    }

    public String getFlowStartTime() {
        return flowStartTime;
    }

    public int getFlowTimeLength() {
        return flowTimeLength;
    }

    public Integer getFlowVolume() {
        if (null == flowVolume || flowVolume == -99999) {
            return null;
        }
        return flowVolume;
    }

    public int getGlucose() {
        return glucose;
    }

    public int getHasDevice() {
        return hasDevice;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public String getPdDataTags() {
        return pdDataTags;
    }

    public String getPdDate() {
        return pdDate;
    }

    public List<PictureItem> getPicList() {
        return picList;
    }

    public List<PictureItem> getPics() {
        return pics;
    }

    public String getStayBellyLength() {
        return stayBellyLength;
    }

    public Long getUdId() {
        return udId;
    }

    public Long getUserUdId() {
        return userUdId;
    }

    public void setBaseOn(int baseOn) {
        this.baseOn = baseOn;
    }

    public void setCalcium(Integer calcium) {
        this.calcium = calcium;
    }

    public void setFillEndTime(String fillEndTime) {
        this.fillEndTime = fillEndTime;
    }

    public void setFillStartTime(String fillStartTime) {
        this.fillStartTime = fillStartTime;
    }

    public void setFillTimeLength(int fillTimeLength) {
        this.fillTimeLength = fillTimeLength;
    }

    public void setFlowDay(String flowDay) {
        this.flowDay = flowDay;
    }

    public void setFlowEndTime(String flowEndTime) {
        this.flowEndTime = flowEndTime;
    }

    public void setFlowInjectVolume(Integer flowInjectVolume) {
        // Only the exact value -99999 is mapped. For example, setFlowInjectVolume(-99999) and
        // setFlowInjectVolume(null) both leave the field null, while setFlowInjectVolume(0) stores
        // 0.
        if (null == flowInjectVolume || flowInjectVolume == -99999) {
            this.flowInjectVolume = null;
            return;
        }
        this.flowInjectVolume = flowInjectVolume;
    }

    public void setFlowOverVolume(Integer flowOverVolume) {
        if (null == flowOverVolume || flowOverVolume == -99999) {
            this.flowOverVolume = null;
            return;
        }
        this.flowOverVolume = flowOverVolume;
    }

    public void setFlowStartTime(String flowStartTime) {
        this.flowStartTime = flowStartTime;
    }

    public void setFlowTimeLength(int flowTimeLength) {
        this.flowTimeLength = flowTimeLength;
    }

    public void setFlowVolume(Integer flowVolume) {
        if (null == flowVolume || flowVolume == -99999) {
            this.flowVolume = null;
            return;
        }
        this.flowVolume = flowVolume;
    }

    public void setGlucose(int glucose) {
        this.glucose = glucose;
    }

    public void setHasDevice(int hasDevice) {
        this.hasDevice = hasDevice;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public void setPdDataTags(String pdDataTags) {
        this.pdDataTags = pdDataTags;
    }

    public void setPdDate(String pdDate) {
        this.pdDate = pdDate;
    }

    public void setPicList(List<PictureItem> picList) {
        this.picList = picList;
    }

    public void setPics(List<PictureItem> pics) {
        this.pics = pics;
    }

    public void setStayBellyLength(String stayBellyLength) {
        this.stayBellyLength = stayBellyLength;
    }

    public void setUdId(Long udId) {
        this.udId = udId;
    }

    public void setUserUdId(Long userUdId) {
        this.userUdId = userUdId;
    }
}
