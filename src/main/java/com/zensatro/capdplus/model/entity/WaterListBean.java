/*
 * Carries the day, value and time of a water entry as three strings, a reduced form of the entry
 * with no id or user code.
 */
package com.zensatro.capdplus.model.entity;

public class WaterListBean {

    /**
     * flowDay : 2018-07-23
     * water : 800
     * waterTime : 1532315247537
     */

    private String flowDay;
    /**
     * water is text, so summing several entries means parsing each value first.
     */
    private String water;
    private String waterTime;

    public String getFlowDay() {
        return flowDay;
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

    public void setWater(String water) {
        this.water = water;
    }

    public void setWaterTime(String waterTime) {
        this.waterTime = waterTime;
    }
}
