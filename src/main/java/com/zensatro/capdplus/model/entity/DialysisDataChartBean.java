/*
 * Holds one date's chart data: a date string, a total kept as a String, and a list of
 * FlowDayListBean entries. The nested FlowDayListBean stores most numeric-looking values as
 * Strings, so callers that plot or add them must parse each one and handle null or non-numeric
 * text. All accessors store and return values unchanged, and nothing here computes flowSum from
 * the entries.
 */
package com.zensatro.capdplus.model.entity;

import java.util.List;

public class DialysisDataChartBean {

    /**
     * flowDayList : [{"flowDay":"2","glucose":"15","calcium":"150","mood":"0","userUdId":19,"baseOn":1,"flowVolume":"100","flowInjectVolume":"200","flowOverVolume":"55","flowStartTime":"01:12","stayBellyLength":null,"flowTimeLength":"30","pics":[]}]
     * flowSum : 100
     * pdDate : 2018-03-23
     */

    private String flowSum;
    /**
     * pdDate is a plain String, and this class does not parse or check its date format.
     */
    private String pdDate;
    /**
     * flowDayList stays null until it is set, and getFlowDayList returns the stored list itself,
     * not a copy.
     */
    private List<FlowDayListBean> flowDayList;

    public List<FlowDayListBean> getFlowDayList() {
        return flowDayList;
    }

    public String getFlowSum() {
        return flowSum;
    }

    public String getPdDate() {
        return pdDate;
    }

    public void setFlowDayList(List<FlowDayListBean> flowDayList) {
        this.flowDayList = flowDayList;
    }

    public void setFlowSum(String flowSum) {
        this.flowSum = flowSum;
    }

    public void setPdDate(String pdDate) {
        this.pdDate = pdDate;
    }

    /**
     * FlowDayListBean is a static nested class, so it can be created without an enclosing
     * DialysisDataChartBean instance and holds no link back to one.
     */
    public static class FlowDayListBean {
        /**
         * flowDay : 2
         * glucose : 15
         * calcium : 150
         * mood : 0
         * userUdId : 19
         * baseOn : 1
         * flowVolume : 100
         * flowInjectVolume : 200
         * flowOverVolume : 55
         * flowStartTime : 01:12
         * stayBellyLength : null
         * flowTimeLength : 30
         * pics : []
         */

        private String flowDay;
        /**
         * glucose, calcium, mood and the volume and time values are Strings here, even though
         * DialysisDataBean holds glucose as int and calcium as Integer. Moving values between the
         * two classes needs explicit parsing.
         */
        private String glucose;
        private String calcium;
        private String mood;
        /**
         * userUdId and baseOn are primitive int, so missing values read as 0; DialysisDataBean
         * defaults these to -1 and 1 instead. userUdId is a Long there, so copying it here needs a
         * narrowing cast that loses values above Integer.MAX_VALUE.
         */
        private int userUdId;
        private int baseOn;
        private String flowVolume;
        private String flowInjectVolume;
        private String flowOverVolume;
        private String flowStartTime;
        private String flowTimeLength;
        /**
         * stayBellyLength is a nullable Integer here, while DialysisDataBean keeps it as a String.
         * Unboxing a null here to int throws NullPointerException.
         */
        private Integer stayBellyLength;
        /**
         * pics has a wildcard element type, so callers get Objects back and must cast them.
         * setPics accepts a list of any element type.
         */
        private List<?> pics;

        public int getBaseOn() {
            return baseOn;
        }

        public String getCalcium() {
            return calcium;
        }

        public String getFlowDay() {
            return flowDay;
        }

        public String getFlowInjectVolume() {
            return flowInjectVolume;
        }

        public String getFlowOverVolume() {
            return flowOverVolume;
        }

        public String getFlowStartTime() {
            return flowStartTime;
        }

        public String getFlowTimeLength() {
            return flowTimeLength;
        }

        public String getFlowVolume() {
            return flowVolume;
        }

        public String getGlucose() {
            return glucose;
        }

        public String getMood() {
            return mood;
        }

        public List<?> getPics() {
            return pics;
        }

        public Integer getStayBellyLength() {
            return stayBellyLength;
        }

        public int getUserUdId() {
            return userUdId;
        }

        public void setBaseOn(int baseOn) {
            this.baseOn = baseOn;
        }

        public void setCalcium(String calcium) {
            this.calcium = calcium;
        }

        public void setFlowDay(String flowDay) {
            this.flowDay = flowDay;
        }

        public void setFlowInjectVolume(String flowInjectVolume) {
            this.flowInjectVolume = flowInjectVolume;
        }

        public void setFlowOverVolume(String flowOverVolume) {
            this.flowOverVolume = flowOverVolume;
        }

        public void setFlowStartTime(String flowStartTime) {
            this.flowStartTime = flowStartTime;
        }

        public void setFlowTimeLength(String flowTimeLength) {
            this.flowTimeLength = flowTimeLength;
        }

        public void setFlowVolume(String flowVolume) {
            this.flowVolume = flowVolume;
        }

        public void setGlucose(String glucose) {
            this.glucose = glucose;
        }

        public void setMood(String mood) {
            this.mood = mood;
        }

        public void setPics(List<?> pics) {
            this.pics = pics;
        }

        public void setStayBellyLength(Integer stayBellyLength) {
            this.stayBellyLength = stayBellyLength;
        }

        public void setUserUdId(int userUdId) {
            this.userUdId = userUdId;
        }
    }
}
