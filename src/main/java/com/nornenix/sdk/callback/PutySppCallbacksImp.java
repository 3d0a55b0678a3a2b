/*
 * Connection listener: connect passes the device, disconnect only its MAC, progress is optional.
 */
package com.nornenix.sdk.callback;

import android.bluetooth.BluetoothDevice;

public interface PutySppCallbacksImp {


    void sppConnected(BluetoothDevice device);

    void sppDisconnected(String mac);

    default void sendPacketProgress(String mac, int key, byte[] data) {
    }


}
