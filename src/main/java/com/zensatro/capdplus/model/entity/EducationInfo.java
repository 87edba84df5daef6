/*
 * Holds one article entry: two ids, a title, a read flag, a report time, a status, a link and a
 * doctor name. Each value is stored and returned unchanged by plain accessors, with no parsing or
 * checks.
 */
package com.zensatro.capdplus.model.entity;

public class EducationInfo {

    /**
     * paperId : AD430BEDCCBD593A6047CB305991E6F0
     * title : 测试解析文章
     * isRead : 1
     * reportTime : 4033-33-31
     * paperStatus : 1
     * url : http://www.sample.example
     * docName : string
     */

    private String articleId;
    /**
     * articleId and paperId are separate fields with their own accessors, and setting one does not
     * fill the other.
     */
    private String paperId;
    private String title;
    /**
     * isRead and paperStatus are primitive int, so a missing value reads as 0 and cannot be told
     * apart from an explicit 0.
     */
    private int isRead;
    /**
     * reportTime is a raw String with no date check, so any text is kept as given, whether or not
     * it is a valid date.
     */
    private String reportTime;
    private int paperStatus;
    private String url;
    private String docName;

    public String getArticleId() {
        return articleId;
    }

    public String getDocName() {
        return docName;
    }

    public int getIsRead() {
        return isRead;
    }

    public String getPaperId() {
        return paperId;
    }

    public int getPaperStatus() {
        return paperStatus;
    }

    public String getReportTime() {
        return reportTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setPaperStatus(int paperStatus) {
        this.paperStatus = paperStatus;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
