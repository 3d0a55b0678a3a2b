package com.nornenix.app.module.edit.bean;

/**
 * Server reply of an uploaded picture: data.url is its path on the file host, with its size and
 * content type for logos.
 */
public class RequestReturnPhotoData {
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
        public String size;
        public String contentType;

        public String getUrl() {
            return url;
        }

        public String getSize() {
            return size;
        }

        public String getContentType() {
            return contentType;
        }
    }
}
