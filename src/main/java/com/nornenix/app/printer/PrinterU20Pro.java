/*
 * Drives a family printer on data protocol 1 with consumable identification and timed shutdown.
 * The consumable ID comes in through setConsumablesId and notificationUiUpdate posts an event for
 * it. Connecting adds a label info query, and disconnecting clears the ID. The limits are 800
 * buffered rows, row width 12 and 203 dpi for any model, and print images are fitted to 96 rows.
 */
package com.nornenix.app.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.NumberUtil;
import com.nornenix.fastPrint.sdk.interfaces.IConsumablesIdentificationSupport;
import com.nornenix.fastPrint.sdk.interfaces.ITimeShutdownSupport;

import org.greenrobot.eventbus.EventBus;

public class PrinterU20Pro extends FastPrinterFamilyDefault implements IConsumablesIdentificationSupport, ITimeShutdownSupport {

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
    public float getBatteryLevel() {
        // Below 3.6 the level is -1. The voltage is clamped to 4.2 and stored back, and the
        // percentage is divided by 10, formatted with no decimals by NumberUtil.format, then
        // multiplied by 10. So 4.5 clamps to 4.2 and gives 100, and 3.6 gives 0.
        if (batteryVoltage < 3.6f) {
            return -1;
        }
        batteryVoltage = Math.min(4.2f, batteryVoltage);
        return Float.parseFloat(NumberUtil.format((batteryVoltage - 3.6f) / (4.2f - 3.6f) * 100f / 10f, 0)) * 10;
    }

    @Override
    protected void queryAtConnected() {
        super.queryAtConnected();
        queryLableInfo();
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
        return 12;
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

    @Override
    protected Bitmap cropPrintBitmap(Bitmap bitmap) {
        float cubeHeight = 96f;
        float h = bitmap.getHeight();
        // Taller images keep their middle 96 rows. Shorter ones are centred on a white canvas, so
        // 70 rows are drawn from row 13.
        if (h > cubeHeight) {
            bitmap = Bitmap.createBitmap(bitmap,
                    0, (int) ((h - cubeHeight) / 2),
                    bitmap.getWidth(), (int) cubeHeight);
        } else if (h < cubeHeight){
            //u2 需要放大为96高度
            Bitmap newBmp = Bitmap.createBitmap(bitmap.getWidth(),(int)cubeHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBmp);
            canvas.drawColor(0xffffffff);
            canvas.drawBitmap(bitmap,0,(int)((cubeHeight - h) / 2),null);
            bitmap = newBmp;
        }

        return bitmap;
    }

}
