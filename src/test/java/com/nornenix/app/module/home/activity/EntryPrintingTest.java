/*
 * Drives entry printing end to end: a returning Q1 user reaches the main screen, joinPrinter pairs
 * and connects the simulated printer over a shadowed Bluetooth adapter, two entries are ticked on
 * the entry screen, the single entry template is picked from the bottom sheet, and print is
 * pressed on the print screen. SimulatedPrinter's job list is shared static state, so it is
 * cleared first and read at the end. The printer.name property and the connection made by
 * joinPrinter are undone after each test.
 */
package com.nornenix.app.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.feasycom.spp.controler.SimulatedPrinter;
import com.nornenix.app.AppDriver;
import com.nornenix.app.R;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.module.edit2.activity.PrintActivityYY;
import com.nornenix.app.printer.BasePrinter;
import com.nornenix.app.uitls.AppUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

/** Entry printing (family): entries picked from the dictionary print into an entry template, one label each. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EntryPrintingTest {

    @Rule
    public AppDriver app = new AppDriver();

    /**
     * Runs after every test, failing ones included, so a later test in the same JVM finds no Q1
     * name and no open connection left from joinPrinter.
     */
    @After
    public void leaveThePrinter() {
        System.clearProperty("printer.name");
        AppUtil.closeBluetoothConnect();
    }

    /** The Q1 printer is paired and the app joins it, as the printer screen does. */
    private void joinPrinter() {
        // The same name goes into the system property, the shadowed device and the connect call,
        // so all three must agree.
        String name = "Q1_12345";
        System.setProperty("printer.name", name);
        // Granted up front so the app's Bluetooth calls pass the runtime permission checks newer
        // Android levels make.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(SimulatedPrinter.address());
        shadowOf(device).setName(name);
        // The bonded set holds only this device, so any search of paired devices finds just the
        // simulated printer.
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        AppUtil.connectBluetooth(name, SimulatedPrinter.address());
        // The wait polls the reset printer until getQueryVersion is non-null; printing before that
        // could reach a printer that has not yet answered.
        BasePrinter printer = BasePrinter.resetCurrentPrinter();
        app.waitFor("the printer's version", () -> printer.getQueryVersion() != null);
    }

    @Test
    public void twoEntriesPrintIntoTheChosenEntryTemplateOneLabelEach() {
        // Cleared before anything can print, so the count of two at the end holds only this test's
        // jobs.
        SimulatedPrinter.jobs().clear();
        app.returningUser(6, 601, "Q1", R.style.Q1Theme).start();
        app.waitFor(MainActivity.class);
        joinPrinter();
        app.click(R.id.ivTermPrint);
        app.waitFor(EntryActivity.class);
        RecyclerView classes = app.view(R.id.rvEntryOneClass);
        RecyclerView entries = app.view(R.id.rvTemplate);
        // Both counts must hold: the clicks below use getChildAt(0) and getChildAt(1), which are
        // null until two entry rows are laid out.
        app.waitFor("the date entries", () -> classes.getAdapter().getItemCount() == 2 && entries.getChildCount() == 2);
        assertFalse("nothing picked yet", app.view(R.id.btnPrint).isEnabled());
        // in search, before anything is searched, select all picks nothing, so print stays off
        app.click(R.id.TemplateNameOrSize);
        app.waitFor(SearchEntryTemplateActivity.class);
        app.click(R.id.cb_check_box);
        assertFalse(app.view(R.id.btnPrint).isEnabled());
        app.back();
        app.waitFor(EntryActivity.class);

        // Ticking both rows appends the count to the Print label, giving "(2)", and checks the
        // select-all box, since every listed entry is picked.
        app.click(entries.getChildAt(0).findViewById(R.id.cbEntry));
        app.click(entries.getChildAt(1).findViewById(R.id.cbEntry));
        assertEquals(app.top().getString(R.string.Print) + "(2)", ((TextView) app.view(R.id.btnPrint)).getText().toString());
        assertTrue(((android.widget.CheckBox) app.view(R.id.cb_check_box)).isChecked());

        // the entry templates (classification type 3) in a bottom sheet
        app.click(R.id.btnPrint);
        // Looked up inside the refresh layout because rvTemplate is also the id of the entry list
        // fetched above.
        RecyclerView templates = ((ViewGroup) app.view(R.id.srl_refresh_layout)).findViewById(R.id.rvTemplate);
        // Data of exactly one template and at least one laid-out child, so getChildAt(0) below is
        // not null.
        app.waitFor("the entry template", () -> ((BaseQuickAdapter) templates.getAdapter()).getData().size() == 1 && templates.getChildCount() > 0);
        app.click(templates.getChildAt(0));

        app.waitFor(PrintActivityYY.class);
        // The first element of the label being printed carries the first picked entry.
        assertEquals("Production date", PrintActivityYY.printLabelInfo.Elements.get(0)._content);
        app.click(R.id.printLabel);
        app.waitFor("two labels printed", () -> SimulatedPrinter.jobs().size() == 2);
        // Two jobs alone could be one label printed twice; comparing their rows shows each carries
        // a different entry.
        assertFalse("each label carries its own entry", java.util.Arrays.deepEquals(
                SimulatedPrinter.jobs().get(0).rows.toArray(), SimulatedPrinter.jobs().get(1).rows.toArray()));
    }
}
