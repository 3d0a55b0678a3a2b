package com.nornenix.app.module.edit.bean;

import java.util.List;

/**
 * Server reply of an analysed Excel file: data holds its rows, each a list of cell texts.
 */
public class AnalysisExcel {
    public String code;
    public String msg;
    public List<List<String>> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<List<String>> getData() {
        return data;
    }
}
