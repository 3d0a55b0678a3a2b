// Stand-in for the Feasycom SPP SDK: the serial-port (SPP) central's calls.
package com.feasycom.spp.controler;

public interface FscSppCentralApi {
    void initialize();

    void isShowLog(boolean show);

    void setCallbacks(FscSppCentralCallbacksImp callbacks);

    boolean isEnabled();

    void startScan();

    void stopScan();

    void connect(String address);

    void disconnect();

    void disconnect(String address);

    boolean isConnected(String address);

    boolean send(byte[] packet);
}
