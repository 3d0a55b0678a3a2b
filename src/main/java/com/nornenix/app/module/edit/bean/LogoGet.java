/*
 * Public fields with getters, nested as reply, then DataBeanX, then a list of DataBean, so a
 * logo's path is read as getData().getData().get(i).getLogoPath(); nothing here guards a null at
 * any level.
 */
package com.nornenix.app.module.edit.bean;

import java.util.List;

/**
 * Server reply of one page of logos of a classification: data.data holds the logos.
 */
public class LogoGet {
    public String code;
    public String msg;
    public DataBeanX data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        public List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            public String id;
            public String logoPath;
            /**
             * name is public but has no getter, unlike id and logoPath.
             */
            public String name;

            public String getId() {
                return id;
            }

            public String getLogoPath() {
                return logoPath;
            }
        }
    }
}
