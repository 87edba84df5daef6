/*
 * Holds one doctor profile: codes, name, job, photo link, phone, hospital, sex and two status
 * ints. Every accessor stores or returns its value unchanged. The class is Serializable, so a
 * profile can be written to a byte stream and read back.
 */
package com.zensatro.capdplus.model.entity;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, the runtime derives one from the fields. Changing the
 * fields breaks reading instances serialized before the change.
 */
public class DoctorInfo implements Serializable {
    private String doctorCode = "";//医生code
    private String docName = "";
    private String job = "";//":"4",
    private String headUrl = "";//":null,
    private String phone = "";
    /**
     * hospCode and sex have no initializer and start null, while most other Strings start empty,
     * so callers must null-check these two.
     */
    private String hospCode;//":1018,
    private String hospitalName = "";
    private String sex;//1,
    private int canAuth;//同意云平台免责声明
    /**
     * As an int, authStatus is 0 on a new instance, which matches the first listed state until a
     * real value is set; canAuth likewise starts at 0.
     */
    private int authStatus;//审核结果 0待审核 1审核通过 2不通过

    public int getAuthStatus() {
        return authStatus;
    }

    public int getCanAuth() {
        return canAuth;
    }

    public String getDocName() {
        return docName;
    }

    public String getDoctorCode() {
        return doctorCode;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getHospCode() {
        return hospCode;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getJob() {
        return job;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public void setCanAuth(int canAuth) {
        this.canAuth = canAuth;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setHospCode(String hospCode) {
        this.hospCode = hospCode;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
