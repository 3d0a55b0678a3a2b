package com.nornenix.app.module.home.bean;

import java.util.List;

/**
 * Server reply of the home banners.
 */
public class PosterGet {
    public String code;
    public String msg;
    public List<AdvertisingContent> data;
}
