/*
 * Carries five String values for one detail row, read and written only through plain accessors
 * with no checks or conversion. ConfirmStorageXmlDataBean keeps a list of these in its details
 * field.
 */
package com.zensatro.capdplus.model.entity;

/**
 * Unlike ConfirmPersonalInfoBean, this class does not implement Serializable.
 */
public class ConfirmStorageDetailBean {

    private String legno;
    private String orderCode;
    /**
     * routeSequence is a String, so if rows are ordered by it, text comparison puts "10" before
     * "9".
     */
    private String routeSequence;
    private String switchCompanyCode;
    private String switchCompanyName;

    public String getLegno() {
        return legno;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getRouteSequence() {
        return routeSequence;
    }

    public String getSwitchCompanyCode() {
        return switchCompanyCode;
    }

    public String getSwitchCompanyName() {
        return switchCompanyName;
    }

    public void setLegno(String legno) {
        this.legno = legno;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setRouteSequence(String routeSequence) {
        this.routeSequence = routeSequence;
    }

    public void setSwitchCompanyCode(String switchCompanyCode) {
        this.switchCompanyCode = switchCompanyCode;
    }

    public void setSwitchCompanyName(String switchCompanyName) {
        this.switchCompanyName = switchCompanyName;
    }
}
