package com.nornenix.app.module.login.bean;

/**
 * One country or region of the country.json asset: its Chinese and English names and its dialling
 * code.
 */
public class NationalRegion {
    private String zh;
    private String en;
    private String code;

    public String getZh() {
        return zh;
    }

    public String getEn() {
        return en;
    }

    public String getCode() {
        return code;
    }
}
