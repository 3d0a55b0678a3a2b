/*
 * LitePal-persisted row linking a language id to a font package name and its URL.
 */
package com.nornenix.app.module.my.bean;

import org.litepal.crud.LitePalSupport;

public class FontfaceGetDataBeanSave extends LitePalSupport {

    public long id;

    public String languageId;

    public String fontPackageName;

    public String fontPackageUrl;

}
