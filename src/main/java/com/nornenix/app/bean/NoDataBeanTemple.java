package com.nornenix.app.bean;

/**
 * Server reply whose data is a single number: the id of a saved template, or the count of unread
 * answers.
 */
public class NoDataBeanTemple {
    public String code;
    public String msg;
    public Integer data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getData() {
        return data;
    }
}
