/*
 * Covers getting a spreadsheet into a label's data source. An .xls file is written with Apache
 * POI, offered by a test content provider whose bytes Robolectric's resolver hands out, and
 * returned to the app as the result of its document-picker intent. The tests drive the RFID form
 * on one printer family and the text panel on another, share a file from outside into an open form
 * and into the running main screen, and check that a pick whose name is not .xls is refused. The
 * static Documents.file is shared by the provider, pick and the tests, so each test sets it before
 * anything reads it.
 */
package com.nornenix.app.module.edit.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.TextView;

import com.nornenix.app.AppDriver;
import com.nornenix.app.R;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.module.edit2.activity.TemplateAttributeActivityYY;
import com.nornenix.app.module.edit2.newlabel.DrawAreaYY;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv2.core2.TextElementYY;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Excel data: a sheet picked through the system's document picker is parsed by the server, and its rows feed the
 * RFID content of a new label on the attribute form.
 */
@RunWith(RobolectricTestRunner.class)
public class ExcelListActivityTest {
    @Rule
    public AppDriver app = new AppDriver();

    /** The picker's side: the name of a document another app offers. */
    public static class Documents extends ContentProvider {
        /**
         * The file whose size every query reports and whose bytes every registered stream reads;
         * it stays null until a test sets it.
         */
        static File file;

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[]{uri.getLastPathSegment(), file.length()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the Excel type, so in the refused-pick test only the ".pdf" name
            // differs from an accepted pick.
            return "application/vnd.ms-excel";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Each argument is one row, split on commas into string cells. For example, sheet("EPC",
     * "E2801160") gives a one-column sheet with header EPC and one data row. The workbook is
     * always written to picked.xls in the external cache folder, so each call overwrites the last.
     */
    static File sheet(String... rows) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "picked.xls");
        // Both the workbook and the stream are closed when the block ends, so the file is complete
        // before any test reads it.
        try (HSSFWorkbook workbook = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            Sheet sheet = workbook.createSheet();
            for (int r = 0; r < rows.length; r++) {
                String[] cells = rows[r].split(",");
                Row row = sheet.createRow(r);
                for (int c = 0; c < cells.length; c++) {
                    row.createCell(c).setCellValue(cells[c]);
                }
            }
            workbook.write(out);
        }
        return file;
    }

    /** The RFID form of a new label on the PT-60DC, reading its content from outside. */
    private void rfidForm() {
        // The returning user is set up before start, so launch reaches the main screen without the
        // first-start screens.
        app.returningUser(2, 11, "PT-60DC", R.style.AppTheme);
        app.start();
        app.waitFor(MainActivity.class);
        app.click(R.id.tv_new_label);
        app.waitFor(TemplateAttributeActivity.class);
        // Choosing the RFID label and the second data-source option brings up the file field used
        // next.
        app.click(R.id.rb_rfid_label602);
        app.click(R.id.rb_data_source_select2);
    }

    private void rfidFromASheet() {
        rfidForm();
        // The file field opens a list whose first item leads to ExcelListActivity, where the
        // local-files button sends the picker intent that pick consumes.
        app.click(R.id.tv_file_name);
        app.clickItem(R.id.rv_recycler_view, 0);
        app.waitFor(ExcelListActivity.class);
        app.click(R.id.btn_search_local_files);
    }

    /**
     * Must follow the click that sends the picker. Takes the app's last outgoing intent off
     * app.external, checks it is OPEN_DOCUMENT, registers the test file's bytes under a content
     * URI ending in name, and delivers RESULT_OK with that URI to the top activity.
     */
    static void pick(AppDriver app, String name) {
        Intent picker = app.external.remove(app.external.size() - 1);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        Uri document = Uri.parse("content://test.documents/" + name);
        // the document's bytes (Robolectric's resolver hands them out)
        shadowOf(app.top().getContentResolver()).registerInputStreamSupplier(document, () -> {
            try {
                return new FileInputStream(Documents.file);
            } catch (IOException e) {
                // The supplier cannot throw checked exceptions, so an IOException is rethrown as
                // an AssertionError.
                throw new AssertionError(e);
            }
        });
        shadowOf(app.top()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(document));
        // Settling lets the app's work on the result run before the test goes on.
        app.settle();
    }

    @Test
    public void aPickedSheetFeedsTheRfidContentRowByRow() throws IOException {
        Documents.file = sheet("EPC", "E2801160", "E2801161", "E2801162");
        // The provider is registered under test.documents, the authority of the URI pick builds,
        // so this must happen before pick.
        Robolectric.setupContentProvider(Documents.class, "test.documents");
        rfidFromASheet();
        pick(app, "tags.xls");

        app.waitFor(TemplateAttributeActivity.class);
        assertEquals("tags.xls", ((TextView) app.view(R.id.tv_file_name)).getText().toString());
        assertEquals("EPC", ((TextView) app.view(R.id.tv_data_listing_name)).getText().toString());
        assertEquals("E2801160", ((TextView) app.view(R.id.tv_data_preview)).getText().toString());
        // The header gives the listing name, and three data rows give "1/3" on the first row.
        assertEquals("1/3", ((TextView) app.view(R.id.tv_data_pages)).getText().toString());
        // Next moves the preview to the second data row.
        app.click(R.id.next);
        assertEquals("E2801161", ((TextView) app.view(R.id.tv_data_preview)).getText().toString());
    }

    @Test
    public void aSheetSharedIntoTheAppReachesTheOpenForm() throws IOException {
        Documents.file = sheet("EPC", "E2801170", "E2801171");
        // No provider is registered here; the sheet arrives as a file URI.
        rfidForm();
        // another app hands the sheet over
        RuntimeEnvironment.getApplication().startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(Documents.file), "application/vnd.ms-excel").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.settle();

        app.waitFor(TemplateAttributeActivity.class);
        // The file name shows the real file's name once parsing is done, so the test waits for it.
        app.waitFor("the shared sheet parsed", () -> "picked.xls".equals(((TextView) app.view(R.id.tv_file_name)).getText().toString()));
        assertEquals("E2801170", ((TextView) app.view(R.id.tv_data_preview)).getText().toString());
        // Two data rows give "1/2".
        assertEquals("1/2", ((TextView) app.view(R.id.tv_data_pages)).getText().toString());
    }

    @Test
    public void aSheetOpenedWithTheRunningAppOpensANewTemplateForIt() throws IOException {
        Documents.file = sheet("EPC", "E2801180");
        app.returningUser(2, 11, "PT-60DC", R.style.AppTheme);
        app.start();
        app.waitFor(MainActivity.class);
        // a file manager opens the sheet with the app's main screen, which is running
        RuntimeEnvironment.getApplication().startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(Documents.file), "application/vnd.ms-excel")
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.settle();

        app.waitFor(TemplateAttributeActivity.class);
        // The stored Excel path is the shared file's own path.
        assertEquals(Documents.file.getPath(), SharePreUtil.getExcelpath());
    }

    @Test
    public void aSheetPickedInTheFamilyTextPanelFillsTheText() throws IOException {
        Documents.file = sheet("Goods", "Flour", "Sugar");
        Robolectric.setupContentProvider(Documents.class, "test.documents");
        // A returning user on the Q1 family, whose new-label flow goes through the YY activities.
        app.returningUser(6, 601, "Q1", R.style.Q1Theme);
        app.start();
        app.waitFor(MainActivity.class);
        app.click(R.id.ivNewLabel);
        app.waitFor(TemplateAttributeActivityYY.class);
        app.click(R.id.btn_sure);
        app.waitFor(NewActivityYY.class);
        // The canvas is reached through the static dragView, which stays null until the canvas
        // exists.
        app.waitFor("the label's canvas", () -> DrawAreaYY.dragView != null);
        app.click(R.id.btnText);
        // The text element added by btnText is kept so its content can be checked after the pick.
        BaseElement text = DrawAreaYY.dragView.currentElement;
        app.click(R.id.radio3_btn3);
        app.click(R.id.tv_file_name);
        app.clickItem(R.id.rv_recycler_view, 0);
        app.waitFor(ExcelListActivityYY.class);
        app.click(R.id.btn_search_local_files);
        pick(app, "goods.xls");

        app.waitFor(NewActivityYY.class);
        assertEquals("goods.xls", ((TextView) app.view(R.id.tv_file_name)).getText().toString());
        // The text takes the first data row, "Flour", and the data source has 3 entries, one for
        // each of the sheet's three rows.
        assertEquals("Flour", ((TextElementYY) text)._content);
        assertEquals(3, DrawAreaYY.dragView.lb.excelDataSource.size());

        // the label's attributes confirmed keep its sheet; a new label from the form left below it starts without it
        app.click(R.id.page_fram);
        app.click(R.id.tv_print_set);
        app.waitFor(TemplateAttributeActivityYY.class);
        app.click(R.id.btn_sure);
        app.waitFor(NewActivityYY.class);
        // Confirming the attributes leaves the label's sheet in place.
        assertEquals(3, DrawAreaYY.dragView.lb.excelDataSource.size());
        app.back();
        // Going back and choosing tv_button2 opens the attribute form again, this time for a new
        // label.
        app.click(R.id.tv_button2);
        app.waitFor(TemplateAttributeActivityYY.class);
        app.click(R.id.btn_sure);
        app.waitFor(NewActivityYY.class);
        // The wait is for an empty canvas, which tells the new label apart from the previous one.
        app.waitFor("the new label's canvas", () -> DrawAreaYY.dragView != null && DrawAreaYY.dragView.lb.Elements.isEmpty());
        assertEquals(0, DrawAreaYY.dragView.lb.excelDataSource.size());
    }

    @Test
    public void aPickedFileThatIsNoSheetIsRefused() throws IOException {
        Documents.file = sheet("EPC", "E2801160");
        Robolectric.setupContentProvider(Documents.class, "test.documents");
        rfidFromASheet();
        pick(app, "tags.pdf");

        // The picker's caller stays on top and a toast asks for an Excel file.
        assertEquals(ExcelListActivity.class, app.top().getClass());
        assertEquals(app.top().getString(R.string.please_select_excel), ShadowToast.getTextOfLatestToast());
    }
}
