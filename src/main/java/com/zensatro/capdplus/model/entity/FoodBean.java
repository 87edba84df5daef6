/*
 * Describes one food entry: text fields for name, cooking notes and image paths, plus two lists
 * that attach nutrient amounts and label usage notes to it. All methods are plain accessors that
 * store and return values as given, and the class is serializable together with its nested
 * FoodUseComponentBean and FoodUseLabelBean elements.
 */
package com.zensatro.capdplus.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 食品导图
 */
public class FoodBean implements Serializable {

    /**
     * Fixed version id so serialized foods stay readable while the field layout is compatible.
     */
    private static final long serialVersionUID = 1L;
    private String comment;	// 说明
    /**
     * Each element carries a nutrient id, name, value and unit; the list is held by reference and
     * is null if never set.
     */
    private List<FoodUseComponentBean> componentUseList;// 食品的用量
    private String cookingAttention;// 烹调注意事项
    private String cookingType;	// 烹调方式
    private String createId;// 创建人
    /**
     * Times are kept as strings, so no format is enforced here.
     */
    private String createTime;	// 创建时间
    private String foodThumbnailUrl;	// 缩略图
    private String foodUrl;	// 食品图片
    private String id;
    private List<FoodUseLabelBean> labelUseList;	// 食品标签的食用说明
    private String modifyId;	// 修改人id
    private String modifyTime;	// 修改时间
    private String name;// 食品名
    private String specifications;	// 规格


    public String getComment() {
        return comment;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this bean's contents.
     */
    public List<FoodUseComponentBean> getComponentUseList() {
        return componentUseList;
    }

    public String getCookingAttention() {
        return cookingAttention;
    }

    public String getCookingType() {
        return cookingType;
    }

    public String getCreateId() {
        return createId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFoodThumbnailUrl() {
        return foodThumbnailUrl;
    }

    public String getFoodUrl() {
        return foodUrl;
    }

    public String getId() {
        return id;
    }

    /**
     * Same as the component list: the returned list is the bean's own, not a copy.
     */
    public List<FoodUseLabelBean> getLabelUseList() {
        return labelUseList;
    }

    public String getModifyId() {
        return modifyId;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getName() {
        return name;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list show up in
     * this bean.
     */
    public void setComponentUseList(List<FoodUseComponentBean> componentUseList) {
        this.componentUseList = componentUseList;
    }

    public void setCookingAttention(String cookingAttention) {
        this.cookingAttention = cookingAttention;
    }

    public void setCookingType(String cookingType) {
        this.cookingType = cookingType;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFoodThumbnailUrl(String foodThumbnailUrl) {
        this.foodThumbnailUrl = foodThumbnailUrl;
    }

    public void setFoodUrl(String foodUrl) {
        this.foodUrl = foodUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabelUseList(List<FoodUseLabelBean> labelUseList) {
        this.labelUseList = labelUseList;
    }

    public void setModifyId(String modifyId) {
        this.modifyId = modifyId;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }
}
