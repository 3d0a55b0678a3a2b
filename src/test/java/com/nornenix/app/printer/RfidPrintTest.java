package com.nornenix.app.printer;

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

/** An RFID printer (PT-60DC) writes the label's RFID content with the label and reads its tag back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RfidPrintTest {
    private Application app;
    private final List<PrintStatus> statuses = new ArrayList<>();
    private Boolean interrupted;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SimulatedPrinter.jobs().clear();
        SimulatedPrinter.tags().clear();
        Field instance = PrinterInstance.class.getDeclaredField("mPrinter");
        instance.setAccessible(true);
        instance.set(null, null);
        PrinterInstance.init(app);
        SharePreUtil.setTheme(R.style.AppTheme);
        FontUtil.init(app);
        Robolectric.buildContentProvider(UtilsFileProvider.class).create(app.getPackageManager().getProviderInfo(
                new ComponentName(app, UtilsFileProvider.class), PackageManager.GET_META_DATA));
        // the printer's model, as the app stores it from the server's series list (series 11)
        MachineSeries model = new MachineSeries();
        model.setSeriesId("11");
        model.setMachineName("PT-60DC");
        model.setBluetoothName("PT-60DC");
        model.setAgreementType("PT-60DC");
        model.save();
        String name = "PT-60DC_0001";
        System.setProperty("printer.name", name);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(SimulatedPrinter.address());
        shadowOf(device).setName(name);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        AppUtil.connectBluetooth(name, SimulatedPrinter.address());
        final BasePrinter printer = BasePrinter.resetCurrentPrinter();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return printer.getQueryVersion() != null;
            }
        });
    }

    @After
    public void leaveThePrinter() throws Exception {
        Field models = StaticVariable.class.getDeclaredField("mList");
        models.setAccessible(true);
        models.set(null, new ArrayList<ModelBase>());
        System.clearProperty("printer.name");
        AppUtil.closeBluetoothConnect();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** PrintHelper prints the label once, text RFID content, TID saved. */
    private void print(Label label, String rfidContent) throws Exception {
        label.rfidMode = 1;
        label.rfidContent = rfidContent;
        new PrintHelper(app, new NewProgressDialog(app), label, new HashMap<String, Object>())
                .PrintBitmap(0, Collections.singletonList(0), 1, 8, 3, null, false, true, 0, 0, new PutyPrintCallback() {
                    @Override
                    public void onPrintPallback(PrintStatus printStatus) {
                        statuses.add(printStatus);
                    }

                    @Override
                    public void printComplete(boolean isInterrupt) {
                        interrupted = isInterrupt;
                    }
                });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return interrupted != null;
            }
        });
    }

    private static boolean inked(SimulatedPrinter.Job job) {
        for (byte[] row : job.rows) {
            for (byte b : row) {
                if (b != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theTagHoldsTheContentAndItsUidIsReported() throws Exception {
        Label label = new Label("rfid", 40, 30);
        RectElement box = new RectElement(app, 160, 80, label);
        box.fillRect = 1;
        box.isPrinter = 1;
        label.Elements.add(box);
        print(label, "LOT-0001");

        assertEquals(1, SimulatedPrinter.tags().size());
        SimulatedPrinter.Tag tag = SimulatedPrinter.tags().get(0);
        assertEquals("LOT-0001", new String(tag.data, StandardCharsets.UTF_8));
        assertEquals(1, SimulatedPrinter.jobs().size());
        assertTrue(inked(SimulatedPrinter.jobs().get(0)));
        PrintStatus data = null;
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
    public void contentTheTagCannotHoldPrintsTheErrorLabel() throws Exception {
        StringBuilder tooLong = new StringBuilder();
        while (tooLong.length() <= 144) {
            tooLong.append("0123456789");
        }
        // a blank label: any ink comes from the error label
        print(new Label("rfid", 40, 30), tooLong.toString());

        assertTrue(SimulatedPrinter.tags().isEmpty());
        assertEquals(1, SimulatedPrinter.jobs().size());
        assertTrue(inked(SimulatedPrinter.jobs().get(0)));
        assertTrue(statuses.get(statuses.size() - 1).isWriteFailure);
    }
}
