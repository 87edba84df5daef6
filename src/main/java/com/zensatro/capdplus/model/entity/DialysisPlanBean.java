/*
 * Holds a weekDay number, a mode number and a list of PlanTimeBean entries, each stored and
 * returned unchanged. weekDay and mode are int, so unset values read as 0.
 */
package com.zensatro.capdplus.model.entity;

import java.util.List;

public class DialysisPlanBean {

    /**
     * weekDay : 7
     * mode : 1
     * list : [{"time":"00:13","solutionPlanUdId":16},{"time":"00:11","solutionPlanUdId":17},{"time":"00:13","solutionPlanUdId":18}]
     */

    private int weekDay;
    private int mode;
    /**
     * list is null until setList is called, and getList returns that same list object.
     */
    private List<PlanTimeBean> list;

    public List<PlanTimeBean> getList() {
        return list;
    }

    public int getMode() {
        return mode;
    }

    public int getWeekDay() {
        return weekDay;
    }

    public void setList(List<PlanTimeBean> list) {
        this.list = list;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setWeekDay(int weekDay) {
        this.weekDay = weekDay;
    }
}
