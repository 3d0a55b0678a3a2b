package com.nornenix.app.module.edit.activity;

import com.nornenix.app.module.edit2.newlabel.DrawAreaYY;

import java.util.List;

/**
 * The Excel list of the YY editor (NewActivityYY): ExcelListActivity, with the rows going to the
 * label of DrawAreaYY.
 */
public class ExcelListActivityYY extends ExcelListActivity {
    @Override
    protected List<List<String>> excelDataSource() {
        return DrawAreaYY.dragView.lb.excelDataSource;
    }
}
