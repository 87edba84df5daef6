/*
 * Serializable id-and-name pair for the hospital where the catheter was placed. Both fields have a
 * getter and a setter.
 */
package com.zensatro.capdplus.model.entity;

import java.io.Serializable;

/**
 * 置管医院
 */
public class CatheterizationHospitalBean implements Serializable {
    /**
     * The id is held as a String, as it is in HospitalBean.
     */
    private String hospitalId;
    private String hospitalName;

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }
}
