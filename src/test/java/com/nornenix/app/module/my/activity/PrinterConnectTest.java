/*
 * Exercises printer pairing from the my tab. The connection screen lists only bonded devices whose
 * names fit the user's Q20 series, and tapping one joins it. Joining stores the name and address
 * in SharePreUtil and a BlueTooch row through LitePal, makes PrinterQ20NewPro the current printer
 * and shows it connected on the my-printer list. There the break button drops the link. The second
 * test stores the name and address before start and checks that a plain start joins the printer
 * and reads its version.
 */
package com.nornenix.app.module.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.nornenix.app.AppDriver;
import com.nornenix.app.R;
import com.nornenix.app.database.table.BlueTooch;
import com.nornenix.app.module.MainActivity;
import com.nornenix.app.printer.BasePrinter;
import com.nornenix.app.printer.PrinterQ20NewPro;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.sdk.BluetoothUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The printer is found among the paired devices, joined, remembered, left, and joined again at the next start. */
@RunWith(RobolectricTestRunner.class)
public class PrinterConnectTest {

    @Rule
    public AppDriver app = new AppDriver();

    @Test
    public void findJoinRememberAndLeaveThePrinter() {
        app.printerPaired("Q20_12343").returningUser(4, 401, "Q20", R.style.AppTheme);
        // a printer of another series is paired too: it is not listed for the Q20 series
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The bonded set is copied so the extra device can be added; setBondedDevices then makes
        // both devices the adapter's paired set.
        Set<BluetoothDevice> paired = new HashSet<>(adapter.getBondedDevices());
        BluetoothDevice other = adapter.getRemoteDevice("C0:00:00:00:00:02");
        shadowOf(other).setName("PT26_0001");
        paired.add(other);
        shadowOf(adapter).setBondedDevices(paired);
        app.start();
        app.waitFor(MainActivity.class);
        CommonTabLayout tabs = app.view(R.id.tl_tab_layout);
        app.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        app.click(R.id.rl_machine_connection);
        app.waitFor(MyPrinterActivity.class);
        app.click(R.id.iv_add_printer);

        app.waitFor(PrinterConnectionActivity.class);
        RecyclerView found = app.view(R.id.rv_recycler_view);
        app.waitFor("the printer found", () -> found.getChildCount() > 0);
        // Exactly one row: the PT26 device is left out for the Q20 series, so a count of 2 would
        // mean it was listed.
        assertEquals(1, found.getAdapter().getItemCount());
        assertTrue(((TextView) found.getChildAt(0).findViewById(R.id.blueName)).getText().toString().startsWith("Q20_12343"));
        app.click(found.getChildAt(0));

        app.waitFor(MyPrinterActivity.class);
        assertTrue(BluetoothUtil.getInstance().isConnected());
        assertEquals("Q20_12343", SharePreUtil.getBluetoothName());
        assertEquals("C0:00:00:00:00:01", SharePreUtil.getBluetoothAdress());
        List<BlueTooch> saved = LitePal.findAll(BlueTooch.class);
        assertEquals(1, saved.size());
        // The saved record carries series 4, the same number passed to returningUser above.
        assertEquals(4, saved.get(0).seriesId);
        assertTrue(BasePrinter.getCurrentPrinter() instanceof PrinterQ20NewPro);
        RecyclerView printers = app.view(R.id.rv_recycler_view);
        // The remembered printer's row is child 1 once the list shows two children.
        app.waitFor("the printer listed", () -> printers.getChildCount() == 2);
        TextView state = printers.getChildAt(1).findViewById(R.id.tv_connection_status);
        // The status is compared with the connected string from the top activity's resources, so
        // the check holds in whatever language the app runs.
        app.waitFor("shown connected", () -> state.getText().toString().equals(app.top().getString(R.string.connected)));

        // The break button sits on the same row, and the same TextView is then polled for the
        // not-connected text.
        app.click(printers.getChildAt(1).findViewById(R.id.btn_break));
        app.waitFor("shown disconnected", () -> state.getText().toString().equals(app.top().getString(R.string.not_connected)));
        assertFalse(BluetoothUtil.getInstance().isConnected());
    }

    @Test
    public void theNextStartJoinsTheRememberedPrinter() {
        // Setting these before start stands for an earlier session, so the start below joins the
        // remembered device without any tap.
        SharePreUtil.setBluetoothName("Q20_12343");
        SharePreUtil.setBluetoothAdress("C0:00:00:00:00:01");
        app.printerPaired("Q20_12343").returningUser(4, 401, "Q20", R.style.AppTheme).start();
        app.waitFor(MainActivity.class);
        app.waitFor("the printer joined", () -> BluetoothUtil.getInstance().isConnected());
        // The version read back shows the app exchanged queries with the printer after opening the
        // link, not just that the link is up.
        app.waitFor("its version read", () -> "Q20.1.0.CA0401".equals(BasePrinter.getCurrentPrinter().getQueryVersion()));
    }
}
