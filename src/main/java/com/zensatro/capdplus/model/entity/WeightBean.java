/*
 * Holds one weight record: the day, a weight id, the weight value as text, the user code and an
 * isRetention marker, each with a plain getter and setter.
 */
package com.zensatro.capdplus.model.entity;

public class WeightBean {

    /**
     * flowDay : 2018-07-23
     * isRetention : 0
     * weight : 50.00
     * weightId : 38
     */

    private String flowDay;
    /**
     * isRetention is boxed, so it is null until set; comparing it with == against an int unboxes
     * it and throws NullPointerException when null.
     */
    private Integer isRetention; //是否被保留 0-未保留 1-已保留
    private String userCode;
    private String weight;
    /**
     * weightId is a String, unlike the long id fields of the water and urine entries, so numeric
     * comparison needs parsing first.
     */
    private String weightId;

    public String getFlowDay() {
        return flowDay;
    }

    public Integer getIsRetention() {
        return isRetention;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getWeight() {
        return weight;
    }

    public String getWeightId() {
        return weightId;
    }

    public void setFlowDay(String flowDay) {
        this.flowDay = flowDay;
    }

    public void setIsRetention(Integer isRetention) {
        this.isRetention = isRetention;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWeightId(String weightId) {
        this.weightId = weightId;
    }
}
