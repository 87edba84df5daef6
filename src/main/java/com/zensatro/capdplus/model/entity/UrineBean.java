/*
 * Represents one urine entry: a numeric id, the day, the urine value and time as text, and the
 * owning user code.
 */
package com.zensatro.capdplus.model.entity;

public class UrineBean {
    private String flowDay;
    /**
     * id is a primitive long, so an entry never given an id reads as 0; urine and urineTime are
     * strings, so any numeric use needs parsing by the caller.
     */
    private long id;
    private String urine;
    private String urineTime;
    private String userCode;

    public String getFlowDay() {
        return flowDay;
    }

    public long getId() {
        return id;
    }

    public String getUrine() {
        return urine;
    }

    public String getUrineTime() {
        return urineTime;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setFlowDay(String flowDay) {
        this.flowDay = flowDay;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUrine(String urine) {
        this.urine = urine;
    }

    public void setUrineTime(String urineTime) {
        this.urineTime = urineTime;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
