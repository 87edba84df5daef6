/*
 * Gathers one day's readings and counts in a single holder: high and low blood values, per-kind
 * entry counts, volume totals, a urine status and a weight. Most measurements are typed Object, so
 * whatever a caller or deserializer puts there, a number, a string or null, is kept as is and a
 * reader must check the runtime type before use. Counts are primitive ints that read 0 when unset,
 * while urineStatus is an Integer that can be null.
 */
package com.zensatro.capdplus.model.entity;

public class TodayBean {
    /**
     * bloodHigh and bloodLow may hold null or any type; callers must check and cast before
     * arithmetic or comparison.
     */
    private Object bloodHigh;

    private Object bloodLow;

    private int bloodNum;
    private int flowNum;
    private Object flowOverVolumeTotal;
    /**
     * urineStatus is boxed, unlike the int counters around it, so it stays null when never set and
     * unboxing it into an int then throws NullPointerException.
     */
    private Integer urineStatus;
    private int urineVolumeNum;
    private Object urineVolumeTotal;
    private int waterVolumeNum;
    private Object waterVolumeTotal;
    private Object weight;


    public Object getBloodHigh() {
        return bloodHigh;
    }

    public Object getBloodLow() {
        return bloodLow;
    }

    public int getBloodNum() {
        return bloodNum;
    }

    public int getFlowNum() {
        return flowNum;
    }

    public Object getFlowOverVolumeTotal() {
        return flowOverVolumeTotal;
    }

    public Integer getUrineStatus() {
        return urineStatus;
    }

    public int getUrineVolumeNum() {
        return urineVolumeNum;
    }

    public Object getUrineVolumeTotal() {
        return urineVolumeTotal;
    }

    public int getWaterVolumeNum() {
        return waterVolumeNum;
    }

    public Object getWaterVolumeTotal() {
        return waterVolumeTotal;
    }

    public Object getWeight() {
        return weight;
    }

    public void setBloodHigh(Object bloodHigh) {
        this.bloodHigh = bloodHigh;
    }

    public void setBloodLow(Object bloodLow) {
        this.bloodLow = bloodLow;
    }

    public void setBloodNum(int bloodNum) {
        this.bloodNum = bloodNum;
    }

    public void setFlowNum(int flowNum) {
        this.flowNum = flowNum;
    }

    public void setFlowOverVolumeTotal(Object flowOverVolumeTotal) {
        this.flowOverVolumeTotal = flowOverVolumeTotal;
    }

    public void setUrineStatus(Integer urineStatus) {
        this.urineStatus = urineStatus;
    }

    public void setUrineVolumeNum(int urineVolumeNum) {
        this.urineVolumeNum = urineVolumeNum;
    }

    public void setUrineVolumeTotal(Object urineVolumeTotal) {
        this.urineVolumeTotal = urineVolumeTotal;
    }

    public void setWaterVolumeNum(int waterVolumeNum) {
        this.waterVolumeNum = waterVolumeNum;
    }

    public void setWaterVolumeTotal(Object waterVolumeTotal) {
        this.waterVolumeTotal = waterVolumeTotal;
    }

    public void setWeight(Object weight) {
        this.weight = weight;
    }
}
