/*
 * Extends PrinterU10 with a label ID read from the printer and a fixed 96-row print height. After
 * connecting it queries label info, which stores the ID and posts an event. Disconnecting resets
 * the ID to -1. Packet size 1024 and interval 60 replace the base values.
 */
package com.nornenix.app.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.nornenix.app.uitls.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class PrinterU20 extends PrinterU10 {

    private boolean rfidLable;

    public void setRfidLable(boolean rfidLable) {
        this.rfidLable = rfidLable;
    }

    /**
     * Holds 0 until a label query succeeds, and -1 after a disconnect.
     */
    private int consumablesId;//标签ID

    @Override
    protected void queryAtConnected() {
        super.queryAtConnected();
        queryLableInfo();
        queryBatteryVoltage();
    }

    public void queryLableInfo(){
        byte[] bytes = new byte[3];
        bytes[0] = 0x1D;
        bytes[1] = 0x49;
        bytes[2] = 0x48;
        byte[] data = sendBytesData(bytes,2000);
        // Only an exact two-byte reply counts. Its second byte is read unsigned, so 0xC8 becomes
        // 200. Any other reply leaves the ID unchanged and posts no event.
        if (data != null && data.length == 2){
            consumablesId = data[1] & 0xff;
            EventBus.getDefault().post(new EventMessage(EventMessage.CODE_QUERY_CONSUMABLES_INFO));
        }
    }

    public int getConsumablesId() {
        return consumablesId;
    }


    @Override
    public void sppDisconnected(String deviceName) {
        super.sppDisconnected(deviceName);
        consumablesId = -1;
    }

    @Override
    protected boolean needSendCancelCmd() {
        return true;
    }

    @Override
    protected Bitmap cropPrintBitmap(Bitmap bitmap) {
        float cubeHeight = 96f;
        float h = bitmap.getHeight();
        // Taller images keep their middle 96 rows, so 120 rows start at row 12. Shorter ones are
        // centred on a white 96-row canvas, so 80 rows start at row 8. An image of exactly 96 rows
        // is returned unchanged.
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

    @Override
    protected int getPackageSize() {
        return 1024;
    }

    @Override
    protected int getTimeInterval() {
        return 60;
    }
}
