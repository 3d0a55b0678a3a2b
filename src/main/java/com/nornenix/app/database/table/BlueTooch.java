package com.nornenix.app.database.table;

import org.litepal.crud.LitePalSupport;

/**
 * A printer the user has connected to, stored by LitePal so "my printers" can list it again. The
 * column adress (sic) is queried by name.
 */
public class BlueTooch extends LitePalSupport {
    public long id;
    public String name;
    public String adress;
    public int seriesId;
    public String machineId;
    public String imgUrl;

    public BlueTooch() {
    }

    public BlueTooch(String name, String adress, int seriesId, String machineId, String imgUrl) {
        this.name = name;
        this.adress = adress;
        this.seriesId = seriesId;
        this.machineId = machineId;
        this.imgUrl = imgUrl;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAdress() {
        return adress;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
