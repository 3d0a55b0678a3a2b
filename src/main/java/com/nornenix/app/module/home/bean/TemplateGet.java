package com.nornenix.app.module.home.bean;

import java.util.List;

/**
 * Server reply of one page of templates: data.data holds them and data.total counts them all.
 */
public class TemplateGet {
    public String code;
    public String msg;
    public DataBeanX data;

    public static class DataBeanX {
        public List<TemplateDetailsDataBean> data;
        public int total;

        public List<TemplateDetailsDataBean> getData() {
            return data;
        }
    }

    /**
     * A template as the older template list (template.get) gave it.
     */
    public static class DataBean {
        public String template_name;
        public String preview_image;
        public String width;
        public String height;
        public boolean checked;

        public String getTemplate_name() {
            return template_name;
        }

        public String getPreview_image() {
            return preview_image;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public boolean getChecked() {
            return checked;
        }
    }
}
