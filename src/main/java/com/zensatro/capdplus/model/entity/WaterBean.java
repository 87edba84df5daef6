/*
 * Represents one water entry with the same shape as the urine entry: a long id, a day string, a
 * user code, and the value and time kept as text.
 */
package com.zensatro.capdplus.model.entity;

public class WaterBean {

    /**
     * flowDay : 2018-07-23
     * id : 104
     * water : 100
     * waterTime : 1532299359718
     */

    private String flowDay;
    private long id;
    private String userCode;
    private String water;
    /**
     * waterTime is a String even though the sample above shows a run of digits; turning it into a
     * number needs something like Long.parseLong, which throws NumberFormatException on null or
     * non-digit text.
     */
    private String waterTime;

    public String getFlowDay() {
        return flowDay;
    }

    public long getId() {
        return id;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getWater() {
        return water;
    }

    public String getWaterTime() {
        return waterTime;
    }

    public void setFlowDay(String flowDay) {
        this.flowDay = flowDay;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setWater(String water) {
        this.water = water;
    }

    public void setWaterTime(String waterTime) {
        this.waterTime = waterTime;
    }
}
