package com.nornenix.app.module.edit.bean;

/**
 * The first language of a locally stored template, kept in LabelModel.languages as one JSON
 * object {id, name}.
 */
public class MachineBeanLB {
    public int id;
    public String name;

    public int getId() {
        return id;
    }
}
