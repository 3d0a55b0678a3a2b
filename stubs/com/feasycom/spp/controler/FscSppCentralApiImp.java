// Stand-in for the Feasycom SPP SDK: a serial link over the phone's Bluetooth adapter, whose far end is SimulatedPrinter.
package com.feasycom.spp.controler;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.feasycom.common.bean.ConnectType;
import com.feasycom.common.bean.FscDevice;

import java.util.Set;

/**
 * Scanning reports the devices the adapter is bonded with. A link opens only to the printer's address
 * (SimulatedPrinter.address()); bytes sent over it go to the printer, and its replies come back
 * through packetReceived on the printer's own thread.
 */
public class FscSppCentralApiImp implements FscSppCentralApi {
    private static final String TAG = "FscSppCentral";
    private static FscSppCentralApiImp instance;

    private volatile FscSppCentralCallbacksImp callbacks = new FscSppCentralCallbacksImp();
    private boolean showLog;
    private volatile boolean scanning;
    private SimulatedPrinter peer;

    private FscSppCentralApiImp() {
    }

    public static synchronized FscSppCentralApiImp getInstance(Context context) {
        if (instance == null) {
            instance = new FscSppCentralApiImp();
        }
        return instance;
    }

    @Override
    public void initialize() {
    }

    @Override
    public void isShowLog(boolean show) {
        showLog = show;
    }

    @Override
    public void setCallbacks(FscSppCentralCallbacksImp callbacks) {
        this.callbacks = callbacks == null ? new FscSppCentralCallbacksImp() : callbacks;
    }

    @Override
    public boolean isEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Found devices are reported on the main thread, as a scan's results are.
     */
    @Override
    public void startScan() {
        if (!isEnabled()) {
            return;
        }
        scanning = true;
        Set<BluetoothDevice> bonded = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
        if (bonded == null) {
            return;
        }
        Handler mainHandler = new Handler(Looper.getMainLooper());
        for (final BluetoothDevice device : bonded) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (scanning) {
                        callbacks.sppPeripheralFound(new FscDevice(device), 0);
                    }
                }
            });
        }
    }

    @Override
    public void stopScan() {
        scanning = false;
    }

    /**
     * Opens the link on the calling thread. Any address but the printer's, or a disabled adapter,
     * fails the attempt with a disconnect callback.
     */
    @Override
    public void connect(String address) {
        log("connect " + address);
        SimulatedPrinter printer = null;
        synchronized (this) {
            if (isEnabled() && BluetoothAdapter.checkBluetoothAddress(address)
                    && address.equalsIgnoreCase(SimulatedPrinter.address())) {
                if (peer != null && !peer.getAddress().equalsIgnoreCase(address)) {
                    close(peer);
                }
                if (peer == null) {
                    peer = new SimulatedPrinter(this, address.toUpperCase());
                    printer = peer;
                }
            }
        }
        if (printer != null) {
            callbacks.sppPeripheralConnected(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(printer.getAddress()), ConnectType.SPP);
            printer.linkOpened();
        } else if (!isConnected(address)) {
            callbacks.sppPeripheralDisconnected(address);
        }
    }

    @Override
    public void disconnect() {
        SimulatedPrinter printer;
        synchronized (this) {
            printer = peer;
        }
        if (printer != null) {
            close(printer);
        }
    }

    @Override
    public void disconnect(String address) {
        if (isConnected(address)) {
            disconnect();
        }
    }

    private void close(SimulatedPrinter printer) {
        synchronized (this) {
            if (peer != printer) {
                return;
            }
            peer = null;
        }
        printer.linkClosed();
        log("disconnected " + printer.getAddress());
        callbacks.sppPeripheralDisconnected(printer.getAddress());
    }

    @Override
    public synchronized boolean isConnected(String address) {
        return peer != null && peer.getAddress().equalsIgnoreCase(address);
    }

    @Override
    public boolean send(byte[] packet) {
        SimulatedPrinter printer;
        synchronized (this) {
            printer = peer;
        }
        if (printer == null || packet == null) {
            return false;
        }
        printer.receive(packet.clone());
        callbacks.sendPacketProgress(printer.getAddress(), 100, packet);
        return true;
    }

    /**
     * Called by the printer with its replies; dropped once its link is closed.
     */
    void packetFromPeer(SimulatedPrinter printer, byte[] value) {
        synchronized (this) {
            if (peer != printer) {
                return;
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : value) {
            hex.append(String.format("%02X", b & 0xff));
        }
        callbacks.packetReceived(printer.getAddress(), new String(value), hex.toString(), value);
    }

    private void log(String msg) {
        if (showLog) {
            Log.i(TAG, msg);
        }
    }
}
