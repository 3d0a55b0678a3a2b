package com.nornenix.app.module.edit.bean;

/**
 * Server reply of an uploaded file: data.url is the stored file's path on the file host.
 */
public class FileUpload {
    public String code;
    public String msg;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
