/*
 * Holds a server reply of status code, message and language entries; each entry has an id, a
 * display name and one keyword per mobile platform.
 */
package com.nornenix.app.module.my.bean;

import java.util.List;

/**
 * Server reply of the languages the app offers.
 */
public class Language {
    public String code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String name;
        public String iosKeyWord;
        public String androidKeyWord;

        public DataBean() {
        }

        /**
         * Sets only id and name; both keyword fields stay null.
         */
        public DataBean(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
