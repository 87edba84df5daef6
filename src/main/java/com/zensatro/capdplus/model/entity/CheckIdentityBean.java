/*
 * Holds five boolean flags and two strings, each with a getter and setter; the flags use
 * is-prefixed getters and read false until set.
 */
package com.zensatro.capdplus.model.entity;

public class CheckIdentityBean {
    private boolean charInfo;
    private boolean prob;
    private boolean rotate;
    private boolean sortPage;
    private boolean table;

    private String img;
    /**
     * url starts as an empty string, so getUrl returns "" rather than null until it is set, while
     * img has no default and reads null.
     */
    private String url = "";

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCharInfo() {
        return charInfo;
    }

    public boolean isProb() {
        return prob;
    }

    public boolean isRotate() {
        return rotate;
    }

    public boolean isSortPage() {
        return sortPage;
    }

    public boolean isTable() {
        return table;
    }

    public void setCharInfo(boolean charInfo) {
        this.charInfo = charInfo;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setProb(boolean prob) {
        this.prob = prob;
    }

    public void setRotate(boolean rotate) {
        this.rotate = rotate;
    }

    public void setSortPage(boolean sortPage) {
        this.sortPage = sortPage;
    }

    public void setTable(boolean table) {
        this.table = table;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
