package com.nornenix.app.module.template.bean;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;
import java.util.List;

/**
 * A top template classification of a series with its children, as the server sends it; also the
 * LitePal row that caches it for the current series and language, the children kept as JSON in
 * childrenString.
 */
public class HomeTemplateDetails extends LitePalSupport implements Serializable {
    public long id;
    public long template_id;
    public String parentId;
    public int seriesId;
    public String languageId;
    public String name;
    public String path;
    public String paperType;
    public String childrenString;
    public List<ChildrenBean> children;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public static class ChildrenBean implements Serializable {
        public String id;
        public String name;
        public String parentId;
        public List<ChildrenBean> children;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getParentId() {
            return parentId;
        }
    }
}
