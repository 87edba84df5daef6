/*
 * Carries the fields that describe one app version, as a plain holder with a getter and setter per
 * field and no logic. Every numeric field uses a wrapper type, so a value that was never set reads
 * as null rather than 0. Callers that unbox versionCode, versionType, fileSize or isMust must
 * check for null first.
 */
package com.zensatro.capdplus.model.entity;

import java.util.Date;

public class AppVersionBean {
    private Integer id;
    private Integer versionCode;
    private String versionName;
    private String changes;
    /**
     * publishedDate is kept as unparsed text while createTime is a Date, so the two need different
     * handling when they are compared or formatted.
     */
    private String publishedDate;
    private String appName;
    private String url;
    private Integer versionType;
    /**
     * Stored as a Double, so it can hold a fractional size; this class fixes no unit for it.
     */
    private Double fileSize;
    private Date createTime;
    private Integer isMust;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getChanges() {
        return changes;
    }

    public void setChanges(String changes) {
        this.changes = changes;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getVersionType() {
        return versionType;
    }

    public void setVersionType(Integer versionType) {
        this.versionType = versionType;
    }

    public Double getFileSize() {
        return fileSize;
    }

    public void setFileSize(Double fileSize) {
        this.fileSize = fileSize;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getIsMust() {
        return isMust;
    }

    public void setIsMust(Integer isMust) {
        this.isMust = isMust;
    }

}
