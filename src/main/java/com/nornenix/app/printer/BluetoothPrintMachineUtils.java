/*
 * Classifies a printer from the text after the first underscore in its Bluetooth name, after
 * removing spaces. A four-character suffix gives OLD_MACHINE_OLD_FIRMWARE, and a five-character
 * suffix is decided by its last character. Any other form gives INVALID_STRING (-1), including a
 * null or empty name and a name without an underscore.
 */
package com.nornenix.app.printer;

import android.text.TextUtils;

import com.nornenix.sdk.utils.LogUtils;

/**
 * 蓝牙型号 工具类
 */
public class BluetoothPrintMachineUtils {

    public static final int INVALID_STRING = -1;

    /**
     * 老型号老固件
     */
    public static final int OLD_MACHINE_OLD_FIRMWARE = 0;
    /**
     * 老型号 - 新固件 - 无RFID
     */
    public static final int OLD_MACHINE_NEW_FIRMWARE_NO_RFID = 1;
    /**
     * 老型号 - 新固件 - 有RFID
     */
    public static final int OLD_MACHINE_NEW_FIRMWARE_RFID = 2;
    /**
     * 新型号 - 新固件 - 有RFID
     */
    public static final int NEW_MACHINE_NEW_FIRMWARE_RFID = 3;

    /**
     * 获取当前BT机型
     */
    public static int getMachineByBluetoothName(String bleName) {
        if (TextUtils.isEmpty(bleName)) {
            LogUtils.i("getMachineByBluetoothName 方法参数 bluetoothName 为空");
            return INVALID_STRING;
        }
        bleName = bleName.replace(" ", "");
        int index_ = bleName.indexOf('_');
        if (index_ >= 0) {    //有下划线
            String suffix = bleName.substring(index_ + 1);
            // For example, "XX_12342" has the suffix "12342": its length is 5 and its last
            // character is '2', which gives OLD_MACHINE_NEW_FIRMWARE_RFID (2). A five-character
            // suffix ending in any other character falls through to -1.
            if (suffix.length() == 4) {
                return OLD_MACHINE_OLD_FIRMWARE;
            } else if (suffix.length() == 5) {
                char firmVer = suffix.charAt(suffix.length() - 1);
                switch (firmVer) {
                    case '1':
                        return OLD_MACHINE_NEW_FIRMWARE_NO_RFID;
                    case '2':
                        return OLD_MACHINE_NEW_FIRMWARE_RFID;
                    case '3':
                        return NEW_MACHINE_NEW_FIRMWARE_RFID;
                }
            }
        }

        LogUtils.e("蓝牙名第5位未匹配到机型");
        return INVALID_STRING;
    }
}
