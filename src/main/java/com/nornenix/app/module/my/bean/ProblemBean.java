/*
 * Carries one feedback item: its title, the user's text and picture paths, then the answer's text,
 * picture paths and time. The class has getters only, so nothing here sets the fields, and each
 * getter returns null until they are filled.
 */
package com.nornenix.app.module.my.bean;

/**
 * One feedback of the user and its answer; the picture fields hold comma-separated paths.
 */
public class ProblemBean {
    private String title;
    private String feedbackContent;
    private String feedbackUrl;
    private String answerContent;
    private String answerUrl;
    /**
     * Held as plain text; nothing here parses it as a date.
     */
    private String answerTime;

    public String getTitle() {
        return title;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public String getFeedbackUrl() {
        return feedbackUrl;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public String getAnswerUrl() {
        return answerUrl;
    }

    public String getAnswerTime() {
        return answerTime;
    }
}
