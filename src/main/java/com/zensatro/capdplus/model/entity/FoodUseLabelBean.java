/*
 * Links a food to one of its labels with a usage description; FoodBean holds a list of these, and
 * each field is stored and returned unchanged by its accessor.
 */
package com.zensatro.capdplus.model.entity;

import java.io.Serializable;

public class FoodUseLabelBean implements Serializable {
    /**
     * Fixed version id so serialized copies stay readable while the fields remain compatible.
     */
    private static final long serialVersionUID = 1L;
    private String description;	// 食品标签的食用说明
    private String foodId;	// 存入食品id
    /**
     * Both ids are plain strings; nothing here checks that they refer to an existing food or
     * label.
     */
    private String foodLabelId;	// 存入食品标签的id(主要是供腹透食材使用)
    private String foodLabelName;	// 存入食品标签名
    private String id;	// 主键
    public String getDescription() {
        return description;
    }

    public String getFoodId() {
        return foodId;
    }

    public String getFoodLabelId() {
        return foodLabelId;
    }

    public String getFoodLabelName() {
        return foodLabelName;
    }

    public String getId() {
        return id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public void setFoodLabelId(String foodLabelId) {
        this.foodLabelId = foodLabelId;
    }

    public void setFoodLabelName(String foodLabelName) {
        this.foodLabelName = foodLabelName;
    }

    public void setId(String id) {
        this.id = id;
    }
}
