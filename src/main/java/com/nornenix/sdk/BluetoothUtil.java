/*
 * Manages one shared SPP central API to scan for, connect to and exchange data with one Bluetooth
 * device at a time, and reconnects automatically. init must run first, because getInstance returns
 * null until then. The constructor registers the inner SppCallbacksImp, which receives the API's
 * scan, connection, progress and packet events. Connection and progress events are posted to the
 * Handler and sent to every registered PutySppCallbacksImp under LOCK_REMOVE_LISTENER. Found
 * devices and received bytes go straight to DeviceFoundImp and DataRecieved. deviceAddress is the
 * current target: events for other addresses are ignored or disconnected, and losing the target
 * triggers reconnectAuto.
 */
package com.nornenix.sdk;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.feasycom.common.bean.ConnectType;
import com.feasycom.common.bean.FscDevice;
import com.feasycom.spp.controler.FscSppCentralApi;
import com.feasycom.spp.controler.FscSppCentralApiImp;
import com.feasycom.spp.controler.FscSppCentralCallbacksImp;
import com.nornenix.sdk.callback.DataRecieved;
import com.nornenix.sdk.callback.DeviceFoundImp;
import com.nornenix.sdk.callback.PutySppCallbacksImp;
import com.nornenix.sdk.utils.LogUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class BluetoothUtil {

    private static final String TAG = "BluetoothUtil";
    /**
     * Replaced by every init call and stays null until the first one.
     */
    private static BluetoothUtil mInstance;
    /**
     * Static, so it is created and initialized only once, even when init runs again; each new
     * instance only replaces the registered callbacks.
     */
    private static FscSppCentralApi fscSppApi;

    /**
     * Added to, removed from and iterated only while holding LOCK_REMOVE_LISTENER, so events
     * posted from other threads never iterate the set during a change.
     */
    private Set<PutySppCallbacksImp> putySppCallbacks;
    private String deviceAddress;
    private DeviceFoundImp deviceFoundImp;
    /**
     * Set only when the target reports connected and cleared on disconnect or on a switch of
     * target; isConnected depends on it.
     */
    private BluetoothDevice connectedDevice;
    private DataRecieved dataRecieved;
    private Handler handler;

    private final Object LOCK_RECONNECT = new Object();
    private final Object LOCK_REMOVE_LISTENER = new Object();
    private static final long RECONNECT_DELAY = 500;//重连间隔
    private static final long MAX_RECONNECT_TIME = 5 * 60 * 1000;//最大重连时长
    // 点击主动断开连接不需要自动重连
    private boolean reconnectFlag = true;
    /**
     * Zero means unset. Both times are cleared on a successful connection, and reconnectStartTime
     * is then set again by the first disconnect after it.
     */
    private long lastReconnectTime = 0;
    private long reconnectStartTime = 0;
    //正在尝试连接
    private boolean tryConnecting = false;

    private BluetoothUtil(Context context) {
        if (fscSppApi == null) {
            fscSppApi = FscSppCentralApiImp.getInstance(context);
            fscSppApi.initialize();
            fscSppApi.isShowLog(false);
        }
        // The no-argument Handler binds to the Looper of the thread that calls init, so posted
        // listener calls run on that thread.
        handler = new Handler();
        putySppCallbacks = new HashSet<PutySppCallbacksImp>();
        FscSppCentralCallbacksImp sppCallbacks = new SppCallbacksImp();
        fscSppApi.setCallbacks(sppCallbacks);
    }

    public static void init(Context context) {
        mInstance = new BluetoothUtil(context);
    }

    public static BluetoothUtil getInstance() {
        return mInstance;
    }

    void setDataRecieved(DataRecieved dataRecieved) {
        this.dataRecieved = dataRecieved;
    }

    /**
     * Does nothing when Bluetooth is off or mac is empty. If mac is the current target and is
     * already connected or connecting, it only resets both reconnect times to now. This reopens
     * the 5-minute window and blocks auto-reconnect for the next 500 ms.
     */
    public void connect(final String mac, boolean reconnectFlag) {
        if (!isBtEnabled() || TextUtils.isEmpty(mac)) {
            return;
        }
        boolean connected = isConnected();
        if (TextUtils.equals(mac, deviceAddress) && (connected || tryConnecting)) {
            long curr = System.currentTimeMillis();
            reconnectStartTime = lastReconnectTime = curr;
            return;
        }
        LogUtils.i(TAG, "printer instance start connect ,mac:" + mac + ",isConnected:" + connected + "," + "当前设备：" + deviceAddress);
        this.reconnectFlag = reconnectFlag;
        tryConnecting = true;
        // Once deviceAddress changes, the old device's disconnect event no longer matches and is
        // dropped, so listeners are told here instead.
        if (connectedDevice != null && !TextUtils.equals(mac, deviceAddress)) {
            // 旧设备断开的回调将不再匹配新目标，这里先通知断开
            final String oldAddress = connectedDevice.getAddress();
            connectedDevice = null;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (LOCK_REMOVE_LISTENER) {
                        for (PutySppCallbacksImp putySppCallback : putySppCallbacks) {
                            putySppCallback.sppDisconnected(oldAddress);
                        }
                    }
                }
            });
        }
        // This must be set before the connect thread starts, so that sppPeripheralConnected
        // accepts the new device.
        deviceAddress = mac;
        // 连接之前先断开其他链接
        fscSppApi.disconnect();
        // 在子线程中连接
        new Thread(new Runnable() {
            @Override
            public void run() {
                LogUtils.i(TAG, "fsc spp connect:" + mac);
                fscSppApi.connect(mac);
            }
        }).start();

    }

    /**
     * Example: the first disconnect sets reconnectStartTime to t0, while lastReconnectTime is
     * still 0, so connect runs at once. A disconnect within 500 ms of that attempt only logs, and
     * after 5 minutes from t0 every call only logs. connect proceeds because the disconnect
     * handler has already cleared tryConnecting and connectedDevice.
     */
    private void reconnectAuto() {
        synchronized (LOCK_RECONNECT) {
            long curr = System.currentTimeMillis();
            if (reconnectFlag && curr - lastReconnectTime > RECONNECT_DELAY && (curr - reconnectStartTime) < MAX_RECONNECT_TIME) {
                LogUtils.i(TAG, "reconnect :" + deviceAddress + ",用时：" + (curr - reconnectStartTime));
                lastReconnectTime = curr;
                connect(deviceAddress, true);
            } else {
                LogUtils.i(TAG, "reconnect finish," + (curr - reconnectStartTime));
            }
        }
    }

    /**
     * 主动关闭连接时不需要重连
     */
    public void closeConnection() {
        // With the flag cleared, the disconnect event that follows skips reconnecting. The next
        // connect call or successful connection sets it again.
        reconnectFlag = false;
        LogUtils.i(TAG, "fsc spp api close:" + deviceAddress);
        fscSppApi.disconnect();
    }

    public void setDeviceFoundImp(DeviceFoundImp deviceFoundImp) {
        this.deviceFoundImp = deviceFoundImp;
    }

    public void addPutySppCallbacksImp(PutySppCallbacksImp putySppCallback) {
        if (putySppCallbacks != null) {
            synchronized (LOCK_REMOVE_LISTENER) {
                putySppCallbacks.add(putySppCallback);
            }
        }
    }

    public void removePutySppCallbacksImp(PutySppCallbacksImp putySppCallback) {
        synchronized (LOCK_REMOVE_LISTENER) {
            putySppCallbacks.remove(putySppCallback);
        }
    }

    /**
     * Returns false before init has run.
     */
    public boolean isBtEnabled() {
        return fscSppApi != null && fscSppApi.isEnabled();
    }

    public void startScan() {
        if (isBtEnabled()) {
            LogUtils.i("fsc start scan");
            fscSppApi.startScan();
        } else {
            LogUtils.i("启动扫描出错");
        }
    }

    public void stopScan() {
        if (isBtEnabled()) {
            LogUtils.i("fsc stop scan");
            fscSppApi.stopScan();
        } else {
            LogUtils.i("停止扫描出错");
        }
    }

    /**
     * All four conditions must hold; the API reporting the address as connected is not enough
     * until sppPeripheralConnected has stored the device.
     */
    public boolean isConnected() {
        return isBtEnabled() && !TextUtils.isEmpty(deviceAddress) && fscSppApi.isConnected(deviceAddress) && connectedDevice != null;
    }

    /**
     * Empty data, or data sent while not connected, is dropped without any signal to the caller.
     */
    public void send(byte[] data) {
        if (data == null || data.length <= 0) {
            return;
        }
        if (!isConnected()) {
            return;
        }
        fscSppApi.send(data);
    }

    /**
     * Its methods run on the API's callback thread. Listener calls are posted to the Handler,
     * while found devices and received packets are passed on directly.
     */
    class SppCallbacksImp extends FscSppCentralCallbacksImp {
        @Override
        public void sendPacketProgress(final String address, final int percentage, final byte[] packet) {
            LogUtils.i(TAG, "packetSend percentage:" + percentage + "," + packet.length);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (LOCK_REMOVE_LISTENER) {
                        Iterator<PutySppCallbacksImp> iterator = putySppCallbacks.iterator();
                        while (iterator.hasNext()) {
                            PutySppCallbacksImp putySppCallback = iterator.next();
                            putySppCallback.sendPacketProgress(address, percentage, packet);
                        }
                    }
                }
            });
        }

        @Override
        public void sppPeripheralFound(FscDevice fscDevice, int rssi) {
            if (deviceFoundImp != null) {
                deviceFoundImp.sppDeviceFound(fscDevice.getDevice(), rssi);
            }
        }

        @Override
        public void sppPeripheralConnected(final BluetoothDevice device, ConnectType connectType) {
            if (!TextUtils.equals(deviceAddress, device.getAddress())) {
                // 不是当前目标设备，直接断开
                fscSppApi.disconnect(device.getAddress());
                return ;
            }
            LogUtils.i(TAG, "sppConnectd:" + device.getAddress());
            lastReconnectTime = 0;
            reconnectStartTime = 0;
            connectedDevice = device;
            tryConnecting = false;
            reconnectFlag = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (LOCK_REMOVE_LISTENER) {
                        for (PutySppCallbacksImp putySppCallback : putySppCallbacks) {
                            putySppCallback.sppConnected(device);
                        }
                    }
                }
            });
        }

        @Override
        public void sppPeripheralDisconnected(final String address) {
            LogUtils.i(TAG, "sppDisconnected :" + address);
            if (!TextUtils.equals(deviceAddress, address)) {
                LogUtils.i(TAG, "sppDisconnected other device:" + deviceAddress);
                return;
            }
            // 回调断开的消息
            if (connectedDevice != null)
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (LOCK_REMOVE_LISTENER) {
                            for (PutySppCallbacksImp putySppCallback : putySppCallbacks) {
                                putySppCallback.sppDisconnected(address);
                            }
                        }
                    }
                });
            tryConnecting = false;
            if (reconnectStartTime == 0) {
                reconnectStartTime = System.currentTimeMillis();
            }
            connectedDevice = null;
            reconnectAuto();
        }

        @Override
        public void packetReceived(String address, String data, String hex, byte[] value) {
            LogUtils.i(TAG, "packetReceived=0x:" + hex);
            if (dataRecieved != null) {
                dataRecieved.onDataRecieved(value);
            }
        }
    }

}
