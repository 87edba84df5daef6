/*
 * A mutable holder for one chart series that ChartOptionBuilder reads: a display name, a type code
 * that chooses bar or line, and values aligned with the category labels.
 */
package com.zensatro.capdplus.widget.echarts;

import java.util.List;

public class SeriesData {

    private String name;
    //1: 柱状图, 其他: 折线图
    private int type = 0;
    /**
     * The list stays null until setData is called; the builders call toArray() on it.
     */
    private List<Object> data = null;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public List<Object> getData() {
        return data;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }
}
