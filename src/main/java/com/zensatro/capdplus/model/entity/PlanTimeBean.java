/*
 * Pairs a plan id with its time text; planId is a Long, so it can be null, and unboxing a null
 * into a long throws NullPointerException.
 */
package com.zensatro.capdplus.model.entity;

public class PlanTimeBean {
    private Long planId;
    private String planTime;

    public Long getPlanId() {
        return planId;
    }

    public String getPlanTime() {
        return planTime;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public void setPlanTime(String planTime) {
        this.planTime = planTime;
    }
}
