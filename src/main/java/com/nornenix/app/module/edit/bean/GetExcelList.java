/*
 * Holds the reply's code and message plus a list of entries, each pairing a numeric excelId with
 * the file name shown.
 */
package com.nornenix.app.module.edit.bean;

import java.util.List;

/**
 * Server reply listing the Excel files the user uploaded before.
 */
public class GetExcelList {
    public String code;
    public String msg;
    public List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One uploaded file: its id and its display name.
     */
    public static class DataBean {
        public int excelId;
        public String excelName;

        public int getExcelId() {
            return excelId;
        }

        public String getExcelName() {
            return excelName;
        }
    }
}
