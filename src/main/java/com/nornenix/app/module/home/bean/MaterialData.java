package com.nornenix.app.module.home.bean;

import org.litepal.crud.LitePalSupport;

/**
 * One material image, parsed from the server and stored by LitePal under its classification.
 */
public class MaterialData extends LitePalSupport {
    private String materialPath;

    public String getMaterialPath() {
        return materialPath;
    }
}
