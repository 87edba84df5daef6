/*
 * Pairs a tag string and an int remarkType with a list of picture names, each wrapped in the
 * nested TagPicListBean that holds a single tagPic string.
 */
package com.zensatro.capdplus.model.entity;

import java.util.List;

public class WeeklySummaryBean {

    private String tag;
    private int remarkType;
    /**
     * tagPicList is stored by reference and starts as null, so code that iterates it must check
     * for null first.
     */
    private List<TagPicListBean> tagPicList;

    public int getRemarkType() {
        return remarkType;
    }

    public String getTag() {
        return tag;
    }

    public List<TagPicListBean> getTagPicList() {
        return tagPicList;
    }

    public void setRemarkType(int remarkType) {
        this.remarkType = remarkType;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTagPicList(List<TagPicListBean> tagPicList) {
        this.tagPicList = tagPicList;
    }

    /**
     * Being static, this nested class can be created without an enclosing WeeklySummaryBean
     * instance.
     */
    public static class TagPicListBean {

        private String tagPic;

        public String getTagPic() {
            return tagPic;
        }

        public void setTagPic(String tagPic) {
            this.tagPic = tagPic;
        }
    }
}
