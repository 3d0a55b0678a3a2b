package com.nornenix.app.module.home.bean;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * A language of a cached template, stored by LitePal under the template's keys and sign id.
 */
public class TemplateLanguagesBeanSave extends LitePalSupport implements Serializable {
    public long id;
    public String template_classification_id;
    public int template_classification_machine_id;
    public String template_classification_language_id;
    public String template_type;
    public int sign_id;
    public int language_id;
    public String name;
}
