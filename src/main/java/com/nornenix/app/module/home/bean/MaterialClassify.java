package com.nornenix.app.module.home.bean;

import java.util.List;

/**
 * Server reply of the material classifications; code is a number here.
 */
public class MaterialClassify {
    public int code;
    public String msg;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public int id;
        public String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
