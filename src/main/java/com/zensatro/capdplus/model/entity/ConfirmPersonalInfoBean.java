/*
 * Holds one person's confirmation record as plain fields: dates, contact numbers, doctor and
 * hospital details and several coded choices. Each value goes in through its setter and comes out
 * unchanged through the matching getter. No method validates, converts or links one field to
 * another. The class implements Serializable, so an instance can be written to a byte stream and
 * read back with all twenty-three fields.
 */
package com.zensatro.capdplus.model.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape. Adding,
 * removing or retyping a field makes instances serialized before that change unreadable.
 */
public class ConfirmPersonalInfoBean implements Serializable {

    private String appId;
    private String sex;
    /**
     * Dates such as birthday and pdStartDate are kept as raw Strings, and nothing here parses them
     * or checks their format.
     */
    private String birthday;
    private String address;
    private String pdStartDate;
    /**
     * The pdPipe coded choices use boxed Integer rather than int, so an unset value reads back as
     * null instead of 0. Callers that unbox them must check for null first or get a
     * NullPointerException.
     */
    private Integer pdPipeType;
    private Integer pdPipeMethod;
    private Integer pdPipeHistory;
    private Integer pdPipeDate;
    /**
     * Both history fields are free Strings with no length or format rule in this class.
     */
    private String primaryHistory;
    private String combinedHistory;
    private Integer pdPipePlace;
    private String phoneNum;
    /**
     * The underscore carries into the accessor names getFamilyPhone_1 and setFamilyPhone_1.
     * Renaming only one of the field, getter or setter makes them stop matching as a property
     * pair.
     */
    private String familyPhone_1;
    private String familyPhone_2;
    private String docName;
    /**
     * hospCode and hospName are set independently, and nothing keeps the name in step with the
     * code.
     */
    private String hospCode;
    private String hospName;
    private String docJob;
    /**
     * paymentMethod and education follow the same nullable Integer rule as the pdPipe fields.
     */
    private Integer paymentMethod;
    private Integer education;
    private String userName;
    private String huCode;

    /**
     * The getters and setters below are ordered alphabetically, not by field order. Each getter
     * returns the stored value as is.
     */
    public String getAddress() {
        return address;
    }

    public String getAppId() {
        return appId;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCombinedHistory() {
        return combinedHistory;
    }

    public String getDocJob() {
        return docJob;
    }

    public String getDocName() {
        return docName;
    }

    public Integer getEducation() {
        return education;
    }

    public String getFamilyPhone_1() {
        return familyPhone_1;
    }

    public String getFamilyPhone_2() {
        return familyPhone_2;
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

    public Integer getPaymentMethod() {
        return paymentMethod;
    }

    public Integer getPdPipeDate() {
        return pdPipeDate;
    }

    public Integer getPdPipeHistory() {
        return pdPipeHistory;
    }

    public Integer getPdPipeMethod() {
        return pdPipeMethod;
    }

    public Integer getPdPipePlace() {
        return pdPipePlace;
    }

    public Integer getPdPipeType() {
        return pdPipeType;
    }

    public String getPdStartDate() {
        return pdStartDate;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getPrimaryHistory() {
        return primaryHistory;
    }

    public String getSex() {
        return sex;
    }

    public String getUserName() {
        return userName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCombinedHistory(String combinedHistory) {
        this.combinedHistory = combinedHistory;
    }

    public void setDocJob(String docJob) {
        this.docJob = docJob;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setEducation(Integer education) {
        this.education = education;
    }

    public void setFamilyPhone_1(String familyPhone_1) {
        this.familyPhone_1 = familyPhone_1;
    }

    public void setFamilyPhone_2(String familyPhone_2) {
        this.familyPhone_2 = familyPhone_2;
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

    public void setPaymentMethod(Integer paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPdPipeDate(Integer pdPipeDate) {
        this.pdPipeDate = pdPipeDate;
    }

    public void setPdPipeHistory(Integer pdPipeHistory) {
        this.pdPipeHistory = pdPipeHistory;
    }

    public void setPdPipeMethod(Integer pdPipeMethod) {
        this.pdPipeMethod = pdPipeMethod;
    }

    public void setPdPipePlace(Integer pdPipePlace) {
        this.pdPipePlace = pdPipePlace;
    }

    public void setPdPipeType(Integer pdPipeType) {
        this.pdPipeType = pdPipeType;
    }

    public void setPdStartDate(String pdStartDate) {
        this.pdStartDate = pdStartDate;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setPrimaryHistory(String primaryHistory) {
        this.primaryHistory = primaryHistory;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


}
