package com.nornenix.app.module.edit.bean;

import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;

/**
 * Server reply of one template with its content; also built from a locally stored template.
 */
public class TempLateParticulars {
    public String code;
    public String msg;
    public TemplateDetailsDataBean data;
    public long id;
    public String createTime;
    public String paperList;

    public TemplateDetailsDataBean getData() {
        return data;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
