package com.nornenix.app.uitls;

import android.app.Activity;
import android.content.Context;

import com.nornenix.app.R;
import com.nornenix.app.base.PrintApplication;
import com.nornenix.app.module.edit.bean.RfidTidBean;
import com.nornenix.sdk.utils.LogUtils;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The RFID tags (TID) read during a print job, kept as .xls files in the app's TID folder: a
 * header row, then one row per tag.
 */
public class ExcelUtil {
    private static final String TID_DIR = "TID";

    /**
     * The folder holding the TID files.
     */
    public static File getTidExcelDir(Context context) {
        File dir = context.getExternalFilesDir(TID_DIR);
        if (dir == null) {
            dir = new File(context.getFilesDir(), TID_DIR);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Creates the file fileName in the TID folder with one sheet whose first row holds the column
     * names.
     */
    public static void initExcel(String fileName, String[] colNames) {
        try (Workbook workbook = new HSSFWorkbook()) {
            Row header = workbook.createSheet("TID").createRow(0);
            for (int i = 0; i < colNames.length; i++) {
                header.createCell(i).setCellValue(colNames[i]);
            }
            write(workbook, fileName);
        } catch (IOException e) {
            LogUtils.e("ExcelUtil", "initExcel " + fileName + ": " + e);
        }
    }

    /**
     * Adds one row per tag (time, serial number, record, ATQA, size) under the rows of fileName
     * and says whether it was saved.
     */
    public static void writeObjListToExcel(List<RfidTidBean> list, String fileName, Activity activity) {
        File file = new File(getTidExcelDir(PrintApplication.getInstance()), fileName);
        try (InputStream in = new FileInputStream(file); Workbook workbook = new HSSFWorkbook(in)) {
            Sheet sheet = workbook.getSheetAt(0);
            for (RfidTidBean bean : list) {
                Row row = sheet.createRow(sheet.getLastRowNum() + 1);
                String[] cells = {bean.getTime(), bean.getSerialNumber(), bean.getRecord(), bean.getAtqa(), bean.getSize()};
                for (int i = 0; i < cells.length; i++) {
                    row.createCell(i).setCellValue(cells[i]);
                }
            }
            write(workbook, fileName);
            ToastUtils.show(activity, activity.getString(R.string.save_succ));
        } catch (IOException e) {
            LogUtils.e("ExcelUtil", "write " + fileName + ": " + e);
            ToastUtils.show(activity, activity.getString(R.string.save_failed));
        }
    }

    private static void write(Workbook workbook, String fileName) throws IOException {
        try (OutputStream out = new FileOutputStream(new File(getTidExcelDir(PrintApplication.getInstance()), fileName))) {
            workbook.write(out);
        }
    }
}
