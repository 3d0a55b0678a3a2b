/*
 * Describes one child logo category as a LitePal model, with the same fields as its parent type
 * but no children list.
 */
package com.nornenix.app.database.table;

import org.litepal.crud.LitePalSupport;

public class LogoClassificationGetDataBeanChildrenBean extends LitePalSupport {

    public long id;

    public String name;

    public String logoId;

    public int sign_id;

    public String languageId;

    public String seriesId;

    public String parentId;
}
