package com.nornenix.app.module.my.bean;

import java.util.List;

/**
 * Server reply of one page of the user's feedback with its answers.
 */
public class FeedbackData {
    public String code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<ProblemBean> data;
        public int total;

        public List<ProblemBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }
    }
}
