/*
 * Read-only id and name of a food label.
 */
package com.zensatro.capdplus.model.entity;

/**
 * 食物标签
 */
public class FoodLabelBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
