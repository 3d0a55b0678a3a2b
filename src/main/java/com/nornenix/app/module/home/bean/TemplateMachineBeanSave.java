package com.nornenix.app.module.home.bean;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * A machine of a cached template, stored by LitePal under the template's keys and sign id; the
 * template settings screen also uses it to hand on the chosen machine.
 */
public class TemplateMachineBeanSave extends LitePalSupport implements Serializable {
    public long id;
    public String template_classification_id;
    public int template_classification_machine_id;
    public String template_classification_language_id;
    public String template_type;
    public int sign_id;
    public int machineId;
    public String name;

    /**
     * Sets the machine's id (not the row's).
     */
    public void setId(int machineId) {
        this.machineId = machineId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
