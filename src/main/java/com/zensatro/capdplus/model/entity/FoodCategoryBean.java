/*
 * Holds one food category: its id, display name and categoryUrl, read through getters only.
 */
package com.zensatro.capdplus.model.entity;

/**
 * 食物分类
 */
public class FoodCategoryBean {
    private String id;
    private String name;
    private String categoryUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCategoryUrl() {
        return categoryUrl;
    }
}
