package com.nornenix.app.module.home.bean;

import java.util.List;

/**
 * Server reply of one page of materials of a classification; code is a number here.
 */
public class MaterialByClassifyGet {
    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<MaterialData> data;

        public List<MaterialData> getData() {
            return data;
        }
    }
}
