/*
 * Describes an industry printer on data protocol 1 that keeps a consumable ID and supports timed
 * shutdown. Callers store the ID through setConsumablesId, notificationUiUpdate posts an event so
 * the UI can read it again, and a disconnect clears it. Connecting adds a label info query to the
 * base queries. The fixed limits are 800 buffered rows, row width 48 and 203 dpi for any model.
 */
package com.nornenix.app.printer;

import com.nornenix.app.uitls.EventMessage;
import com.nornenix.fastPrint.sdk.interfaces.IConsumablesIdentificationSupport;
import com.nornenix.fastPrint.sdk.interfaces.ITimeShutdownSupport;

import org.greenrobot.eventbus.EventBus;

public class PrinterQ20NewPro extends FastPrinterIndustryDefault implements IConsumablesIdentificationSupport, ITimeShutdownSupport {

    private String consumablesId;

    @Override
    public void setConsumablesId(String consumablesId) {
        this.consumablesId = consumablesId;
    }

    @Override
    public void notificationUiUpdate() {
        EventBus.getDefault().post(new EventMessage(EventMessage.CODE_QUERY_CONSUMABLES_INFO));
    }

    @Override
    protected void queryAtConnected() {
        super.queryAtConnected();
        queryLableInfo();
    }

    @Override
    public float getBatteryLevel() {
        // Voltage maps linearly from 7.0 (0%) to 8.2 (100%), rounded to one decimal, so 7.75 gives
        // 62.5. Zero or below gives -1, and the clamped voltage is written back into
        // batteryVoltage.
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
    public String getConsumablesId() {
        return consumablesId;
    }


    @Override
    public void sppDisconnected(String deviceName) {
        super.sppDisconnected(deviceName);
        consumablesId = null;
    }
}
