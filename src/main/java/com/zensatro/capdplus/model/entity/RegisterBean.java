/*
 * Holds account fields tied to registration: id, phone, name, sex and occupation codes,
 * registration time, app, platform and product identifiers, two string label lists and an access
 * token. It is a mutable holder with one getter and setter per field and no logic. Unlike several
 * neighbouring entities it does not implement Serializable, so it cannot go through Java
 * serialization as it stands.
 */
package com.zensatro.capdplus.model.entity;

import java.util.List;

public class RegisterBean {

    private String id;
    private String phone;
    private String name;
    /**
     * sex and occupation are int codes that read 0 when never set; no mapping of values to
     * meanings lives in this class.
     */
    private int sex;
    private int occupation;
    /**
     * registerTime is kept as a String, so no format or time zone is checked here.
     */
    private String registerTime;
    private String appId;
    private String appName;
    private String platformId;
    private String productId;
    private String productName;
    /**
     * Both list setters store the caller's list reference, so later changes the caller makes to
     * that list show through the getters, and a list never set stays null.
     */
    private List<String> useProductLables;
    private List<String> actionLabs;
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public List<String> getActionLabs() {
        return actionLabs;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOccupation() {
        return occupation;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public int getSex() {
        return sex;
    }

    public List<String> getUseProductLables() {
        return useProductLables;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setActionLabs(List<String> actionLabs) {
        this.actionLabs = actionLabs;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOccupation(int occupation) {
        this.occupation = occupation;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUseProductLables(List<String> useProductLables) {
        this.useProductLables = useProductLables;
    }
}
