/*
 * Holds one doctor's details as plain strings plus one int field, with a getter and setter for
 * each field and no checks or defaults beyond Java's own. It implements Serializable without
 * declaring a serialVersionUID, so the runtime computes one from the class shape, and adding or
 * removing fields can stop older serialized objects from being read back.
 */
package com.zensatro.capdplus.model.entity;

import java.io.Serializable;

public class ReferralDoctorInfo implements Serializable{

    private String docHead;
    private String docName;
    private String hospCode;
    private String hospName;
    private String docJob;
    private String huCode;
    /**
     * canRemind is a primitive int, so an instance where it was never set reads as 0 rather than
     * null.
     */
    private int canRemind;

    public int getCanRemind() {
        return canRemind;
    }

    public String getDocHead() {
        return docHead;
    }

    public String getDocJob() {
        return docJob;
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

    public void setCanRemind(int canRemind) {
        this.canRemind = canRemind;
    }

    public void setDocHead(String docHead) {
        this.docHead = docHead;
    }

    public void setDocJob(String docJob) {
        this.docJob = docJob;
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
}
