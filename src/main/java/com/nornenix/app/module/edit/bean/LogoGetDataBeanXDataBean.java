/*
 * Logo record with public column fields; extending LitePalSupport lets LitePal save and query it
 * as a database row.
 */
package com.nornenix.app.module.edit.bean;

import org.litepal.crud.LitePalSupport;

public class LogoGetDataBeanXDataBean extends LitePalSupport {
    public long id;
    public String logoId;
    public String classificationId;
    public String logoPath;
    public String name;
    public int seriesId;
    public int logoType;
}
