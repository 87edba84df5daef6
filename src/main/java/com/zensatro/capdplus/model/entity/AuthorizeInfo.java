/*
 * Stores one record of doctor and hospital fields together with an authorization status, an id and
 * a message count, with a getter and setter for each and no validation.
 */
package com.zensatro.capdplus.model.entity;

/**
 * 术者绑定的医院和医生信息
 */

public class AuthorizeInfo {

    private String docJob;
    private String docHead;
    private String hospCode;
    private String hospName;
    /**
     * authStatus holds the numeric status and authStatStr a separate text form; the class does not
     * keep them in step, so setting one leaves the other unchanged.
     */
    private int authStatus;
    private String authStatStr;
    private String docCode;
    /**
     * Declared as long, so ids beyond the int range fit; it reads 0 until set.
     */
    private long authId;
    private int msgNum;
    private String docName;

    public long getAuthId() {
        return authId;
    }

    public String getAuthStatStr() {
        return authStatStr;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public String getDocCode() {
        return docCode;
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

    public int getMsgNum() {
        return msgNum;
    }

    public void setAuthId(long authId) {
        this.authId = authId;
    }

    public void setAuthStatStr(String authStatStr) {
        this.authStatStr = authStatStr;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public void setDocCode(String docCode) {
        this.docCode = docCode;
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

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    @Override
    public String toString() {
        // Lists every field except hospName, using the labels authStat and doctorCode for
        // authStatus and docCode; string fields are wrapped in single quotes and print as null
        // when unset.
        return "AuthorizeInfo{" +
                "authStat=" + authStatus +
                ", authStatStr='" + authStatStr + '\'' +
                ", doctorCode='" + docCode + '\'' +
                ", authId=" + authId +
                ", msgNum=" + msgNum +
                ", docName='" + docName + '\'' +
                ", docJob='" + docJob + '\'' +
                ", docHead='" + docHead + '\'' +
                ", hospCode='" + hospCode + '\'' +
                '}';
    }
}
