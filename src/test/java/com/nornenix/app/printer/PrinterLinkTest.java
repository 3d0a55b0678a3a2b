/*
 * Drives the printer layer directly, without screens. setUp resets PrinterInstance and the utility
 * provider as a fresh process would. join pairs the simulated printer under a name, connects
 * through AppUtil and waits until the printer from resetCurrentPrinter has read its version.
 * Prints go through PintLabel or PrintHelper with a recorder that keeps every PrintStatus and how
 * the print ended. The tests then inspect the jobs and RFID tags the simulated printer kept.
 * System properties set the printer's name and a simulated error; leaveThePrinter clears them,
 * empties the static model list and closes the link.
 */
package com.nornenix.app.printer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.blankj.utilcode.util.UtilsFileProvider;
import com.feasycom.spp.controler.SimulatedPrinter;
import com.nornenix.app.R;
import com.nornenix.app.base.StaticVariable;
import com.nornenix.app.bean.MachineSeries;
import com.nornenix.app.bean.ModelBase;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.module.edit.PutyPrintCallback;
import com.nornenix.app.uitls.AppUtil;
import com.nornenix.app.uitls.FontUtil;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.app.view.stv.core.RectElement;
import com.nornenix.sdk.PrinterInstance;
import com.nornenix.sdk.bean.PrintStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/** The app joins the label printer over Bluetooth, reads what it tells, and prints through it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrinterLinkTest {
    private Application app;
    private BasePrinter printer;
    /**
     * Every status reported during a print, in order; the last one tells how a failed print ended.
     */
    private final List<PrintStatus> statuses = new ArrayList<>();
    /**
     * Null until printComplete runs, which is what print waits for; TRUE means the print was
     * interrupted.
     */
    private Boolean interrupted;
    /** Keeps the statuses of a print and how it ended. */
    private final PutyPrintCallback recorder = new PutyPrintCallback() {
        @Override
        public void onPrintPallback(PrintStatus printStatus) {
            statuses.add(printStatus);
        }

        @Override
        public void printComplete(boolean isInterrupt) {
            interrupted = isInterrupt;
        }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The simulated printer keeps its jobs and tags in static lists, so they are emptied
        // before each test.
        SimulatedPrinter.jobs().clear();
        SimulatedPrinter.tags().clear();
        // Robolectric starts the application anew for each test but keeps static fields, and
        // PrinterInstance stays on the link of the first start: start it as in a fresh process.
        Field instance = PrinterInstance.class.getDeclaredField("mPrinter");
        instance.setAccessible(true);
        instance.set(null, null);
        // Initialised again after the reset, so it is built on this test's application.
        PrinterInstance.init(app);
        // AppTheme is the default here; the long-label test switches to YYTheme before joining.
        SharePreUtil.setTheme(R.style.AppTheme);
        // as MainActivity does at start
        FontUtil.init(app);
        // as Android does at start (Robolectric does not): the utility library's provider hands it the application,
        // else its first use on the printer's thread fails for every later test in this sandbox
        Robolectric.buildContentProvider(UtilsFileProvider.class).create(app.getPackageManager().getProviderInfo(
                new ComponentName(app, UtilsFileProvider.class), PackageManager.GET_META_DATA));
    }

    /** The printer is paired under the given name; the app joins it and reads what it tells. */
    private void join(String name) throws Exception {
        // The name goes both into the property and onto the only bonded device, so the app and the
        // simulated printer see the same one.
        System.setProperty("printer.name", name);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(SimulatedPrinter.address());
        shadowOf(device).setName(name);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        AppUtil.connectBluetooth(name, SimulatedPrinter.address());
        // resetCurrentPrinter builds the printer object after the link is opened; the wait ends
        // once it holds the version, meaning the printer has answered.
        printer = BasePrinter.resetCurrentPrinter();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return printer.getQueryVersion() != null;
            }
        });
    }

    @After
    public void leaveThePrinter() throws Exception {
        // the printer models read from the database are kept in a static list
        Field models = StaticVariable.class.getDeclaredField("mList");
        models.setAccessible(true);
        // Replaced with an empty list so models saved by one test, such as the RFID series, do not
        // carry into the next.
        models.set(null, new ArrayList<ModelBase>());
        System.clearProperty("printer.error");
        System.clearProperty("printer.name");
        AppUtil.closeBluetoothConnect();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // A 20-second deadline; each round runs the main looper's pending tasks and then sleeps 20
        // ms so background work can move on.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle after success so main-thread work queued along with the condition also
        // runs before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void print(int copies) throws Exception {
        // A 40 by 30 mm label with one filled 160 by 80 rectangle at 40,40; the 320 rows asserted
        // for 40 mm mean 8 dots per mm, and 30 mm then makes 240 dots, or 30 bytes a row.
        Label label = new Label("box", 40, 30);
        RectElement box = new RectElement(app, 160, 80, label);
        box.fillRect = 1;
        box.isPrinter = 1;
        box.left = 40;
        box.top = 40;
        label.Elements.add(box);
        printer.PintLabel(app, 0, label, new HashMap<String, Object>(), Collections.singletonList(0), copies, 8, 3,
                false, 0, 0, new ArrayList<String>(), new NewProgressDialog(app), recorder);
        // print returns only after printComplete has set interrupted, so the jobs and statuses are
        // complete when the test reads them.
        waitFor(() -> interrupted != null);
    }

    @Test
    public void joiningReadsTheVersionAndTheBattery() throws Exception {
        join("Q20_12343");
        assertTrue(printer instanceof PrinterQ20NewPro);
        assertEquals("Q20.1.0.CA0401", printer.getQueryVersion());
        assertEquals(7.9f, printer.queryBatteryVoltage(), 0.001f);
        // The 7.9 V read from the printer comes out as a 75 percent battery level.
        assertEquals(75f, printer.getBatteryLevel(), 0.01f);
    }

    @Test
    public void aLabelGoesOutTurnedAQuarter() throws Exception {
        join("Q20_12343");
        print(1);
        // the 40 x 30 mm label, printed in direction 1, goes out turned a quarter clockwise: 320 rows of 30 bytes
        SimulatedPrinter.Job job = SimulatedPrinter.jobs().get(0);
        assertEquals(320, job.rows.size());
        assertEquals(30, job.widthBytes);
        // Row 100, byte 20 lies inside the filled box and byte 5 outside it, which tells the
        // turned image apart from a blank one.
        assertEquals((byte) 0xFF, job.rows.get(100)[20]);
        assertEquals(0, job.rows.get(100)[5]);
    }

    @Test
    public void aPrinterOutOfPaperPrintsNothing() throws Exception {
        join("Q20_12343");
        // Set after join, so only the print sees the error; it ends interrupted with isPaper in
        // the last status and no job kept.
        System.setProperty("printer.error", "0x10");
        print(1);
        assertEquals(Boolean.TRUE, interrupted);
        assertTrue(statuses.get(statuses.size() - 1).isPaper);
        assertTrue(SimulatedPrinter.jobs().isEmpty());
    }

    @Test
    public void anOlderPrinterTakesEachCopyAsALabel() throws Exception {
        // The shorter name Q20_1234 gives the older PrinterQ20, which sends each copy as its own
        // job; the two jobs must match row for row.
        join("Q20_1234");
        print(2);
        assertTrue(printer instanceof PrinterQ20);
        assertEquals(Boolean.FALSE, interrupted);
        assertEquals(2, SimulatedPrinter.jobs().size());
        List<byte[]> first = SimulatedPrinter.jobs().get(0).rows;
        List<byte[]> second = SimulatedPrinter.jobs().get(1).rows;
        assertEquals((byte) 0xFF, first.get(100)[20]);
        assertEquals(first.size(), second.size());
        for (int y = 0; y < first.size(); y++) {
            assertArrayEquals(first.get(y), second.get(y));
        }
    }

    @Test
    public void aLabelLongerThanTheFamilyPrintersCacheCanBeCancelled() throws Exception {
        // Set before join so the printer chosen for the 210E name runs under this theme.
        SharePreUtil.setTheme(R.style.YYTheme);
        join("210E_1234");
        // 200 mm long on the 12 mm tape: 1600 rows, sent in two turns of the printer's 800-row cache
        Label label = new Label("long", 200, 12);
        // Direction 0 keeps the 200 mm length along the rows, so the 1600 rows exceed the 800-row
        // cache.
        label.printInfo.PrintDirect = 0;
        NewProgressDialog dialog = new NewProgressDialog(app);
        printer.PintLabel(app, 0, label, new HashMap<String, Object>(), Collections.singletonList(0), 1, 8, 3,
                false, 0, 0, new ArrayList<String>(), dialog, recorder);
        // The progress dialog shows 1/1 once sending has started, which is the moment to cancel.
        waitFor(() -> "1/1".contentEquals(dialog.getMessageView().getText()));
        // cancelled while the first turn is sent, the print ends
        printer.cancelPrintTask();
        // Any value of interrupted will do: the test only needs the print to reach its end after
        // the cancel.
        waitFor(() -> interrupted != null);
    }

    /** An RFID printer (PT-60DC) with the model the app stores from the server's series list (series 11). */
    private void joinRfidPrinter() throws Exception {
        MachineSeries model = new MachineSeries();
        model.setSeriesId("11");
        model.setMachineName("PT-60DC");
        model.setBluetoothName("PT-60DC");
        model.setAgreementType("PT-60DC");
        // Saved as the series-11 model; leaveThePrinter empties the static model list afterwards.
        model.save();
        join("PT-60DC_0001");
    }

    /** PrintHelper prints the label once, text RFID content, TID saved. */
    private void printRfid(Label label, String rfidContent) throws Exception {
        label.rfidMode = 1;
        label.rfidContent = rfidContent;
        // The label's rfidMode and content are set before PrintHelper runs, so the print carries
        // the text to write to the tag.
        new PrintHelper(app, new NewProgressDialog(app), label, new HashMap<String, Object>())
                .PrintBitmap(0, Collections.singletonList(0), 1, 8, 3, null, false, true, 0, 0, recorder);
        waitFor(() -> interrupted != null);
    }

    @Test
    public void anRfidTagHoldsTheContentAndItsUidIsReported() throws Exception {
        joinRfidPrinter();
        Label label = new Label("rfid", 40, 30);
        RectElement box = new RectElement(app, 160, 80, label);
        box.fillRect = 1;
        box.isPrinter = 1;
        label.Elements.add(box);
        printRfid(label, "LOT-0001");

        // Exactly one tag holding the UTF-8 content and one printed job with ink from the box.
        assertEquals(1, SimulatedPrinter.tags().size());
        SimulatedPrinter.Tag tag = SimulatedPrinter.tags().get(0);
        assertEquals("LOT-0001", new String(tag.data, StandardCharsets.UTF_8));
        assertEquals(1, SimulatedPrinter.jobs().size());
        assertTrue(dots(SimulatedPrinter.jobs().get(0)) > 0);
        PrintStatus data = null;
        // The last status flagged isGetLabelData is kept; its UID must equal the tag's and it must
        // carry the content and a label type.
        for (PrintStatus s : statuses) {
            if (s.isGetLabelData) {
                data = s;
            }
        }
        assertNotNull(data);
        assertEquals(tag.uid, data.labelUID);
        assertEquals("LOT-0001", data.rfidContent);
        assertFalse(data.labelType.isEmpty());
    }

    @Test
    public void rfidContentTheTagCannotHoldPrintsTheErrorLabel() throws Exception {
        joinRfidPrinter();
        StringBuilder tooLong = new StringBuilder();
        // Appends ten digits at a time while the length is at most 144, so it stops at 150
        // characters.
        while (tooLong.length() <= 144) {
            tooLong.append("0123456789");
        }
        // a blank label: any ink comes from the error label
        printRfid(new Label("rfid", 40, 30), tooLong.toString());

        // Nothing was written to a tag, one job was printed with ink, and the last status has
        // isWriteFailure set.
        assertTrue(SimulatedPrinter.tags().isEmpty());
        assertEquals(1, SimulatedPrinter.jobs().size());
        assertTrue(dots(SimulatedPrinter.jobs().get(0)) > 0);
        assertTrue(statuses.get(statuses.size() - 1).isWriteFailure);
    }

    private static int dots(SimulatedPrinter.Job job) {
        int dots = 0;
        for (byte[] row : job.rows) {
            for (byte b : row) {
                // Masking with 0xff stops sign extension, so each byte counts at most 8 bits:
                // (byte) 0xFF gives 8 rather than the 32 of an int -1.
                dots += Integer.bitCount(b & 0xff);
            }
        }
        return dots;
    }
}
