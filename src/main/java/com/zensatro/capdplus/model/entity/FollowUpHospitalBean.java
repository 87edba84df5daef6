/*
 * Holds one follow-up hospital's location, codes, configuration and status flags as a serializable
 * bean. Every instance field is read and written through a matching getter and setter that store
 * the value unchanged, with no validation.
 */
package com.zensatro.capdplus.model.entity;

import java.io.Serializable;

/**
 * 随访医院基本参数和状态
 */

public class FollowUpHospitalBean implements Serializable {

    /**
     * Fixed version id, so serialized copies stay readable across builds as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 1L;
    private String city;	// 城市
    private String sender;	// 创建者
    private String createTime;	// 创建时间
    private String district;	// 区
    private String hospBaxterCode;	// 医院编码
    private String hospCode;	// 新的随访平台的医院id
    /**
     * Primitive int, so a missing id reads as 0 rather than null.
     */
    private int hospId;	// 主键id
    private String hospName;	// 医院名称
    /**
     * Being an int, this reads as 0 until set; the bean only stores the number of days and does
     * not apply the overdue rule itself.
     */
    private int hospPdTime;	// 医院配置允许的PD超期时间，如果配置1，则第二天才会显示为超期，如果配置2，则第三天才会显示为超期
    private int cureStatus;	// 随访状态
    private int isNeedAlarm;	// 是否高风险
    private int isNeedVisit;	// 是否需要随访
    private int patientStat;	// 患者数
    private String province;	// 省
    /**
     * The int starts at 0, which matches none of the codes 1, 2 or 3, so a bean never given a
     * status can be told apart from an added, managed or paused hospital.
     */
    private int status;	// 1-已添加, 2-已管理, 3-暂停管理
    private String syncCode;	// 主库中的同步业务模块的病人的id
    private int isInited;   // 是否为新医院 1为新 0为老
    /**
     * Likewise starts at 0, outside the 1 and 2 codes, until set explicitly.
     */
    private int isEncryption;//house_project_hosp表 hospBaxterCode的加密字段 1为未加密 2为加密




    public String getCity() {
        return city;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCureStatus() {
        return cureStatus;
    }

    public String getDistrict() {
        return district;
    }

    public String getHospBaxterCode() {
        return hospBaxterCode;
    }

    public String getHospCode() {
        return hospCode;
    }

    public int getHospId() {
        return hospId;
    }

    public String getHospName() {
        return hospName;
    }

    public int getHospPdTime() {
        return hospPdTime;
    }

    public int getIsEncryption() {
        return isEncryption;
    }

    public int getIsInited() {
        return isInited;
    }

    public int getIsNeedAlarm() {
        return isNeedAlarm;
    }

    public int getIsNeedVisit() {
        return isNeedVisit;
    }

    public int getPatientStat() {
        return patientStat;
    }

    public String getProvince() {
        return province;
    }

    public String getSender() {
        return sender;
    }

    public int getStatus() {
        return status;
    }

    public String getSyncCode() {
        return syncCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCureStatus(int cureStatus) {
        this.cureStatus = cureStatus;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setHospBaxterCode(String hospBaxterCode) {
        this.hospBaxterCode = hospBaxterCode;
    }

    public void setHospCode(String hospCode) {
        this.hospCode = hospCode;
    }

    public void setHospId(int hospId) {
        this.hospId = hospId;
    }

    public void setHospName(String hospName) {
        this.hospName = hospName;
    }

    public void setHospPdTime(int hospPdTime) {
        this.hospPdTime = hospPdTime;
    }

    /**
     * Stores the flag as given; values other than 1 or 2 are not rejected.
     */
    public void setIsEncryption(int isEncryption) {
        this.isEncryption = isEncryption;
    }

    public void setIsInited(int isInited) {
        this.isInited = isInited;
    }

    public void setIsNeedAlarm(int isNeedAlarm) {
        this.isNeedAlarm = isNeedAlarm;
    }

    public void setIsNeedVisit(int isNeedVisit) {
        this.isNeedVisit = isNeedVisit;
    }

    public void setPatientStat(int patientStat) {
        this.patientStat = patientStat;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    /**
     * Accepts any int; nothing here restricts it to 1, 2 or 3.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setSyncCode(String syncCode) {
        this.syncCode = syncCode;
    }
}
