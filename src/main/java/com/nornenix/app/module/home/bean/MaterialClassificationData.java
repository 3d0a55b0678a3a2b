/*
 * Stores one material classification through LitePal: its name, the series and language it was
 * fetched for, and its materials. The id is only read, since LitePal fills it on save.
 */
package com.nornenix.app.module.home.bean;

import org.litepal.crud.LitePalSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * A material classification stored by LitePal, with its materials (one-to-many).
 */
public class MaterialClassificationData extends LitePalSupport {
    private long id;
    private String name;
    private String seriesId;
    private String languageId;
    /**
     * Starts empty, so getList returns an empty list until setList replaces it.
     */
    private List<MaterialData> list = new ArrayList<>();

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public List<MaterialData> getList() {
        return list;
    }

    public void setList(List<MaterialData> list) {
        this.list = list;
    }
}
