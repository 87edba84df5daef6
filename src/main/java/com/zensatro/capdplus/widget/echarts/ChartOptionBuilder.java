/*
 * Static builders that turn a list of category labels plus one or more SeriesData entries into a
 * GsonOption chart configuration for ECharts. Each builder returns null when the labels or the
 * series input are null or empty, then builds the same skeleton: a legend, an axis-triggered
 * tooltip, a value y axis, a category x axis filled with the labels passed as yAxisData, and a
 * fixed grid margin. The builders differ in their legend text, their colours and how
 * SeriesData.getType() chooses between a Bar and a Line. The result is meant for
 * EchartView.loadOption, which ignores null.
 */
package com.zensatro.capdplus.widget.echarts;

import com.github.abel533.echarts.Grid;
import com.github.abel533.echarts.axis.CategoryAxis;
import com.github.abel533.echarts.axis.ValueAxis;
import com.github.abel533.echarts.code.LineType;
import com.github.abel533.echarts.code.Trigger;
import com.github.abel533.echarts.json.GsonOption;
import com.github.abel533.echarts.series.Bar;
import com.github.abel533.echarts.series.Line;
import com.github.abel533.echarts.series.Series;
import com.github.abel533.echarts.style.ItemStyle;
import com.github.abel533.echarts.style.LineStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * All methods are static and share no state, so every call builds new option, axis, style and grid
 * objects.
 */
public class ChartOptionBuilder {

    /**
     * 生成双折线option
     */
    public static GsonOption buildMultiLineOption(Object[] yAxisData, List<SeriesData> seriesDatas) {
        //判断非空
        if (yAxisData == null || yAxisData.length <= 0 || seriesDatas == null || seriesDatas.size() <= 0) {
            // A null result, not an empty option, signals missing input; EchartView.loadOption
            // treats it as a no-op.
            return null;
        }
        GsonOption option = new GsonOption();
        // The legend captions are fixed (systolic and diastolic pressure in mmHg) and are not
        // taken from seriesDatas.
        option.legend("收缩压(mmHg)", "舒张压(mmHg)");
        option.tooltip().trigger(Trigger.axis);
        ValueAxis valueAxis = new ValueAxis();
        option.yAxis(valueAxis);
        CategoryAxis categoryAxis = new CategoryAxis();
        // onZero(false) keeps the category axis line at the bottom edge of the grid instead of at
        // the y value 0.
        categoryAxis.axisLine().onZero(false);
        // A boundary gap leaves half a category of space at each end, so points sit in the middle
        // of their category bands.
        categoryAxis.boundaryGap(true);

        //设置数据
        categoryAxis.data(yAxisData);
        option.xAxis(categoryAxis);

        //设置item样式
        ItemStyle temp1 = new ItemStyle();
        temp1.normal().setColor("#5BB0F0");
        LineStyle lineStyle1 = new LineStyle();
        LineType lineType2 = LineType.solid;
        lineStyle1.setType(lineType2);
        lineStyle1.setColor("#5BB0F0");
        temp1.normal().setLineStyle(lineStyle1);

        ItemStyle temp2 = new ItemStyle();
        temp2.normal().setColor("#F8974C");
        LineStyle lineStyle2 = new LineStyle();
        lineStyle2.setType(lineType2);
        lineStyle2.setColor("#F8974C");
        temp2.normal().setLineStyle(lineStyle2);

        // Grid margins in pixels are left 50, top 35, right 10 and bottom 30; every builder uses
        // the same values.
        Grid grid = new Grid();
        grid.setX(50);
        grid.setY(35);
        grid.setX2(10);
        grid.setY2(30);
        option.grid(grid);

        List<Series> seriesOut = new ArrayList<>();
        //设置系列
        List<ItemStyle> itemList = new ArrayList<>();
        // The list index is the series position in seriesDatas: position 0 gets blue and position
        // 1 gets orange.
        itemList.add(temp1);
        itemList.add(temp2);
        // i counts every entry, including skipped ones, so a style follows an entry's position in
        // the list rather than the number of lines added. Only two styles exist, so a type-0 entry
        // at position 2 or later makes itemList.get throw IndexOutOfBoundsException.
        int i=0;
        for (SeriesData seriesData:seriesDatas){
            // Only type 0 becomes a line here; entries of any other type add no series.
            if (seriesData.getType() == 0){
                Line line1 = new Line();
                //添加样式
                line1.setItemStyle(itemList.get(i));
                // The name must not be null, because contains is called on it.
                String stack = seriesData.getName();
                // A series whose name contains the systolic caption joins the stack group named
                // "true".
                if (stack.contains("收缩压")){
                    line1.setStack("true");
                }
                // getData() must not be null; its values line up by index with the category
                // labels.
                line1.smooth(false).name(seriesData.getName()).data(seriesData.getData().toArray()).itemStyle().normal().lineStyle().shadowColor("rgba(0,0,0,0.4)");
                seriesOut.add(line1);
            }
            i++;
        }
        // Series keep the order of seriesDatas, which sets their drawing and legend order.
        option.series(seriesOut);
        return option;
    }

    /**
     * 生成三折线的Option
     */
    public static GsonOption buildThreeSeriesOption(Object[] yAxisData, List<SeriesData> seriesDatas) {
        //判断非空
        if (yAxisData == null || yAxisData.length <= 0 || seriesDatas == null || seriesDatas.size() <= 0) {
            return null;
        }
        GsonOption option = new GsonOption();
        // The three fixed captions are the daily ultrafiltration total, that total plus daily
        // urine volume, and fluid intake, all in mL.
        option.legend("日超滤总量(mL)", "日超滤总量+日总尿量(mL)", "液体摄入量(mL)");
        option.tooltip().trigger(Trigger.axis);
        ValueAxis valueAxis = new ValueAxis();
        option.yAxis(valueAxis);
        CategoryAxis categoryAxis = new CategoryAxis();
        categoryAxis.axisLine().onZero(false);
        categoryAxis.boundaryGap(true);
        categoryAxis.data(yAxisData);
        option.xAxis(categoryAxis);

        //设置item颜色
        ItemStyle temp1 = new ItemStyle();
        LineStyle lineStyle1 = new LineStyle();
        lineStyle1.setColor("#0D7DD1");
        temp1.normal().setColor("#0D7DD1");
        temp1.normal().setLineStyle(lineStyle1);

        // temp2 sets only a fill colour and no line style, since it is used only for bars.
        ItemStyle temp2 = new ItemStyle();
        temp2.normal().setColor("#6DB0E3");

        // temp3 uses the same colours as temp1, so both line branches draw in the same dark blue.
        ItemStyle temp3 = new ItemStyle();
        temp3.normal().setColor("#0D7DD1");
        LineStyle lineStyle3 = new LineStyle();
        lineStyle3.setColor("#0D7DD1");
        temp3.normal().setLineStyle(lineStyle3);


        //设置item样式
        List<ItemStyle> itemList = new ArrayList<>();
        itemList.add(temp1);
        itemList.add(temp2);
        itemList.add(temp3);

        Grid grid = new Grid();
        grid.setX(50);
        grid.setY(35);
        grid.setX2(10);
        grid.setY2(30);
        option.grid(grid);
        List<Series> seriesOut = new ArrayList<>();

        //设置系列
        for (SeriesData seriesData:seriesDatas) {
            //柱状图
            if (1 == seriesData.getType()) {
                Bar series1 = new Bar();
                // Every bar shares the stack group "true", so several type-1 series pile up on
                // each category instead of standing side by side.
                series1.setStack("true");
                series1.name(seriesData.getName()).data(seriesData.getData().toArray()).itemStyle().normal().shadowColor("rgba(0,0,0,0.4)");
                series1.setItemStyle(itemList.get(1));
                seriesOut.add(series1);
            }else if (3 == seriesData.getType()){
                Line line2 = new Line();
                line2.smooth(false).name(seriesData.getName()).data(seriesData.getData().toArray()).itemStyle().normal().lineStyle().shadowColor("rgba(0,0,0,0.4)");
                line2.setItemStyle(itemList.get(0));
                seriesOut.add(line2);
            }else{
                Line line3 = new Line();
                line3.smooth(false).name(seriesData.getName()).data(seriesData.getData().toArray()).itemStyle().normal().lineStyle().shadowColor("rgba(0,0,0,0.4)");
                line3.setItemStyle(itemList.get(2));
                seriesOut.add(line3);
            }
        }
        option.series(seriesOut);
        return option;
    }

    /**
     * 普通柱状图/折线图
     */
    public static GsonOption buildSingleBarOrLineOption(Object[] yAxisData, SeriesData seriesData) {
        //判断非空
        if (yAxisData == null || yAxisData.length <= 0 || seriesData == null) {
            return null;
        }

        GsonOption option = new GsonOption();
        // In the single-series builders the legend shows the series' own name, not fixed captions.
        option.legend(seriesData.getName());
        option.tooltip().trigger(Trigger.axis);
        ValueAxis valueAxis = new ValueAxis();
        option.yAxis(valueAxis);
        CategoryAxis categoryAxis = new CategoryAxis();
        categoryAxis.axisLine().onZero(false);
        categoryAxis.boundaryGap(true);
        categoryAxis.data(yAxisData);
        option.xAxis(categoryAxis);
        categoryAxis.setBoundaryGap("false");

        //设置item颜色
        ItemStyle temp1 = new ItemStyle();
        temp1.normal().setColor("#41A5DB");
        LineStyle lineStyle1 = new LineStyle();
        lineStyle1.setColor("#41A5DB");
        temp1.normal().setLineStyle(lineStyle1);

        Grid grid = new Grid();
        grid.setX(50);
        grid.setY(35);
        grid.setX2(10);
        grid.setY2(30);
        option.grid(grid);

        //设置系列
        if (1 == seriesData.getType()) {
            //柱状图
            Bar series1 = new Bar();
            series1.setStack("true");
            series1.name(seriesData.getName()).data(seriesData.getData().toArray()).itemStyle().normal().shadowColor("rgba(0,0,0,0.4)");
            series1.setItemStyle(temp1);
            option.series(series1);
        }else{
            //曲线图
            Line line1 = new Line();
            line1.setItemStyle(temp1);
            line1.smooth(false).name(seriesData.getName()).data(seriesData.getData().toArray()).itemStyle().normal().lineStyle().shadowColor("rgba(0,0,0,0.4)");
            option.series(line1);
        }
        return option;
    }

    /**
     * 青色柱状图/折线图
     */
    public static GsonOption buildCyanSeriesOption(Object[] yAxisData, SeriesData seriesData) {
        //判断非空
        if (yAxisData == null || yAxisData.length <= 0 || seriesData == null) {
            return null;
        }

        GsonOption option = new GsonOption();
        // This builder matches buildSingleBarOrLineOption except for the cyan colours and the
        // absence of the later setBoundaryGap("false") call.
        option.legend(seriesData.getName());
        option.tooltip().trigger(Trigger.axis);
        ValueAxis valueAxis = new ValueAxis();
        option.yAxis(valueAxis);
        CategoryAxis categoryAxis = new CategoryAxis();
        categoryAxis.axisLine().onZero(false);
        categoryAxis.boundaryGap(true);
        categoryAxis.data(yAxisData);
        option.xAxis(categoryAxis);

        //设置item颜色
        ItemStyle temp1 = new ItemStyle();
        // The point colour and the line colour differ by one step in the red channel (#44CCDF
        // against #45CCDF).
        temp1.normal().setColor("#44CCDF");
        LineStyle lineStyle1 = new LineStyle();
        lineStyle1.setColor("#45CCDF");
        temp1.normal().setLineStyle(lineStyle1);

        Grid grid = new Grid();
        grid.setX(50);
        grid.setY(35);
        grid.setX2(10);
        grid.setY2(30);
        option.grid(grid);

        //设置系列
        if (1 == seriesData.getType()) {
            //柱状图
            Bar series1 = new Bar();
            series1.setStack("true");
            series1.name(seriesData.getName()).data(seriesData.getData().toArray()).itemStyle().normal().shadowColor("rgba(0,0,0,0.4)");
            series1.setItemStyle(temp1);
            option.series(series1);
        }else{
            //曲线图
            Line line1 = new Line();
            line1.setItemStyle(temp1);
            line1.smooth(false).name(seriesData.getName()).data(seriesData.getData().toArray()).itemStyle().normal().lineStyle().shadowColor("rgba(0,0,0,0.4)");
            option.series(line1);
        }
        return option;
    }

    /**
     * 青色柱状图/折线图(折线先设数据后设样式)
     */
    public static GsonOption buildCyanLineFirstOption(Object[] yAxisData, SeriesData seriesData) {
        //判断非空
        if (yAxisData == null || yAxisData.length <= 0 || seriesData == null) {
            return null;
        }

        GsonOption option = new GsonOption();
        // This builder matches buildCyanSeriesOption, except that the line branch sets its item
        // style after the chained data call.
        option.legend(seriesData.getName());
        option.tooltip().trigger(Trigger.axis);
        ValueAxis valueAxis = new ValueAxis();
        option.yAxis(valueAxis);
        CategoryAxis categoryAxis = new CategoryAxis();
        categoryAxis.axisLine().onZero(false);
        categoryAxis.boundaryGap(true);
        categoryAxis.data(yAxisData);
        option.xAxis(categoryAxis);

        //设置item颜色
        ItemStyle temp1 = new ItemStyle();
        temp1.normal().setColor("#44CCDF");
        LineStyle lineStyle1 = new LineStyle();
        lineStyle1.setColor("#45CCDF");
        temp1.normal().setLineStyle(lineStyle1);

        Grid grid = new Grid();
        grid.setX(50);
        grid.setY(35);
        grid.setX2(10);
        grid.setY2(30);
        option.grid(grid);

        //设置系列
        if (1 == seriesData.getType()) {
            //柱状图
            Bar series1 = new Bar();
            series1.setStack("true");
            series1.name(seriesData.getName()).data(seriesData.getData().toArray()).itemStyle().normal().shadowColor("rgba(0,0,0,0.4)");
            series1.setItemStyle(temp1);
            option.series(series1);
        }else{
            //曲线图
            Line line1 = new Line();
            line1.smooth(false).name(seriesData.getName()).data(seriesData.getData().toArray()).itemStyle().normal().lineStyle().shadowColor("rgba(0,0,0,0.4)");
            line1.setItemStyle(temp1);
            option.series(line1);
        }
        return option;
    }
}
