/*
 * Holds one user's treatment settings as thirteen strings: an id and user id, a treatment value, a
 * visit date, three numbered province fields, three numbered city fields and three reminder
 * fields. It has only getters and setters, so every value, the date and reminder fields included,
 * is stored and returned as text with no parsing or validation. It is Serializable with a fixed
 * serialVersionUID of 1.
 */
package com.zensatro.capdplus.model.entity;

import java.io.Serializable;

public class TreatmentInfoBean implements Serializable{

    private static final long serialVersionUID = 1L;

    /**
     * Nothing here ties city1 to province1 or checks that numbered slots are filled in order; each
     * setter writes one field on its own.
     */
    private String city1;
    private String city2;
    private String city3;
    private String id;
    /**
     * liquidRemind, replaceRemind and smsRemind are Strings, not booleans, so the text supplied is
     * kept unchanged and the caller must interpret it.
     */
    private String liquidRemind;
    private String province1;
    private String province2;
    private String province3;
    private String replaceRemind;
    private String smsRemind;

    private String treatment;
    private String userId;
    /**
     * visitDate is plain text; no date format is enforced.
     */
    private String visitDate;
    public String getCity1() {
        return city1;
    }
    public String getCity2() {
        return city2;
    }
    public String getCity3() {
        return city3;
    }
    public String getId() {
        return id;
    }
    public String getLiquidRemind() {
        return liquidRemind;
    }
    public String getProvince1() {
        return province1;
    }
    public String getProvince2() {
        return province2;
    }
    public String getProvince3() {
        return province3;
    }
    public String getReplaceRemind() {
        return replaceRemind;
    }
    public String getSmsRemind() {
        return smsRemind;
    }
    public String getTreatment() {
        return treatment;
    }
    public String getUserId() {
        return userId;
    }
    public String getVisitDate() {
        return visitDate;
    }
    public void setCity1(String city1) {
        this.city1 = city1;
    }
    public void setCity2(String city2) {
        this.city2 = city2;
    }
    public void setCity3(String city3) {
        this.city3 = city3;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setLiquidRemind(String liquidRemind) {
        this.liquidRemind = liquidRemind;
    }
    public void setProvince1(String province1) {
        this.province1 = province1;
    }
    public void setProvince2(String province2) {
        this.province2 = province2;
    }
    public void setProvince3(String province3) {
        this.province3 = province3;
    }
    public void setReplaceRemind(String replaceRemind) {
        this.replaceRemind = replaceRemind;
    }
    public void setSmsRemind(String smsRemind) {
        this.smsRemind = smsRemind;
    }
    public void setTreatment(String treatment) {
        this.treatment = treatment;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }
}
