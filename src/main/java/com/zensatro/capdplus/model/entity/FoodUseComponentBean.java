/*
 * Records one nutrient amount for a food: the nutrient's id, name, value and unit plus its own id
 * and a food id, all as strings behind plain accessors.
 */
package com.zensatro.capdplus.model.entity;

import java.io.Serializable;

/**
 * 食品用量
 */
public class FoodUseComponentBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Kept as text, so the amount is not parsed or range-checked here.
     */
    private String componentValue;	// 存入的营养成分值
    private String foodComponentId;	// 存入的营养成分id
    private String foodComponentName;	// 存入的营养成分名
    /**
     * Starts as an empty string instead of null, so a bean whose unit was never set returns ""
     * from the getter; passing null to the setter still stores null.
     */
    private String foodComponentUnit="" ;	// 存入的营养成分单位
    private String foodId;	// 存入的食品标签id
    private String id;	// 主键
    public String getComponentValue() {
        return componentValue;
    }

    public String getFoodComponentId() {
        return foodComponentId;
    }

    public String getFoodComponentName() {
        return foodComponentName;
    }

    public String getFoodComponentUnit() {
        return foodComponentUnit;
    }

    public String getFoodId() {
        return foodId;
    }

    public String getId() {
        return id;
    }

    public void setComponentValue(String componentValue) {
        this.componentValue = componentValue;
    }

    public void setFoodComponentId(String foodComponentId) {
        this.foodComponentId = foodComponentId;
    }

    public void setFoodComponentName(String foodComponentName) {
        this.foodComponentName = foodComponentName;
    }

    public void setFoodComponentUnit(String foodComponentUnit) {
        this.foodComponentUnit = foodComponentUnit;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public void setId(String id) {
        this.id = id;
    }
}
