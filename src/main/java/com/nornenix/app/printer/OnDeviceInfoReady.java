/*
 * Callback raised once the device's information has been read.
 */
package com.nornenix.app.printer;

public interface OnDeviceInfoReady {

    /**
     * 读取设备信息完毕
     */
    void onReadFinish();
}
