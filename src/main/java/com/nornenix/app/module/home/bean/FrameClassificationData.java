/*
 * Stores one frame classification through LitePal: its name, the series and language it was
 * fetched for, and its frames. The id is only read, since LitePal fills it on save.
 */
package com.nornenix.app.module.home.bean;

import org.litepal.crud.LitePalSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * A frame classification stored by LitePal, with its frames (one-to-many).
 */
public class FrameClassificationData extends LitePalSupport {
    private long id;
    private String name;
    private String seriesId;
    private String languageId;
    /**
     * Starts empty, so getFrameList returns an empty list until setFrameList replaces it.
     */
    private List<FrameData> frameList = new ArrayList<>();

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

    public List<FrameData> getFrameList() {
        return frameList;
    }

    public void setFrameList(List<FrameData> frameList) {
        this.frameList = frameList;
    }
}
