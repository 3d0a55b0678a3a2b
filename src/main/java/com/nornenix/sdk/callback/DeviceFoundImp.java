/*
 * Abstract listener for a found Bluetooth device plus an accompanying int.
 */
package com.nornenix.sdk.callback;

import android.bluetooth.BluetoothDevice;

public abstract class DeviceFoundImp {
    public abstract void sppDeviceFound(BluetoothDevice device, int i);
}
