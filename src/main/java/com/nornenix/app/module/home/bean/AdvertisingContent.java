/*
 * Holds one advertisement's image, link, language, series, target page and title as a LitePal
 * model that is also Java-serializable.
 */
package com.nornenix.app.module.home.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * Desc: 广告
 */
public class AdvertisingContent extends LitePalSupport implements Serializable {
    public long id;
    public String image; // 广告图
    public String link; // 广告连接
    public String languageId;
    public String seriesId;
    public String target_page;
    public String title;

    public AdvertisingContent() {
    }
}
