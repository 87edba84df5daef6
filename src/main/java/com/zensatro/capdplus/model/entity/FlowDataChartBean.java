/*
 * Carries one chart's flow totals and date as strings plus an untyped day list; values go in and
 * out only through plain setters and getters, with no parsing or checks.
 */
package com.zensatro.capdplus.model.entity;

public class FlowDataChartBean {
    private String flowAddUrineSum;
    /**
     * Declared as Object, so readers must cast it to whatever type was stored; the setter keeps
     * the given reference.
     */
    private Object flowDayList;
    private String flowSum;
    private String pdDate;

    public String getFlowAddUrineSum() {
        return flowAddUrineSum;
    }

    public Object getFlowDayList() {
        return flowDayList;
    }

    public String getFlowSum() {
        return flowSum;
    }

    public String getPdDate() {
        return pdDate;
    }

    public void setFlowAddUrineSum(String flowAddUrineSum) {
        this.flowAddUrineSum = flowAddUrineSum;
    }

    public void setFlowDayList(Object flowDayList) {
        this.flowDayList = flowDayList;
    }

    public void setFlowSum(String flowSum) {
        this.flowSum = flowSum;
    }

    public void setPdDate(String pdDate) {
        this.pdDate = pdDate;
    }
}
