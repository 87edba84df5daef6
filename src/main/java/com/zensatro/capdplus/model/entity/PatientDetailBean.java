/*
 * Holds one patient's profile as a flat set of private fields, each read and written through a
 * plain getter and setter pair with no checks, conversion or derived values. Most values,
 * including times, flags such as isScan or isTest, and ids, are kept as String. Status-like and
 * count-like values such as status, userRole and registerStep are ints. A new instance starts with
 * every String null and every int 0, so a reader cannot tell an unset int from a stored 0. The
 * class declares no constructor, equals, hashCode or toString, so it uses Object's identity-based
 * versions.
 */
package com.zensatro.capdplus.model.entity;

/**
 * Unlike PdQuestionBean, RecordsBean and the other Serializable beans in this package, this class
 * does not implement Serializable, so passing it to ObjectOutputStream.writeObject throws
 * NotSerializableException.
 */
public class PatientDetailBean {
    /**
     * address and addressArea are independent strings, and nothing keeps one in step with the
     * other.
     */
    private String address;
    private String addressArea;
    private String appId;
    /**
     * A String, so a status check must compare text with equals rather than ==, and must allow for
     * null.
     */
    private String appealStatus;
    /**
     * Kept as unparsed text in whatever format the setter was given; any age or date arithmetic
     * must parse it first.
     */
    private String birthday;
    /**
     * buyingMedicine and buyingMedicineName are set separately, and changing one does not update
     * the other; the same holds for followUpHospital and followUpHospitalName.
     */
    private String buyingMedicine;
    private String buyingMedicineName;
    /**
     * An int, so it reads 0 both when never set and when set to 0.
     */
    private int cancelPermission;
    private String firstRegisterRole;
    private String followUpHospital;
    private String followUpHospitalName;
    private String imeiNumber;
    /**
     * Kept as text like the other times in this class, so comparing two of these values orders
     * them as strings, not as dates.
     */
    private String inDate;
    private String inHospital;
    private String intubationHospitalName;
    /**
     * These is-prefixed flags are Strings rather than booleans, so null, empty text and any other
     * text are all possible, and callers decide how to treat each.
     */
    private String isAttention;
    private String isMatch;
    private String isScan;
    private String isSend;
    private String isTest;
    private String openId;
    /**
     * patientId, userId and userCode are three separate strings, and nothing here links or checks
     * them against each other.
     */
    private String patientId;
    //患者手机型号
    private String phoneModel;
    private String phoneNum;
    private String platformId;
    private String province;
    private String pushToken;
    private String registerPlace;
    private String registerRole;
    private String registerRoleStatus;
    /**
     * registerSource and registerStep are ints and default to 0 when never set.
     */
    private int registerSource;
    private int registerStep;
    private String registerTime;
    private String scanTime;
    /**
     * status and syncStatus are separate ints; setting one does not touch the other.
     */
    private int status;
    private String subscribe;
    private int syncStatus;
    /**
     * Exposed as getSysOS and setSysOS, matching the field name exactly.
     */
    private String sysOS;
    private String unionId;
    private String unsubscribeTime;
    private String updateTime;
    private String userCode;
    private String userId;
    private String userName;
    /**
     * userRole, userSex and userType are ints, so any value, including negatives, is stored as
     * given.
     */
    private int userRole;
    private int userSex;
    private int userType;
    private String usingBaxPeritoneal;
    private String vendor;
    /**
     * versionCode is a String, so comparing two codes orders them as text: "10" sorts before "9".
     * Parse them to numbers before comparing.
     */
    private String versionCode;
    private String versionName;


    /**
     * Getters return each field as stored; a String getter may return null, and an int getter
     * returns 0 when the field was never set.
     */
    public String getAddress() {
        return address;
    }

    public String getAddressArea() {
        return addressArea;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppealStatus() {
        return appealStatus;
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

    public int getCancelPermission() {
        return cancelPermission;
    }

    public String getFirstRegisterRole() {
        return firstRegisterRole;
    }

    public String getFollowUpHospital() {
        return followUpHospital;
    }

    public String getFollowUpHospitalName() {
        return followUpHospitalName;
    }

    public String getImeiNumber() {
        return imeiNumber;
    }

    public String getInDate() {
        return inDate;
    }

    public String getInHospital() {
        return inHospital;
    }

    public String getIntubationHospitalName() {
        return intubationHospitalName;
    }

    /**
     * Despite the is-prefixed name, this returns a String, so a JavaBeans tool sees a String
     * property named isAttention, not a boolean.
     */
    public String getIsAttention() {
        return isAttention;
    }

    public String getIsMatch() {
        return isMatch;
    }

    public String getIsScan() {
        return isScan;
    }

    public String getIsSend() {
        return isSend;
    }

    public String getIsTest() {
        return isTest;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getProvince() {
        return province;
    }

    public String getPushToken() {
        return pushToken;
    }

    public String getRegisterPlace() {
        return registerPlace;
    }

    public String getRegisterRole() {
        return registerRole;
    }

    public String getRegisterRoleStatus() {
        return registerRoleStatus;
    }

    public int getRegisterSource() {
        return registerSource;
    }

    public int getRegisterStep() {
        return registerStep;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public String getScanTime() {
        return scanTime;
    }

    public int getStatus() {
        return status;
    }

    public String getSubscribe() {
        return subscribe;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public String getSysOS() {
        return sysOS;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getUnsubscribeTime() {
        return unsubscribeTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserRole() {
        return userRole;
    }

    public int getUserSex() {
        return userSex;
    }

    public int getUserType() {
        return userType;
    }

    public String getUsingBaxPeritoneal() {
        return usingBaxPeritoneal;
    }

    public String getVendor() {
        return vendor;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Setters store the argument unchanged, including null, with no trimming, format checks or
     * range checks.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressArea(String addressArea) {
        this.addressArea = addressArea;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppealStatus(String appealStatus) {
        this.appealStatus = appealStatus;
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

    public void setCancelPermission(int cancelPermission) {
        this.cancelPermission = cancelPermission;
    }

    public void setFirstRegisterRole(String firstRegisterRole) {
        this.firstRegisterRole = firstRegisterRole;
    }

    public void setFollowUpHospital(String followUpHospital) {
        this.followUpHospital = followUpHospital;
    }

    public void setFollowUpHospitalName(String followUpHospitalName) {
        this.followUpHospitalName = followUpHospitalName;
    }

    public void setImeiNumber(String imeiNumber) {
        this.imeiNumber = imeiNumber;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public void setInHospital(String inHospital) {
        this.inHospital = inHospital;
    }

    public void setIntubationHospitalName(String intubationHospitalName) {
        this.intubationHospitalName = intubationHospitalName;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public void setIsMatch(String isMatch) {
        this.isMatch = isMatch;
    }

    public void setIsScan(String isScan) {
        this.isScan = isScan;
    }

    public void setIsSend(String isSend) {
        this.isSend = isSend;
    }

    public void setIsTest(String isTest) {
        this.isTest = isTest;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public void setRegisterPlace(String registerPlace) {
        this.registerPlace = registerPlace;
    }

    public void setRegisterRole(String registerRole) {
        this.registerRole = registerRole;
    }

    public void setRegisterRoleStatus(String registerRoleStatus) {
        this.registerRoleStatus = registerRoleStatus;
    }

    /**
     * Accepts any int; nothing limits the range.
     */
    public void setRegisterSource(int registerSource) {
        this.registerSource = registerSource;
    }

    public void setRegisterStep(int registerStep) {
        this.registerStep = registerStep;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setScanTime(String scanTime) {
        this.scanTime = scanTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubscribe(String subscribe) {
        this.subscribe = subscribe;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    public void setSysOS(String sysOS) {
        this.sysOS = sysOS;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUnsubscribeTime(String unsubscribeTime) {
        this.unsubscribeTime = unsubscribeTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }

    /**
     * Stores the int as given; nothing maps it to named values.
     */
    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setUsingBaxPeritoneal(String usingBaxPeritoneal) {
        this.usingBaxPeritoneal = usingBaxPeritoneal;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
