package com.nornenix.app.module.login.bean;

/**
 * Server reply of an agreement page: data.contents is its HTML.
 */
public class HtmlBean {
    public String code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String contents;
    }
}
