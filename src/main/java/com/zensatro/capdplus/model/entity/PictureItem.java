/*
 * Pairs a picture URL with a tags string; both are plain nullable Strings with no parsing, and the
 * class is not Serializable.
 */
package com.zensatro.capdplus.model.entity;

public class PictureItem {
    private String tags;
    private String picUrl;

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
