/*
 * Holds one relation entry, made of a code, a display name and a phone number, all Strings stored
 * and returned unchanged.
 */
package com.zensatro.capdplus.model.entity;

public class FamilyAccountListBean {
    /**
     * relationCode is a String, so codes compare as text, not as numbers.
     */
    private String relationCode;//: 2,
    private String relationName;//: "母亲",
    private String relationPhone;

    public String getRelationCode() {
        return relationCode;
    }

    public String getRelationName() {
        return relationName;
    }

    public String getRelationPhone() {
        return relationPhone;
    }

    public void setRelationCode(String relationCode) {
        this.relationCode = relationCode;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }

    public void setRelationPhone(String relationPhone) {
        this.relationPhone = relationPhone;
    }
}
