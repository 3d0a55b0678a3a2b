// Stand-in for the Feasycom SPP SDK: the central's callbacks, each a no-op until overridden.
package com.feasycom.spp.controler;

import android.bluetooth.BluetoothDevice;

import com.feasycom.common.bean.ConnectType;
import com.feasycom.common.bean.FscDevice;

public class FscSppCentralCallbacksImp {
    public void sppPeripheralFound(FscDevice device, int rssi) {
    }

    public void sppPeripheralConnected(BluetoothDevice device, ConnectType type) {
    }

    public void sppPeripheralDisconnected(String address) {
    }

    public void sendPacketProgress(String address, int percentage, byte[] packet) {
    }

    public void packetReceived(String address, String data, String hex, byte[] value) {
    }
}
