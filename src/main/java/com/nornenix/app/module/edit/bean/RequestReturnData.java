package com.nornenix.app.module.edit.bean;

/**
 * Server reply of the account requests: only code and msg are read.
 */
public class RequestReturnData {
    public String code;
    public String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
