/*
 * Prints labels made in the editor to SimulatedPrinter and checks the jobs it received, on a fixed
 * 360 x 640 dp xhdpi screen with native graphics so the rendered dots are real. Tests that print
 * store the printer's name and address before start and wait for BluetoothUtil to report a
 * connection. Each then makes a new label, taps Print on the print screen and waits for the jobs
 * and for the other windows to close. The job list is static, so it is cleared before each test.
 */
package com.nornenix.app.module.edit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.feasycom.spp.controler.SimulatedPrinter;
import com.nornenix.app.AppDriver;
import com.nornenix.app.R;
import com.nornenix.app.database.table.LabelModel;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.module.my.activity.MyPrinterActivity;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.sdk.BluetoothUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Industrial series: a label made in the editor goes to the printer from the print screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintLabelTest {

    /**
     * A fresh driver for each test, through which the app, its screens and the paired printer are
     * reached.
     */
    @Rule
    public AppDriver app = new AppDriver();

    @Before
    public void noJobsYet() {
        // The simulated printer's job list outlives single tests; clearing it makes the counts
        // below refer to this test alone.
        SimulatedPrinter.jobs().clear();
    }

    /** New label with the machine's default size, one text element, then the print screen. */
    private PrintActivity newLabelToPrint() {
        app.waitFor(MainActivity.class);
        app.click(R.id.tv_new_label);
        app.waitFor(TemplateAttributeActivity.class);
        app.click(R.id.btn_sure);
        app.waitFor(NewActivity.class);
        app.click(R.id.btnText);
        app.click(R.id.btnPrint);
        return app.waitFor(PrintActivity.class);
    }

    @Test
    public void aLabelPrintsInTwoCopiesAndLandsInTheHistory() {
        // a Q20 user; the printer joined at start as it was left
        SharePreUtil.setBluetoothName("Q20_12343");
        // The stored name and address are what the app reconnects to at start.
        SharePreUtil.setBluetoothAdress(SimulatedPrinter.address());
        app.printerPaired("Q20_12343").returningUser(4, 401, "Q20", R.style.AppTheme).start();
        app.waitFor(MainActivity.class);
        app.waitFor("the printer joined", () -> BluetoothUtil.getInstance().isConnected());
        newLabelToPrint();
        assertEquals("Q20_12343", ((TextView) app.view(R.id.tv_print)).getText().toString());
        // The print screen keeps the label it prints in a static field.
        Label label = PrintActivity.printLabelInfo;
        assertEquals(1, label.Elements.size());
        // The 2 typed here is what job.copies checks below.
        app.type(R.id.et_printing_date, "2");
        // with the advanced settings open, Print lies further down the page
        app.click(R.id.advanced_setting);
        app.tapOnScreen(app.view(R.id.printLabel));
        // A single window left means the print's dialogs have closed.
        app.waitFor("the label printed", () -> SimulatedPrinter.jobs().size() > 0 && app.windows().size() == 1);

        // one image of the 50 x 30 mm label, as wide as the printer's head (48 bytes, 384 dots) and 30 mm long, twice
        assertEquals(1, SimulatedPrinter.jobs().size());
        SimulatedPrinter.Job job = SimulatedPrinter.jobs().get(0);
        assertEquals(2, job.copies);
        assertEquals(48, job.widthBytes);
        assertEquals(30 * 8, job.rows.size());
        // its dots are the text's, inside the text element's box (in dots: the editor's pixels over its scale)
        BaseElement text = label.Elements.get(0);
        // Converts the element's pixel box into dot rows and byte columns. Edges are floored or
        // ceiled outward, and columns are divided by 8 dots per byte. For example, left 80 px at
        // scale 2 is dot 40, which is byte 5.
        int top = (int) (text.top / text.scale), bottom = (int) Math.ceil((text.top + text.height) / text.scale);
        int left = (int) (text.left / text.scale) / 8, right = (int) Math.ceil((text.left + text.width) / text.scale) / 8;
        int dots = 0;
        for (int y = 0; y < job.rows.size(); y++) {
            for (int x = 0; x < job.widthBytes; x++) {
                if (job.rows.get(y)[x] != 0) {
                    dots++;
                    // Each non-zero byte must fall inside the box, with its edges counted as
                    // inside.
                    assertTrue("a dot outside the text at row " + y + ", byte " + x, y >= top && y <= bottom && x >= left && x <= right);
                }
            }
        }
        // Here dots counts non-zero bytes, so more than 50 bytes must carry ink.
        assertTrue(dots > 50);

        app.waitFor("the print kept in the history", () -> LitePal.findAll(LabelModel.class).size() == 1);
        LabelModel kept = LitePal.findAll(LabelModel.class).get(0);
        assertEquals(50f, kept.width, 0f);
        assertEquals(30f, kept.height, 0f);
        // The history keeps the label's content, which holds the text element's content.
        assertTrue(kept.content.contains(text._content));
    }

    @Test
    public void aTextFromASheetsColumnPrintsOneLabelPerRow() throws Exception {
        // A sheet whose rows hold texts of 1, 4 and 8 characters, served through a test content
        // provider.
        ExcelListActivityTest.Documents.file = ExcelListActivityTest.sheet("Goods", "I", "IIII", "IIIIIIII");
        Robolectric.setupContentProvider(ExcelListActivityTest.Documents.class, "test.documents");
        SharePreUtil.setBluetoothName("Q20_12343");
        SharePreUtil.setBluetoothAdress(SimulatedPrinter.address());
        app.printerPaired("Q20_12343").returningUser(4, 401, "Q20", R.style.AppTheme).start();
        app.waitFor(MainActivity.class);
        app.waitFor("the printer joined", () -> BluetoothUtil.getInstance().isConnected());
        app.click(R.id.tv_new_label);
        app.waitFor(TemplateAttributeActivity.class);
        app.click(R.id.btn_sure);
        app.waitFor(NewActivity.class);
        app.click(R.id.btnText);
        app.click(R.id.radio3_btn3); // the text's content comes from a sheet
        app.click(R.id.tv_file_name);
        app.clickItem(R.id.rv_recycler_view, 0);
        app.waitFor(ExcelListActivity.class);
        app.click(R.id.btn_search_local_files);
        ExcelListActivityTest.pick(app, "goods.xls");
        app.waitFor(NewActivity.class);
        // After the pick, the element shows the first row's value.
        assertEquals("I", label().Elements.get(0)._content);

        app.click(R.id.btnPrint);
        app.waitFor(PrintActivity.class);
        app.tapOnScreen(app.view(R.id.printLabel));
        // One job for each of the three rows.
        app.waitFor("a label a row", () -> SimulatedPrinter.jobs().size() == 3 && app.windows().size() == 1);
        // each label holds its row's text: the longer the text, the more dots
        int previous = 0;
        for (SimulatedPrinter.Job job : SimulatedPrinter.jobs()) {
            int dots = 0;
            // Counts the set bits, masking to the unsigned byte first.
            for (byte[] row : job.rows) for (byte b : row) dots += Integer.bitCount(b & 0xff);
            // The job order must follow the row order, since each job must carry strictly more
            // dots than the one before.
            assertTrue(dots > previous);
            previous = dots;
        }
    }

    private static Label label() {
        return com.nornenix.app.module.edit.attribute.DrawArea.dragView.lb;
    }

    @Test
    public void withoutAPrinterThePrintScreenLeadsToTheMyPrinterScreen() {
        // No stored printer address, so there is no connection when the print screen opens.
        app.printerPaired("Q20_12343").returningUser(4, 401, "Q20", R.style.AppTheme).start();
        PrintActivity print = newLabelToPrint();
        app.tapOnScreen(app.view(R.id.printLabel));
        // Without a printer, the tap only shows the main_printer toast and sends nothing.
        assertEquals(print.getString(R.string.main_printer), ShadowToast.getTextOfLatestToast());
        assertTrue(SimulatedPrinter.jobs().isEmpty());
        app.click(R.id.rl_name);
        app.waitFor(MyPrinterActivity.class);
    }
}
