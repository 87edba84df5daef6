/*
 * Holds five unread or pending counters as ints with plain accessors. Because they are primitives,
 * a counter never set reads as 0, so a zero count cannot be told apart from an unset one.
 */
package com.zensatro.capdplus.model.entity;

public class UnReadNumBean {

    /**
     * unAuthNum : 1
     * unReadArticleNum : 0
     * unReadExepNum : 0
     * unReadKnowNum : 0
     * unReadPaperNum : 0
     */

    private int unAuthNum;
    /**
     * No range is enforced; each setter stores any int, negative values included.
     */
    private int unReadArticleNum;
    private int unReadExepNum;
    private int unReadKnowNum;
    private int unReadPaperNum;

    public int getUnAuthNum() {
        return unAuthNum;
    }

    public int getUnReadArticleNum() {
        return unReadArticleNum;
    }

    public int getUnReadExepNum() {
        return unReadExepNum;
    }

    public int getUnReadKnowNum() {
        return unReadKnowNum;
    }

    public int getUnReadPaperNum() {
        return unReadPaperNum;
    }

    public void setUnAuthNum(int unAuthNum) {
        this.unAuthNum = unAuthNum;
    }

    public void setUnReadArticleNum(int unReadArticleNum) {
        this.unReadArticleNum = unReadArticleNum;
    }

    public void setUnReadExepNum(int unReadExepNum) {
        this.unReadExepNum = unReadExepNum;
    }

    public void setUnReadKnowNum(int unReadKnowNum) {
        this.unReadKnowNum = unReadKnowNum;
    }

    public void setUnReadPaperNum(int unReadPaperNum) {
        this.unReadPaperNum = unReadPaperNum;
    }
}
