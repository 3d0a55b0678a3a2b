package com.nornenix.app.bean;

import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;

/**
 * Server reply for the template bound to a consumable; code is a number here.
 */
public class TemplateGetByConsumable {
    public int code;
    public String msg;
    public TemplateDetailsDataBean data;

    public int getCode() {
        return code;
    }

    public TemplateDetailsDataBean getData() {
        return data;
    }
}
