/*
 * Holds a paper's detail as plain mutable fields. At the top level it keeps an id, a status and a
 * date, a list of answer items, and a nested info object whose questions each carry their own list
 * of options. Nothing here computes or validates anything, and each getter returns the stored
 * reference as is, so a list handed out is the same list this bean keeps. Every nested type is an
 * inner (non-static) class, so each instance needs, and keeps a hidden reference to, an instance
 * of its enclosing class.
 */
package com.zensatro.capdplus.model.entity;

import java.util.List;

public class PaperDetailBean {
    /**
     * Answer items, one QuestionItem each; null until setPaperAnswer is called, since no
     * initializer runs.
     */
    private List<QuestionItem> paperAnswer;
    private String date;

    public int getPaperId() {
        return paperId;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    /**
     * An int, so it reads 0 both when never set and when set to 0.
     */
    private int paperId;

    public int getPaperStatus() {
        return paperStatus;
    }

    public void setPaperStatus(int paperStatus) {
        this.paperStatus = paperStatus;
    }

    private int paperStatus;

    public List<QuestionItem> getPaperAnswer() {
        return paperAnswer;
    }

    public void setPaperAnswer(List<QuestionItem> paperAnswer) {
        this.paperAnswer = paperAnswer;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public PaperInfoBean getPaperInfo() {
        return paperInfo;
    }

    public void setPaperInfo(PaperInfoBean paperInfo) {
        this.paperInfo = paperInfo;
    }

    /**
     * Null until setPaperInfo is called; getPaperInfo then returns that same object.
     */
    private PaperInfoBean paperInfo;

    /**
     * Inner class, so building one outside the outer class needs an enclosing instance, as in
     * detail.new PaperInfoBean(). Its paperId, paperStatus and date are separate fields from the
     * outer ones of the same names, and setting one side leaves the other unchanged.
     */
    public class PaperInfoBean {
        private String intro;
        private int paperId;
        private int paperStatus;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        private String date;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        private String title;

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public int getPaperId() {
            return paperId;
        }

        public void setPaperId(int paperId) {
            this.paperId = paperId;
        }

        public int getPaperStatus() {
            return paperStatus;
        }

        public void setPaperStatus(int paperStatus) {
            this.paperStatus = paperStatus;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        private List<QuestionsBean> questions;

        /**
         * Needs a PaperInfoBean to construct, as in info.new QuestionsBean(). questionId and type
         * are ints, so an unset value reads 0 rather than null.
         */
        public class QuestionsBean {
            private int questionId;

            public String getAnsContent() {
                return ansContent;
            }

            public void setAnsContent(String ansContent) {
                this.ansContent = ansContent;
            }

            private String ansContent;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            private String content;
            private int type;

            public int getQuestionId() {
                return questionId;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public List<OptionsBean> getOptions() {
                return options;
            }

            public void setOptions(List<OptionsBean> options) {
                this.options = options;
            }

            private List<OptionsBean> options;

            /**
             * Three levels deep: creating one needs a QuestionsBean, which needs a PaperInfoBean,
             * which needs a PaperDetailBean.
             */
            public class OptionsBean {
                private String tagName;
                private String content;

                public String getTagName() {
                    return tagName;
                }

                public void setTagName(String tagName) {
                    this.tagName = tagName;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }
    }


    /**
     * An inner class of the outer bean directly. Its questionId is an Integer, so unlike
     * QuestionsBean.questionId it can be null when unset, and unboxing a null into an int throws
     * NullPointerException.
     */
    public class QuestionItem {
        private String content;
        private String optionTag;
        private Integer questionId;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getOptionTag() {
            return optionTag;
        }

        public void setOptionTag(String optionTag) {
            this.optionTag = optionTag;
        }

        public Integer getQuestionId() {
            return questionId;
        }

        public void setQuestionId(Integer questionId) {
            this.questionId = questionId;
        }
    }
}
