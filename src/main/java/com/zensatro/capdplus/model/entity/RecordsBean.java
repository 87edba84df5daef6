/*
 * Holds one record with a name, cover and video URLs, a read flag and audit fields, plus a list of
 * ListBean entries, each carrying lecturer details and a forumId. Both classes implement
 * Serializable without declaring serialVersionUID, so the JVM computes one from the class shape.
 * Adding or removing a field therefore changes that value, and data serialized earlier then fails
 * to load. ListBean is a static nested class, so it can be created without an outer RecordsBean,
 * unlike the inner classes of PaperDetailBean.
 */
package com.zensatro.capdplus.model.entity;

import java.io.Serializable;
import java.util.List;

public class RecordsBean implements Serializable {

    private String coverUrl;
    private String createId;
    private String createTime;
    /**
     * An int here, while PdQuestionBean uses Integer; an unset value reads 0, the same as a stored
     * 0.
     */
    private int deleteStatus;
    private String id;
    /**
     * An int flag, not a boolean. Its accessors are getIsRead and setIsRead, so a JavaBeans tool
     * sees an int property named isRead.
     */
    private int isRead;
    private String modifyId;
    private String modifyTime;
    private String name;
    private String videoUrl;
    /**
     * Null until set. getList returns the stored reference, so changes made through it change this
     * bean. Serialization needs each element to be Serializable, which ListBean is.
     */
    private List<ListBean> list;

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getModifyId() {
        return modifyId;
    }

    public void setModifyId(String modifyId) {
        this.modifyId = modifyId;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so new RecordsBean.ListBean() works on its own and holds no hidden reference to a
     * RecordsBean. An entry does not point back to the RecordsBean whose list contains it.
     */
    public static class ListBean  implements Serializable{

        private String createId;
        private String createTime;
        /**
         * An int, so it reads 0 when never set.
         */
        private int deleteStatus;
        /**
         * Kept as a String; nothing here links it to RecordsBean.id or checks its value.
         */
        private String forumId;
        private String id;
        /**
         * The lecturer head URL, hospital name and name are independent Strings, each null until
         * set.
         */
        private String lecturerHeadUrl;
        private String lecturerHospitalName;
        private String lecturerName;
        private String modifyId;
        private String modifyTime;

        public String getCreateId() {
            return createId;
        }

        public void setCreateId(String createId) {
            this.createId = createId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getDeleteStatus() {
            return deleteStatus;
        }

        public void setDeleteStatus(int deleteStatus) {
            this.deleteStatus = deleteStatus;
        }

        public String getForumId() {
            return forumId;
        }

        public void setForumId(String forumId) {
            this.forumId = forumId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLecturerHeadUrl() {
            return lecturerHeadUrl;
        }

        public void setLecturerHeadUrl(String lecturerHeadUrl) {
            this.lecturerHeadUrl = lecturerHeadUrl;
        }

        public String getLecturerHospitalName() {
            return lecturerHospitalName;
        }

        public void setLecturerHospitalName(String lecturerHospitalName) {
            this.lecturerHospitalName = lecturerHospitalName;
        }

        public String getLecturerName() {
            return lecturerName;
        }

        public void setLecturerName(String lecturerName) {
            this.lecturerName = lecturerName;
        }

        public String getModifyId() {
            return modifyId;
        }

        public void setModifyId(String modifyId) {
            this.modifyId = modifyId;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }
    }
}
