package com.nornenix.app.module.my.bean;

import java.util.List;

/**
 * Server reply of the help centre: instruction videos, pictures and texts.
 */
public class GetVideo {
    public String code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public String title;
        public String videoUrl;
        public String textContent;
        public String picUrl;
    }
}
