/*
 * Groups cities under one index key for an indexed city list. Each nested CityBean gives a city's
 * name and province.
 */
package com.zensatro.capdplus.model.entity;

import java.util.List;

/**
 * 城市索引分组：索引字母及其下的城市
 */
public class CityLevelBean {
    private String key;
    /**
     * Returned as stored, so it is null if no items were ever set.
     */
    private List<CityBean> items;

    public String getKey() {
        return key;
    }

    public List<CityBean> getItems() {
        return items;
    }

    /**
     * Static nested class, so it can be built without an enclosing CityLevelBean.
     */
    public static class CityBean {
        private String name;
        private String provice;	// 所属省份

        public String getName() {
            return name;
        }

        public String getProvice() {
            return provice;
        }
    }
}
