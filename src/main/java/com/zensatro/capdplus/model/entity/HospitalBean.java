/*
 * Serializable record of a hospital that sells dialysis medicine. The id and name can be set,
 * while the address and coordinates are read only.
 */
package com.zensatro.capdplus.model.entity;

import java.io.Serializable;

/**
 * 购药医院
 */
public class HospitalBean implements Serializable {
    private String hospitalId;
    private String hospitalName;
    private String address;
    /**
     * Latitude and longitude are kept as text, as HospitalPresenter also sends them, so parse them
     * before any numeric use.
     */
    private String latitude;
    private String longitude;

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

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
