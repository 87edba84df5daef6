/*
 * Groups a list of blood pressure entries under one flowDay string; the setter stores and the
 * getter returns the same list reference, which is null until set.
 */
package com.zensatro.capdplus.model.entity;

import java.util.List;

public class BloodPressureBean {
    private List<BloodPressureItemBean> bloodPressureItemBeans;
    private String flowDay;

    public List<BloodPressureItemBean> getBloodPressureItemBeans() {
        return bloodPressureItemBeans;
    }

    public String getFlowDay() {
        return flowDay;
    }

    public void setBloodPressureItemBeans(List<BloodPressureItemBean> bloodPressureItemBeans) {
        this.bloodPressureItemBeans = bloodPressureItemBeans;
    }

    public void setFlowDay(String flowDay) {
        this.flowDay = flowDay;
    }
}
