/*
 * Generic page of results: the records of type T and the pageSize reported with them.
 */
package com.zensatro.capdplus.model.entity;

import java.util.List;

/**
 * 分页数据
 */
public class PageBean<T> {
    private List<T> records;
    private int pageSize;

    public List<T> getRecords() {
        return records;
    }

    public int getPageSize() {
        return pageSize;
    }
}
