/*
 * Serializable holder of one record's ids, timestamps, url and counters, with a getter and setter
 * per field and no logic between them.
 */
package com.zensatro.capdplus.model.entity;

import java.io.Serializable;

public class CheckinBean implements Serializable{
    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds as long as the
     * field layout stays compatible.
     */
    private static final long serialVersionUID =1L;

    private String id;
    private String modifyId;
    /**
     * Every timestamp is stored as text, so parsing and ordering are left to callers.
     */
    private String modifyTime;
    private String createId;
    private String createTime;
    private String publishTime;
    private String url;

    /**
     * deleteStatus is an Integer and may be null, while likeNums, liked and shareNums are
     * primitives that read 0 until set.
     */
    private Integer deleteStatus;
    private int likeNums;
    /**
     * liked is an int rather than a boolean, so its meaning depends on the numeric codes callers
     * use; setting it does not change likeNums.
     */
    private int liked;
    private int shareNums;

    public String getCreateId() {
        return createId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getDeleteStatus() {
        return deleteStatus;
    }

    public String getId() {
        return id;
    }

    public int getLikeNums() {
        return likeNums;
    }

    public int getLiked() {
        return liked;
    }

    public String getModifyId() {
        return modifyId;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getShareNums() {
        return shareNums;
    }

    public String getUrl() {
        return url;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleteStatus(Integer deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikeNums(int likeNums) {
        this.likeNums = likeNums;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public void setModifyId(String modifyId) {
        this.modifyId = modifyId;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setShareNums(int shareNums) {
        this.shareNums = shareNums;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
