/*
 * Printing tests for the family series against SimulatedPrinter. newLabelToPrint pairs and joins
 * the printer, creates a label, raises its print speed by one step, adds a text and opens the
 * print screen. The static job list is cleared before each test. The "printer.label.height" system
 * property, which a test sets to stand for a loaded roll, is cleared after each test.
 */
package com.nornenix.app.module.edit2.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.feasycom.spp.controler.SimulatedPrinter;
import com.nornenix.app.AppDriver;
import com.nornenix.app.R;
import com.nornenix.app.database.table.LabelModel;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.sdk.BluetoothUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Family series: a label made in the family editor, its print settings changed, goes to the printer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintLabelYYTest {

    @Rule
    public AppDriver app = new AppDriver();

    @Before
    public void noJobsYet() {
        // The recorded jobs live in a static list, so a job from an earlier test would break the
        // counts.
        SimulatedPrinter.jobs().clear();
    }

    @After
    public void noRollLoaded() {
        // Clearing the roll height means the next test starts with no roll, which
        // noRollRecognisedPrintsNothing relies on.
        System.clearProperty("printer.label.height");
    }

    /** The print speed the print settings screen showed first. */
    private int speed;

    /** A 210E user with the printer joined at start: a new label with one text, its speed raised, then the print screen. */
    private PrintActivityYY newLabelToPrint() {
        // The printer's name and address are saved before start, so the app joins the simulated
        // printer as it starts.
        SharePreUtil.setBluetoothName("210E_1234");
        SharePreUtil.setBluetoothAdress(SimulatedPrinter.address());
        app.printerPaired("210E_1234").returningUser(7, 701, "210E", R.style.YYTheme).start();
        app.waitFor(MainActivity.class);
        app.waitFor("the printer joined", () -> BluetoothUtil.getInstance().isConnected());
        app.click(R.id.ivNewLabel);
        app.waitFor(NewActivityYY.class);
        app.click(R.id.tv_print_set);
        app.waitFor(PrintSettingsActivityYY.class);
        speed = Integer.parseInt(((TextView) app.view(R.id.text_s)).getText().toString());
        app.click(R.id.jia_s);
        app.click(R.id.tv_confirm);
        app.waitFor(NewActivityYY.class);
        app.click(R.id.btnText);
        // Confirms the text element's layout with its default content.
        app.click(R.id.btn_carry_out_text_layout);
        app.click(R.id.tv_print);
        return app.waitFor(PrintActivityYY.class);
    }

    @Test
    public void aLabelPrintsWithItsSettingsOneLabelACopyAndLandsInTheHistory() {
        newLabelToPrint();
        Label label = PrintActivityYY.printLabelInfo;
        assertEquals(1, label.Elements.size());
        assertEquals(speed + 1, label.printInfo.PrintSpeed);
        // the roll loaded is the label's: 9 mm
        System.setProperty("printer.label.height", "9");
        // Two copies make two jobs, each with copies = 1.
        app.type(R.id.et_count, "2");
        // an emptied page count prints one label
        app.type(R.id.et_increment, "");
        app.tapOnScreen(app.view(R.id.printLabel));
        // Waits for both jobs and for the print screen's other windows to close.
        app.waitFor("the label printed", () -> SimulatedPrinter.jobs().size() == 2 && app.windows().size() == 1);

        // the 24 x 9 mm label across the 9 mm head (72 dots) and 24 mm long, once a copy
        for (SimulatedPrinter.Job job : SimulatedPrinter.jobs()) {
            assertEquals(1, job.copies);
            // 9 bytes per row is 72 dots across the 9 mm head. 24 mm x 8 gives 192 rows.
            assertEquals(9, job.widthBytes);
            assertEquals(24 * 8, job.rows.size());
        }
        List<byte[]> first = SimulatedPrinter.jobs().get(0).rows;
        int dots = 0;
        // Both jobs must match row for row. Set bits are counted over unsigned bytes, and more
        // than 50 means the text left marks.
        for (int y = 0; y < first.size(); y++) {
            assertArrayEquals(first.get(y), SimulatedPrinter.jobs().get(1).rows.get(y));
            for (byte b : first.get(y)) {
                dots += Integer.bitCount(b & 0xff);
            }
        }
        assertTrue("the text printed", dots > 50);
        app.waitFor("the print kept in the history", () -> LitePal.findAll(LabelModel.class).size() == 1);
        // The history record keeps the label's content, which includes the text element's content.
        assertTrue(LitePal.findAll(LabelModel.class).get(0).content.contains(label.Elements.get(0)._content));
    }

    @Test
    public void noRollRecognisedPrintsNothing() {
        PrintActivityYY print = newLabelToPrint();
        // Without the roll property, printing shows the unrecognised-label toast and sends no job.
        app.tapOnScreen(app.view(R.id.printLabel));
        assertEquals(print.getString(R.string.label_is_not_recognizabled2), ShadowToast.getTextOfLatestToast());
        assertTrue(SimulatedPrinter.jobs().isEmpty());
    }
}
