/*
 * Groups the header values of one storage record, such as company, vehicle, driver, from and to
 * locations and several timestamps, together with a list of ConfirmStorageDetailBean rows in
 * details. Every field is a String except details, and every accessor stores or returns its value
 * as given with no parsing or validation. A caller fills the header through the setters and
 * attaches the rows with setDetails; readers then walk getDetails for the rows.
 */
package com.zensatro.capdplus.model.entity;

import java.util.List;

/**
 * The class is not Serializable. No constructor is declared, so the implicit no-argument one
 * leaves every field null, details included.
 */
public class ConfirmStorageXmlDataBean {

    private String cardId;
    private String carrier;
    private String companyCode;
    private String companyName;
    /**
     * All time values (createTime, leaveTime, putTime and the four stowage times) are raw Strings.
     * No ordering between them, such as creation before confirmation, is enforced here.
     */
    private String createTime;
    /**
     * details is null, not an empty list, until setDetails is called, so check for null before
     * iterating it.
     */
    private List<ConfirmStorageDetailBean> details;
    private String driverName;
    private String ecno;
    private String fromByName;
    private String fromLocationDesc;
    private String fromLocationName;
    private String leaveTime;
    private String mobiletel;
    private String openPerson;
    private String password;
    private String putTime;
    /**
     * remark1 and remark2 are two independent free-text slots, with no rule on which one to fill
     * first.
     */
    private String remark1;
    private String remark2;
    private String stowageConfirmTime;
    private String stowageCreateTime;
    private String stowageNo;
    private String stowageTime;
    private String toByName;
    private String toLocationDesc;
    private String toLocationName;
    private String vehicleNo;
    private String vehicleType;
    private String wlId;

    public String getCardId() {
        return cardId;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returns the same List object that was passed to setDetails. Adding or removing rows through
     * the result changes this bean's details.
     */
    public List<ConfirmStorageDetailBean> getDetails() {
        return details;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getEcno() {
        return ecno;
    }

    public String getFromByName() {
        return fromByName;
    }

    public String getFromLocationDesc() {
        return fromLocationDesc;
    }

    public String getFromLocationName() {
        return fromLocationName;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public String getMobiletel() {
        return mobiletel;
    }

    public String getOpenPerson() {
        return openPerson;
    }

    public String getPassword() {
        return password;
    }

    public String getPutTime() {
        return putTime;
    }

    public String getRemark1() {
        return remark1;
    }

    public String getRemark2() {
        return remark2;
    }

    public String getStowageConfirmTime() {
        return stowageConfirmTime;
    }

    public String getStowageCreateTime() {
        return stowageCreateTime;
    }

    public String getStowageNo() {
        return stowageNo;
    }

    public String getStowageTime() {
        return stowageTime;
    }

    public String getToByName() {
        return toByName;
    }

    public String getToLocationDesc() {
        return toLocationDesc;
    }

    public String getToLocationName() {
        return toLocationName;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getWlId() {
        return wlId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes the caller makes to
     * that list show through getDetails. Passing null returns details to its unset state.
     */
    public void setDetails(List<ConfirmStorageDetailBean> details) {
        this.details = details;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setEcno(String ecno) {
        this.ecno = ecno;
    }

    public void setFromByName(String fromByName) {
        this.fromByName = fromByName;
    }

    public void setFromLocationDesc(String fromLocationDesc) {
        this.fromLocationDesc = fromLocationDesc;
    }

    public void setFromLocationName(String fromLocationName) {
        this.fromLocationName = fromLocationName;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public void setMobiletel(String mobiletel) {
        this.mobiletel = mobiletel;
    }

    public void setOpenPerson(String openPerson) {
        this.openPerson = openPerson;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPutTime(String putTime) {
        this.putTime = putTime;
    }

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }

    public void setStowageConfirmTime(String stowageConfirmTime) {
        this.stowageConfirmTime = stowageConfirmTime;
    }

    public void setStowageCreateTime(String stowageCreateTime) {
        this.stowageCreateTime = stowageCreateTime;
    }

    public void setStowageNo(String stowageNo) {
        this.stowageNo = stowageNo;
    }

    public void setStowageTime(String stowageTime) {
        this.stowageTime = stowageTime;
    }

    public void setToByName(String toByName) {
        this.toByName = toByName;
    }

    public void setToLocationDesc(String toLocationDesc) {
        this.toLocationDesc = toLocationDesc;
    }

    public void setToLocationName(String toLocationName) {
        this.toLocationName = toLocationName;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setWlId(String wlId) {
        this.wlId = wlId;
    }
}
