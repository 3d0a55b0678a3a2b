package com.nornenix.app.bean;

import org.litepal.crud.LitePalSupport;

/**
 * Stored by LitePal beside MachineSeries; cleared with it when the machine list is replaced.
 */
public class SeriesData extends LitePalSupport {
    public long id;
    public String seriesId;
    public String seriesName;
}
