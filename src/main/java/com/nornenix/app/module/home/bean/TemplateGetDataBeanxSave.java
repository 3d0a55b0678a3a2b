package com.nornenix.app.module.home.bean;

import org.litepal.crud.LitePalSupport;

import java.util.List;

/**
 * The header row of a cached template page, stored by LitePal under its classification, machine,
 * language and type; data is filled from the detail rows when read back.
 */
public class TemplateGetDataBeanxSave extends LitePalSupport {
    public long id;
    public String template_classification_id;
    public int template_classification_machine_id;
    public String template_classification_language_id;
    public String template_type;
    public int total;
    public List<TemplateDetailsDataBeanSave> data;
}
