/*
 * Describes one logo category as a LitePal model, with an id, name, identifier strings and a list
 * of child category objects.
 */
package com.nornenix.app.database.table;

import java.util.List;

import org.litepal.crud.LitePalSupport;

public class LogoClassificationGetDataBean extends LitePalSupport {


    public long id;

    public String name;

    public String logoId;

    public int sign_id;

    public String languageId;

    public String seriesId;

    public String parentId;

    public List<LogoClassificationGetDataBeanChildrenBean> children;
}
