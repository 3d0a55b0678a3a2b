/*
 * Sets the limits for an industry printer on data protocol 1 with timed shutdown: 800 buffered
 * rows, row width 48 and 203 dpi for any model. Cancel is always sent, and the connect and
 * disconnect overrides only call the base.
 */
package com.nornenix.app.printer;

import com.nornenix.fastPrint.sdk.interfaces.ITimeShutdownSupport;

public class PrinterQ20Pro extends FastPrinterIndustryDefault implements ITimeShutdownSupport {


    @Override
    public float getBatteryLevel() {
        // Uses the same 7.0 to 8.2 mapping as PrinterQ20NewPro: 8.0 gives 83.3, and no known
        // voltage gives -1.
        if (batteryVoltage <= 0) {
            return -1;
        }
        if (batteryVoltage <= 7f) {
            return 0;
        }
        batteryVoltage = Math.min(8.2f, batteryVoltage);
        return Math.round((batteryVoltage-7f)/(8.2f-7f)*100f*10f)/10f;
    }

    @Override
    protected void queryAtConnected() {
        super.queryAtConnected();
    }

    @Override
    protected boolean needSendCancelCmd() {
        return true;
    }

    @Override
    public int getDataProtocol() {
        return 1;
    }

    @Override
    protected int getMaxBufferRowCount() {
        return 800;
    }

    @Override
    protected int getMaxRowDataWidth() {
        return 48;
    }

    @Override
    protected int getPrintHeadDpi(String model) {
        return 203;
    }


    @Override
    public void sppDisconnected(String deviceName) {
        super.sppDisconnected(deviceName);
    }

}
