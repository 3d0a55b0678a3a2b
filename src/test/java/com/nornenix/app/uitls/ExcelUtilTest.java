/*
 * Writes two tag records through ExcelUtil into a spreadsheet it first creates with the column
 * header, reads the file back with Apache POI, and checks both the rows and the success toast
 * before testing the failure path. The order of calls matters: initExcel must run before
 * writeObjListToExcel for the same file name, and the second half depends on "missing.xls" never
 * having been set up that way.
 */
package com.nornenix.app.uitls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.nornenix.app.R;
import com.nornenix.app.base.PrintApplication;
import com.nornenix.app.module.edit.bean.RfidTidBean;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

/**
 * After an RFID print job, the tags read (TID) are kept as an .xls file, as PrintActivity saves
 * them: a header row, then a row per tag.
 */
@RunWith(RobolectricTestRunner.class)
public class ExcelUtilTest {

    @Test
    public void theTagsOfAJobAreSavedUnderTheHeader() throws Exception {
        // A real Activity built by Robolectric is passed in because the writer reports its result
        // as a toast, and the expected texts come from this activity's string resources.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<RfidTidBean> tags = new ArrayList<>();
        tags.add(tag("E2801160600002"));
        tags.add(tag("E2801160600003"));

        ExcelUtil.initExcel("job.xls", RfidTidBean.excelColumnNames);
        ExcelUtil.writeObjListToExcel(tags, "job.xls", activity);

        File file = new File(ExcelUtil.getTidExcelDir(PrintApplication.getInstance()), "job.xls");
        try (HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(file))) {
            Sheet sheet = workbook.getSheetAt(0);
            // getLastRowNum is zero-based, so 2 means rows 0 to 2: the header, then one row per
            // tag in list order, which is why row 2 holds the second serial.
            assertEquals(2, sheet.getLastRowNum());
            assertEquals("Serial Number", sheet.getRow(0).getCell(1).getStringCellValue());
            assertEquals("E2801160600003", sheet.getRow(2).getCell(1).getStringCellValue());
        }
        assertEquals(activity.getString(R.string.save_succ), ShadowToast.getTextOfLatestToast());

        // Without its header file the rows cannot be saved, and the user is told.
        ExcelUtil.writeObjListToExcel(tags, "missing.xls", activity);
        assertEquals(activity.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
        // The failed write leaves no file behind, so writing alone does not create the
        // spreadsheet.
        assertFalse(new File(ExcelUtil.getTidExcelDir(PrintApplication.getInstance()), "missing.xls").exists());
    }

    /**
     * Fills every column field so that each written row is complete; only the serial number
     * differs between the tags.
     */
    private static RfidTidBean tag(String serial) {
        RfidTidBean bean = new RfidTidBean();
        bean.setTime("2026-12-17 10:00:00");
        bean.setSerialNumber(serial);
        bean.setRecord("1");
        bean.setAtqa("0044");
        bean.setSize("8");
        return bean;
    }
}
