/*
 * Holds one blood pressure entry with getters and setters; the high and low readings are strings,
 * so any arithmetic or comparison needs parsing by the caller.
 */
package com.zensatro.capdplus.model.entity;

public class BloodPressureItemBean {
    private String bloodTime;
    /**
     * Repeats the day also held on BloodPressureBean; nothing in this class keeps the two equal.
     */
    private String flowDay;
    private String highBloodPre;
    private int id;
    private String lowBloodPre;
    /**
     * mesure is an Integer and may be null, unlike id, a primitive int that reads 0 until set.
     */
    private Integer mesure;
    private String remarks;

    public String getBloodTime() {
        return bloodTime;
    }

    public String getFlowDay() {
        return flowDay;
    }

    public String getHighBloodPre() {
        return highBloodPre;
    }

    public int getId() {
        return id;
    }

    public String getLowBloodPre() {
        return lowBloodPre;
    }

    public Integer getMesure() {
        return mesure;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setBloodTime(String bloodTime) {
        this.bloodTime = bloodTime;
    }

    public void setFlowDay(String flowDay) {
        this.flowDay = flowDay;
    }

    public void setHighBloodPre(String highBloodPre) {
        this.highBloodPre = highBloodPre;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLowBloodPre(String lowBloodPre) {
        this.lowBloodPre = lowBloodPre;
    }

    public void setMesure(Integer mesure) {
        this.mesure = mesure;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
