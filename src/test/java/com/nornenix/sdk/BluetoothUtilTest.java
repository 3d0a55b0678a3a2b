/*
 * Drives the BluetoothUtil singleton against Robolectric's shadow Bluetooth adapter, where the
 * simulated printer is the only bonded device, and records each connect and disconnect callback as
 * a string in events. Each test connects, then waits for the link in a polling loop that idles the
 * main looper so posted callbacks run. It then breaks the link in a different way: closing it
 * through BluetoothUtil, dropping it underneath through the SPP API, or connecting elsewhere.
 * tearDown closes the link so the shared singleton does not carry it into the next test.
 */
package com.nornenix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import com.feasycom.spp.controler.FscSppCentralApiImp;
import com.feasycom.spp.controler.SimulatedPrinter;
import com.nornenix.sdk.callback.PutySppCallbacksImp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BluetoothUtilTest {

    /**
     * Filled on the main looper by the callback registered in setUp; the tests read the last entry
     * to see the latest transition.
     */
    private final List<String> events = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // The device gets the simulated printer's name and is marked bonded, so the adapter
        // reports it as a paired printer.
        BluetoothDevice printer = adapter.getRemoteDevice(SimulatedPrinter.address());
        shadowOf(printer).setName(SimulatedPrinter.name());
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        BluetoothUtil.init(app);
        BluetoothUtil.getInstance().addPutySppCallbacksImp(new PutySppCallbacksImp() {
            @Override
            public void sppConnected(BluetoothDevice device) {
                events.add("connected " + device.getAddress());
            }

            @Override
            public void sppDisconnected(String mac) {
                events.add("disconnected " + mac);
            }
        });
    }

    @After
    public void tearDown() {
        BluetoothUtil.getInstance().closeConnection();
    }

    /** Waits for the connect thread, running the callbacks it posts. */
    private boolean connectedWithin(long millis) throws InterruptedException {
        // Polls every 20 ms until the deadline; a false result means the link stayed down for the
        // whole window.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            if (BluetoothUtil.getInstance().isConnected()) {
                // One more idle after success, so the connected callback posted along with it is
                // recorded before the caller checks events.
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return false;
    }

    @Test
    public void closingTheLinkByHandDoesNotReconnect() throws InterruptedException {
        BluetoothUtil.getInstance().connect(SimulatedPrinter.address(), true);
        assertTrue(connectedWithin(3000));
        assertEquals(Collections.singletonList("connected " + SimulatedPrinter.address()), events);

        BluetoothUtil.getInstance().closeConnection();
        // 800 ms without a link shows that no reconnect was started after the manual close.
        assertFalse(connectedWithin(800));
        assertEquals("disconnected " + SimulatedPrinter.address(), events.get(events.size() - 1));
    }

    @Test
    public void aDroppedLinkIsReopened() throws InterruptedException {
        BluetoothUtil.getInstance().connect(SimulatedPrinter.address(), true);
        assertTrue(connectedWithin(3000));

        // the link drops without the app asking
        FscSppCentralApiImp.getInstance(app).disconnect();
        assertTrue(connectedWithin(3000));
        assertEquals("connected " + SimulatedPrinter.address(), events.get(events.size() - 1));
    }

    @Test
    public void choosingAnotherPrinterReportsTheOldOneGone() throws InterruptedException {
        BluetoothUtil.getInstance().connect(SimulatedPrinter.address(), true);
        assertTrue(connectedWithin(3000));

        // This address is not bonded; the test only needs the switch to report the first printer
        // as disconnected, not the new link to succeed.
        BluetoothUtil.getInstance().connect("00:11:22:33:44:55", true);
        // The disconnect callback is posted, so the looper is idled before events is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.contains("disconnected " + SimulatedPrinter.address()));
    }
}
