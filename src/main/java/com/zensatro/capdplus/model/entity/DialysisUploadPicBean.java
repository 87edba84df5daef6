/*
 * Pairs a picture id with its URL as two Strings. Both start null and are stored and returned
 * unchanged, with no check on the URL format.
 */
package com.zensatro.capdplus.model.entity;

public class DialysisUploadPicBean {
    private String picId;
    private String picUrl;

    public String getPicId() {
        return picId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
