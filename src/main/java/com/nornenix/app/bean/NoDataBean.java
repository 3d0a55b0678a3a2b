package com.nornenix.app.bean;

/**
 * Server reply that carries only the envelope: {code, msg}.
 */
public class NoDataBean {
    public String code;
    public String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
