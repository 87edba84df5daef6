/*
 * Pairs a flowDay String with an int status. Both pass through plain accessors, and status reads 0
 * until it is set.
 */
package com.zensatro.capdplus.model.entity;

public class FinishStatusBean {
    /**
     * flowDay : 2
     * status : 0
     */

    private String flowDay;
    private int status;

    public String getFlowDay() {
        return flowDay;
    }

    public int getStatus() {
        return status;
    }

    public void setFlowDay(String flowDay) {
        this.flowDay = flowDay;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
