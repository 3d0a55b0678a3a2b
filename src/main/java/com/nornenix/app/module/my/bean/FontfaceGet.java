/*
 * Carries the server's reply listing downloadable fonts, with each entry holding a font package's
 * name and download address. Gson fills the public fields, and the getters return the same values.
 */
package com.nornenix.app.module.my.bean;

import java.util.List;

/**
 * Server reply of the downloadable fonts: each font's name and package address.
 */
public class FontfaceGet {
    public String code;
    public String msg;
    /**
     * Gson leaves this null when the reply has no data field.
     */
    public List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String fontPackageName;
        public String fontPackageUrl;

        public String getFontPackageName() {
            return fontPackageName;
        }

        public String getFontPackageUrl() {
            return fontPackageUrl;
        }
    }
}
