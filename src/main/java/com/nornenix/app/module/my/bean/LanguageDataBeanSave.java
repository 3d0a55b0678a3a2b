/*
 * LitePal-persisted language record holding its id, name, and Android and iOS keywords.
 */
package com.nornenix.app.module.my.bean;

import org.litepal.crud.LitePalSupport;

public class LanguageDataBeanSave extends LitePalSupport {

    public long id;

    public String androidKeyWord;

    public String iosKeyWord;

    public String languageId;

    public String name;

}
