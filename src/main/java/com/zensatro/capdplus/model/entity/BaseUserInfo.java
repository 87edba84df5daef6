/*
 * Serializable holder for a user's profile fields, device binding details and counters, with a
 * getter and setter per field and no logic between them.
 */
package com.zensatro.capdplus.model.entity;

import java.io.Serializable;

public class BaseUserInfo implements Serializable {
    private String deviceName;
    private String deviceSn;
    /**
     * The bind start time is kept as text and is not parsed into a date here.
     */
    private String bindStartTime;
    /**
     * isBind and isAuth are ints, not booleans, so callers compare them against numeric codes;
     * both read 0 until set.
     */
    private int isBind;
    private int isAuth;
    //术者编号
    private String userCode;
    //用户名
    private String name="";
    //手机号码
    private String phone="";
    //头像
    private String headUrl;
    //认证的医生数量
    private int authNum;
    //术次数量
    private int pdSetNum;
    /**
     * Plain int counter that reads 0 until set, as do authNum and pdSetNum.
     */
    private int revisitNum;


    public int getAuthNum() {
        return authNum;
    }

    public String getBindStartTime() {
        return bindStartTime;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public int getIsBind() {
        return isBind;
    }

    public String getName() {
        return name;
    }

    public int getPdSetNum() {
        return pdSetNum;
    }

    public String getPhone() {
        return phone;
    }

    public int getRevisitNum() {
        return revisitNum;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setAuthNum(int authNum) {
        this.authNum = authNum;
    }

    public void setBindStartTime(String bindStartTime) {
        this.bindStartTime = bindStartTime;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPdSetNum(int pdSetNum) {
        this.pdSetNum = pdSetNum;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRevisitNum(int revisitNum) {
        this.revisitNum = revisitNum;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
