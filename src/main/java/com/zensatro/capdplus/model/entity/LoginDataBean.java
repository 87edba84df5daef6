/*
 * Carries login data: the access token, captcha, phone and user identifiers, a list of disclaimer
 * codes and several numeric type fields. Every accessor stores or returns its value unchanged, and
 * no field has a default other than Java's own.
 */
package com.zensatro.capdplus.model.entity;

import java.util.List;

public class LoginDataBean {
        /**
         * Kept as a plain string; this bean does not expire, validate or hide it.
         */
        private String accessToken;
        private String captcha;
        /**
         * Stored by reference; the getter returns the same list, and it stays null unless a list
         * is set.
         */
        private List<String> disclaimerCodeList;
        /**
         * Integer rather than int, so it can be null when not provided, unlike the int fields
         * below which read as 0 when unset.
         */
        private Integer isRelation;
        private String  phone;
        private int registerSource;
        private int type;
        private String userCode;
        private String userId;
        private int userType;

        public String getAccessToken() {
                return accessToken;
        }

        public String getCaptcha() {
                return captcha;
        }

        public List<String> getDisclaimerCodeList() {
                return disclaimerCodeList;
        }

        /**
         * May return null; unboxing it into an int throws a NullPointerException.
         */
        public Integer getIsRelation() {
                return isRelation;
        }

    public String getPhone() {
        return phone;
    }

    public int getRegisterSource() {
        return registerSource;
    }

    public int getType() {
                return type;
        }

        public String getUserCode() {
                return userCode;
        }

        public String getUserId() {
                return userId;
        }

        public int getUserType() {
                return userType;
        }

        public void setAccessToken(String accessToken) {
                this.accessToken = accessToken;
        }

        public void setCaptcha(String captcha) {
                this.captcha = captcha;
        }

        public void setDisclaimerCodeList(List<String> disclaimerCodeList) {
                this.disclaimerCodeList = disclaimerCodeList;
        }

        public void setIsRelation(Integer isRelation) {
                this.isRelation = isRelation;
        }

        public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegisterSource(int registerSource) {
        this.registerSource = registerSource;
    }

    public void setType(int type) {
                this.type = type;
        }

        public void setUserCode(String userCode) {
                this.userCode = userCode;
        }

        public void setUserId(String userId) {
                this.userId = userId;
        }

        public void setUserType(int userType) {
                this.userType = userType;
        }

}
