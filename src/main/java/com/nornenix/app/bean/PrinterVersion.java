/*
 * Parses a 13-character firmware version string by fixed positions into five integers. It then
 * compares two versions to decide whether the other one is newer for the same board, resolution
 * and language. A null, empty or wrong-length string, or any non-numeric field, leaves all five
 * values at 0.
 */
package com.nornenix.app.bean;

import android.text.TextUtils;

// 打印机固件版本号，定长字符串按位置解析
public class PrinterVersion {
    static public int DeviceVersionLen = 13;

    private int deviceType; // 主板类型
    private int dpi; // 分辨率
    private int mainVersion; // 主版本 2位
    private int language; // 1:TSPL 2:TPL
    private int minorVersion; // 次版本，主版本不变更新次版本

    /**
     * Reads index ranges [0,2), [3,4), [4,6), [7,9) and [9,13), skipping positions 2 and 6. For
     * example, "01-203-010005" gives type 1, dpi 2, main 3, language 1 and minor 5. If one field
     * fails to parse, all five are reset to 0.
     */
    public PrinterVersion(String version) {
        if (!TextUtils.isEmpty(version) && version.length() == DeviceVersionLen) {
            try {
                this.deviceType = Integer.parseInt(version.substring(0, 2));
                this.dpi = Integer.parseInt(version.substring(3, 4));
                this.mainVersion = Integer.parseInt(version.substring(4, 6));
                this.language = Integer.parseInt(version.substring(7, 9));
                this.minorVersion = Integer.parseInt(version.substring(9));
            } catch (NumberFormatException e) {
                this.deviceType = 0;
                this.dpi = 0;
                this.mainVersion = 0;
                this.language = 0;
                this.minorVersion = 0;
            }
        }
    }

    /**
     * Returns true only when type, dpi and language match and ver is newer. With this at main 3,
     * minor 5, ver 3/7 gives true and ver 2/9999 gives false. ver must not be null.
     */
    public boolean needUpdate(PrinterVersion ver) {
        return this.deviceType == ver.deviceType &&
                this.dpi == ver.dpi &&
                this.language == ver.language &&
                (ver.mainVersion > this.mainVersion
                        || (ver.mainVersion == this.mainVersion && ver.minorVersion > this.minorVersion));
    }

    @Override
    public String toString() {
        return "PrinterVersion{" +
                "deviceType=" + deviceType +
                ", dpi=" + dpi +
                ", mainVersion=" + mainVersion +
                ", language=" + language +
                ", minorVersion=" + minorVersion +
                '}';
    }
}
