package com.nornenix.app.module.my.bean;

/**
 * Server reply that only reports success or failure.
 */
public class UnifiedData {
    public String code;
    public String msg;

    public String getCode() {
        return code;
    }
}
