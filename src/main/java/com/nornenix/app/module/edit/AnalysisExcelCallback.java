/*
 * Reports whether an Excel file parsed, with its name on success.
 */
package com.nornenix.app.module.edit;

public interface AnalysisExcelCallback {
    void analysisSuccess(String excelName);
    void analysisFailure();
}
