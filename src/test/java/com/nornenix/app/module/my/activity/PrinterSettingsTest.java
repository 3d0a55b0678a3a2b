/*
 * Covers the settings screen of a Q1 printer. openSettings pairs the simulated printer and saves a
 * BlueTooch record so it is already listed on the my-printer screen. It then joins the printer
 * from there and opens PrinterSetActivity once the version text matches. The simulated printer's
 * firmware and battery come from system properties and its power-off time from a static field.
 * These are set before start and restored in printerAsShipped so one test does not carry into the
 * next. The first test changes the power-off time and runs a firmware upgrade; the second checks
 * the up-to-date toast and that a lost link closes the settings through a dialog.
 */
package com.nornenix.app.module.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.feasycom.spp.controler.SimulatedPrinter;
import com.flyco.tablayout.CommonTabLayout;
import com.nornenix.app.AppDriver;
import com.nornenix.app.R;
import com.nornenix.app.database.table.BlueTooch;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.printer.BasePrinter;
import com.nornenix.app.printer.PrinterQ1;
import com.nornenix.sdk.BluetoothUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/** The printer's settings screen shows its battery, version and power-off time, sets the time and upgrades it. */
@RunWith(RobolectricTestRunner.class)
public class PrinterSettingsTest {

    @Rule
    public AppDriver app = new AppDriver();

    @After
    public void printerAsShipped() {
        System.clearProperty("printer.firmware");
        System.clearProperty("printer.battery");
        // Puts the simulated printer's power-off time back to 30 minutes, the value the first test
        // reads before changing it to 10.
        ReflectionHelpers.setStaticField(SimulatedPrinter.class, "powerOffMinutes", 30);
    }

    /** A Q1 printer joined before is listed on the my-printer screen; it is joined from there and its settings opened. */
    private PrinterSetActivity openSettings(String firmware) {
        // Set before start so the simulated printer reports this firmware and a 3.8 battery from
        // its first query.
        System.setProperty("printer.firmware", firmware);
        System.setProperty("printer.battery", "3.8");
        app.printerPaired("Q1_1234").returningUser(6, 601, "Q1", R.style.Q1Theme);
        // Saving the record before start makes the printer appear on the my-printer list without a
        // search.
        new BlueTooch("Q1_1234", SimulatedPrinter.address(), 6, "601", "/images/printer.png").save();
        app.start();
        app.waitFor(MainActivity.class);
        CommonTabLayout tabs = app.view(R.id.tl_tab_layout);
        app.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        app.click(R.id.rl_machine_connection);
        app.waitFor(MyPrinterActivity.class);
        RecyclerView printers = app.view(R.id.rv_recycler_view);
        // The printer's row is child 1 once the list shows two children.
        app.waitFor("the printer listed", () -> printers.getChildCount() == 2);
        app.click(printers.getChildAt(1).findViewById(R.id.btn_connect));
        // Both conditions are needed: the link can be up before the version has been read, and the
        // settings screen is opened only after the read.
        app.waitFor("the printer joined", () -> BluetoothUtil.getInstance().isConnected()
                && BasePrinter.getCurrentPrinter().getQueryVersion() != null);
        assertTrue(BasePrinter.getCurrentPrinter() instanceof PrinterQ1);
        // Waits for the row's settings button to be shown, which the test takes as the connected
        // state.
        app.waitFor("shown connected", () -> printers.getChildAt(1).findViewById(R.id.btn_setting).isShown());
        app.click(printers.getChildAt(1).findViewById(R.id.btn_setting));
        PrinterSetActivity settings = app.waitFor(PrinterSetActivity.class);
        // The version text equal to the firmware set above means the screen has read the printer.
        app.waitFor("the printer read", () -> text(R.id.tv_device_version).equals(firmware));
        return settings;
    }

    /** The message of the dialog on top, null while none shows one. */
    private String dialogMessage() {
        // Dialogs live in their own windows, so every window is searched for a shown message view
        // and the first match is returned.
        for (View window : app.windows()) {
            TextView message = window.findViewById(R.id.back_message);
            if (message != null && message.isShown()) {
                return message.getText().toString();
            }
        }
        return null;
    }

    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    @Test
    public void readTheSettingsSetThePowerOffTimeAndUpgradeTheFirmware() {
        PrinterSetActivity settings = openSettings("10-305-010023");
        assertEquals("Q1", text(R.id.tv_device_name));
        assertEquals("1234", text(R.id.tv_device_number));
        assertTrue("the battery shown as an icon", settings.findViewById(R.id.quantity_of_electricity_icon).isShown());
        assertEquals("30" + settings.getString(R.string.shut_minutes), text(R.id.shut_time));
        // With firmware ending 023 the server offers a newer one, so the red dot appears; the
        // second test uses the 024 firmware and gets the latest-version toast instead.
        app.waitFor("newer firmware marked", () -> settings.findViewById(R.id.ivRedDot).getVisibility() == View.VISIBLE);

        app.click(R.id.auto_shut);
        app.waitFor(PrinterShutActivity.class);
        RecyclerView times = app.view(R.id.auto_shut_time);
        // Child 1 of the time list is the 10-minute choice, as the wait on getShutdownTime below
        // shows.
        app.click(times.getChildAt(1));
        // Reads back from the current printer object, so the new time must reach the printer side
        // and not only the screen.
        app.waitFor("the printer told", () -> BasePrinter.getCurrentPrinter().getShutdownTime() == 10);
        app.click(R.id.iv_back);
        app.waitFor(PrinterSetActivity.class);
        app.waitFor("the new time shown", () -> text(R.id.shut_time).equals("10" + settings.getString(R.string.shut_minutes)));

        app.click(R.id.firmware_version);
        app.waitFor(FirmwareUpgradeActivity.class);
        app.click(R.id.btn_download_update);
        // The upgrade is finished when a dialog carries the success message; the file named after
        // the newer firmware must then exist with content in the cache directory.
        app.waitFor("the upgrade done", () -> settings.getString(R.string.update_successed).equals(dialogMessage()));
        assertTrue("downloaded from the server", new File(settings.getCacheDir(), "10-305-010024.bin").length() > 0);
        // Cancelling the success dialog leads back to MainActivity.
        app.click(R.id.btn_cancel);
        app.waitFor(MainActivity.class);
    }

    @Test
    public void anUpToDatePrinterIsSaidSoAndALostPrinterClosesTheSettings() {
        PrinterSetActivity settings = openSettings("10-305-010024");
        // Waits until only the activity's window is left, so no dialog from the reading covers the
        // firmware row clicked next.
        app.waitFor("the printer read to the end", () -> app.windows().size() == 1);
        app.click(R.id.firmware_version);
        // The toast comes at once and PrinterSetActivity stays on top: no upgrade screen opens for
        // an up-to-date printer.
        assertEquals(settings.getString(R.string.It_is_the_latest_version), ShadowToast.getTextOfLatestToast());
        assertTrue(app.top() instanceof PrinterSetActivity);

        // Drops the link directly, without going through the screen, so the next action has to
        // notice the printer is gone.
        BluetoothUtil.getInstance().closeConnection();
        app.click(R.id.auto_shut);
        // The power-off row shows the connect-first dialog instead of opening its screen, and
        // confirming it returns to MyPrinterActivity.
        assertEquals(settings.getString(R.string.please_connect_the_printer_first), text(R.id.back_message));
        app.click(R.id.btn_confirm);
        app.waitFor(MyPrinterActivity.class);
    }
}
