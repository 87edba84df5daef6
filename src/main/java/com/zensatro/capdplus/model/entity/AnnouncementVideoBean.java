/*
 * Read-only holder for an announcement video: its id, the refId it points to, a title and the
 * video URL. It has getters only, with no setters or value constructor.
 */
package com.zensatro.capdplus.model.entity;

/**
 * 公告视频
 */
public class AnnouncementVideoBean {
    private int id;
    private int refId;
    private String title;
    private String videoUrl;

    public int getId() {
        return id;
    }

    public int getRefId() {
        return refId;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
