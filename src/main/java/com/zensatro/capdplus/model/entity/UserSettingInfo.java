/*
 * Read-only snapshot of the user's profile settings: personal and contact details, the head photo
 * URL, the catheter placement and the dialysis start date.
 */
package com.zensatro.capdplus.model.entity;

/**
 * 用户设置信息
 */
public class UserSettingInfo {
    private String name;
    /**
     * An Integer rather than an int, so a missing sex stays null instead of 0. Check it before
     * unboxing.
     */
    private Integer sex;
    private String birthday;
    private String phone;
    private String headUrl;
    /**
     * Height is text, not a number.
     */
    private String height;
    private String education;
    private String email;
    private String address;
    private String pdPipePlace;
    private String pdStartDate;

    public String getName() {
        return name;
    }

    public Integer getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getHeight() {
        return height;
    }

    public String getEducation() {
        return education;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getPdPipePlace() {
        return pdPipePlace;
    }

    public String getPdStartDate() {
        return pdStartDate;
    }
}
