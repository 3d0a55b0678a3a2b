package com.nornenix.app.module.home.bean;

import org.litepal.crud.LitePalSupport;

/**
 * One frame image of a classification, stored by LitePal.
 */
public class FrameData extends LitePalSupport {
    private String framePath;

    public String getFramePath() {
        return framePath;
    }

    public void setFramePath(String framePath) {
        this.framePath = framePath;
    }
}
