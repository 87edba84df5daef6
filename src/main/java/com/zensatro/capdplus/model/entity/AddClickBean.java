/*
 * Holds four integer values, each with a plain getter and setter; all read 0 until set, and the
 * class applies no checks to them.
 */
package com.zensatro.capdplus.model.entity;

public class AddClickBean {
    private int id;
    private int refId;
    private int operaType;
    private int clickOrPlay;

    public int getClickOrPlay() {
        return clickOrPlay;
    }

    public int getId() {
        return id;
    }

    public int getOperaType() {
        return operaType;
    }

    public int getRefId() {
        return refId;
    }

    public void setClickOrPlay(int clickOrPlay) {
        this.clickOrPlay = clickOrPlay;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOperaType(int operaType) {
        this.operaType = operaType;
    }

    public void setRefId(int refId) {
        this.refId = refId;
    }
}
