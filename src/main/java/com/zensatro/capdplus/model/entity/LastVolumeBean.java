/*
 * Holds the fill end time, next flow start time and injected volume as strings, plus two durations
 * as Integer values. Accessors store and return values unchanged.
 */
package com.zensatro.capdplus.model.entity;

public class LastVolumeBean {

    /**
     *  flowTimeLength:排液时长
     */

    private String fillEndTime;
    private String flowInjectVolume;
    private String nextFlowStartTime;
    /**
     * Both durations start at 0 rather than null, so getters return 0 for beans never given a
     * value; the setters accept null, after which unboxing the getter result to int throws a
     * NullPointerException.
     */
    private Integer flowInjectTimeLength=0;
    private Integer flowTimeLength=0;

    public String getFillEndTime() {
        return fillEndTime;
    }

    public Integer getFlowInjectTimeLength() {
        return flowInjectTimeLength;
    }

    public String getFlowInjectVolume() {
        return flowInjectVolume;
    }

    public Integer getFlowTimeLength() {
        return flowTimeLength;
    }

    public String getNextFlowStartTime() {
        return nextFlowStartTime;
    }

    public void setFillEndTime(String fillEndTime) {
        this.fillEndTime = fillEndTime;
    }

    public void setFlowInjectTimeLength(Integer flowInjectTimeLength) {
        this.flowInjectTimeLength = flowInjectTimeLength;
    }

    public void setFlowInjectVolume(String flowInjectVolume) {
        this.flowInjectVolume = flowInjectVolume;
    }

    public void setFlowTimeLength(Integer flowTimeLength) {
        this.flowTimeLength = flowTimeLength;
    }

    public void setNextFlowStartTime(String nextFlowStartTime) {
        this.nextFlowStartTime = nextFlowStartTime;
    }
}
