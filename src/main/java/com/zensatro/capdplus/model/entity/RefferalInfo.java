/*
 * Carries one revisit plan record: plan time, period, doctor, hospital, reminder settings and a
 * status, all as strings except two int fields. Values go in and out only through paired
 * accessors, with no parsing or validation, and toString prints every field. Like the doctor
 * class, it is Serializable with a runtime-computed serialVersionUID, so changing the field list
 * affects reading of older serialized forms.
 */
package com.zensatro.capdplus.model.entity;

import java.io.Serializable;

public class RefferalInfo implements Serializable{

    private String revistPlanTime;
    private String period;
    private String docName;
    /**
     * remindTime starts as an empty string rather than null, so a fresh instance reports "" here;
     * a setter call with null still stores null.
     */
    private String remindTime="";
    /**
     * isNeedRemind and revisitSta are primitive ints and read 0 when never set, so an unset value
     * looks the same as an explicit 0.
     */
    private int isNeedRemind;
    private String docCode;
    private String hospCode;
    private String hospName;
    private String huCode;
    private int revisitSta;

    public String getDocCode() {
        return docCode;
    }

    public String getDocName() {
        return docName;
    }

    public String getHospCode() {
        return hospCode;
    }

    public String getHospName() {
        return hospName;
    }

    public String getHuCode() {
        return huCode;
    }

    public int getIsNeedRemind() {
        return isNeedRemind;
    }

    public String getPeriod() {
        return period;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public int getRevisitSta() {
        return revisitSta;
    }

    public String getRevistPlanTime() {
        return revistPlanTime;
    }

    public void setDocCode(String docCode) {
        this.docCode = docCode;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setHospCode(String hospCode) {
        this.hospCode = hospCode;
    }

    public void setHospName(String hospName) {
        this.hospName = hospName;
    }

    public void setHuCode(String huCode) {
        this.huCode = huCode;
    }

    public void setIsNeedRemind(int isNeedRemind) {
        this.isNeedRemind = isNeedRemind;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public void setRevisitSta(int revisitSta) {
        this.revisitSta = revisitSta;
    }

    public void setRevistPlanTime(String revistPlanTime) {
        this.revistPlanTime = revistPlanTime;
    }

    /**
     * Fields appear in declaration order; revisitSta is an int yet is wrapped in quotes like the
     * strings, so a value of 2 prints as revisitSta='2', and a null string prints as 'null' inside
     * its quotes.
     */
    @Override
    public String toString() {
        return "RefferalInfo{" +
                "revistPlanTime='" + revistPlanTime + '\'' +
                ", period='" + period + '\'' +
                ", docName='" + docName + '\'' +
                ", remindTime='" + remindTime + '\'' +
                ", isNeedRemind=" + isNeedRemind +
                ", docCode='" + docCode + '\'' +
                ", hospCode='" + hospCode + '\'' +
                ", hospName='" + hospName + '\'' +
                ", huCode='" + huCode + '\'' +
                ", revisitSta='" + revisitSta + '\'' +
                '}';
    }
}
