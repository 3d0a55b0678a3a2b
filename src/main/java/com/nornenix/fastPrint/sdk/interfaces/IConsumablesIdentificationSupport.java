/*
 * Queries a connected printer through PrinterInstance for consumable information: one default
 * method reads a label ID and stores it via setConsumablesId, the other reads a status flag and
 * remaining length. Both skip parsing when no printer is connected or no reply arrives.
 * Implementers supply the ID storage and a UI notification hook.
 */
package com.nornenix.fastPrint.sdk.interfaces;

import com.nornenix.base.BaseApplication;
import com.nornenix.sdk.PrinterInstance;
import com.nornenix.sdk.callback.PrinterInstanceApi;
import com.nornenix.sdk.utils.BytesUtils;
import com.nornenix.sdk.utils.LogUtils;

public interface IConsumablesIdentificationSupport {
    //查询耗材标签信息并记录耗材ID
    default void queryLableInfo() {
        PrinterInstanceApi printer = PrinterInstance.getInstance();
        if (printer != null && printer.isConnected()) {
            byte[] sendData = new byte[]{0x1D, 0x49, 0x48};
            byte[] printerStatus = printer.sendBytesData(sendData, 2000);
            if (printerStatus != null) {
                String consumablesId = null;
                // A three-byte reply is read as byte 2 × 256 + byte 1 in decimal, e.g. 0x01 and
                // 0x02 give "513"; byte 0 is ignored.
                if (printerStatus.length == 3) {
                    consumablesId = String.valueOf((printerStatus[2] & 0xFF) * 256 + (printerStatus[1] & 0xFF));
                } else if (printerStatus.length == 8) {
                    String tmp = BytesUtils.bytes2HexStr(printerStatus);
                    if (!"0000000000000000".equals(tmp)) {
                        consumablesId = tmp;
                    }
                } else {
                    LogUtils.e("PrintStatus", "" + BytesUtils.bytes2HexStringLog(printerStatus));
                }
                // Replies of lengths other than three or eight store null.
                setConsumablesId(consumablesId);
                BaseApplication.getConsumablesTemplate();
            }
        }
    }

    void notificationUiUpdate();

    String getConsumablesId();

    void setConsumablesId(String consumablesId);


    default int[] queryConsumablesLength() {
        // Stays {-1, -1} when no printer is connected, no reply arrives or the reply is not three
        // bytes.
        int[] consumablesLengthInfo = new int[]{-1, -1};// 0:状态标志(失败为-1) 1：耗材剩余长度
        PrinterInstanceApi control = PrinterInstance.getInstance();
        if (control != null && control.isConnected()) {
            byte[] sendData = new byte[]{0x1D, 0x49, 0x49};
            byte[] readData = control.sendBytesData(sendData, 2000);
            if (readData != null) {
                if (readData.length == 3) {
                    // Bit 7 of byte 2 sets the flag; the length is a 20-bit little-endian value
                    // from byte 0, byte 1 and the low nibble of byte 2, e.g. {0x10, 0x27, 0x80}
                    // gives flag 1, length 10000.
                    consumablesLengthInfo[0] = (readData[2] & 0x80) == 0x80 ? 1 : 0;
                    consumablesLengthInfo[1] = ((readData[2] & 0x0F )<< 16) + ((readData[1] & 0xFF) << 8) + (readData[0] & 0xFF);
                } else {
                    consumablesLengthInfo[0] = -1;
                    consumablesLengthInfo[1] = -1;
                    LogUtils.e("PrintStatus", "耗材剩余长度查询返回值长度异常:" + BytesUtils.bytes2HexStringLog(readData));
                }
            } else {
                consumablesLengthInfo[0] = -1;
                consumablesLengthInfo[1] = -1;
                LogUtils.e("PrintStatus", "");
            }
        }
        return consumablesLengthInfo;
    }
}
