/*
 * Carries a user profile update: contact and address details, birthday and entry date as strings,
 * hospital and medicine selections, and a few numeric codes. Each setter stores its argument
 * unchanged and each getter returns the stored field; nothing is validated or converted.
 */
package com.zensatro.capdplus.model.entity;

public class ModifyUserBean {

    private String address;
    private String addressArea;
    private String appId;
    /**
     * Dates are plain strings; no format is checked.
     */
    private String birthday;
    private String buyingMedicine;
    private String followUpHospital;
    private String inDate;
    private String name;
    private String phone;
    private String province;
    /**
     * Primitive ints read as 0 when never set, so a zero here cannot be told apart from an unset
     * value.
     */
    private int registerSource;
    private int sex;
    private String  buyingMedicineName;
    /**
     * Boxed Integer, so it stays null until set, unlike registerSource and sex.
     */
    private Integer education;
    private String email;
    /**
     * Height is text, not a number, so no unit or range is applied here.
     */
    private String height;
    /**
     * Boxed like education; it stays null until its setter is called.
     */
    private Integer pdPipePlace;

    public String getAddress() {
        return address;
    }

    public String getAddressArea() {
        return addressArea;
    }

    public String getAppId() {
        return appId;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBuyingMedicine() {
        return buyingMedicine;
    }

    public String getBuyingMedicineName() {
        return buyingMedicineName;
    }

    public String getFollowUpHospital() {
        return followUpHospital;
    }

    public String getInDate() {
        return inDate;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public int getRegisterSource() {
        return registerSource;
    }

    public int getSex() {
        return sex;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressArea(String addressArea) {
        this.addressArea = addressArea;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBuyingMedicine(String buyingMedicine) {
        this.buyingMedicine = buyingMedicine;
    }

    public void setBuyingMedicineName(String buyingMedicineName) {
        this.buyingMedicineName = buyingMedicineName;
    }

    public void setFollowUpHospital(String followUpHospital) {
        this.followUpHospital = followUpHospital;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Any int is stored as the registration source; no allowed set is checked.
     */
    public void setRegisterSource(int registerSource) {
        this.registerSource = registerSource;
    }

    /**
     * Accepts any int; no set of allowed codes is enforced.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Stores the value as given, including null.
     */
    public void setEducation(Integer education) {
        this.education = education;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setPdPipePlace(Integer pdPipePlace) {
        this.pdPipePlace = pdPipePlace;
    }
}
