/*
 * Stores one string, jsonMD, as a row of a LitePal table.
 */
package com.nornenix.app.bean;

import org.litepal.crud.LitePalSupport;

public class ModelData extends LitePalSupport {

    private String jsonMD;

    public String getJsonMD() {
        return jsonMD;
    }

    public void setJsonMD(String jsonMD) {
        this.jsonMD = jsonMD;
    }

}
