/*
 * Acts as the SDK's single printer object: it turns high-level print, query and configuration
 * calls into printer command bytes and pushes them over the shared Bluetooth connection from
 * BluetoothUtil. init must run first, because it creates the only instance, wires it in as that
 * connection's data receiver and connection listener, and sets the bluetoothUtil field that the
 * sending methods use. Most label and drawing calls just hand off to PrintUtils with the singleton
 * as the port. Fire-and-forget writes are split into packets with pauses between them. Query calls
 * send one command and then block on a monitor until doNormalData stores a reply, the link drops
 * or the timeout expires.
 */
package com.nornenix.sdk;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.nornenix.base.BaseApplication;
import com.nornenix.sdk.bean.PrintStatus;
import com.nornenix.sdk.callback.DataRecieved;
import com.nornenix.sdk.callback.OnFirmwareUpgrade;
import com.nornenix.sdk.callback.PrintCallback;
import com.nornenix.sdk.callback.PrinterInstanceApi;
import com.nornenix.sdk.callback.PutySppCallbacksImp;
import com.nornenix.sdk.utils.Barcode;
import com.nornenix.sdk.utils.LogUtils;
import com.nornenix.sdk.utils.PAlign;
import com.nornenix.sdk.utils.Utils;
import com.nornenix.sdk.utils.XLog;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

public class PrinterInstance implements PrinterInstanceApi,DataRecieved, PutySppCallbacksImp {

    private static final String TAG = PrinterInstance.class.getSimpleName();
    private static final String TAG2 = "2026";
    /**
     * Only instance, created lazily by init; stays null until then, so getInstance returns null
     * before init.
     */
    private static PrinterInstance mPrinter = null;
    /**
     * Latest reply payload, static and shared by every request. A timed send sets it to null
     * before sending, so null after the wait means no reply arrived, while clearReturnData sets it
     * to an empty array instead.
     */
    private static byte[] returnData ;
    /**
     * Monitor that pairs a waiting timed send with doNormalData and sppDisconnected, which each
     * call notify on it to wake the waiter.
     */
    private final Object dataRecievedLock = new Object();
    /**
     * Serializes every outgoing transfer, packetized or request/reply, so packets of two commands
     * never interleave on the link and a reply cannot be claimed by the wrong request.
     */
    private static final ReentrantLock dataSendLock = new ReentrantLock();

    /**
     * Version text read by the printLabelNew* paths: when it is empty or shorter than 13
     * characters, those paths fall back to the page-by-page printLabelEsc variants.
     */
    private String queryVersion;
    /**
     * Cache reply whose bytes 4 and 5 form a big-endian capacity that the printLabelNew* paths
     * compare with the bitmap height.
     */
    private byte[] printerCacheSize;

    private BluetoothUtil bluetoothUtil;

    /**
     * Device tied to the fast-print path. setBluetoothDevice forwards link-drop events to it
     * through _fastPrintSppCallback.
     */
    private CustomBluetoothDevice _fastPrintBluetoothDevice;
    private PutySppCallbacksImp _fastPrintSppCallback;

    /**
     * Private so that only init can build the instance; the context argument is not stored.
     */
    private PrinterInstance(Context context){

    }

    @Override
    public byte[] getReturnData() {
        return returnData;
    }

    @Override
    public void clearReturnData() {
        returnData = new byte[0];
    }

    @Override
    public byte[] getReturnData6068() {
        // Always returns null; clearReturnData6068 below does nothing.
        return null;
    }

    @Override
    public void clearReturnData6068() {

    }

    public CustomBluetoothDevice getFastPrintBluetoothDevice() {
        return _fastPrintBluetoothDevice;
    }

    @Override
    public void setBluetoothDevice(CustomBluetoothDevice device) {
        _fastPrintBluetoothDevice = device;
        if (_fastPrintBluetoothDevice != null)
        {
            _fastPrintSppCallback = new PutySppCallbacksImp() {
                @Override
                public void sppConnected(BluetoothDevice device) {
                }

                @Override
                public void sppDisconnected(String device) {
                    // Reads the field at event time, so a device cleared later is not notified.
                    if (_fastPrintBluetoothDevice != null) {
                        _fastPrintBluetoothDevice.OnDisconnected();
                    }
                }
            };
            bluetoothUtil.addPutySppCallbacksImp(_fastPrintSppCallback);
        }else {
            if (_fastPrintSppCallback != null) {
                bluetoothUtil.removePutySppCallbacksImp(_fastPrintSppCallback);
            }
        }
    }

    /**
     * Safe to call repeatedly: only the first call builds the instance and registers it both as
     * the receiver of incoming bytes and as a connection listener; later calls and their contexts
     * are ignored.
     */
    public static void init(Context context){
        if (mPrinter==null){
            mPrinter = new PrinterInstance(context);
            mPrinter.bluetoothUtil = BluetoothUtil.getInstance();
            mPrinter.bluetoothUtil.setDataRecieved(mPrinter);
            mPrinter.bluetoothUtil.addPutySppCallbacksImp(mPrinter);
        }
    }

    public static PrinterInstanceApi getInstance(){
        return mPrinter;
    }

    @Override
    public void onDataRecieved(byte[] data) {
        if (isConnectConfim(data)){
            LogUtils.i("connect success data");
        }else {
            BaseApplication.getParseReceivedData(data);
        }
    }

    /**
     * Stores the reply and wakes a thread blocked in sendBytesData(byte[], long). Null or empty
     * data is stored but wakes nobody, so the waiter keeps waiting until the timeout.
     */
    public void doNormalData(byte[] data){
        returnData = data;
        if (data != null && data.length > 0) {
            // notify wakes at most one waiter; dataSendLock keeps there from being more than one
            // anyway.
            synchronized(dataRecievedLock)
            {
                dataRecievedLock.notify();
            }
        }
    }

    /**
     * Needs exactly 8 bytes matching confirmCid in order. Any other length, null included, returns
     * false without comparing.
     */
    private boolean isConnectConfim(byte[] data){
        byte[] confirmCid = new byte[]{(byte) 0xAA, 0x55, 0x10, 0x06, 0x00, 0x08, 0x55, (byte) 0xAA};
        if (data != null && data.length == 8){
            for (int i = 0; i < 8; i++) {
                if (confirmCid[i] != data[i]){
                    return false;
                }
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean isConnected() {
        // Reports the BluetoothUtil link state; sendBytesData(byte[], int, int) refuses to send
        // when this is false.
        return bluetoothUtil.isConnected();
    }

    @Override
    public void stopPrinting() {
        // Only sets the shared PrintUtils stop flag; clearStopPrinting or resetPrintStatus must
        // clear it again before the next job.
        PrintUtils.isStopWriteData = true;
    }

    @Override
    public void clearStopPrinting() {
        // Resets the stop flag, the last RFID payload and the new-print mode together, the same
        // three resets that resetPrintStatus performs.
        PrintUtils.isStopWriteData = false;
        PrintUtils.lastWriteRfidData = "";
        isPrintLabelNew = false;
    }

    @Override
    public void startCpcl(int widthInMillimeters, int heightInMillimeters, int labelCount) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            PrintUtils.startCpcl(widthInMillimeters, heightInMillimeters,labelCount, mPrinter);
        }
    }

    @Override
    public void setLabelWidthCpcl(int width) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            PrintUtils.setLabelWidthCpcl(width, mPrinter);

        }
    }

    @Override
    public void pringTextCpcl(int fontRotation, int fontType, int fontNumber, int x, int y, String data) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            PrintUtils.printTextCpcl(fontRotation, fontType, fontNumber, x, y, data, mPrinter);
        }
    }

    @Override
    public void boldFontStartCpcl(int type) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            PrintUtils.boldFontStartCpcl(type, mPrinter);
        }
    }

    @Override
    public void boldFontEndCpcl() {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            PrintUtils.boldFontEndCpcl(mPrinter);
        }
    }

    @Override
    public void pringCodeCpcl(boolean hri, String type, int width, int ratio, int height, int x, int y, String content) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            PrintUtils.pringCodeCpcl(hri, type, width,ratio,height, x, y, content, mPrinter);
        }
    }

    @Override
    public void pringQrCpcl(int x, int y, int size, int magnification, String error, String content) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            PrintUtils.pringQrCpcl(x, y, size, magnification, error, content, mPrinter);
        }
    }

    @Override
    public void rectangularBoxCpcl(int startX, int startY, int endX, int endY, int boxThickness) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            PrintUtils.rectangularBoxCpcl(startX,startY,endX,endY,boxThickness, mPrinter);
        }

    }

    @Override
    public void lineSegmentCpcl(int startX, int startY, int endX, int endY, int boxThickness) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            PrintUtils.lineSegmentCpcl(startX,startY,endX,endY,boxThickness, mPrinter);
        }

    }

    @Override
    public void pringBmpCpcl(int x, int y, Bitmap bmp) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            PrintUtils.printBmpCpcl(x, y, bmp, mPrinter);
        }
    }

    @Override
    public void setCenterAlignmentCpcl(int type) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            PrintUtils.setCenterAlignmentCpcl(type,mPrinter);
        }

    }

    @Override
    public void printCpcl() {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            PrintUtils.printCpcl(mPrinter);
        }

    }

    @Override
    public void calibrateCpcl() {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            PrintUtils.calibrateCpcl(mPrinter);
        }
    }

    @Override
    public void printLabelOP380Cpcl(Bitmap bitmap, int pageType, int copies) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            PrintUtils.printBmpOP380Cpcl(0, 0, pageType,copies, bitmap, mPrinter);
        }
    }

    @Override
    public void initializePrinterEsc() {
        // Sends a fixed two-byte command through the packetized sender, which returns -1 without
        // sending when the link is down; the return value is ignored here.
        byte[] data = new byte[] { 0x1B, 0x40 };
        sendBytesData(data);
    }

    @Override
    public void enterEsc() {
        byte[] data = new byte[] { 0x0A };
        sendBytesData(data);
    }

    @Override
    public void goToTheNextPageEsc() {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            PrintUtils.goToTheNextPageEsc(mPrinter);
        }
    }

    @Override
    public void printCenteredTextEsc(String text) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            PrintUtils.printCenteredTextEsc(text, mPrinter);
        }
    }

    @Override
    public void printLeftTextEsc(String text) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            PrintUtils.printLeftTextEsc(text, mPrinter);
        }
    }

    @Override
    public void printRightTextEsc(String text) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            PrintUtils.printRightTextEsc(text, mPrinter);
        }
    }

    @Override
    public void printTextEsc(String text) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            PrintUtils.printTextEsc(text, mPrinter);
        }
    }

    @Override
    public void setTextSizeEsc(int size) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            PrintUtils.setTextSizeEsc(size, mPrinter);
        }
    }

    @Override
    public byte[] getPrinterStatusEsc() {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
            return new byte[0];
        }else {
           return PrintUtils.getPrinterStatusEsc(mPrinter);
        }
    }

    @Override
    public byte[] getPrinterErrorStatusEsc() {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
            return new byte[0];
        }else {
            return PrintUtils.getPrinterErrorStatusEsc(mPrinter);
        }
    }

    @Override
    public byte[] getRibbonMessageEsc() {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
            return new byte[0];
        }else {
            return PrintUtils.getRibbonMessageEsc(mPrinter);
        }
    }

    @Override
    public byte[] getPrinterCacheSizeEsc() {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
            return new byte[0];
        }else {
            return PrintUtils.getPrinterCacheSizeEsc(mPrinter);
        }
    }

    private PrintCallback onLabelHeightChangePT210;
    @Override
    public void setOnLabelHeightChangePT210(PrintCallback onLabelHeightChangePT210) {
        // Listener told of every label height stored by setLabelHeightP210.
        this.onLabelHeightChangePT210 = onLabelHeightChangePT210;
    }

    public int labelHeightP210;
    @Override
    public int getLabelHeightPT210Esc() {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
            return 0;
        }else {
            int height = 0;
            for (int i = 0; i < 3; i++) {

                height = PrintUtils.getLabelHeightPT210Esc(mPrinter);
                if (height > 0){
                    break;
                }

            }
            setLabelHeightP210(height);
           return labelHeightP210;
        }
    }

    public int getLabelHeightP210() {
        return labelHeightP210;
    }

    public void setLabelHeightP210(int labelHeightP210) {
        // Stores first and then notifies, so a listener that reads getLabelHeightP210 sees the new
        // value. A fresh PrintStatus carrying only labelHeight is sent, even when the height is 0.
        this.labelHeightP210 = labelHeightP210;
        if (onLabelHeightChangePT210 != null){
            PrintStatus printStatus = new PrintStatus();
            printStatus.labelHeight = labelHeightP210;
            onLabelHeightChangePT210.onPrintPallback(printStatus);
        }
    }

    @Override
    public byte[] getPrinterTransmissionStatusEsc(int type) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
            return new byte[0];
        }else {
            return PrintUtils.getPrinterTransmissionStatusEsc(type, mPrinter);
        }
    }

    @Override
    public byte[] queryPrinterInformationEsc(int cmd) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
            return new byte[0];
        }else {
            return PrintUtils.queryPrinterInformationEsc(cmd, mPrinter);
        }
    }

    @Override
    public void printCodeEsc(byte type, int width, int height, int alignment, String content) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            // Packs the barcode parameters into a Barcode object so PrintUtils gets them as one
            // unit.
            PrintUtils.printCodeEsc(new Barcode(type,width,height,alignment,content), mPrinter);
        }
    }

    @Override
    public void printImageEsc(Bitmap bitmap, PAlign align, int addFeed, boolean isLabel) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            PrintUtils.printBmpEsc(bitmap, align, addFeed, isLabel, mPrinter);
        }
    }

    @Override
    public void printColorImg2GrayEsc(Bitmap bitmap, PAlign align, int addFeed, boolean isLabel) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            PrintUtils.printColorImg2GrayEsc(bitmap, align, addFeed, isLabel, mPrinter);
        }
    }

    @Override
    public void setPrintDesityEsc(int level) {
        // The level is cast to one byte and appended as the last byte of a fixed prefix. Values
        // above 255 wrap, for example 300 becomes 44. The speed, page type and quality setters
        // below follow the same layout with a different seventh byte.
        byte[] data = new byte[] { 0x1D, 0x28, 0x4B, 0x03, 0x00, 0x30, 0x30, (byte) level };
        sendBytesData(data);
    }

    @Override
    public void setPrintSpeedEsc(int level) {
        byte[] data = new byte[] { 0x1D, 0x28, 0x4B, 0x03, 0x00, 0x31, 0x30, (byte) level };
        sendBytesData(data);
    }

    @Override
    public void setPageTypeEsc(int level) {
        byte[] data = new byte[] { 0x1D, 0x28, 0x4B, 0x03, 0x00, 0x33, 0x30, (byte) level };
        sendBytesData(data);
    }

    @Override
    public void setPrintQulityEsc(int level) {
        byte[] data = new byte[] { 0x1D, 0x28, 0x4B, 0x03, 0x00, 0x32, 0x30, (byte) level };
        sendBytesData(data);
    }

    @Override
    public void feedToCutterEsc() {
        byte[] data = new byte[] { 0x0D };
        sendBytesData(data);
    }

    @Override
    public void lineFeedEsc(int num) {
        // num is truncated to a single byte, so 256 feeds as 0.
        byte[] data = new byte[] { 0x1B, 0x64, (byte) num };
        sendBytesData(data);
    }

    @Override
    public void drawLineEsc(int x, int lineWidth, int length) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else if (x < 0 || lineWidth < 0 || length < 0){
            return;
        }else {
            PrintUtils.drawVerticalLineEsc(x, lineWidth, length, mPrinter);
        }
    }

    @Override
    public String getQueryVersionEsc() {
        // Blocking query: waits up to 5000 ms. A missing reply gives an empty string; otherwise
        // the raw bytes are decoded with the platform default charset.
        byte[] res = sendBytesData(new byte[] { 0x1D, 0x49, 0x41 }, 5000);
        if (res == null){
            return "";
        }else {
            return new String(res);
        }
    }

    @Override
    public float getBatteryVoltage() {
        byte[] res = sendBytesData(new byte[] { 0x1D, 0x28, 0x48, 0x02, 0x00, 0x32, 0x30 }, 3000);
        // Needs at least two reply bytes. The first becomes the integer part and the decimal
        // digits of the second become the fraction, so bytes 3 and 7 give 3.7 and bytes 3 and 10
        // give 3.1. Any shorter reply gives 0.
        if (res != null && res.length >= 2){
            return Float.parseFloat ((res[0] & 0xff) + "." + (res[1] & 0xff));
        }else {
            return 0;
        }
    }

    @Override
    public void closePrinterEsc() {
        byte[] data = new byte[] { 0x1D, 0x28, 0x4B, 0x02, 0x00, 0x37, 0x30 };
        sendBytesData(data);
    }

    @Override
    public void setShutdownTime(int shutdownTime) {
        // The time value is narrowed to one byte the same way as the level in setPrintDesityEsc.
        byte[] data = new byte[] { 0x1D, 0x28, 0x4B, 0x03, 0x00, 0x38, 0x30, (byte) shutdownTime };
        sendBytesData(data);
    }

    @Override
    public int getShutdownTime() {
        // Accepts only a one-byte reply and reads it unsigned (0 to 255). Any other length, or no
        // reply within 4000 ms, gives 0.
        byte[] res = sendBytesData(new byte[] { 0x1D, 0x28, 0x48, 0x02, 0x00, 0x33, 0x30 }, 4000);
        if (res != null && res.length == 1){
            return res[0] & 0xff;
        }else {
            return 0;
        }
    }

    @Override
    public void setUnderlineModeEsc(int mode) {
        // Accepts both the numbers 0 to 2 and the characters '0' to '2' (48 to 50). Anything else
        // sends mode 0 instead of being rejected.
        if ((mode >= 0 && mode <= 2) || (mode >= '0' && mode <= '2')){
            byte[] data = new byte[] { 0x1C, 0x2D, (byte) mode };
            sendBytesData(data);
        }else {
            byte[] data = new byte[] { 0x1C, 0x2D, 0x00 };
            sendBytesData(data);
        }
    }

    @Override
    public void printTheLowerFigureEsc(int mode) {
        // Unlike most wrappers here, there is no null check on the singleton; it is passed
        // straight to PrintUtils.
        PrintUtils.printTheLowerFigureEsc(mode, mPrinter);
    }

    @Override
    public void setTheLowerFigureEsc(int userCode, Bitmap bitmap) {
        PrintUtils.setTheLowerFigureEsc(userCode, bitmap, mPrinter);
    }

    @Override
    public void printLabelPT80(Bitmap bitmap,int height,int density, int speed, int blankArea, int offset) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            PrintUtils.printLabelPT80(bitmap, height, density, speed, blankArea, offset,mPrinter);
        }
    }

    @Override
    public void printLabel60DCEsc(Bitmap bitmap, Bitmap errorBitmap, int total, int current, int rfidType, String rfidContent, int density, int speed, int pageType, boolean saveTid, PrintCallback callback) {
        // Reports failure through the callback with printType -1 when there is no singleton, so
        // callback must not be null. PrintUtils receives saveTid before pageType, which differs
        // from this method's own parameter order.
        if (mPrinter == null) {
            PrintStatus printStatus = new PrintStatus();
            printStatus.printType = -1;
            callback.onPrintPallback(printStatus);
        }else {
            PrintUtils.printLabel60DCEsc(bitmap, errorBitmap, total, current, rfidType, rfidContent, density, speed, saveTid, pageType, mPrinter,callback);
        }
    }

    @Override
    public void printLabel68DCEsc(Bitmap bitmap, Bitmap errorBitmap, int total, int current, int rfidType, String rfidContent, int density, int speed, int pageType, boolean saveTid, PrintCallback callback) {
        if (mPrinter == null) {
            PrintStatus printStatus = new PrintStatus();
            printStatus.printType = -1;
            callback.onPrintPallback(printStatus);
        }else {

            // The two trailing zeros fill extra PrintUtils parameters that this method does not
            // expose.
            PrintUtils.printLabel68DCEsc2(bitmap, errorBitmap, total, current, rfidType, rfidContent, density, speed, pageType, 0, 0, mPrinter,callback);
        }
    }

    @Override
    public byte[] getEpcSpaceSize(int lableType) {

        if (mPrinter == null) {
           return new byte[0];
        }else {
            // Always requests space for type 1; the lableType argument is not used.
            return PrintUtils.getEpcSpaceSize(1, mPrinter);
        }
    }

    @Override
    public int setReadWriteFrequency(int type, int dataLen) {

        if (mPrinter == null) {
            // -1 means no singleton; any other value comes from PrintUtils.
            return  -1;
        }else {
            return PrintUtils.setReadWriteFrequency(type, dataLen, mPrinter);
        }
    }

    @Override
    public boolean goToTheAntenna() {
        if (mPrinter == null) {
            return  false;
        }else {
           return PrintUtils.goToTheAntenna(mPrinter);
        }
    }

    @Override
    public void printLabelPT2026Esc(Bitmap bitmap, int total, int current, int density, int speed, int pageType, PrintCallback callback) {

        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            isPrintLabelNew = false;
            if (mPrinter == null)
            {
                XLog.e("printer",  "close failed! myPrinterPort is null");
            }else {
                if( density >=0 ) {
                    PrintUtils.setPrintDesityEsc(density,false, mPrinter);
                }
                if( speed >=0 ) {
                    PrintUtils.setPrintSpeedEsc(speed,false, mPrinter);
                }

                PrintUtils.setPageTypeEsc(pageType,false, mPrinter);
                PrintUtils.printLabelPT2026Esc(bitmap, total, current, pageType, mPrinter, callback);
            }


        }

    
    }

    @Override
    public void printLabelQ1Esc(Bitmap bitmap, int total, int current, int density, int speed, int pageType, int cutPaper, int blankArea, final PrintCallback callback) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            if (mPrinter == null)
            {
                XLog.e("printer",  "close failed! myPrinterPort is null");
            }else {
                if( density >=0 ) {
                    PrintUtils.setPrintDesityEsc(density,false, mPrinter);
                }
                if( speed >=0 ) {
                    PrintUtils.setPrintSpeedEsc(speed,false, mPrinter);
                }
                // Maps the caller's page type to the device value: 0 to 2, 1 to 0, 2 to 3, 3 to 1,
                // and anything else to 2. PrintUtils.printLabelQ1Esc still gets the caller's
                // original pageType.
                int paperType = 0;
                switch (pageType) {
                    case 0:
                        paperType = 2;
                        break;
                    case 1:
                        paperType = 0;
                        break;
                    case 2:
                        paperType = 3;
                        break;
                    case 3:
                        paperType = 1;
                        break;
                    default:
                        paperType = 2;
                        break;
                }

                PrintUtils.setPageTypeEsc(paperType, mPrinter);
                PrintUtils.setCutPaperEsc(cutPaper, mPrinter);

                // The blank-area setting is sent only for caller page type 1, while the cut
                // setting is always sent.
                if (pageType == 1) {
                    PrintUtils.setBlankAreaEsc(blankArea, mPrinter);
                }
                PrintUtils.printLabelQ1Esc(bitmap,
                        total,
                        current,
                        pageType,
                        mPrinter,
                        callback);
            }

        }

    }

    @Override
    public void printLabelPT210Esc(Bitmap bitmap, int total, int current, int density, int speed, int pageType, int cutPaper, int blankArea, PrintCallback callback) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            if (mPrinter == null)
            {
                XLog.e("printer",  "close failed! myPrinterPort is null");
            }else {
                if( density >=0 ) {
                    PrintUtils.setPrintDesityEsc(density,false, mPrinter);
                }
                if( speed >=0 ) {
                    PrintUtils.setPrintSpeedEsc(speed,false, mPrinter);
                }
                // The page type is sent only for a positive pageType, using this mapping: 1 to 2,
                // 2 to 0, 3 to 3, 4 to 1, and other positive values to 2. With zero or a negative
                // value the printer keeps its current page type.
                int paperType = 0;
                if( pageType >0 ) {
                    switch (pageType) {
                        case 1:
                            paperType = 2;
                            break;
                        case 2:
                            paperType = 0;
                            break;
                        case 3:
                            paperType = 3;
                            break;
                        case 4:
                            paperType = 1;
                            break;
                        default:
                            paperType = 2;
                            break;
                    }

                    PrintUtils.setPageTypeEsc(paperType, mPrinter);
                }
                // Cut and blank-area settings are always sent here, unlike the Q1 path.
                PrintUtils.setCutPaperEsc( cutPaper, mPrinter);
                PrintUtils.setBlankAreaEsc( blankArea, mPrinter);
                PrintUtils.printLabelPT210Esc(bitmap,
                        total,
                        current,
                        pageType,
                        mPrinter,
                        callback);
            }

        }

    }

    @Override
    public void printLabelPT210EscXin(Bitmap bitmap, int total, int current, int density, int speed, int pageType, int cutPaper, int blankArea, PrintCallback callback) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            if (mPrinter == null)
            {
                XLog.e("printer",  "close failed! myPrinterPort is null");
            }else {
                if( density >=0 ) {
                    PrintUtils.setPrintDesityEsc(density,false, mPrinter);
                }
                if( speed >=0 ) {
                    PrintUtils.setPrintSpeedEsc(speed,false, mPrinter);
                }
                // Sent only for a positive pageType, so in practice 1 maps to 0, 2 to 3, 3 to 1,
                // and every other positive value to 2.
                int paperType = 0;
                if( pageType >0 ) {
                    switch (pageType) {
                        case 0:
                            paperType = 2;
                            break;
                        case 1:
                            paperType = 0;
                            break;
                        case 2:
                            paperType = 3;
                            break;
                        case 3:
                            paperType = 1;
                            break;
                        default:
                            paperType = 2;
                            break;
                    }

                    PrintUtils.setPageTypeEsc(paperType, mPrinter);
                }
                PrintUtils.setCutPaperEsc( cutPaper, mPrinter);
                PrintUtils.setBlankAreaEsc( blankArea, mPrinter);

                PrintUtils.printLabelPT210EscXin(bitmap,
                        total,
                        current,
                        pageType,
                        mPrinter,
                        callback);
            }

        }

    }

    @Override
    public void calibrateQ1Esc(PrintCallback callback) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            PrintUtils.calibrateQ1Esc(mPrinter,callback);
        }
    }

    /**
     * Records which path the first page of a multi-page job took, so later pages of that job stay
     * on the same path. Every printLabelEsc variant and clearStopPrinting set it back to false.
     */
    boolean isPrintLabelNew  = false;

    @Override
    public void printLabelNewEsc(Bitmap bitmap, int total, int current, int density, int speed, int copies, int pageType, final PrintCallback callback) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            if (total > 1) {
                if (current == 1) {
                    if (TextUtils.isEmpty(queryVersion) || queryVersion.length() < 13) {
                        mPrinter.printLabelEsc(bitmap, total, current, density, speed, pageType, callback);
                    } else {
                        String version = "";
                        // The version tail is the text after the last dot, and a string with no
                        // dot yields the whole string.
                        String[] split = queryVersion.split("\\.");
                        if (split.length > 0) {
                            version = split[split.length - 1];
                        }
                        boolean hasSupportNewPrint = version.compareTo("") >= 0;
                        // Capacity is read big-endian from bytes 4 and 5, so 0x01 and 0x90 give
                        // 400. A 400-row or taller bitmap, or a missing or short cache reply,
                        // keeps the page-by-page path.
                        if (!hasSupportNewPrint || (printerCacheSize == null || printerCacheSize.length < 6 || (((printerCacheSize[4]&0xff)<<8 )+ (printerCacheSize[5]&0xff)) <= bitmap.getHeight())) {
                            mPrinter.printLabelEsc(bitmap, total, current, density, speed, pageType, callback);
                        } else {
                            // Only positive density and speed are sent on this path, while the
                            // named overload below also sends zero.
                            if (density > 0) {
                                PrintUtils.setPrintDesityEsc(density, true, mPrinter);
                            }
                            if (speed > 0) {
                                PrintUtils.setPrintSpeedEsc(speed, true, mPrinter);
                            }
                            PrintUtils.printLabelNewEsc(bitmap, total, current, copies, pageType, mPrinter, callback);
                            isPrintLabelNew = true;
                        }
                    }
                } else {
                    if (isPrintLabelNew){
                        PrintUtils.printLabelNewEsc(bitmap, total, current, copies, pageType, mPrinter, callback);
                    }else {
                        mPrinter.printLabelEsc(bitmap, total, current, density, speed, pageType, callback);
                    }
                }
            } else {
                mPrinter.printLabelEsc(bitmap, total, current, density, speed, pageType, callback);
            }
        }

    }

    @Override
    public void printLabelNewEsc(String name, Bitmap bitmap, int total, int current, int density, int speed, int copies, int pageType,final PrintCallback callback) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            if (total > 1) {
                if (current == 1) {
                    if (TextUtils.isEmpty(queryVersion) || queryVersion.length() < 13) {
                        mPrinter.printLabelEsc(name, bitmap, total, current, density, speed, pageType, callback);
                    } else {
                        String version = "";
                        String[] split = queryVersion.split("\\.");
                        if (split.length > 0) {
                            version = split[split.length - 1];
                        }
                        boolean hasSupportNewPrint = version.compareTo("") >= 0;
                        if (!hasSupportNewPrint || (printerCacheSize == null || printerCacheSize.length < 6 || (((printerCacheSize[4]&0xff)<<8 )+ (printerCacheSize[5]&0xff)) <= bitmap.getHeight())) {
                            mPrinter.printLabelEsc(name,bitmap, total, current, density, speed, pageType, callback);
                        } else {
                            if (density >= 0) {
                                PrintUtils.setPrintDesityEsc(density, true, mPrinter);
                            }
                            if (speed >= 0) {
                                PrintUtils.setPrintSpeedEsc(speed, true, mPrinter);
                            }
                            PrintUtils.printLabelNewEsc(bitmap, total, current, copies, pageType, mPrinter, callback);
                            isPrintLabelNew = true;
                        }
                    }
                } else {
                    if (isPrintLabelNew){
                        PrintUtils.printLabelNewEsc(bitmap, total, current, copies, pageType, mPrinter, callback);
                    }else {
                        mPrinter.printLabelEsc(name,bitmap, total, current, density, speed, pageType, callback);
                    }
                }
            } else {
                mPrinter.printLabelEsc(name,bitmap, total, current, density, speed, pageType, callback);
            }
        }
    }

    @Override
    public void sendPrintWhetherContinueData(String name, boolean isContinue, PrintCallback onPrintPallback) {
        // Does nothing, and never calls back, unless the singleton exists and name is the empty
        // string. It asks the printer with 0 to continue or 1 to stop.
        if (mPrinter != null && "".equals(name)) {
            PrintStatus status = new PrintStatus();
            byte[] res = PrintUtils.getPrintPT29Status(mPrinter, isContinue?0:1);
            Log.i("", isContinue + Arrays.toString(res));
            // An 8-byte reply with byte 7 equal to 0 means continue, and any other byte 7 is
            // reported as printType. A reply of any other length gives printType -1, so for
            // example an empty reply reports -1 and isContinue false.
            if (res.length == 8) {
                if (res[7] == 0){
                    status.isContinue = true;
                }else {
                    status.printType = res[7];
                    status.isContinue = false;
                }
            }else {
                status.printType = -1;
                status.isContinue = false;
            }
            // The callback is invoked without a null check.
            onPrintPallback.onPrintPallback(status);

        }
    }

    @Override
    public void printLabelPT2026EscNew(Bitmap bitmap, int total, int current, int density, int speed, int copies, int pageType,final PrintCallback callback) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            if (total > 1){
                if (current == 1){
                    if (TextUtils.isEmpty(queryVersion) || queryVersion.length() < 13){
                        mPrinter.printLabelEsc2026New(bitmap, total, current, density, speed, pageType, callback);
                    }else {
                        String version = "";
                        String[] split = queryVersion.split("\\.");
                        if (split.length > 0) {
                            version = split[split.length - 1];
                        }
                        boolean hasSupportNewPrint = version.compareTo("") >= 0;
                        if (!hasSupportNewPrint || (printerCacheSize == null || printerCacheSize.length < 6 || (((printerCacheSize[4]&0xff)<<8 )+ (printerCacheSize[5]&0xff)) <= bitmap.getHeight())) {
                            mPrinter.printLabelEsc2026New(bitmap, total, current, density, speed, pageType, callback);
                        } else {
                            if (density >= 0) {
                                PrintUtils.setPrintDesityEsc(density, true, mPrinter);
                            }
                            if (speed >= 0) {
                                PrintUtils.setPrintSpeedEsc(speed, true, mPrinter);
                            }

                            PrintUtils.printLabelNewEsc(bitmap, total, current, copies, pageType, mPrinter, callback);
                            isPrintLabelNew = true;
                        }
                    }
                }else {
                    if (isPrintLabelNew){
                        PrintUtils.printLabelNewEsc(bitmap, total, current, copies, pageType, mPrinter, callback);
                    }else {
                        mPrinter.printLabelEsc2026New(bitmap, total, current, density, speed, pageType, callback);
                    }
                }
            }else {
                mPrinter.printLabelEsc2026New(bitmap, total, current, density, speed, pageType, callback);
            }
        }
    }

    @Override
    public void printLabelEsc(Bitmap bitmap, int total, int current, int density, int speed, int pageType,final PrintCallback callback) {
        // Cleared before the null check, so even a call that ends up doing nothing leaves the
        // new-print mode off.
        isPrintLabelNew = false;
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            // Strictly positive values only: 0 leaves the printer's current density or speed as it
            // is.
            if (density > 0) {
                PrintUtils.setPrintDesityEsc(density, true, mPrinter);
            }
            if (speed > 0) {
                PrintUtils.setPrintSpeedEsc(speed, true, mPrinter);
            }
            PrintUtils.printLabelEsc(bitmap, total, current, pageType, mPrinter, callback);
        }
    }

    @Override
    public void printLabelEsc(String name, Bitmap bitmap, int total, int current, int density, int speed, int pageType,final PrintCallback callback) {
        isPrintLabelNew = false;
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            // Density, speed and page type are configured only on page 1; later pages reuse the
            // printer's state from that page.
            if (current == 1){
                if (density >= 0) {
                    PrintUtils.setPrintDesityEsc(density, true, mPrinter);
                }
                if (speed >= 0) {
                    PrintUtils.setPrintSpeedEsc(speed, true, mPrinter);
                }
                if (name.contains("")){
                    // The caller's page type passes through PrintUtils.convertDevicePaperType
                    // before being sent.
                    PrintUtils.setPageTypeEsc(PrintUtils.convertDevicePaperType(pageType), false, mPrinter);
                }
            }
            PrintUtils.printLabelEsc(name,bitmap, total, current, pageType, mPrinter, callback);
        }
    }

    @Override
    public void printLabelEsc2026New(Bitmap bitmap, int total, int current, int density, int speed, int pageType, final PrintCallback callback) {
        isPrintLabelNew = false;
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            if (density >= 0) {
                XLog.i("des","===>des:" + density);
                PrintUtils.setPrintDesityEsc(density, true, mPrinter);
            }
            if (speed >= 0) {
                PrintUtils.setPrintSpeedEsc(speed, true, mPrinter);
            }
            // Maps 1 to 2, 2 to 0, 3 to 3 and 4 to 1, and any other value, 0 included, to 0. The
            // page type is always sent on each page, and PrintUtils receives the unmapped
            // pageType.
            int paperType = 0;
            switch (pageType){
                case 1:
                    paperType = 2;
                    break;
                case 2:
                    paperType = 0;
                    break;
                case 3:
                    paperType = 3;
                    break;
                case 4:
                    paperType = 1;
                    break;
                default:
                    paperType = 0;
                    break;
            }
            Log.e("des","===>pageType2026:" + paperType);
            PrintUtils.setPageTypeEsc(paperType, false, mPrinter);
            PrintUtils.printLabelEsc2026EscNew(bitmap, total, current, pageType, mPrinter, callback);
        }
    }

    @Override
    public void printLabelPT801Tspl(Bitmap bitmap, int copies, int density, int speed, int paperType, int blankArea, final PrintCallback callback) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            // The callback is passed ahead of the port here, matching the order this call uses.
            PrintUtils.printBmpPT801Tspl(bitmap, copies, density, speed, paperType, blankArea, callback, mPrinter);
        }
    }

    @Override
    public void printLabelT32Esc(Bitmap bitmap, boolean isNeedRibbonWaste, boolean isTsae, boolean isNeedCut, int isWriteRfid, int rfidType, int quantity) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            PrintUtils.printLabelT32Esc(bitmap, isNeedRibbonWaste, isTsae, isNeedCut, isWriteRfid, rfidType, quantity, mPrinter);
        }
    }

    @Override
    public void printLabelT3280Esc(Bitmap bitmap, boolean isNeedRibbonWaste, boolean isTsae, boolean isNeedCut, int isWriteRfid, int rfidType, int quantity) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        }else {
            PrintUtils.printLabelT3280Esc(bitmap, isNeedRibbonWaste, isTsae, isNeedCut, isWriteRfid, rfidType, quantity, mPrinter);
        }
    }

    @Override
    public void printLabelT6000ACEsc(Bitmap bitmap, int ribbonWaste, int cutLabel, int pageType) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            // Delegates to PrintUtils.printLabelT600ACEsc although this method is named with
            // T6000AC.
            PrintUtils.printLabelT600ACEsc(bitmap, ribbonWaste, cutLabel, pageType, mPrinter);
        }
    }

    @Override
    public void printLabelT320ProEsc(Bitmap bitmap, int ribbonWaste, int cutLabel, int pageType) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
        } else {
            PrintUtils.printLabelT320ProEsc(bitmap, ribbonWaste, cutLabel, pageType, mPrinter);
        }
    }

    @Override
    public int enterUpdateMode() {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
            // -1 signals no singleton; other results come from PrintUtils.
            return -1;
        }else {
            return PrintUtils.enterUpdateMode(mPrinter);
        }
    }

    @Override
    public boolean isSupportUpgrade() {
        String strFirmwareVersion= "";
        // Sends a version query, waits up to 5000 ms, and decodes the whole reply as text with the
        // default charset.
        byte[] res = sendBytesData(new byte[] { 0x1D, 0x28, 0x48, 0x02, 0x00, 0x36, 0x30 }, 5000);
        if( res != null && res.length > 0 ){
            strFirmwareVersion = new String(res, 0, res.length);
        }
        //固件版本号
        if( TextUtils.isEmpty(strFirmwareVersion) ) {
            return false;
        }
        // Removes every non-digit and compares the remaining number with 101, so "V1.0.2" becomes
        // 102 and returns true while "V1.0.0" becomes 100 and returns false. More than 19 digits
        // makes Long.valueOf throw NumberFormatException.
        String tempStr = Pattern.compile("[^0-9]")
                .matcher(strFirmwareVersion)
                .replaceAll("")
                .trim();

        return ( (TextUtils.isEmpty(tempStr)? 0: Long.valueOf(tempStr)) >= 101 );
    }

    @Override
    public boolean isSendData() {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
            return false;
        }else {
            return PrintUtils.isSendData(mPrinter);
        }
    }

    @Override
    public int sendData(String src, OnFirmwareUpgrade onFirmwareUpgrade) {
        if (mPrinter == null) {
            XLog.e("printer", "close failed! myPrinterPort is null");
            return -1;
        }else {
            return PrintUtils.sendData(src, mPrinter, onFirmwareUpgrade);
        }
    }

    @Override
    public int sendBytesData(byte[] srcData) {
        // Default packetization: 512-byte packets with 60 ms pauses.
        return sendBytesData(srcData, 60, 512);
    }

    @Override
    public int sendBytesData(byte[] srcData, int time, int len) {

        if(!bluetoothUtil.isConnected()) {
            LogUtils.i(TAG,"sendBytesData failed! myPrinterPort is null");
            return -1;
        }
        if( srcData == null || srcData.length == 0 ){
            LogUtils.i(TAG,"sendBytesData failed! srcData is null or srcData has no srcData!");
            return -2;
        }
        LogUtils.i(TAG, "data len:" + srcData.length + ",time:" + time);
        LogUtils.i(TAG, "" + Utils.bytesToHexString(srcData));

        int iPackSize = len;//分包大小
        // Counts only full packets. For 1200 bytes and len 512 that gives 2 full packets and a
        // 176-byte tail; for 512 bytes it gives 1 packet and an empty tail.
        int iPackNum = srcData.length / iPackSize;    //分包个数(不能整除的说明个数为 iPage+1)
        LogUtils.i(TAG, "packetSize:" + iPackSize + ":num:" + iPackNum);
        // One buffer is reused for every full packet, so each send must finish using the bytes
        // before the next arraycopy overwrites them.
        byte[] bytePackge = new byte[iPackSize];
        byte[] bytePackgeEnd = new byte[srcData.length - (iPackNum * iPackSize)];//剩余的数据要处理的字节数组

        // The lock is taken only after the validation returns, so the early exits never hold it.
        dataSendLock.lock();

        if (iPackNum >= 1) {
            // Each full packet is followed by a pause of time ms, which paces the printer.
            for (int iPageIndex = 0; iPageIndex <= iPackNum-1; iPageIndex++) {
                System.arraycopy(srcData, iPageIndex * iPackSize, bytePackge, 0, iPackSize);
                LogUtils.i(TAG, "packge==>"+iPageIndex+":"+ Utils.bytesToHexString(bytePackge));

                sendDataCheckStatus(bytePackge);
                try {
                    Thread.sleep(time);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            //当数据能够被整包发送完的时候,bytePackgeEnd=0,不用发送能整除之外的剩余数据
            if (bytePackgeEnd.length > 0) {
                // Pauses again before the tail, so the tail gets two pauses in a row counting the
                // one after the last full packet.
                try {
                    Thread.sleep(time);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                System.arraycopy(srcData, iPackNum * iPackSize, bytePackgeEnd, 0, srcData.length - (iPackNum * iPackSize));
                LogUtils.i(TAG, "packge end==>"+bytePackgeEnd.length+","+Utils.bytesToHexString(bytePackgeEnd));

                sendDataCheckStatus(bytePackgeEnd);
            }
        } else {
            // Data shorter than one packet goes out in a single write.
            sendDataCheckStatus(srcData);
        }
        // A final pause after the last write, before the lock is released, spaces this transfer
        // from the next one.
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        dataSendLock.unlock();
        return srcData.length;
    }

    public static void write2File(String writeStr, String filePath) {
        // The name is resolved inside the Download folder of external storage, and the code seeks
        // to the current length so the text goes after existing content.
        String file = Environment.getExternalStorageDirectory() + "/Download/" + filePath;
        try {
            RandomAccessFile raf = new RandomAccessFile(file, "");
            long fileLength = raf.length();
            raf.seek(fileLength);
            raf.writeBytes(writeStr);
            raf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void resetPrintStatus(){
        // Performs the same three resets as clearStopPrinting.
        PrintUtils.isStopWriteData = false;
        PrintUtils.lastWriteRfidData = "";
        isPrintLabelNew = false;
    }

    @Override
    public byte[] sendBytesData(byte[] srcData, long time) {
        byte[] res = new byte[0];
        if(!PrintUtils.canExcute()) {
            return res;
        }
        if (time <= 0){
            sendBytesData(srcData);
            return res;
        }else{
            try {
                // Holding dataSendLock for the whole wait keeps other senders out, so the next
                // reply belongs to this request.
                dataSendLock.lock();
                // Clearing the reply and sending inside the monitor means doNormalData cannot
                // notify until this thread is in wait, so a fast reply still ends the wait early.
                synchronized (dataRecievedLock)
                {
                    returnData = null;
                    sendDataCheckStatus(srcData);
                    LogUtils.i(TAG, "" + Utils.bytesToHexString(srcData));
                    LogUtils.i("thread wait");
                    // Wakes on the reply, on a disconnect, on the timeout, or spuriously; the
                    // caller cannot tell a timeout from a disconnect, since both leave null.
                    dataRecievedLock.wait(time);
                    res = returnData;
                    LogUtils.i("thread notify");
                }
            } catch (InterruptedException e) {
                // An interrupt leaves res as the empty array, not null.
                LogUtils.i("thread Interrupted");
            }finally {
                dataSendLock.unlock();
            }
            return res;
        }
    }
    private void sendDataCheckStatus(byte[] bytes){
        // Checked before every packet, so a stop takes effect in the middle of a multi-packet
        // transfer and the remaining packets are dropped silently.
        if(!PrintUtils.canExcute())
        {
            LogUtils.i("线程中断停止发送");
            return;
        }
        BluetoothUtil.getInstance().send(bytes);

    }

    @Override
    public void sppConnected(BluetoothDevice device) {

    }

    @Override
    public void sppDisconnected(String address) {
        synchronized(dataRecievedLock)
        {
            dataRecievedLock.notify();
        }
    }


}
